package com.example.lejiaxueche.app;

import com.baidu.mapapi.SDKInitializer;
import com.example.lejiaxueche.app.utils.OkHttpUtil;
import com.example.lejiaxueche.app.utils.SoundPlayUtils;
import com.jess.arms.base.BaseApplication;

import org.litepal.LitePal;

/**
 * The app: MVPArms' application, which builds the network and component set-up from
 * GlobalConfiguration, plus the SDKs the screens use.
 */
public class LejApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.initialize(this);
        // the right and wrong answer sounds of the practice screen
        SoundPlayUtils.init(this);
        SDKInitializer.initialize(this);
        OkHttpUtil.init(getAppComponent().okHttpClient(), "https://api.drivingschool.example/pageVisit/report");
    }
}
