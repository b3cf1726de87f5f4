/*
 * Exposes a bindable label with the current-version string, built once at construction by
 * formatting the installed app's version name into a string resource.
 */
package com.example.lejiaxueche.slc.app.module.user.vm;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.slc.app.appbase.vm.AppBaseViewModel;

public class AboutWeVm extends AppBaseViewModel {
    public ObservableField<String> appNameOf = new ObservableField<>();

    public AboutWeVm(Application application) {
        super(application);

        appNameOf.set(StringUtils.getString(R.string.user_label_current_version, AppUtils.getAppVersionName()));
    }
}
