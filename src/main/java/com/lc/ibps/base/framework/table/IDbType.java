package com.lc.ibps.base.framework.table;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 *
 * 功能说明：<br>
 * （数据库类型相关依赖设置）
 */
public interface IDbType {
    /**
     * 数据库操作模板
     *
     * @param jdbcTemplate
     */
    void setJdbcTemplate(JdbcTemplate jdbcTemplate);

    /**
     * 公共DAO
     *
     * @param commonDao
     */
    void setCommonDao(ICommonDao<?> commonDao);

    /**
     * 索引操作
     *
     * @param indexOperator
     */
    void setIndexOperator(IIndexOperator indexOperator);

    /**
     * 方言
     *
     * @param dialect
     */
    void setDialect(IDialect dialect);
}
