package com.lc.ibps.base.framework.table.model;

/**
 * 
 * 功能说明：<br>
 *  列的相关属性及操作。
 */
public interface Column  {
	 /**
	  * Lowercase names for column types; TYPE_BASE is not one of the COLUMN_TYPE_ values. number
	  * and numeric, and date, timestamp and datetime, are distinct strings, so a check that
	  * matches one does not match the others.
	  */
	 String TYPE_BASE = "base";
	 String COLUMN_TYPE_VARCHAR = "varchar";
	 String COLUMN_TYPE_CLOB = "clob";
	 String COLUMN_TYPE_BLOB = "blob";
	 String COLUMN_TYPE_NUMBER = "number";
	 String COLUMN_TYPE_NUMERIC = "numeric";
	 String COLUMN_TYPE_INT = "int";
	 String COLUMN_TYPE_DATE = "date";
	 String COLUMN_TYPE_TIMESTAMP = "timestamp";
	 String COLUMN_TYPE_DATETIME = "datetime";

	/**
	 * The pk, fk and null flags below are Strings and must be compared as text, while the
	 * update-null flag is a boolean.
	 */
	String getAttrCode();

	/**
	 * 列名。
	 *
	 * @return
	 */
	String getName();

	/**
	 * 列的描述
	 *
	 * @return
	 */
	String getComment();

	/**
	 * 获取是否为主键字段
	 *
	 * @return
	 */
	String getIsPk();

	/**
	 * 获取是否外键字段
	 *
	 * @return
	 */
	String getIsFk();

	/**
	 * 获取是否非空
	 *
	 * @return
	 */
	String getIsNull();

	/**
	 * 设置是否不更新
	 *
	 * @param isUpdateNull
	 */
	void setUpdateNull(final boolean isUpdateNull);

	/**
	 * 是否设置为不更新
	 * 
	 * @return
	 */
	boolean isUpdateNull();

	/**
	 * 是否跳过添加列
	 * @return
	 */
	boolean isSkip();

	/**
	 * 获取列类型。
	 *
	 * @return
	 */
	String getColumnType();

	/**
	 * 字符长度。
	 *
	 * @return
	 */
	Integer getCharLen();

	/**
	 * 获取类型的应长度，整数位。
	 *
	 * @return
	 */
	Integer getIntLen();

	/**
	 * 类型的小数位。
	 *
	 * @return
	 */
	Integer getDecimalLen();

	/**
	 * 外键引用的表。
	 *
	 * @return
	 */
	String getFkRefTable();

	/**
	 * 外键引用的列。
	 *
	 * @return
	 */
	String getFkRefColumn();

	/**
	 * 默认值获取。
	 *
	 * @return
	 */
	String getDefaultValue();

	/**
	 * 格式化。
	 *
	 * @return
	 */
	String getFormat();

	/**
	 * 字段所属的表。
	 *
	 * @return
	 */
	String getTableName();

	/**
	 * 获取字段标签。
	 *
	 * @return
	 */
	String getLabel();

	/**
	 * 字段序号
	 * 
	 * @return
	 */
	Integer getIndex();

	/**
	 * 设置字段名（sql表字段）
	 * @param name
	 */
	void setName(String name);

	/**
	 * 设置列类型
	 * @param columnType
	 */
	void setColumnType(String columnType);

	/**
	 * 设置字段描述（sql表字段描述）
	 * @param comment
	 */
	void setComment(String comment);

	/**
	 * 设置是否非空（nullOrNotNull)
	 * @param isNull
	 */
	void setIsNull(String isNull);

	/**
	 * 设置是否主键（isPK)
	 * @param isPk
	 */
	void setIsPk(String isPk);

	/**
	 * 设置字符长度
	 * @param charLen
	 */
	void setCharLen(Integer charLen);

	/**
	 * 设置类型的应长度
	 * @param intLen
	 */
	void setIntLen(Integer intLen);

	/**
	 * 设置类型的小数位
	 * @param decimalLen
	 */
	void setDecimalLen(Integer decimalLen);

	/**
	 * 设置是否外键
	 * @param isFk
	 */
	void setIsFk(String isFk);

	/**
	 * 设置外键引用的表
	 * @param fkRefTable
	 */
	void setFkRefTable(String fkRefTable);

	/**
	 * 设置外键引用的列
	 * @param fkRefColumn
	 */
	void setFkRefColumn(String fkRefColumn);

	/**
	 * 设置默认值
	 * @param defaultValue
	 */
	void setDefaultValue(String defaultValue);

	/**
	 * 格式化
	 * @param format
	 */
	void setFormat(String format);

	/**
	 * 字段所属的表
	 * @param tablename
	 */
	void setTableName(String tablename);
}
