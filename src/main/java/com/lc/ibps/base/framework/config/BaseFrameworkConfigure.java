/*
 * Registers the ID beans only when property com.lc.db.id.enabled is true or unset: a
 * DefaultIdGenerator, then a UniqueIdUtil that Spring builds with that generator injected.
 */
package com.lc.ibps.base.framework.config;

import com.lc.ibps.api.base.id.IdGenerator;
import com.lc.ibps.base.framework.id.DefaultIdGenerator;
import com.lc.ibps.base.framework.id.UniqueIdUtil;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.DependsOn;

/**
 * 基础框架包配置
 *
 */
@Configuration
@ConditionalOnProperty(prefix = "com.lc.db.id", name = "enabled", havingValue = "true", matchIfMissing = true)
public class BaseFrameworkConfigure {
	/**
	 * DependsOn makes Spring initialise the bean named appUtil before this generator is created.
	 */
	@Bean
	@DependsOn("appUtil")
	public IdGenerator idGenerator() {
		return new DefaultIdGenerator();
	}

	/**
	 * 唯一ID生成工具类
	 */
	@Bean
	public UniqueIdUtil uniqueIdUtil(IdGenerator idGenerator) {
		UniqueIdUtil idUtil = new UniqueIdUtil();
		idUtil.setIdGenerator(idGenerator);

		return idUtil;
	}


}
