/*
 * Builds the fourth subject tab with the same parts as the first tab: a banner ad fragment, the
 * talk-on-paper and cheats delegates, and forwarding of switch requests. Only its layout, binding
 * and VM types differ.
 */
package com.example.lejiaxueche.slc.app.module.main.ui.fragment;

import android.os.Bundle;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.databinding.MainFragmentSubjectFourBinding;
import com.example.lejiaxueche.slc.app.module.main.ui.delegate.SubjectCheatsDelegate;
import com.example.lejiaxueche.slc.app.module.main.ui.delegate.SubjectOneFourDelegate;
import com.example.lejiaxueche.slc.app.module.main.vm.MainDrivingExamChildFourVm;

public class MainDrivingExamChildFourFragment extends MainDrivingExamChildBaseFragment<MainFragmentSubjectFourBinding, MainDrivingExamChildFourVm> {

    @Override
    public Object setContentView() {
        return R.layout.main_fragment_subject_four;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        // The parent code is passed as a fixed literal, the same one the first subject tab uses.
        loadRootFragment(R.id.banner_home_ad_parent, HomeBannerAdFragment.getInstanceByParentCode("001004"));
        SubjectOneFourDelegate subjectOneFourDelegate = new SubjectOneFourDelegate();
        subjectOneFourDelegate.init(this, getContentView(), viewModel.subjectTalkOnPaperVmBox);
        SubjectCheatsDelegate subjectCheatsDelegated = new SubjectCheatsDelegate();
        subjectCheatsDelegated.init(this, getContentView(), viewModel.subjectCheatsVmBox);
    }

    @Override
    protected void registerLiveEvent() {
        super.registerLiveEvent();
        // Each emission from the box, whatever its payload, calls switchQuestionBankLd on
        // mMainDrivingExamVm. That is how this tab asks the parent screen to change the question
        // bank.
        viewModel.subjectTalkOnPaperVmBox.getSwitchQuestionBankLd().observe(this, unused ->
                mMainDrivingExamVm.switchQuestionBankLd.call());
    }

    @Override
    public void initViewLater() {
        super.initViewLater();
        getDataBinding().setVm(viewModel);
    }

    @Override
    protected void firstShow() {
        super.firstShow();
        // This is deferred to firstShow rather than run while the views are being bound.
        viewModel.initVm();
    }
}
