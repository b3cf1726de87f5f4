/*
 * Shows the first-run guide as a banner of three images that neither plays by itself nor loops.
 * The user swipes through the pages once. Clicks reported by GuideAdapter call
 * viewModel.experienceNow, and initViewLater also hands the view model to the layout's binding.
 */
package com.example.lejiaxueche.slc.app.module.user.ui.activity;

import android.os.Bundle;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.databinding.UserActivityGuideBinding;
import com.example.lejiaxueche.slc.app.appbase.ui.activity.base.AppMvvmBaseActivity;
import com.example.lejiaxueche.slc.app.module.user.ui.adapter.GuideAdapter;
import com.example.lejiaxueche.slc.app.module.user.vm.GuideVm;

import java.util.Arrays;

/**
 * First-run guide: three pages; the last page's button and the skip button go on to login.
 */
public class GuideActivity extends AppMvvmBaseActivity<UserActivityGuideBinding, GuideVm> {

    @Override
    public Object setContentView() {
        return R.layout.user_activity_guide;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        GuideAdapter guideAdapter = new GuideAdapter();
        guideAdapter.addOnClickListener(v -> viewModel.experienceNow());
        // The settings are chained before create, which gets the three drawable ids in page order.
        getDataBinding().bannerView
                .setAdapter(guideAdapter)
                .setLifecycleRegistry(getLifecycle())
                .setAutoPlay(false)
                .setCanLoop(false)
                .create(Arrays.asList(R.drawable.user_ic_guide_one, R.drawable.user_ic_guide_two, R.drawable.user_ic_guide_three));
    }

    @Override
    public void initViewLater() {
        super.initViewLater();
        getDataBinding().setVm(viewModel);
    }
}
