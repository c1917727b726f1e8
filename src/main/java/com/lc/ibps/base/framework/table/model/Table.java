package com.lc.ibps.base.framework.table.model;

/**
 * 表的相关属性
 */
public interface Table {
}
