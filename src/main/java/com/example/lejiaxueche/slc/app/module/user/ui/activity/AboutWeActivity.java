/*
 * Shows the about page. show starts the screen from a given context, and onBindView sets the
 * toolbar's title text. initViewLater hands viewModel to the layout's data binding, so the layout
 * reads its values from AboutWeVm.
 */
package com.example.lejiaxueche.slc.app.module.user.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.databinding.UserActivityAboutWeBinding;
import com.example.lejiaxueche.slc.app.appbase.ui.activity.base.AppMvvmBaseToolBarActivity;
import com.example.lejiaxueche.slc.app.module.user.vm.AboutWeVm;

/**
 * The app's name and version.
 */
public class AboutWeActivity extends AppMvvmBaseToolBarActivity<UserActivityAboutWeBinding, AboutWeVm> {

    public static void show(Context context) {
        context.startActivity(new Intent(context, AboutWeActivity.class));
    }

    @Override
    public Object setContentView() {
        return R.layout.user_activity_about_we;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        mSlcToolBarDelegate.getTitleTextView().setText(R.string.user_label_about_we);
    }

    @Override
    public void initViewLater() {
        super.initViewLater();
        getDataBinding().setVm(viewModel);
    }
}
