/*
 * Builds the second subject tab. Like the third tab, it loads a banner ad and three section
 * delegates, and it also shows coach details and two horizontal lists. The coach detail, the
 * coaching-advantage list and the practical-exam progress list are observables in
 * MainDrivingExamChildTwoVm. registerLiveEvent attaches callbacks that redraw the coach avatar and
 * rating, or refresh the matching recycler, whenever one of them changes. Both list adapters are
 * built through OnLoadAdapterListener and are given the VM's list objects. The call button reads
 * the coach detail at click time.
 */
package com.example.lejiaxueche.slc.app.module.main.ui.fragment;

import android.os.Bundle;
import android.slc.adapter.CommonlyRecycler;
import android.slc.adapter.CommonlySwipeRecycler;
import android.view.View;

import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.databinding.MainFragmentSubjectTwoBinding;
import com.example.lejiaxueche.mvp.model.bean.exam.CoachDetailInfoBean;
import com.example.lejiaxueche.mvp.model.bean.exam.StuProgressBean;
import com.example.lejiaxueche.mvp.ui.dialog.DialDialog;
import com.example.lejiaxueche.slc.app.appbase.data.entity.wb.WbItem;
import com.example.lejiaxueche.slc.app.appbase.utils.GlideUtils;
import com.example.lejiaxueche.slc.app.module.main.ui.adapter.AdvanceGlobalTagAdapter;
import com.example.lejiaxueche.slc.app.module.main.ui.adapter.SubjectActualCombatProgressAdapter;
import com.example.lejiaxueche.slc.app.module.main.ui.delegate.SubjectCheatsDelegate;
import com.example.lejiaxueche.slc.app.module.main.ui.delegate.SubjectTeachingVideoDelegate;
import com.example.lejiaxueche.slc.app.module.main.ui.delegate.SubjectTwoThreeDelegate;
import com.example.lejiaxueche.slc.app.module.main.vm.MainDrivingExamChildTwoVm;

import java.util.Arrays;

public class MainDrivingExamChildTwoFragment extends MainDrivingExamChildBaseFragment<MainFragmentSubjectTwoBinding, MainDrivingExamChildTwoVm> {
    /**
     * Horizontal list of coaching-advantage tags in rv_coach_advantage, refreshed from the
     * advantage-list callback.
     */
    private CommonlySwipeRecycler<WbItem> advanceGlobalTagSwipeRecycler;
    /**
     * Horizontal list of practical-exam progress items in rv_exam_project.
     */
    private CommonlySwipeRecycler<StuProgressBean.ListProBean> subjectActualCombatProgressSwipeRecycler;
    /**
     * Kept so the progress callback can call notifyColor. It is assigned only when the builder
     * runs loadAdapter, so it can still be null when a change arrives.
     */
    private SubjectActualCombatProgressAdapter subjectActualCombatProgressAdapter;

    @Override
    public Object setContentView() {
        return R.layout.main_fragment_subject_two;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        loadRootFragment(R.id.banner_home_ad_parent, HomeBannerAdFragment.getInstanceByParentCode("001006"));
        SubjectTeachingVideoDelegate subjectTeachingVideoDelegate = new SubjectTeachingVideoDelegate();
        subjectTeachingVideoDelegate.init(this, getContentView(), viewModel.subjectTeachingVideoVmBox);
        SubjectTwoThreeDelegate subjectTwoThreeDelegate = new SubjectTwoThreeDelegate();
        subjectTwoThreeDelegate.init(this, getContentView(), viewModel.subjectActualCombatVmBox);
        SubjectCheatsDelegate subjectCheatsDelegated = new SubjectCheatsDelegate();
        subjectCheatsDelegated.init(this, getContentView(), viewModel.subjectCheatsVmBox);

        // The adapter is given viewModel.getCoachingAdvantageList() itself, not a list built here.
        advanceGlobalTagSwipeRecycler = new CommonlySwipeRecycler.CommonlySwipeRecyclerBuilder<WbItem>(getContentView())
                .setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false))
                .setRecyclerViewId(R.id.rv_coach_advantage)
                .build(new CommonlyRecycler.OnLoadAdapterListener<WbItem>() {
                    @Override
                    public BaseQuickAdapter<WbItem, BaseViewHolder> loadAdapter() {
                        return new AdvanceGlobalTagAdapter(viewModel.getCoachingAdvantageList());
                    }
                });

        subjectActualCombatProgressSwipeRecycler = new CommonlySwipeRecycler.CommonlySwipeRecyclerBuilder<StuProgressBean.ListProBean>(getContentView())
                .setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false))
                .setRecyclerViewId(R.id.rv_exam_project)
                .build(new CommonlyRecycler.OnLoadAdapterListener<StuProgressBean.ListProBean>() {
                    @Override
                    public BaseQuickAdapter<StuProgressBean.ListProBean, BaseViewHolder> loadAdapter() {
                        // Stored before it is returned so the callback in registerLiveEvent
                        // reaches this same adapter instance.
                        subjectActualCombatProgressAdapter = new SubjectActualCombatProgressAdapter(viewModel.getSubjectActualCombatProgressList());
                        return subjectActualCombatProgressAdapter;
                    }
                });

        getDataBinding().ivCallCoach.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The value is read when the button is clicked. While no coach detail has arrived
                // (null), the click does nothing.
                CoachDetailInfoBean coachDetailInfoBean = viewModel.coachDetailInfoBeanOf.get();
                if (coachDetailInfoBean != null) {
                    // Arrays.asList wraps the teacher's phone number in a fixed-size list with one
                    // entry for the dial dialog.
                    DialDialog dialDialog = new DialDialog(getContext(), Arrays.asList(coachDetailInfoBean.getTeacherTel()));
                    dialDialog.show();
                }
            }
        });
    }

    @Override
    protected void registerLiveEvent() {
        super.registerLiveEvent();
        // This fires on every change of coachDetailInfoBeanOf. A null value leaves the previous
        // avatar and rating on screen.
        viewModel.coachDetailInfoBeanOf.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                CoachDetailInfoBean coachDetailInfoBean = viewModel.coachDetailInfoBeanOf.get();
                if (coachDetailInfoBean != null) {
                    // The avatar is loaded with GlideUtils' user-icon request options into
                    // ivCoachImage.
                    Glide.with(getContext())
                            .load(coachDetailInfoBean.getTeacherHeadImg())
                            .apply(GlideUtils.getUserIconRequestOptions())
                            .into(getDataBinding().ivCoachImage);
                    // The score goes to the rating bar as it is, with no clamping here.
                    getDataBinding().niceRatingBar.setRating(coachDetailInfoBean.getScore());
                }
            }
        });
        viewModel.getCoachingAdvantageListOf().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Any change notification on the advantage list triggers a full refresh of its
                // recycler.
                advanceGlobalTagSwipeRecycler.refresh();
            }
        });
        viewModel.getSubjectActualCombatProgressListOf().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (subjectActualCombatProgressAdapter != null) {
                    // notifyColor runs before refresh, so the redraw follows it. The null check
                    // covers a change that arrives before loadAdapter has created the adapter.
                    subjectActualCombatProgressAdapter.notifyColor();
                }
                subjectActualCombatProgressSwipeRecycler.refresh();
            }
        });
    }

    @Override
    public void initViewLater() {
        super.initViewLater();
        getDataBinding().setVm(viewModel);
    }

    @Override
    protected void firstShow() {
        super.firstShow();
        viewModel.initVm();
    }
}
