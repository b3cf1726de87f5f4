package com.example.lejiaxueche.slc.app.startup;

import com.blankj.utilcode.util.Utils;
import com.effective.android.anchors.task.project.Project;

/**
 * Builders of the startup projects that run after the app's own.
 */
public class TaskUtils {

    /**
     * A project of tasks started later, e.g. once a screen is up. A dependOn on a task of the
     * app's project waits for that task, which has run at the app's start.
     */
    public static Project.Builder delayTaskBuilder() {
        return new Project.Builder(TaskConstant.PROJECT_DELAY_PROJECT, new TaskAppCreate(Utils.getApp()));
    }
}
