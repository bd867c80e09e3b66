/*
 * Keeps named BookTasks in a map and runs them on an ExecutorService; init must run first, because
 * every other method uses the executor or map it creates. A task leaves the map when it finishes,
 * through its own run, or when it is cancelled through delTask, delAllTask or shutdown.
 */
package com.galvirel.cjld.bookView;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/*
 * 这是任务管理器
 */
public class TaskManager {
	/** 任务Map，任务名必须唯一 */
	private HashMap<String, BookTask> tasks;
	/** ExecutorService执行器 */
	private ExecutorService executor;

	/**
	 * 初始化管理器
	 * 
	 * @param threadNum
	 *            : 任务线程个数,-1用Cached
	 */
	public synchronized void init(int threadNum) {
		// 1 gives a single thread, -1 a cached pool, 0 a fixed pool of 10, and any other count a
		// fixed pool of that size.
		if (1 == threadNum)
			executor = Executors.newSingleThreadExecutor();
		else if (-1 == threadNum)
			executor = Executors.newCachedThreadPool();
		else if (0 == threadNum)
			executor = Executors.newFixedThreadPool(10);
		else
			executor = Executors.newFixedThreadPool(threadNum);
		tasks = new HashMap<String, BookTask>();
	}

	/** 停止管理器 */
	public void shutdown() {
		synchronized (this) {
			executor.shutdown();
			for (BookTask task : tasks.values()) {
				if (null != task)
					task.cancelTask();
			}
			tasks.clear();
		}
	}

	/** 添加一个任务 */
	public synchronized boolean addTask(BookTask task) {
		// 如果线程池已经被停止，则不再接受新的任务
		if (executor.isShutdown())
			return false;
		// 同名的任务被忽略
		if (null != tasks.get(task.getTaskName()))
			return false;

		// 加到任务Map即线程池中
		task.setTaskManager(this);
		// Put before execute so the task is already registered when its run calls delTask.
		tasks.put(task.getTaskName(), task);
		executor.execute(task);
		return true;
	}

	/** 查找一个任务 */
	public synchronized BookTask findTask(String name) {
		return tasks.get(name);
	}

	/** 删除一个任务，先请求取消任务再删除 */
	public synchronized void delTask(String name) {
		BookTask task = tasks.get(name);
		if (null != task) {
			task.cancelTask();
			tasks.remove(name);
		}
	}

	/** 删除所有任务 */
	public void delAllTask() {
		synchronized (this) {
			for (BookTask task : tasks.values()) {
				if (task != null)
					task.cancelTask();
			}
			tasks.clear();
		}
	}
}
