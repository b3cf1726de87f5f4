// Stand-in for anchors: one start-up step. It runs once every task it depends on has finished: on
// the main thread, or on a background thread when async.
package com.effective.android.anchors.task;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class Task {

    private final String id;
    private final boolean async;
    /** Tasks that must finish before this one runs. */
    final Set<Task> dependTasks = new LinkedHashSet<>();
    /** Tasks that wait for this one. */
    final Set<Task> behindTasks = new LinkedHashSet<>();
    /** Guarded by AnchorsManager: started (taken into a graph), running, finished. */
    boolean started;
    boolean running;
    boolean finished;

    public Task(String id) {
        this(id, false);
    }

    public Task(String id, boolean async) {
        this.id = id;
        this.async = async;
    }

    /**
     * The work of the task; name is the task id.
     */
    protected abstract void run(String name);

    public String getId() {
        return id;
    }

    public boolean isAsyncTask() {
        return async;
    }

    /**
     * This task runs only after the given one has finished.
     */
    public void dependOn(Task task) {
        synchronized (Task.class) {
            dependTasks.add(task);
            task.behindTasks.add(this);
        }
    }

    /**
     * Called by AnchorsManager on the task's thread.
     */
    void execute() {
        run(id);
    }
}
