// Stand-in for anchors: makes the task for a task id, for Project.Builder.
package com.effective.android.anchors.task;

public interface TaskCreator {

    Task createTask(String taskName);
}
