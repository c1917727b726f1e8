/*
 * Runs a set of named Callables concurrently and lets the caller read each one's result or
 * exception by name afterwards. Tasks are queued with addTask and submitted once by start, and
 * every read method requires start to have run. Each Future sits in a FutureWrapper that blocks on
 * its first read and caches the value or the failure, so later reads of a finished task do not
 * wait again. Instances without a pool of their own use one shared static pool.
 */
package com.lc.ibps.base.framework.executor;

import com.alibaba.ttl.TtlCallable;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.concurrent.CustomizableThreadFactory;
import org.springframework.util.Assert;

/**
 * 并发多任务执行工具
 * <br/>特点：可以比较方便地获取异步任务的返回值和异常。
 *
 */
public class MultiTaskExecutor {
	private final static Logger LOGGER = LoggerFactory.getLogger(MultiTaskExecutor.class);

	private final static ExecutorService DEFAULT_EXECUTOR_SERVICE;

	static {
		// 默认线程池
		ThreadFactory threadFactory = new CustomizableThreadFactory(MultiTaskExecutor.class.getSimpleName() + "-DefaultThread-");
		// No core threads, at most 128 threads, and idle threads kept for 60 seconds. A
		// SynchronousQueue holds nothing, so each submit needs a free or new thread; with 128
		// busy, the default rejection policy throws RejectedExecutionException.
		DEFAULT_EXECUTOR_SERVICE = new ThreadPoolExecutor(0, 128, 60L, TimeUnit.SECONDS, new SynchronousQueue<>(), threadFactory);
	}

	private String name = MultiTaskExecutor.class.getSimpleName();
	/**
	 * 任务执行线程池
	 */
	private ExecutorService executorService;
	/**
	 * 异步任务列表（按任务名）
	 */
	private Map<String, Callable<?>> tasks = new LinkedHashMap<>();
	/**
	 * 返回值列表（按任务名）
	 */
	private Map<String, FutureWrapper> futures = new LinkedHashMap<>();

	/**
	 * Set once by start; the read methods fail until it is set.
	 */
	private AtomicBoolean started = new AtomicBoolean(false);

	public MultiTaskExecutor() {
	}

	public MultiTaskExecutor(ExecutorService executorService) {
		this(MultiTaskExecutor.class.getSimpleName(), executorService);
	}

	public MultiTaskExecutor(String name) {
		this(name, null);
	}

	public MultiTaskExecutor(String name, ExecutorService executorService) {
		this.name = name;
		this.executorService = executorService;
	}

	/**
	 * 添加Callable异步任务
	 *
	 * @param taskName
	 * @param task
	 */
	public void addTask(String taskName, Callable<?> task) {
		assertTaskName(taskName);
		Assert.notNull(task, "parameter 'task' is required");

		// TtlCallable captures the caller's TransmittableThreadLocal values now, at add time, and
		// replays them on the pool thread. A repeated name replaces the earlier task but keeps its
		// original position.
		tasks.put(taskName, TtlCallable.get(task));
	}

	/**
	 * 获取异步任务执行异常
	 *
	 * @param taskName
	 * @return
	 */
	public Throwable getCause(String taskName) {
		assertTaskName(taskName);
		assertStarted();

		FutureWrapper futureWrapper = findFutureWrapper(taskName);
		// isOk blocks until the task ends, so this call waits too; it returns null when the task
		// succeeded.
		return futureWrapper.isOk() ? null : futureWrapper.cause;
	}

	/**
	 * 获取异步任务结果
	 *
	 * @param taskName
	 * @param <T>
	 * @return
	 */
	public <T> T getResult(String taskName) {
		assertTaskName(taskName);
		assertStarted();

		FutureWrapper futureWrapper = findFutureWrapper(taskName);
		// Returns null both for a failed task and for a task that returned null; isOk or getCause
		// tells them apart.
		return futureWrapper.safeGet();
	}

	/**
	 * 获取全部异步任务结果
	 *
	 * @return
	 */
	public Map<String, ?> getResults() {
		assertStarted();

		Map<String, Object> results = new LinkedHashMap<>(futures.size(), 1F);
		for (Map.Entry<String, FutureWrapper> entry : futures.entrySet()) {
			String taskName = entry.getKey();
			FutureWrapper futureWrapper = entry.getValue();

			// Blocks on each task in add order; a failed task appears with a null value.
			results.put(taskName, futureWrapper.safeGet());
		}

		return results;
	}

	public boolean isDone() {
		assertStarted();
		// Does not block; a failed or cancelled task also counts as done.
		return futures.values().stream().allMatch(f -> f.future.isDone());
	}

	/**
	 * 异步任务是否执行成功
	 *
	 * @param taskName
	 * @return
	 */
	public boolean isOk(String taskName) {
		assertTaskName(taskName);
		assertStarted();

		FutureWrapper futureWrapper = findFutureWrapper(taskName);
		return futureWrapper.isOk();
	}

	/**
	 * 并发执行异步任务
	 */
	public void start() {
		// With no tasks it returns without marking the executor started, so later reads fail the
		// started check.
		if (tasks.isEmpty()) {
			return;
		}

		// Only the first call wins the compare-and-set, racing calls included; any later call
		// throws.
		if (!started.compareAndSet(false, true)) {
			throw new RuntimeException(name + " has started!");
		}

		ExecutorService workers = getExecutorService();
		for (Map.Entry<String, Callable<?>> entry : tasks.entrySet()) {
			String taskName = entry.getKey();
			Callable<?> task = entry.getValue();
			Future<?> future = workers.submit(task);

			futures.put(taskName, new FutureWrapper(taskName, future));
		}
	}

	/**
	 * 阻塞线程，直到异步任务全部执行完成
	 *
	 * @return
	 */
	public boolean waitForTasks() {
		assertStarted();

		// Blocks on every task in add order and returns whether all of them succeeded.
		return futures.values().stream().map(f -> f.isOk()).reduce(true, Boolean::logicalAnd);
	}

	protected String getName() {
		return name;
	}

	protected void setExecutorService(ExecutorService executorService) {
		this.executorService = executorService;
	}

	protected void setName(String name) {
		this.name = name;
	}

	/**
	 * 校验异步任务已开始执行
	 */
	private void assertStarted() {
		Assert.isTrue(started.get(), name + " does not invoke \"start\" method!");
	}

	/**
	 * 异步任务名不可为空
	 *
	 * @param taskName
	 */
	private void assertTaskName(String taskName) {
		Assert.hasText(taskName, "parameter 'taskName' is required");
	}

	/**
	 * 检查异步任务名是否存在
	 *
	 * @param taskName
	 * @return
	 */
	private FutureWrapper findFutureWrapper(String taskName) {
		FutureWrapper futureWrapper = futures.get(taskName);
		if (futureWrapper == null) {
			throw new IllegalArgumentException(taskName + " is not exist in " + name);
		}

		return futureWrapper;
	}

	/**
	 * 默认线程池
	 *
	 * @return
	 */
	private ExecutorService getExecutorService() {
		return executorService != null ? executorService : DEFAULT_EXECUTOR_SERVICE;
	}

	/**
	 * 异步任务包装类
	 */
	private static class FutureWrapper {
		private String taskName;
		private Future<?> future;
		private Object ret;
		private Throwable cause;

		public FutureWrapper(String taskName, Future<?> future) {
			this.taskName = taskName;
			this.future = future;
		}

		/**
		 * Calls safeGet first so that cause is filled in before it is checked.
		 */
		public boolean isOk() {
			safeGet();
			return cause == null;
		}

		public <T> T safeGet() {
			if (ret != null) {
				return (T) ret;
			}

			if (cause != null) {
				return null;
			}

			try {
				ret = future.get();
				return (T) ret;
			} catch (InterruptedException e) {
				// The interruption is kept as the cause and the thread's flag is restored, so
				// later reads of this task return null without waiting again.
				cause = e;
				Thread.currentThread().interrupt();
			} catch (ExecutionException e) {
				// Unwraps the ExecutionException so that getCause hands back the task's own
				// exception.
				cause = e.getCause();
				if (LOGGER.isErrorEnabled()) {
					LOGGER.error(taskName + " occured an exception:" + cause.getMessage(), cause);
				}
			}

			return null;
		}
	}
}
