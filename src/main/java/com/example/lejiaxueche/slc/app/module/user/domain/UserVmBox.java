/*
 * Holds the signed-in user as two bindable fields and mirrors each new non-null value into UserSp
 * through change callbacks registered in the constructor. UserInfo fills the full login record,
 * while BaseUserInfo overwrites only open id, nickname and avatar, so whichever was set last wins
 * for those three keys.
 */
package com.example.lejiaxueche.slc.app.module.user.domain;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.example.lejiaxueche.slc.app.appbase.domain.vmbox.AffiliatedVmBox;
import com.example.lejiaxueche.slc.app.module.user.data.entity.BaseUserInfo;
import com.example.lejiaxueche.slc.app.module.user.data.entity.UserInfo;
import com.example.lejiaxueche.slc.app.module.user.data.repository.local.UserSp;

/**
 * 用户.
 */
public class UserVmBox extends AffiliatedVmBox {

    /**
     * ObservableField notifies only when set to a different object, so setting the same instance
     * again writes nothing.
     */
    public final ObservableField<UserInfo> userOf = new ObservableField<>();
    public final ObservableField<BaseUserInfo> baseUserInfoOf = new ObservableField<>();

    public UserVmBox() {
        userOf.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                UserInfo userInfo = userOf.get();
                // A null value, such as when the field is cleared, leaves the stored entries as
                // they were.
                if (null != userInfo) {
                    UserSp.getInstance().setLoginSuccess(true);
                    UserSp.getInstance().saveLoginPhone(userInfo.getMsisdn());
                    UserSp.getInstance().saveOpenId(userInfo.getOpenId());
                    UserSp.getInstance().saveCurrentUser(userInfo.getMsisdn());
                    UserSp.getInstance().saveNickName(userInfo.getUserName());
                    UserSp.getInstance().saveAvatarUrl(userInfo.getAvatarUrl());
                }
            }
        });

        baseUserInfoOf.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                BaseUserInfo baseUserInfo = baseUserInfoOf.get();
                if (null != baseUserInfo) {
                    UserSp.getInstance().saveOpenId(baseUserInfo.getOpenid());
                    UserSp.getInstance().saveNickName(baseUserInfo.getNickname());
                    UserSp.getInstance().saveAvatarUrl(baseUserInfo.getAvatarUrl());
                }
            }
        });
    }

    /**
     * Returns null until a user has been set.
     */
    public UserInfo getUser() {
        return userOf.get();
    }
}
