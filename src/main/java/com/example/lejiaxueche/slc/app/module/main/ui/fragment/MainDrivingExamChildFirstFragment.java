/*
 * Builds the first subject tab of the driving-exam screen. It fills its layout, puts a banner ad
 * fragment into banner_home_ad_parent, and hands the content view and two view-model boxes to
 * delegates that wire their own sections. A switch request from the talk-on-paper box is passed on
 * to mMainDrivingExamVm. initVm waits until firstShow instead of running in onBindView.
 */
package com.example.lejiaxueche.slc.app.module.main.ui.fragment;

import android.os.Bundle;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.databinding.MainFragmentSubjectFirstBinding;
import com.example.lejiaxueche.slc.app.module.main.ui.delegate.SubjectCheatsDelegate;
import com.example.lejiaxueche.slc.app.module.main.ui.delegate.SubjectOneFourDelegate;
import com.example.lejiaxueche.slc.app.module.main.vm.MainDrivingExamChildFirstVm;

public class MainDrivingExamChildFirstFragment extends MainDrivingExamChildBaseFragment<MainFragmentSubjectFirstBinding, MainDrivingExamChildFirstVm> {

    @Override
    public Object setContentView() {
        return R.layout.main_fragment_subject_first;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        loadRootFragment(R.id.banner_home_ad_parent, HomeBannerAdFragment.getInstanceByParentCode("001004"));
        SubjectOneFourDelegate subjectOneFourDelegate = new SubjectOneFourDelegate();
        subjectOneFourDelegate.init(this, getContentView(), viewModel.subjectTalkOnPaperVmBox);
        SubjectCheatsDelegate subjectCheatsDelegated = new SubjectCheatsDelegate();
        subjectCheatsDelegated.init(this, getContentView(), viewModel.subjectCheatsVmBox);
    }

    @Override
    protected void registerLiveEvent() {
        super.registerLiveEvent();
        // The payload is ignored. Each emission calls switchQuestionBankLd on mMainDrivingExamVm,
        // and MainDrivingExamFragment observes a field of that name to open
        // ChangeTopicStorageActivity.
        viewModel.subjectTalkOnPaperVmBox.getSwitchQuestionBankLd().observe(this, unused -> mMainDrivingExamVm.switchQuestionBankLd.call());
    }

    @Override
    public void initViewLater() {
        super.initViewLater();
        // The VM is bound only after super.initViewLater has run.
        getDataBinding().setVm(viewModel);
    }

    @Override
    protected void firstShow() {
        super.firstShow();
        viewModel.initVm();
    }
}
