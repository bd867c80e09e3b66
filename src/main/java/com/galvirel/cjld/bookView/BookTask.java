/*
 * Base for work units run on TaskManager's executor: run skips a cancelled task, flags running
 * around the subclass's doWork, then removes itself from its manager by name.
 */
package com.galvirel.cjld.bookView;

/*
 * 这是任务基类
 */
public abstract class BookTask implements Runnable {
	/*
	 * 任务的名称。用于需要标识任务的场合和用于管理器Map的key
	 */
	protected String taskName;
	/*
	 * 任务的管理指针
	 */
	protected TaskManager taskManager = null;
	/*
	 * 任务是否被取消标志
	 */
	protected boolean cancelled;
	/*
	 * 任务是否正在执行标志
	 */
	protected boolean running;

	public BookTask(String name) {
		taskName = name;
		cancelled = false;
		running = false;
	}

	public TaskManager getTaskManager() {
		return taskManager;
	}

	public void setTaskManager(TaskManager manager) {
		taskManager = manager;
	}

	public String getTaskName() {
		return taskName;
	}
	
	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	public boolean isRunning()
	{
		return running;
	}
	
	/** 请求取消任务 */
	public void cancelTask() {
		cancelled = true;
	}

	@Override
	public void run() {
		if (cancelled)
			return;
		running = true;
		doWork();
		running = false;
		if (taskManager != null) {
			taskManager.delTask(taskName);
		}
		// Reset after delTask, which calls cancelTask on this same task, so the object can be
		// submitted and run again.
		cancelled = false;
	}

	/** 具体的实现由派生类完成 */
	protected abstract void doWork();
}
