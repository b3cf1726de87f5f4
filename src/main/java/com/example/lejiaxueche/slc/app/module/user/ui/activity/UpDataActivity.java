/*
 * Shows the update notice. showUpDataActivity stores the AppVersions object as a Serializable
 * extra under ConstantsUser.Key.KEY_UP_DATE. onBindView reads it back under the same key, casts it
 * to AppVersions and fills tv_new_version from a format string. The binding type is the plain
 * ViewDataBinding, so the text view is found by id rather than through a generated field.
 */
package com.example.lejiaxueche.slc.app.module.user.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.slc.app.appbase.ui.activity.base.AppMvvmBaseToolBarActivity;
import com.example.lejiaxueche.slc.app.appbase.vm.AppBaseViewModel;
import com.example.lejiaxueche.slc.app.module.user.data.config.ConstantsUser;
import com.example.lejiaxueche.slc.app.module.user.data.entity.AppVersions;

/**
 * Tells that a newer version than the installed one is out: its version number beside the
 * current version.
 */
public class UpDataActivity extends AppMvvmBaseToolBarActivity<ViewDataBinding, AppBaseViewModel> {

    public static void showUpDataActivity(Context context, AppVersions appVersions) {
        Intent intent = new Intent(context, UpDataActivity.class);
        // Both sides use the same key, and the cast on reading relies on the object stored here.
        intent.putExtra(ConstantsUser.Key.KEY_UP_DATE, appVersions);
        context.startActivity(intent);
    }

    @Override
    public Object setContentView() {
        return R.layout.user_activity_up_data;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        mSlcToolBarDelegate.getTitleTextView().setText(R.string.update_title);
        AppVersions appVersions = (AppVersions) getIntent().getSerializableExtra(ConstantsUser.Key.KEY_UP_DATE);
        TextView tvNewVersion = findViewById(R.id.tv_new_version);
        // The format string gets the new version (an int) first and the installed version name
        // second. For example, 12 and "1.0.3" are passed in that order.
        tvNewVersion.setText(StringUtils.getString(R.string.user_activity_up_data_label_new_version,
                appVersions.getVersion(), AppUtils.getAppVersionName()));
    }
}
