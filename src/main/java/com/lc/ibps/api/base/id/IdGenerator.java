package com.lc.ibps.api.base.id;

/**
 * 唯一ID生成器
 *
 */
public interface IdGenerator {
	/**
	 * 生成一个新的唯一ID
	 *
	 * @return
	 */
	String getId();
}
