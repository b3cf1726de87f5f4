/*
 * Runs the app's main screen: a toolbar with a centered title above one content area that holds
 * four tab fragments, switched by a radio group. onBindView creates all four fragments once and
 * loads them into fl_content together, with only the first one visible. Each radio change shows
 * the chosen fragment, hides the one held in currentFragment, then stores the new one and sets the
 * matching toolbar title. The fragments are never recreated while the activity lives, so switching
 * tabs only toggles visibility.
 */
package com.example.lejiaxueche.slc.app.module.main.ui.activity;

import android.os.Bundle;
import android.slc.toolbar.ISlcToolBarDelegate;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.databinding.MainActivityMainBinding;
import com.example.lejiaxueche.slc.app.appbase.ui.activity.base.AppMvvmBaseToolBarActivity;
import com.example.lejiaxueche.slc.app.appbase.ui.widget.CenterToolBarDelegate;
import com.example.lejiaxueche.slc.app.module.main.ui.fragment.MainApplyFragment;
import com.example.lejiaxueche.slc.app.module.main.ui.fragment.MainCommunityFragment;
import com.example.lejiaxueche.slc.app.module.main.ui.fragment.MainDrivingExamFragment;
import com.example.lejiaxueche.slc.app.module.main.ui.fragment.MainMineFragment;
import com.example.lejiaxueche.slc.app.module.main.vm.MainVm;

import me.yokeyword.fragmentation.ISupportFragment;

public class MainActivity extends AppMvvmBaseToolBarActivity<MainActivityMainBinding, MainVm> {
    @Override
    public Object setContentView() {
        return R.layout.main_activity_main;
    }

    /**
     * currentFragment must always be the visible tab, because every switch passes it to
     * showHideFragment as the fragment to hide; it is reassigned right after each switch.
     */
    private ISupportFragment applyFragment, drivingExamFragment, communityFragment, mineFragment, currentFragment;


    @Override
    protected ISlcToolBarDelegate initSlcToolBarDelegate() {
        return new CenterToolBarDelegate.CenterBuilder(this).build();
    }

    /**
     * The cast works only because initSlcToolBarDelegate builds a CenterToolBarDelegate; if that
     * builder changes, every title update here throws ClassCastException.
     */
    private CenterToolBarDelegate getCenterToolBarDelegate() {
        return (CenterToolBarDelegate) mSlcToolBarDelegate;
    }


    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        getCenterToolBarDelegate().setBarTitle(R.string.app_name);
        mSlcToolbar.setNavigationIcon(null);
        applyFragment = new MainApplyFragment();
        // Set to applyFragment so it matches the fragment at index 0 that loadMultipleRootFragment
        // shows first.
        currentFragment = applyFragment;
        drivingExamFragment = new MainDrivingExamFragment();
        communityFragment = new MainCommunityFragment();
        mineFragment = new MainMineFragment();

        // Index 0 is the fragment to show, so applyFragment starts visible and the other three are
        // added hidden.
        loadMultipleRootFragment(R.id.fl_content, 0, applyFragment, drivingExamFragment, communityFragment, mineFragment);
        // A checked id that matches none of the four buttons falls through and leaves the visible
        // fragment and title unchanged.
        getDataBinding().rgTable.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_apply) {
                showHideFragment(applyFragment, currentFragment);
                currentFragment = applyFragment;
                getCenterToolBarDelegate().setBarTitle(R.string.app_name);
            } else if (checkedId == R.id.rb_driving_exam) {
                showHideFragment(drivingExamFragment, currentFragment);
                currentFragment = drivingExamFragment;
                getCenterToolBarDelegate().setBarTitle(R.string.main_label_driving_exam);
            } else if (checkedId == R.id.rb_community) {
                showHideFragment(communityFragment, currentFragment);
                currentFragment = communityFragment;
                getCenterToolBarDelegate().setBarTitle(R.string.main_label_community_racer);
            } else if (checkedId == R.id.rb_mine) {
                showHideFragment(mineFragment, currentFragment);
                currentFragment = mineFragment;
                getCenterToolBarDelegate().setBarTitle(R.string.main_label_mine);
            }
        });
    }
}
