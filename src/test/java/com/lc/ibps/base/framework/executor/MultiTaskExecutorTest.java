/*
 * Exercises MultiTaskExecutor through its add, start, then read sequence. It covers results keyed
 * by task name, per-task failure causes, and capture of TransmittableThreadLocal values at add
 * time. It also checks that reads before start, unknown names and a second start are rejected.
 */
package com.lc.ibps.base.framework.executor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.alibaba.ttl.TransmittableThreadLocal;

import org.junit.Test;

public class MultiTaskExecutorTest {
	@Test
	public void resultsFollowAddOrder() {
		MultiTaskExecutor executor = new MultiTaskExecutor();
		executor.addTask("slow", () -> {
			Thread.sleep(200);
			return 1;
		});
		executor.addTask("fast", () -> 2);
		executor.start();
		// The slow task is added first and its 200 ms sleep lets the fast one finish earlier, so
		// this key order shows results follow add order, not finish order.
		assertArrayEquals(new Object[] { "slow", "fast" }, executor.getResults().keySet().toArray());
		assertEquals(2, executor.<Integer>getResult("fast").intValue());
		assertTrue(executor.waitForTasks());
	}

	@Test
	public void failedTaskGivesItsOwnCauseAndWaitStillWaitsForAll() {
		IllegalStateException failure = new IllegalStateException("boom");
		MultiTaskExecutor executor = new MultiTaskExecutor();
		executor.addTask("fail", () -> {
			throw failure;
		});
		executor.addTask("slow", () -> {
			Thread.sleep(1500);
			return "done";
		});
		executor.start();
		// This gives false because one task threw, and the 1500 ms task lets isDone show the wait
		// did not stop at the first failure.
		assertFalse(executor.waitForTasks());
		assertTrue(executor.isDone());
		assertSame(failure, executor.getCause("fail"));
		assertFalse(executor.isOk("fail"));
		assertNull(executor.getResult("fail"));
		assertNull(executor.getCause("slow"));
	}

	@Test
	public void taskSeesThreadLocalValueFromAddTime() {
		TransmittableThreadLocal<String> context = new TransmittableThreadLocal<>();
		context.set("added");
		MultiTaskExecutor executor = new MultiTaskExecutor();
		executor.addTask("read", context::get);
		// Set after addTask, so reading "added" proves the value was captured when the task was
		// added.
		context.set("changed");
		executor.start();
		assertEquals("added", executor.getResult("read"));
	}

	@Test
	public void misuseIsRejected() {
		MultiTaskExecutor executor = new MultiTaskExecutor();
		executor.addTask("task", () -> 1);
		assertThrows(IllegalArgumentException.class, () -> executor.getResult("task"));
		executor.start();
		assertThrows(IllegalArgumentException.class, () -> executor.getResult("unknown"));
		assertThrows(RuntimeException.class, executor::start);
	}
}
