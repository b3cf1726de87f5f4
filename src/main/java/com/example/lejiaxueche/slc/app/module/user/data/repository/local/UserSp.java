/*
 * Keeps the user's login state and profile in a preferences store named user, reached through one
 * lazily created instance. The getters and savers call the getBoolean, getString and put methods
 * inherited from CompatibleMmkvSp, which read and write through the SPUtils returned by
 * getSpUtils. UserVmBox writes the login fields here when user info arrives, and the logout
 * routine in ConstantsUser clears the auto-login flag.
 */
package com.example.lejiaxueche.slc.app.module.user.data.repository.local;

import com.blankj.utilcode.util.SPUtils;
import com.example.lejiaxueche.slc.app.appbase.data.repository.local.sp.CompatibleMmkvSp;

/**
 * 用户sp.
 */
public class UserSp extends CompatibleMmkvSp {

    /**
     * Built once per instance from the store name; SP_NAME is a compile-time constant, so it is
     * already set when this initializer runs even though it is declared below.
     */
    private final SPUtils spUtils = SPUtils.getInstance(SP_NAME);
    private static final String SP_NAME = "user";

    private static final String KEY_IS_LOGIN = "autoLogin";
    private static final String KEY_SAVE_PASSWORD = "savePassword";
    private static final String KEY_EDIT_POW_HINT = "editPwHint";
    private static final String KEY_CURRENT_USER = "currentUser";
    private static final String KEY_CURRENT_USER_PASSWORD = "currentUserPassword";

    // 登录成功返回以下信息
    private static final String KEY_LOGIN_SUCCESS = "login_success";
    // 手机号
    private static final String KEY_LOGIN_PHONE = "login_phone_no";
    // 用户唯一标识
    private static final String KEY_OPEN_ID = "open_id";
    // 昵称
    private static final String KEY_NICK_NAME = "nick_name";

    // 头像
    private static final String KEY_AVATAR_URL = "avatarUrl";

    /**
     * The holder class is only loaded on the first call, so the instance is created lazily and
     * once, through the JVM's class initialization.
     */
    public static UserSp getInstance() {
        return UserSp.Holder.INSTANCE;
    }

    @Override
    protected SPUtils getSpUtils() {
        return spUtils;
    }

    /**
     * Reads false when nothing was stored, while the save-password and hint flags default to true.
     */
    public boolean getIsAutoLogin() {
        return getBoolean(KEY_IS_LOGIN, false);
    }

    public void setAutoLogin(boolean isAutoLogin) {
        put(KEY_IS_LOGIN, isAutoLogin);
    }

    public boolean getIsSavePassword() {
        return getBoolean(KEY_SAVE_PASSWORD, true);
    }

    public void setIsSavePassword(boolean isSavePassword) {
        put(KEY_SAVE_PASSWORD, isSavePassword);
    }

    public boolean getIsEditPwHint() {
        return getBoolean(KEY_EDIT_POW_HINT, true);
    }

    public void setIsEditPwHint(boolean isEditPwHint) {
        put(KEY_EDIT_POW_HINT, isEditPwHint);
    }

    public String getCurrentUser() {
        return getString(KEY_CURRENT_USER);
    }

    public void saveCurrentUser(String account) {
        put(KEY_CURRENT_USER, account);
    }

    public String getCurrentUserPassword() {
        return getString(KEY_CURRENT_USER_PASSWORD);
    }

    public void saveCurrentUserPassword(String userPassword) {
        put(KEY_CURRENT_USER_PASSWORD, userPassword);
    }

    /**
     * Set to true by UserVmBox whenever a non-null user is stored; reads false if never written.
     */
    public boolean isLoginSuccess() {
        return getBoolean(KEY_LOGIN_SUCCESS, false);
    }

    public void setLoginSuccess(boolean loginSuccess) {
        put(KEY_LOGIN_SUCCESS, loginSuccess);
    }

    public String getLoginPhone() {
        return getString(KEY_LOGIN_PHONE);
    }

    public void saveLoginPhone(String loginPhone) {
        put(KEY_LOGIN_PHONE, loginPhone);
    }

    public String getOpenId() {
        return getString(KEY_OPEN_ID);
    }

    public void saveOpenId(String openId) {
        put(KEY_OPEN_ID, openId);
    }

    public String getNickName() {
        return getString(KEY_NICK_NAME);
    }

    public void saveNickName(String nickName) {
        put(KEY_NICK_NAME, nickName);
    }

    public String getAvatarUrl() {
        return getString(KEY_AVATAR_URL);
    }

    public void saveAvatarUrl(String avatarUrl) {
        put(KEY_AVATAR_URL, avatarUrl);
    }

    private static class Holder {
        public static UserSp INSTANCE = new UserSp();
    }

}
