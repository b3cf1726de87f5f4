package com.example.lejiaxueche.app;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.baidu.mapapi.SDKInitializer;
import com.effective.android.anchors.AnchorsManager;
import com.effective.android.anchors.task.project.Project;
import com.example.lejiaxueche.app.utils.OkHttpUtil;
import com.example.lejiaxueche.slc.app.startup.TaskAppCreate;
import com.example.lejiaxueche.slc.app.startup.TaskConstant;
import com.jess.arms.base.BaseApplication;

import org.litepal.LitePal;

/**
 * The app: MVPArms' application, which builds the network and component set-up from
 * GlobalConfiguration, plus the SDKs the screens use, and the startup tasks of the MVVM generation.
 */
public class LejApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // Utils first, then MultiDex, the meta-data, and the third-party SDKs and the slc
        // framework, which the welcome screen's delayed tasks wait for.
        AnchorsManager.getInstance().start(new Project.Builder(TaskConstant.PROJECT_APP_PROJECT, new TaskAppCreate(this))
                .add(TaskConstant.TASK_FIRST)
                .add(TaskConstant.TASK_ANDROID).dependOn(TaskConstant.TASK_FIRST)
                .add(TaskConstant.TASK_MATA_DATA).dependOn(TaskConstant.TASK_ANDROID)
                .add(TaskConstant.TASK_THIRD_PART).dependOn(TaskConstant.TASK_MATA_DATA)
                .add(TaskConstant.TASK_SLC).dependOn(TaskConstant.TASK_MATA_DATA)
                .build());
        LitePal.initialize(this);
        SDKInitializer.initialize(this);
        OkHttpUtil.init(getAppComponent().okHttpClient(), "https://api.drivingschool.example/pageVisit/report");
        // The version checks go through the app's client, so the one-server setting reaches them too.
        AllenVersionChecker.getInstance().setOkHttpClient(getAppComponent().okHttpClient());
    }
}
