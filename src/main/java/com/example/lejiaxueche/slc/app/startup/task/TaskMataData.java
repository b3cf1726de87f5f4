package com.example.lejiaxueche.slc.app.startup.task;

import com.effective.android.anchors.task.Task;
import com.example.lejiaxueche.slc.app.startup.TaskConstant;

/**
 * Startup task that reads the manifest's meta-data. The app's one meta-data entry, its MVPArms
 * ConfigModule, is read by MVPArms' application itself, so there is nothing left for it to read;
 * it stays a step of the graph that the later tasks come after.
 */
public class TaskMataData extends Task {

    public TaskMataData() {
        super(TaskConstant.TASK_MATA_DATA, false);
    }

    @Override
    protected void run(String name) {
    }
}
