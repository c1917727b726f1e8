package com.lc.ibps.base.framework.table;

/**
 * 索引操作
 */
public interface IIndexOperator {
}
