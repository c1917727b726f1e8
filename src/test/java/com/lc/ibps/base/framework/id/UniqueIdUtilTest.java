/*
 * Boots a non-web Spring Boot context using auto-configuration alone. With default properties it
 * expects exactly one IdGenerator usable through UniqueIdUtil, and with com.lc.db.id.enabled=false
 * it expects none.
 */
package com.lc.ibps.base.framework.id;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.lc.ibps.api.base.id.IdGenerator;

import org.junit.Test;
import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;

public class UniqueIdUtilTest {
	@EnableAutoConfiguration
	static class Application {
	}

	private ConfigurableApplicationContext start(String... properties) {
		// Properties are name=value strings, and web type NONE starts the context without a web
		// server.
		return new SpringApplicationBuilder(Application.class).web(WebApplicationType.NONE).properties(properties).run();
	}

	@Test
	public void autoConfiguredIdsAreDistinct() {
		try (ConfigurableApplicationContext context = start()) {
			assertEquals(1, context.getBeansOfType(IdGenerator.class).size());
			String first = UniqueIdUtil.getId();
			assertFalse(first.trim().isEmpty());
			// Two calls must differ, so a generator that returned a constant would fail here.
			assertNotEquals(first, UniqueIdUtil.getId());
		}
	}

	@Test
	public void disabledPropertyLeavesNoGenerator() {
		try (ConfigurableApplicationContext context = start("com.lc.db.id.enabled=false")) {
			assertEquals(0, context.getBeansOfType(IdGenerator.class).size());
		}
	}
}
