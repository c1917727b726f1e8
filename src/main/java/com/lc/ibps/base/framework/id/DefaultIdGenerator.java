/*
 * Makes IDs from random UUIDs with the four hyphens removed, leaving 32 hex characters.
 */
package com.lc.ibps.base.framework.id;

import com.lc.ibps.api.base.id.IdGenerator;

import java.util.UUID;

/**
 * 默认唯一ID生成器：随机UUID的32位十六进制数字
 *
 */
public class DefaultIdGenerator implements IdGenerator {
	@Override
	public String getId() {
		return UUID.randomUUID().toString().replace("-", "");
	}
}
