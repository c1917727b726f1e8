package com.lc.ibps.base.framework.table;

/**
 * 公共DAO
 */
public interface ICommonDao<T> {
}
