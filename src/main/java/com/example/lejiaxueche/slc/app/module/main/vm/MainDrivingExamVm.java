/*
 * Parent view model for the driving exam screen, deciding whether only the subject-1 section is
 * shown. initData computes the flag from the shared rank type and then listens for changes, and
 * onCleared removes that listener.
 */
package com.example.lejiaxueche.slc.app.module.main.vm;

import android.app.Application;
import android.slc.code.vm.SingleLiveEvent;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import com.example.lejiaxueche.slc.app.appbase.vm.AppBaseViewModel;
import com.example.lejiaxueche.slc.app.appbase.vm.GlobalDataVm;
import com.example.lejiaxueche.slc.app.module.main.domain.MainVmBox;
import com.example.lejiaxueche.slc.app.module.user.domain.UserVmBox;

/**
 * 驾考 - 科目父模块
 */
public class MainDrivingExamVm extends AppBaseViewModel {

    private final UserVmBox userVmBox = GlobalDataVm.getInstance().userVmBox;

    public final MainVmBox mainVmBox = GlobalDataVm.getInstance().mainVmBox;


    /**
     * 切换题库
     */
    public final SingleLiveEvent<Void> switchQuestionBankLd = new SingleLiveEvent<>();

    /**
     * 是否只显示科目一模块的内容
     */
    public final ObservableBoolean onlyShowSectionOneOf = new ObservableBoolean();

    /**
     * Recomputes the flag on any change notification from rankTypeOf, whatever propertyId is
     * reported.
     */
    private final Observable.OnPropertyChangedCallback rankTypeChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            setOnlyShowSectionOneStatus();
        }
    };

    public MainDrivingExamVm(@NonNull Application application) {
        super(application);
    }

    public void initData() {
        // Computed before subscribing, so the flag is correct even if the rank type never changes
        // afterwards.
        setOnlyShowSectionOneStatus();
        mainVmBox.rankTypeOf.addOnPropertyChangedCallback(rankTypeChangedCallback);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // mainVmBox is a global instance that outlives this view model; removing the callback
        // stops it from holding a reference to this view model after clearing.
        mainVmBox.rankTypeOf.removeOnPropertyChangedCallback(rankTypeChangedCallback);
    }

    private void setOnlyShowSectionOneStatus() {
        int rankType = mainVmBox.rankTypeOf.get();

        // 排名类型不在 1~4 时只显示科目一模块
        if (rankType == 1 || rankType == 2 || rankType == 3 || rankType == 4) {
            onlyShowSectionOneOf.set(false);
        } else {
            onlyShowSectionOneOf.set(true);
        }
    }

}
