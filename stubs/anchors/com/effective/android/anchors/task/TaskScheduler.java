// Stand-in for anchors: runs started tasks in dependency order. A task whose dependencies have all
// finished runs at once; the others run when their last dependency finishes. Non-async tasks run on
// the main thread (inline when already there), async ones on a background executor.
package com.effective.android.anchors.task;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.effective.android.anchors.task.project.Project;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskScheduler {

    private static final String TAG = "Anchors";
    private static final Object LOCK = Task.class;
    private static final Map<String, Task> STARTED = new ConcurrentHashMap<>();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static volatile Handler mainHandler;
    private static volatile boolean debuggable;

    private TaskScheduler() {
    }

    public static void setDebuggable(boolean debuggable) {
        TaskScheduler.debuggable = debuggable;
    }

    /**
     * A task already started under this id, or null.
     */
    public static Task findStarted(String id) {
        return STARTED.get(id);
    }

    /**
     * Starts the task and, for a project, every task in it; a task started before is left alone.
     */
    public static void start(Task task) {
        List<Task> ready = new ArrayList<>();
        synchronized (LOCK) {
            take(task, ready);
        }
        for (Task t : ready) {
            dispatch(t);
        }
    }

    private static void take(Task task, List<Task> ready) {
        if (task.started) {
            return;
        }
        task.started = true;
        if (!(task instanceof Project)) {
            STARTED.put(task.getId(), task);
        }
        // dependencies first, so that tasks of a project are taken before the project itself
        for (Task depend : new ArrayList<>(task.dependTasks)) {
            if (task instanceof Project) {
                take(depend, ready);
            }
        }
        if (isReady(task)) {
            task.running = true;
            ready.add(task);
        }
    }

    private static boolean isReady(Task task) {
        for (Task depend : task.dependTasks) {
            if (!depend.finished) {
                return false;
            }
        }
        return true;
    }

    private static void dispatch(Task task) {
        if (task.isAsyncTask()) {
            EXECUTOR.execute(() -> runTask(task));
        } else if (Looper.myLooper() == Looper.getMainLooper()) {
            runTask(task);
        } else {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            mainHandler.post(() -> runTask(task));
        }
    }

    private static void runTask(Task task) {
        long begin = SystemClock.uptimeMillis();
        task.execute();
        if (debuggable) {
            Log.d(TAG, "task " + task.getId() + " finished in " + (SystemClock.uptimeMillis() - begin)
                    + " ms on " + Thread.currentThread().getName());
        }
        List<Task> ready = new ArrayList<>();
        synchronized (LOCK) {
            task.running = false;
            task.finished = true;
            for (Task behind : task.behindTasks) {
                if (behind.started && !behind.running && !behind.finished && isReady(behind)) {
                    behind.running = true;
                    ready.add(behind);
                }
            }
        }
        for (Task t : ready) {
            dispatch(t);
        }
    }
}
