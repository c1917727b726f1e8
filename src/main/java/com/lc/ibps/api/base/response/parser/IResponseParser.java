package com.lc.ibps.api.base.response.parser;

/**
 * 返回值解析器
 *
 */
public interface IResponseParser {
	/**
	 * 解析器名称
	 *
	 * @return
	 */
	String getName();

	/**
	 * 解析器类名
	 *
	 * @return
	 */
	String getClassName();

	/**
	 * 是否默认解析器
	 *
	 * @return
	 */
	boolean isDefault();

	/**
	 * 解析返回值
	 *
	 * @param profixKey key前缀
	 * @param response
	 */
	void analysis(String profixKey, String response);
}
