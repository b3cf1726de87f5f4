/*
 * Hosts the four subject tabs of the driving-exam screen in fl_content and switches between them
 * with the rbSubject radio group. It keeps the visible child in currentFragment so each switch
 * hides the one shown before. Its MainDrivingExamVm comes from getVmByActivityProvider. That VM
 * carries two signals: onlyShowSectionOneOf brings the first tab back into view, and
 * switchQuestionBankLd opens ChangeTopicStorageActivity. When that activity returns, the rank type
 * is read again from MainSp into mainVmBox.rankTypeOf. The property callback is kept in a field so
 * onDestroy can detach it.
 */
package com.example.lejiaxueche.slc.app.module.main.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.databinding.Observable;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.databinding.MainFragmentDrivingExamBinding;
import com.example.lejiaxueche.mvp.ui.activity.ChangeTopicStorageActivity;
import com.example.lejiaxueche.slc.app.appbase.ui.fragment.base.AppMvvmBaseFragment;
import com.example.lejiaxueche.slc.app.module.main.data.repository.local.MainSp;
import com.example.lejiaxueche.slc.app.module.main.vm.MainDrivingExamVm;

import me.yokeyword.fragmentation.ISupportFragment;

public class MainDrivingExamFragment extends AppMvvmBaseFragment<MainFragmentDrivingExamBinding, MainDrivingExamVm> {
    private ISupportFragment mainDrivingExamChildFirstFragment;
    private ISupportFragment mainDrivingExamChildTwoFragment;
    private ISupportFragment mainDrivingExamChildThreeFragment;
    private ISupportFragment mainDrivingExamChildFourFragment;
    /**
     * Holds the child last shown through showHideFragment and starts as the first child. Every
     * switch passes it as the fragment to hide.
     */
    private ISupportFragment currentFragment;
    /**
     * Registered in initViewBefore and launched with null, because the contract's input type is
     * Void.
     */
    private ActivityResultLauncher<Void> changeTopicStorageResultLauncher;
    private Observable.OnPropertyChangedCallback onlyShowSectionOneOfCallback;

    @Override
    public Object setContentView() {
        return R.layout.main_fragment_driving_exam;
    }

    @Override
    protected void initViewModel() {
        viewModel = getVmByActivityProvider(getThisVmClass());
    }

    @Override
    public void initViewBefore() {
        super.initViewBefore();
        // AndroidX throws IllegalStateException if registerForActivityResult is called after the
        // fragment reaches STARTED. So the launcher is built here and not when
        // switchQuestionBankLd fires.
        changeTopicStorageResultLauncher = registerForActivityResult(new ActivityResultContract<Void, Void>() {
            @Override
            public Intent createIntent(Context context, Void input) {
                return new Intent(context, ChangeTopicStorageActivity.class);
            }

            @Override
            public Void parseResult(int resultCode, Intent intent) {
                // The result code and returned data are discarded, so the callback below runs the
                // same way however the activity finished.
                return null;
            }
        }, result -> viewModel.mainVmBox.rankTypeOf.set(MainSp.getInstance().getInt("rank_type", 1)));
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        mainDrivingExamChildFirstFragment = new MainDrivingExamChildFirstFragment();
        // This must match the child shown at position 0 by loadMultipleRootFragment below, or the
        // first tab switch would hide the wrong fragment.
        currentFragment = mainDrivingExamChildFirstFragment;
        mainDrivingExamChildTwoFragment = new MainDrivingExamChildTwoFragment();
        mainDrivingExamChildThreeFragment = new MainDrivingExamChildThreeFragment();
        mainDrivingExamChildFourFragment = new MainDrivingExamChildFourFragment();
        // Fragmentation's loadMultipleRootFragment adds all four children to fl_content in one
        // step and shows only index 0, the first subject. The others stay hidden until they are
        // selected.
        loadMultipleRootFragment(
                R.id.fl_content, 0,
                mainDrivingExamChildFirstFragment,
                mainDrivingExamChildTwoFragment,
                mainDrivingExamChildThreeFragment,
                mainDrivingExamChildFourFragment
        );
        // Each branch shows the chosen child, hides currentFragment, and only then updates
        // currentFragment. A checkedId that matches none of the four buttons changes nothing.
        getDataBinding().rbSubject.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_subject_first) {
                showHideFragment(mainDrivingExamChildFirstFragment, currentFragment);
                currentFragment = mainDrivingExamChildFirstFragment;
            } else if (checkedId == R.id.rb_subject_second) {
                showHideFragment(mainDrivingExamChildTwoFragment, currentFragment);
                currentFragment = mainDrivingExamChildTwoFragment;
            } else if (checkedId == R.id.rb_subject_third) {
                showHideFragment(mainDrivingExamChildThreeFragment, currentFragment);
                currentFragment = mainDrivingExamChildThreeFragment;
            } else if (checkedId == R.id.rb_subject_forth) {
                showHideFragment(mainDrivingExamChildFourFragment, currentFragment);
                currentFragment = mainDrivingExamChildFourFragment;
            }
        });
    }

    @Override
    protected void registerLiveEvent() {
        super.registerLiveEvent();
        onlyShowSectionOneOfCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Only a true value acts. Turning the flag off leaves the visible child as it is,
                // and the radio group's checked button is not changed here.
                if (viewModel.onlyShowSectionOneOf.get()) {
                    showHideFragment(mainDrivingExamChildFirstFragment, currentFragment);
                    currentFragment = mainDrivingExamChildFirstFragment;
                }
            }
        };
        viewModel.onlyShowSectionOneOf.addOnPropertyChangedCallback(onlyShowSectionOneOfCallback);
        // The LiveData payload is unused. The launcher takes null because its input type is Void.
        viewModel.switchQuestionBankLd.observe(this, unused -> changeTopicStorageResultLauncher.launch(null));
    }

    @Override
    public void initViewLater() {
        super.initViewLater();
        getDataBinding().setVm(viewModel);
        // initData runs after setVm, once super.initViewLater has finished.
        viewModel.initData();
    }

    @Override
    public void onDestroy() {
        // The null check skips removal if registerLiveEvent never ran. Clearing the field drops
        // this class's hold on the callback, which captures this fragment.
        if (onlyShowSectionOneOfCallback != null) {
            viewModel.onlyShowSectionOneOf.removeOnPropertyChangedCallback(onlyShowSectionOneOfCallback);
            onlyShowSectionOneOfCallback = null;
        }
        super.onDestroy();
    }
}
