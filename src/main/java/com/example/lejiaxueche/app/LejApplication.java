package com.example.lejiaxueche.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.baidu.mapapi.SDKInitializer;
import com.effective.android.anchors.AnchorsManager;
import com.effective.android.anchors.task.project.Project;
import com.example.lejiaxueche.app.utils.OkHttpUtil;
import com.example.lejiaxueche.app.utils.SoundPlayUtils;
import com.example.lejiaxueche.slc.app.appbase.vm.GlobalDataVm;
import com.example.lejiaxueche.slc.app.module.main.ui.activity.MainActivity;
import com.example.lejiaxueche.slc.app.module.user.data.entity.UserInfo;
import com.example.lejiaxueche.slc.app.module.user.data.repository.local.UserSp;
import com.example.lejiaxueche.slc.app.module.user.domain.UserVmBox;
import com.example.lejiaxueche.slc.app.module.user.ui.activity.WelcomeActivity;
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
        registerActivityLifecycleCallbacks(userOfTheMvvmHome);
        LitePal.initialize(this);
        // the right and wrong answer sounds of the practice screen
        SoundPlayUtils.init(this);
        SDKInitializer.initialize(this);
        OkHttpUtil.init(getAppComponent().okHttpClient(), "https://api.drivingschool.example/pageVisit/report");
        // The version checks go through the app's client, so the one-server setting reaches them too.
        AllenVersionChecker.getInstance().setOkHttpClient(getAppComponent().okHttpClient());
    }

    /**
     * The MVVM home, opened from its own launcher entry, finds no user: it gets the one the welcome
     * screen hands on (WelcomeVm.toMain) for a stored login, from the same keys; with none, the
     * welcome screen opens instead.
     */
    private final ActivityLifecycleCallbacks userOfTheMvvmHome = new ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (!(activity instanceof MainActivity)) {
                return;
            }
            UserVmBox userVmBox = GlobalDataVm.getInstance().userVmBox;
            if (userVmBox.getUser() != null) {
                return;
            }
            if (!UserSp.getInstance().isLoginSuccess()) {
                // no login: the home waits behind the MVVM start, which logs in first
                activity.startActivity(new Intent(activity, WelcomeActivity.class));
                activity.finish();
                return;
            }
            UserInfo userInfo = new UserInfo();
            userInfo.setAvatarUrl(UserSp.getInstance().getAvatarUrl());
            userInfo.setOpenId(UserSp.getInstance().getOpenId());
            userInfo.setUserName(UserSp.getInstance().getNickName());
            // the login phone: the MVP login keeps no current user, and the user box writes both keys
            userInfo.setMsisdn(UserSp.getInstance().getLoginPhone());
            userVmBox.userOf.set(userInfo);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };
}
