package com.example.lejiaxueche.slc.app.startup.task;

import android.slc.commonlibrary.util.compat.SlcCrashUtils;
import android.slc.or.SlcNu;

import com.effective.android.anchors.task.Task;
import com.example.lejiaxueche.BuildConfig;
import com.example.lejiaxueche.app.GlobalConfiguration;
import com.example.lejiaxueche.slc.app.appbase.data.api.ApiConfig;
import com.example.lejiaxueche.slc.app.appbase.utils.OnCrashListenerImp;
import com.example.lejiaxueche.slc.app.startup.TaskConstant;

/**
 * Startup task that sets up the slc framework: its network (the same set-up as MVPArms', with the
 * one-server setting), the hosts of its services and the crash handler.
 */
public class TaskSlc extends Task {

    public TaskSlc() {
        super(TaskConstant.TASK_SLC, false);
    }

    @Override
    protected void run(String name) {
        GlobalConfiguration.configOkhttp(SlcNu.getInstance().getOkHttpClientBuilder());
        // The default host serves MainService, UserService and VersionService; the school API
        // host serves the services created under ApiConfig.KEY_API.
        SlcNu.getInstance()
                .setBaseUrl(BuildConfig.APP_DOMAIN)
                .putBaseUrl(ApiConfig.KEY_API, BuildConfig.APP_API);
        SlcCrashUtils.init(new OnCrashListenerImp());
    }
}
