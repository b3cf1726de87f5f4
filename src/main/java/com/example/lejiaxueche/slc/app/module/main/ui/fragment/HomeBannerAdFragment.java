/*
 * Hosts the home page's top ad banner inside a parent page, keyed by a parent code passed through
 * the fragment arguments. The banner is configured in onBindView and first filled from the view
 * model's top-ad list. registerLiveEvent then refreshes it again and subscribes a callback that
 * redraws the banner on each change of that list. firstShow hands the parent code to the view
 * model, and onDestroy removes the callback. A LiveData signal from the view model opens a prompt
 * that can lead to BindDrivingSchoolActivity.
 */
package com.example.lejiaxueche.slc.app.module.main.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.slc.code.domain.BundleBuilder;
import android.view.View;

import androidx.databinding.Observable;

import com.blankj.utilcode.util.StringUtils;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.databinding.MainFragmentHomeBannerAdBinding;
import com.example.lejiaxueche.mvp.ui.activity.BindDrivingSchoolActivity;
import com.example.lejiaxueche.mvp.ui.dialog.CommonDialog;
import com.example.lejiaxueche.slc.app.appbase.ui.fragment.base.AppMvvmBaseFragment;
import com.example.lejiaxueche.slc.app.module.main.ui.adapter.HomeAdBannerAdapter;
import com.example.lejiaxueche.slc.app.module.main.vm.HomeBannerAdVm;
import com.zhpan.bannerview.BannerViewPager;

/**
 * <p>
 * 顶部广告区
 * </p>
 */
public class HomeBannerAdFragment extends AppMvvmBaseFragment<MainFragmentHomeBannerAdBinding, HomeBannerAdVm> {
    /**
     * Redraws the banner from the view model's current list on every change of
     * getHomeTopAdListOf(). It is kept in a field so that onDestroy can remove this same instance.
     */
    private final Observable.OnPropertyChangedCallback bannerHomeAdChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            getDataBinding().bannerHomeAd.refreshData(viewModel.getHomeTopAdList());
        }
    };

    /**
     * The parent code is stored with putSerializable, and firstShow reads it back with getString.
     * The fragment must be created through this factory, because firstShow dereferences
     * getArguments().
     */
    public static HomeBannerAdFragment getInstanceByParentCode(String parentCode) {
        HomeBannerAdFragment homeBannerAdFragment = new HomeBannerAdFragment();
        homeBannerAdFragment.setArguments(BundleBuilder.create()
                .putSerializable("parentCode", parentCode)
                .build());
        return homeBannerAdFragment;
    }

    @Override
    public Object setContentView() {
        return R.layout.main_fragment_home_banner_ad;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);

        // Gives the banner indicator gravity 0, a 1000 ms page scroll and a 3600 ms autoplay
        // interval, and ties it to the fragment lifecycle. create() builds the pages from whatever
        // list the view model holds at this point.
        getDataBinding().bannerHomeAd
                .setAdapter(new HomeAdBannerAdapter())
                .setLifecycleRegistry(getLifecycle())
                .setIndicatorGravity(0)
                .setScrollDuration(1000)
                .setInterval(3600)
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(View clickedView, int position) {
                        // Only the page index is forwarded; the view model resolves which ad it
                        // means.
                        viewModel.showHomeAdOfActivity(position);
                    }
                })
                .create(viewModel.getHomeTopAdList());
    }

    @Override
    protected void registerLiveEvent() {
        super.registerLiveEvent();
        loadRegisterHomeAd();
    }

    private void loadRegisterHomeAd() {
        // Refreshes once before subscribing, so a list that changed before registration is still
        // shown.
        getDataBinding().bannerHomeAd.refreshData(viewModel.getHomeTopAdList());
        viewModel.getHomeTopAdListOf().addOnPropertyChangedCallback(bannerHomeAdChangedCallback);
        // Each emission opens a new dialog. Cancel only dismisses it. Bind dismisses it and starts
        // BindDrivingSchoolActivity with type "0".
        viewModel
                .getShowBindDrivingSchoolLd()
                .observe(this, aVoid ->
                        new CommonDialog(getActivity(),
                                StringUtils.getString(R.string.label_prompt),
                                StringUtils.getString(R.string.main_label_un_bind_hint_bind_driving_school),
                                StringUtils.getString(R.string.action_cancel),
                                StringUtils.getString(R.string.main_label_bind),
                                dialog -> {
                                    dialog.dismiss();
                                },
                                dialog -> {
                                    dialog.dismiss();
                                    Intent intent = new Intent(getContext(), BindDrivingSchoolActivity.class);
                                    intent.putExtra("type","0");
                                    startActivity(intent);
                                })
                                .show());
    }

    @Override
    protected void firstShow() {
        super.firstShow();
        // Passes the parent code from the arguments so the view model can load the ads for that
        // parent.
        viewModel.initVmBox(getArguments().getString("parentCode"));
    }

    @Override
    public void onDestroy() {
        // Removes the callback before super.onDestroy(), so the view model's observable stops
        // holding a reference to this fragment.
        viewModel.getHomeTopAdListOf().removeOnPropertyChangedCallback(bannerHomeAdChangedCallback);
        super.onDestroy();
    }
}
