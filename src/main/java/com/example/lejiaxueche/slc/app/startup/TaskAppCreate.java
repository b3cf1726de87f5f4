/*
 * Maps each startup task name to a new task object for the anchors startup framework. Only
 * TaskFirst receives the Application held here. Each call builds a fresh instance, and any name
 * other than the five task constants in TaskConstant ends in the exception at the bottom.
 */
package com.example.lejiaxueche.slc.app.startup;

import android.app.Application;

import com.effective.android.anchors.task.Task;
import com.effective.android.anchors.task.TaskCreator;
import com.example.lejiaxueche.slc.app.startup.task.TaskAndroid;
import com.example.lejiaxueche.slc.app.startup.task.TaskFirst;
import com.example.lejiaxueche.slc.app.startup.task.TaskMataData;
import com.example.lejiaxueche.slc.app.startup.task.TaskSlc;
import com.example.lejiaxueche.slc.app.startup.task.TaskThirdParty;

public class TaskAppCreate implements TaskCreator {

    /**
     * Kept for the life of this creator so that every TaskFirst it builds gets the same
     * Application.
     */
    private final Application application;

    public TaskAppCreate(Application application) {
        this.application = application;
    }

    @Override
    public Task createTask(String taskName) {
        switch (taskName) {
            case TaskConstant.TASK_FIRST:
                return new TaskFirst(application);
            case TaskConstant.TASK_ANDROID:
                return new TaskAndroid();
            case TaskConstant.TASK_MATA_DATA:
                return new TaskMataData();
            case TaskConstant.TASK_THIRD_PART:
                return new TaskThirdParty();
            case TaskConstant.TASK_SLC:
                return new TaskSlc();
        }
        // Also reached for project names such as PROJECT_APP_PROJECT, since only task names are
        // matched; a null name fails earlier with a NullPointerException from the string switch.
        throw new IllegalStateException("task name is not defined");
    }

}
