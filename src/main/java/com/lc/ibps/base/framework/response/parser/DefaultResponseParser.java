/*
 * The parser flagged as default: it names itself, reports its own class name, and hands its base
 * class the J2Cache channel to write into.
 */
package com.lc.ibps.base.framework.response.parser;

import net.oschina.j2cache.CacheChannel;
import net.oschina.j2cache.J2Cache;

/**
 * 默认返回值解析器：原样存入缓存
 *
 */
public class DefaultResponseParser extends AbstractResponseParser {
	@Override
	public String getName() {
		return "默认解析器";
	}

	@Override
	public String getClassName() {
		return getClass().getName();
	}

	@Override
	public boolean isDefault() {
		return true;
	}

	@Override
	protected CacheChannel getCache() {
		return J2Cache.getChannel();
	}
}
