/*
 * Checks ResponseParserUtil against the default parser: its class-name lookup, the parser list as
 * value/label maps, and caching of a response under the prefix plus ".root" in the J2Cache region
 * "default". It also covers blank and unknown input.
 */
package com.lc.ibps.base.framework.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.framework.response.parser.DefaultResponseParser;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.oschina.j2cache.J2Cache;

import org.junit.Test;

public class ResponseParserUtilTest {
	private static final String DEFAULT_NAME = DefaultResponseParser.class.getName();

	private Object cached(String key) {
		// getValue is null when nothing was stored under the key.
		return J2Cache.getChannel().get("default", key).getValue();
	}

	@Test
	public void defaultParserIsFoundAndListed() {
		assertEquals(DEFAULT_NAME, ResponseParserUtil.getDefaultResponseParserClassName());
		Map<String, String> pair = new HashMap<>();
		pair.put("value", DEFAULT_NAME);
		pair.put("label", new DefaultResponseParser().getName());
		// Exactly one parser is expected, so the list holds a single map with value set to the
		// class name and label set to the display name.
		assertEquals(Collections.singletonList(pair), ResponseParserUtil.findResponseParsers());
	}

	@Test
	public void analysisStoresTheResponseUnderPrefixRoot() {
		ResponseParserUtil.analysis(DEFAULT_NAME, "order", "{\"id\":7}");
		assertEquals("{\"id\":7}", cached("order.root"));
	}

	@Test
	public void analysisRejectsBlankPrefixAndSkipsBlankResponseOrUnknownParser() {
		// A blank prefix throws, while a blank response or an unknown parser class returns without
		// caching anything.
		assertThrows(BaseException.class, () -> ResponseParserUtil.analysis(DEFAULT_NAME, " ", "{}"));
		ResponseParserUtil.analysis(DEFAULT_NAME, "blank", " ");
		assertNull(cached("blank.root"));
		ResponseParserUtil.analysis("com.example.Unknown", "unknown", "{}");
		assertNull(cached("unknown.root"));
	}
}
