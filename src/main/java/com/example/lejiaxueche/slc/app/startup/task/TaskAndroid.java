/*
 * Startup task that installs MultiDex for the application returned by Utils.getApp(), passing
 * false to the superclass as TaskFirst and TaskThirdParty also do.
 */
package com.example.lejiaxueche.slc.app.startup.task;

import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.Utils;
import com.effective.android.anchors.task.Task;
import com.example.lejiaxueche.slc.app.startup.TaskConstant;

public class TaskAndroid extends Task {

    public TaskAndroid() {
        super(TaskConstant.TASK_ANDROID, false);
    }

    @Override
    protected void run(String name) {
        MultiDex.install(Utils.getApp());
    }
}
