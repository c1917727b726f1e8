package com.lc.ibps.base.framework.table;

import com.lc.ibps.base.framework.table.model.Column;
import com.lc.ibps.base.framework.table.model.Table;

import java.util.List;
import java.util.Map;

/**
 * Metadata lookups by table name. getTablesByName and getPKColumns each have a single-name form
 * and a list form, and the list forms return one map for the whole batch.
 */
public interface ITableMeta {
	/**
	 * 根据表名获取表实体
	 *
	 * @param name
	 * @return
	 */
	Table getTableByName(String name);

	/**
	 * 根据表名获取表
	 *
	 * @param name 表名
	 * @return
	 */
	Map<String, String> getTablesByName(String name);

	/**
	 * 获取表名（包含模型属性）
	 *
	 * @param name 表名
	 * @return
	 */
	List<Table> getTableModelByName(String name);

	/**
	 * 根据表名称列表获取表信息
	 *
	 * @param tables
	 * @return
	 */
	Map<String, String> getTablesByName(List<String> tables);

	/**
	 * 获取列的相关信息
	 *
	 * @param tableName
	 * @return
	 */
	List<Column> getColumnsByTableName(String tableName);

	/**
	 * 获取字段的数据类型
	 *
	 * @param column 列的对象。
	 * @return
	 */
	String getColumnType(Column column);

	/**
	 * 判断表是否存在
	 *
	 * @param tablename
	 * @return
	 */
	boolean isTableExist(String tablename);

	/**
	 * 判断当前表空间下是否为空
	 *
	 * @return
	 */
	boolean isEmpty();

	/**
	 * 获取主键
	 *
	 * @param tableName 表名
	 * @return
	 */
	List<String> getPKColumns(String tableName);

	/**
	 * 批量获取主键（按表名）
	 *
	 * @param tableName 表名列表
	 * @return
	 */
	Map<String, List<String>> getPKColumns(List<String> tableName);
}
