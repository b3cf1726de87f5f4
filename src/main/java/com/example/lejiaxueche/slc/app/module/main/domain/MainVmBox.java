/*
 * Holds the main screen's selected student and leaderboard ranking type as data-binding
 * observables. Whenever a new student is set, a change callback registered in the constructor
 * writes that student's id and credential number to MMKV, so other code can read the current
 * student from storage without holding this object.
 */
package com.example.lejiaxueche.slc.app.module.main.domain;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.slc.app.appbase.domain.vmbox.AffiliatedVmBox;
import com.example.lejiaxueche.slc.app.module.main.data.entity.StudentInformation;
import com.example.lejiaxueche.slc.app.module.main.data.repository.local.MainSp;

public class MainVmBox extends AffiliatedVmBox {
    /**
     *  当前学员信息
     */
    public final ObservableField<StudentInformation> studentInformationOf = new ObservableField<>();

    /**
     * 排行榜，排行类型，默认是 1
     */
    public final ObservableInt rankTypeOf = new ObservableInt(MainSp.getInstance().getInt("rank_type", 1));

    public MainVmBox() {
        //当选择了不同的学员信息时，要将学员id和证件号存入MMKV里面
        studentInformationOf.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                StudentInformation studentInformation = studentInformationOf.get();
                MmkvHelper.getInstance().getMmkv().encode("stu_id", studentInformation.getStuId());
                MmkvHelper.getInstance().getMmkv().encode("stu_idCard", studentInformation.getCredentNo());
            }
        });
    }
}
