/*
 * Holds the user module's string keys and the logout routine; the nested Event, Value and Key
 * classes extend their ConstantsBase counterparts so user code can reach base constants through
 * ConstantsUser names.
 */
package com.example.lejiaxueche.slc.app.module.user.data.config;

import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.example.lejiaxueche.slc.app.appbase.data.config.ConstantsBase;
import com.example.lejiaxueche.slc.app.appbase.vm.GlobalDataVm;
import com.example.lejiaxueche.slc.app.module.user.data.repository.local.UserSp;
import com.example.lejiaxueche.slc.app.module.user.ui.activity.LoginActivity;

public class ConstantsUser extends ConstantsBase {

    public static class Event extends ConstantsBase.Event {

    }

    public static class Value extends ConstantsBase.Value {

    }

    public static class Key extends ConstantsBase.Key {
        public static final String KEY_USER_IDS = "userIds";
        public static final String KEY_USER_ID = "userId";
        public static final String KEY_USER_INFO = "userInfo";
        public static final String KEY_USER_INFO_LIST = "userInfoList";
        public static final String KEY_PHOTO_URI = "photoUri";
        public static final String KEY_UP_DATE = "upDateApp";
    }

    /**
     * 退出登录.
     */
    public static void outLogin(Context context) {
        // The stored auto-login flag is set to false before any screen closes or the login screen
        // opens.
        UserSp.getInstance().setAutoLogin(false);
        ActivityUtils.finishAllActivities();
        // Global view-model data is wiped after every activity is finished, then the login screen
        // is shown with the given context.
        GlobalDataVm.getInstance().clearAllData();
        LoginActivity.show(context);
    }
}
