package com.lc.ibps.base.core.util;

import java.util.ServiceLoader;

/**
 * SPI服务加载工具
 *
 */
public class SpiServiceUtil {
	/**
	 * 加载接口的全部实现
	 *
	 * @param clazz
	 * @param <T>
	 * @return
	 */
	public static <T> ServiceLoader<T> loadAll(Class<T> clazz) {
		return ServiceLoader.load(clazz);
	}
}
