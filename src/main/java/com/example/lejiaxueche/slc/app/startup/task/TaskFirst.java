/*
 * Startup task that hands the Application supplied by TaskAppCreate to Utils.init, registering it
 * with the utility library whose helpers TaskAndroid and TaskThirdParty call.
 */
package com.example.lejiaxueche.slc.app.startup.task;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.effective.android.anchors.task.Task;
import com.example.lejiaxueche.slc.app.startup.TaskConstant;

public class TaskFirst extends Task {

    private final Application application;

    public TaskFirst(Application application) {
        super(TaskConstant.TASK_FIRST,false);
        this.application = application;
    }

    @Override
    protected void run(String name) {
        Utils.init(application);
    }

}
