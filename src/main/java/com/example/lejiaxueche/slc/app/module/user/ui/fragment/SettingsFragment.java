/*
 * Shows the settings screen from a preference XML and routes clicks on three keyed entries to
 * handlers in this fragment. The update check fetches the latest published version and compares it
 * with the installed version code. It then either toasts that the app is current or opens the
 * update screen. Its subscription is held in a field and disposed in onDestroy.
 */
package com.example.lejiaxueche.slc.app.module.user.ui.fragment;

import android.os.Bundle;
import android.preference.Preference;
import android.slc.code.ui.fragment.preference.PreferenceFragment;
import android.slc.or.SlcCallbackConfig;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.slc.app.appbase.data.api.slc.callback.SlcDisposableObserver;
import com.example.lejiaxueche.slc.app.module.user.data.entity.AppVersions;
import com.example.lejiaxueche.slc.app.module.user.data.repository.remote.VersionServiceRepository;
import com.example.lejiaxueche.slc.app.module.user.ui.activity.AboutWeActivity;
import com.example.lejiaxueche.slc.app.module.user.ui.activity.UpDataActivity;

import io.reactivex.disposables.Disposable;

public class SettingsFragment extends PreferenceFragment implements Preference.OnPreferenceClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fromResourceBefore();

        // Preferences must be inflated before fromResourceLater looks them up by key.
        addPreferencesFromResource(R.xml.setting_preference);

        fromResourceLater();
    }

    private void fromResourceBefore() {

    }

    private void fromResourceLater() {
        // Each key must exist in setting_preference, since the preference found is used without a
        // null check.
        Preference personalInformation = findPreference("personal_information");
        personalInformation.setOnPreferenceClickListener(this);

        Preference checkForUpdates = findPreference("check_for_updates");
        checkForUpdates.setOnPreferenceClickListener(this);

        Preference aboutWe = findPreference("about_we");
        aboutWe.setOnPreferenceClickListener(this);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // The keys here must match those registered in fromResourceLater; any other key does
        // nothing.
        switch (preference.getKey()) {
            case "personal_information":
                userInfo();
                break;
            case "check_for_updates":
                checkForUpdates();
                break;
            case "about_we":
                showAboutWe();
            default:
                break;
        }

        // Returning false reports the click as not handled by this listener.
        return false;
    }

    public void userInfo() {

    }

    private Disposable checkUpDateDisposable;
    public void checkForUpdates() {
        checkUpDateDisposable = VersionServiceRepository.getVersionByLast()
                .subscribeWith(new SlcDisposableObserver<AppVersions>(SlcCallbackConfig.newBuilder().setDialogMsg(R.string.user_label_check_for_updates_ing).setToastRes(R.string.user_label_check_for_updates_error).build()) {
                    @Override
                    protected void onSucceed(AppVersions data) {
                        // A null result or a server version no higher than the installed code
                        // counts as up to date: server 12 against installed 11 opens the update
                        // screen, and 11 against 11 shows the toast.
                        if (data == null || data.getVersion() <= AppUtils.getAppVersionCode()) {
                            ToastUtils.showShort(R.string.label_already_the_latest_version);
                            return;
                        }

                        UpDataActivity.showUpDataActivity(getContext(), data);
                    }

                    @Override
                    protected void onFailed(long errorCode, String errorMessage) {

                    }
                });
    }

    private void showAboutWe() {
        AboutWeActivity.show(getContext());
    }

    @Override
    public void onDestroy() {
        // Disposing stops the request callback from opening screens after the fragment is gone.
        if (checkUpDateDisposable != null && !checkUpDateDisposable.isDisposed()) {
            checkUpDateDisposable.dispose();
        }
        super.onDestroy();
    }
}
