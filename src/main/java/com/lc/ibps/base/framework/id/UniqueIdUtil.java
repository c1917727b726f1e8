/*
 * Static ID access backed by one generator set through the instance setter; until that setter
 * runs, getId throws NullPointerException.
 */
package com.lc.ibps.base.framework.id;

import com.lc.ibps.api.base.id.IdGenerator;

/**
 * 唯一ID生成工具类
 *
 */
public class UniqueIdUtil {
	private static IdGenerator idGenerator;

	public void setIdGenerator(IdGenerator idGenerator) {
		UniqueIdUtil.idGenerator = idGenerator;
	}

	/**
	 * 获取唯一ID
	 *
	 * @return
	 */
	public static String getId() {
		return idGenerator.getId();
	}
}
