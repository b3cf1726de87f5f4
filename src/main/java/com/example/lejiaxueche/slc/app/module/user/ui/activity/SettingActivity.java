/*
 * Builds the settings screen. It sets the toolbar title and puts a new SettingsFragment into
 * R.id.container only on first creation. The log-out text calls ConstantsUser.outLogin with this
 * activity. The plain AppBaseViewModel is its view model type.
 */
package com.example.lejiaxueche.slc.app.module.user.ui.activity;

import android.os.Bundle;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.databinding.UserActivitySettingBinding;
import com.example.lejiaxueche.slc.app.appbase.ui.activity.base.AppMvvmBaseToolBarActivity;
import com.example.lejiaxueche.slc.app.appbase.vm.AppBaseViewModel;
import com.example.lejiaxueche.slc.app.module.user.data.config.ConstantsUser;
import com.example.lejiaxueche.slc.app.module.user.ui.fragment.SettingsFragment;

/**
 * The settings list (SettingsFragment) above the log-out button.
 */
public class SettingActivity extends AppMvvmBaseToolBarActivity<UserActivitySettingBinding, AppBaseViewModel> {

    @Override
    public Object setContentView() {
        return R.layout.user_activity_setting;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        mSlcToolBarDelegate.getTitleTextView().setText(R.string.main_label_setting);
        // A platform fragment; after a re-creation the fragment manager has put it back.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(R.id.container, new SettingsFragment())
                    .commit();
        }
        getDataBinding().tvOutLogin.setOnClickListener(v -> ConstantsUser.outLogin(this));
    }
}
