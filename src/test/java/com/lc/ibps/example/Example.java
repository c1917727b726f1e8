/*
 * Starts the Spring Boot app, prints two generated IDs, and runs one succeeding and one failing
 * task. It then caches args[1] under the prefix args[0] with the default response parser and
 * prints what was stored. A BaseException is printed and turns into exit code 1.
 */
package com.lc.ibps.example;

import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.framework.executor.MultiTaskExecutor;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.response.ResponseParserUtil;

import net.oschina.j2cache.J2Cache;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * 示例：参数为key前缀和返回值文本
 *
 */
@SpringBootApplication
public class Example {
	public static void main(String[] args) {
		ConfigurableApplicationContext context = SpringApplication.run(Example.class, args);
		int code = 0;
		try {
			System.out.println("ids: " + UniqueIdUtil.getId() + " " + UniqueIdUtil.getId());

			MultiTaskExecutor executor = new MultiTaskExecutor();
			executor.addTask("sum", () -> 1 + 2);
			executor.addTask("fail", () -> {
				throw new IllegalStateException("task failed");
			});
			executor.start();
			System.out.println("results: " + executor.getResults());
			// Prints false, since the "fail" task threw.
			System.out.println("all ok: " + executor.waitForTasks());
			System.out.println("cause of fail: " + executor.getCause("fail"));

			System.out.println("parsers: " + ResponseParserUtil.findResponseParsers());
			// A blank args[0] makes analysis throw BaseException, which the catch below turns into
			// exit code 1.
			ResponseParserUtil.analysis(ResponseParserUtil.getDefaultResponseParserClassName(), args[0], args[1]);
			System.out.println(args[0] + ".root: " + J2Cache.getChannel().get("default", args[0] + ".root").getValue());
		} catch (BaseException e) {
			System.out.println(e.getMessage());
			code = 1;
		}
		// Math.max keeps the 1 from a caught BaseException even when Spring's exit code is 0,
		// since max(1, 0) = 1.
		System.exit(Math.max(code, SpringApplication.exit(context)));
	}
}
