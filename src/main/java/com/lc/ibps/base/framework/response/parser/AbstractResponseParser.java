/*
 * Base for response parsers: it checks the key prefix, skips blank responses with a warning, and
 * writes parsed values to the "default" region of the cache channel that subclasses supply.
 */
package com.lc.ibps.base.framework.response.parser;

import com.lc.ibps.api.base.response.parser.IResponseParser;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.string.StringUtil;

import net.oschina.j2cache.CacheChannel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractResponseParser implements IResponseParser {
	protected Logger logger = LoggerFactory.getLogger(getClass());
	
	protected abstract CacheChannel getCache();
	
	@Override
	public void analysis(String profixKey, String response) {
		// A blank prefix throws even when the response is blank too.
		if (StringUtil.isBlank(profixKey)) {
			throw new BaseException("parameter 'profixKey' is requried!");
		}
		
		if (StringUtil.isNotBlank(response)) {
			doAnalysis(profixKey, response);
		} else {
			logger.warn("Response is null.");
		}
	}
	
	/**
	 * 真正开始解析返回值
	 * 
	 * @param profixKey key前缀
	 * @param response
	 */
	protected void doAnalysis(String profixKey, String response) {
		// By default the raw response is stored whole, so prefix "order" gives key "order.root";
		// subclasses override this to store other keys through setCache.
		setCache(profixKey + ".root", response);
	}
	
	/**
	 * 返回值解析后，返回值的业务值存入缓存
	 * 
	 * @param key
	 * @param value
	 */
	protected void setCache(String key, Object value) {
		logger.debug("Response parser write key={}, value={} to cache.", key, value);
		getCache().set("default", key, value);
	}
	
}
