// Stand-in for anchors: a named group of tasks with their dependencies. The project is itself a
// task that finishes when all of its tasks have finished.
package com.effective.android.anchors.task.project;

import com.effective.android.anchors.AnchorsManager;
import com.effective.android.anchors.task.Task;
import com.effective.android.anchors.task.TaskCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Project extends Task {

    Project(String name, List<Task> tasks) {
        super(name, false);
        for (Task task : tasks) {
            dependOn(task);
        }
    }

    @Override
    protected void run(String name) {
        // nothing of its own: the project ends when its tasks end
    }

    public static class Builder {
        private final String name;
        private final TaskCreator creator;
        private final Map<String, Task> tasks = new LinkedHashMap<>();
        private Task current;

        public Builder(String name, TaskCreator creator) {
            this.name = name;
            this.creator = creator;
        }

        /**
         * Adds the task the creator makes for this id (once per id); later dependOn calls apply to it.
         */
        public Builder add(String taskId) {
            return add(resolve(taskId));
        }

        /**
         * Adds the task; later dependOn calls apply to it.
         */
        public Builder add(Task task) {
            tasks.put(task.getId(), task);
            current = task;
            return this;
        }

        /**
         * The task added last runs after the named tasks: tasks of this project, else tasks already
         * started by AnchorsManager (even in another project), else new tasks from the creator that
         * join this project.
         */
        public Builder dependOn(String... taskIds) {
            if (current == null) {
                throw new IllegalStateException("dependOn needs a task added before it");
            }
            for (String taskId : taskIds) {
                Task task = resolve(taskId);
                tasks.put(taskId, task);
                current.dependOn(task);
            }
            return this;
        }

        public Project build() {
            return new Project(name, new ArrayList<>(tasks.values()));
        }

        private Task resolve(String taskId) {
            Task task = tasks.get(taskId);
            if (task == null) {
                task = AnchorsManager.getInstance().findTask(taskId);
            }
            if (task == null) {
                task = creator.createTask(taskId);
            }
            return task;
        }
    }
}
