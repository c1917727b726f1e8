/*
 * Static helpers over the IResponseParser providers from SpiServiceUtil.loadAll, which each method
 * loads afresh: one finds the default parser's class name, one lists all parsers as options, and
 * one hands a response to the parser with a given class name.
 */
package com.lc.ibps.base.framework.response;

import com.lc.ibps.api.base.response.parser.IResponseParser;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.SpiServiceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;

public class ResponseParserUtil {
	public static String getDefaultResponseParserClassName() {
		IResponseParser responseParser = null;
		
		ServiceLoader<IResponseParser> loader = SpiServiceUtil.loadAll(IResponseParser.class);
		Iterator<IResponseParser> iterator = loader.iterator();
		
		while(iterator.hasNext()) {
			responseParser = iterator.next();
			// The first provider in load order that reports itself as default wins; with none, a
			// BaseException is thrown.
			if (responseParser.isDefault()) {
				return responseParser.getClassName();
			}
		}
		
		throw new BaseException("The interface [" + IResponseParser.class.getName() 
		+ "] don't have default implemented.");
	}
	
	public static List<Map<String,String>> findResponseParsers() {
		List<Map<String,String>> res = new ArrayList<>();
		
		Map<String, String> parserMap = null;
		
		IResponseParser responseParser = null;
		ServiceLoader<IResponseParser> loader = SpiServiceUtil.loadAll(IResponseParser.class);
		Iterator<IResponseParser> iterator = loader.iterator();
		
		while(iterator.hasNext()) {
			responseParser = iterator.next();
			parserMap = new HashMap<>();
			// Each entry is a value/label pair: the parser's class name and its display name.
			parserMap.put("value", responseParser.getClassName());
			parserMap.put("label", responseParser.getName());
			res.add(parserMap);
		}
		
		return res;
	}
	
	public static void analysis(String className, String profixKey, String response) {
		IResponseParser responseParser = null;
		ServiceLoader<IResponseParser> loader = SpiServiceUtil.loadAll(IResponseParser.class);
		Iterator<IResponseParser> iterator = loader.iterator();
		
		while(iterator.hasNext()) {
			responseParser = iterator.next();
			// Dispatches to the first parser whose class name matches; with no match, nothing
			// happens and nothing is reported.
			if (responseParser.getClassName().equals(className)) {
				responseParser.analysis(profixKey, response);
				break;
			}
		}
	}
	
}
