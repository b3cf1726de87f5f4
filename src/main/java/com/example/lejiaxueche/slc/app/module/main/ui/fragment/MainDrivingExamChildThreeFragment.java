/*
 * Builds the third subject tab. It loads its own banner ad code, then lets three delegates wire
 * the teaching-video, practical-exam and cheats sections from the matching VM boxes. Unlike the
 * first and fourth tabs, it observes no question-bank switch signal.
 */
package com.example.lejiaxueche.slc.app.module.main.ui.fragment;

import android.os.Bundle;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.databinding.MainFragmentSubjectThreeBinding;
import com.example.lejiaxueche.slc.app.module.main.ui.delegate.SubjectCheatsDelegate;
import com.example.lejiaxueche.slc.app.module.main.ui.delegate.SubjectTeachingVideoDelegate;
import com.example.lejiaxueche.slc.app.module.main.ui.delegate.SubjectTwoThreeDelegate;
import com.example.lejiaxueche.slc.app.module.main.vm.MainDrivingExamChildThreeVm;

public class MainDrivingExamChildThreeFragment extends MainDrivingExamChildBaseFragment<MainFragmentSubjectThreeBinding, MainDrivingExamChildThreeVm> {

    @Override
    public Object setContentView() {
        return R.layout.main_fragment_subject_three;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        // This tab uses a different parent code from the first and fourth tabs.
        loadRootFragment(R.id.banner_home_ad_parent, HomeBannerAdFragment.getInstanceByParentCode("001005"));
        SubjectTeachingVideoDelegate subjectTeachingVideoDelegate = new SubjectTeachingVideoDelegate();
        subjectTeachingVideoDelegate.init(this, getContentView(), viewModel.subjectTeachingVideoVmBox);
        SubjectTwoThreeDelegate subjectTwoThreeDelegate = new SubjectTwoThreeDelegate();
        // The practical-exam section uses SubjectTwoThreeDelegate, the same delegate as the second
        // subject tab.
        subjectTwoThreeDelegate.init(this, getContentView(), viewModel.subjectActualCombatVmBox);
        SubjectCheatsDelegate subjectCheatsDelegated = new SubjectCheatsDelegate();
        subjectCheatsDelegated.init(this, getContentView(), viewModel.subjectCheatsVmBox);
    }

    @Override
    public void initViewLater() {
        super.initViewLater();
        getDataBinding().setVm(viewModel);
    }

    @Override
    protected void firstShow() {
        super.firstShow();
        // The VM starts loading in firstShow, not in onBindView.
        viewModel.initVm();
    }
}
