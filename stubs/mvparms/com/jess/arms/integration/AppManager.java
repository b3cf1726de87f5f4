// Stand-in for MVPArms: tracks the app's activities (registered by BaseApplication) so that
// activities can be started and all of them finished from anywhere.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class AppManager implements Application.ActivityLifecycleCallbacks {

    private static final AppManager INSTANCE = new AppManager();

    private Application mApplication;
    private final List<Activity> mActivityList = new ArrayList<>();
    private Activity mCurrentActivity;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    /**
     * Tracks the activities of the application; a new application (the process's app made again, as
     * for each test) starts with none.
     */
    public synchronized void init(Application application) {
        if (mApplication != application) {
            mApplication = application;
            mActivityList.clear();
            mCurrentActivity = null;
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    public Application getApplication() {
        return mApplication;
    }

    /**
     * The activity in the foreground, or null between pause and the next resume.
     */
    public synchronized Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /**
     * Starts from the foreground activity; without one, from the application in a new task.
     */
    public void startActivity(Intent intent) {
        Activity current = getCurrentActivity();
        if (current != null && !current.isFinishing()) {
            current.startActivity(intent);
            return;
        }
        if (mApplication == null) {
            throw new IllegalStateException("AppManager has no Application; is BaseApplication in use?");
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mApplication.startActivity(intent);
    }

    /**
     * Finishes every open activity.
     */
    public void killAll() {
        List<Activity> activities;
        synchronized (this) {
            activities = new ArrayList<>(mActivityList);
        }
        for (Activity activity : activities) {
            activity.finish();
        }
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivityList.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        mCurrentActivity = activity;
    }

    @Override
    public synchronized void onActivityPaused(Activity activity) {
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        mActivityList.remove(activity);
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }
}
