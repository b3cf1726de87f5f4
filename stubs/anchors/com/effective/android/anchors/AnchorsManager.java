// Stand-in for anchors: entry point that starts start-up tasks and projects.
package com.effective.android.anchors;

import com.effective.android.anchors.task.Task;
import com.effective.android.anchors.task.TaskScheduler;

public final class AnchorsManager {

    private static final AnchorsManager INSTANCE = new AnchorsManager();

    private AnchorsManager() {
    }

    public static AnchorsManager getInstance() {
        return INSTANCE;
    }

    /**
     * When true, each task's run time and thread are logged.
     */
    public AnchorsManager debuggable(boolean debuggable) {
        TaskScheduler.setDebuggable(debuggable);
        return this;
    }

    /**
     * Starts the task (a project starts all its tasks); each runs once its dependencies finished.
     */
    public void start(Task task) {
        TaskScheduler.start(task);
    }

    /**
     * The task already started under this id, or null.
     */
    public Task findTask(String taskId) {
        return TaskScheduler.findStarted(taskId);
    }
}
