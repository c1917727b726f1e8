package com.lc.ibps.base.framework.table;

/**
 * 方言
 */
public interface IDialect {
}
