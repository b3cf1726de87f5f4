/*
 * Startup task registered under the third-party name; its run step calls
 * ProcessUtils.isMainProcess() from the utility library that TaskFirst initializes.
 */
package com.example.lejiaxueche.slc.app.startup.task;

import com.blankj.utilcode.util.ProcessUtils;
import com.effective.android.anchors.task.Task;
import com.example.lejiaxueche.slc.app.startup.TaskConstant;

public class TaskThirdParty extends Task {

    public TaskThirdParty() {
        super(TaskConstant.TASK_THIRD_PART, false);
    }

    @Override
    protected void run(String name) {
        ProcessUtils.isMainProcess();
    }

}
