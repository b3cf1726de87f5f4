/*
 * View model for the subject-2 tab, which adds the student's coach and learning progress to the
 * video, combat and cheats boxes. After wiring the boxes, initVm looks up the bound teacher using
 * the shared student ID. On success, loadTeacherDetailsAndProcess fires two independent requests:
 * one fills the coach details and advantage tags, the other fills the progress rows. The click
 * handlers read the fields these callbacks write: findACoach needs the coach details,
 * scheduledClassList the student ID.
 */
package com.example.lejiaxueche.slc.app.module.main.vm;

import android.app.Application;
import android.slc.code.domain.BundleBuilder;
import android.slc.or.SlcCallbackConfig;
import android.slc.or.SlcNu;
import android.slc.or.SlcParam;
import android.slc.rx.SlcRxJavaUtils;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.mvp.model.bean.exam.CoachDetailInfoBean;
import com.example.lejiaxueche.mvp.model.bean.exam.StuProgressBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TeacherBean;
import com.example.lejiaxueche.mvp.ui.activity.AppointCoachActivity;
import com.example.lejiaxueche.mvp.ui.activity.AppointScheduleListActivity;
import com.example.lejiaxueche.mvp.ui.activity.AppointSimulatorActivity;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.example.lejiaxueche.slc.app.appbase.data.api.slc.callback.SlcObserver;
import com.example.lejiaxueche.slc.app.appbase.data.api.slc.callback.po.SlcEntity;
import com.example.lejiaxueche.slc.app.appbase.data.entity.wb.WbItem;
import com.example.lejiaxueche.slc.app.appbase.vm.GlobalDataVm;
import com.example.lejiaxueche.slc.app.module.main.data.entity.StudentInformation;
import com.example.lejiaxueche.slc.app.module.main.data.repository.remote.MainService;
import com.example.lejiaxueche.slc.app.module.main.domain.MainVmBox;
import com.example.lejiaxueche.slc.app.module.main.domain.SubjectActualCombatTwoVmBox;
import com.example.lejiaxueche.slc.app.module.main.domain.SubjectTeachingVideoVmBox;

import java.util.ArrayList;
import java.util.List;

public class MainDrivingExamChildTwoVm extends MainDrivingExamChildBaseVm {

    /**
     * Service proxy created once per view model through SlcNu; every request in this class goes
     * through it.
     */
    private final MainService mainService = SlcNu.getInstance().create(MainService.class);

    public final MainVmBox mainVmBox = GlobalDataVm.getInstance().mainVmBox;


    public final ObservableField<TeacherBean> teacherBeanOf = new ObservableField<>();


    /**
     * Starts false as the ObservableBoolean default. Only a successful coach detail request sets
     * it true, and a failed teacher lookup or detail request sets it false.
     */
    public final ObservableBoolean isBindCoachOf = new ObservableBoolean();

    /**
     * Stays null until coach details load; findACoach uses it to choose between opening the
     * appointment screen and showing a toast.
     */
    public final ObservableField<CoachDetailInfoBean> coachDetailInfoBeanOf = new ObservableField<>();

    /**
     * 教练教学优势
     */
    private final ObservableField<List<WbItem>> coachingAdvantageListOf = new ObservableField<>(new ArrayList<>());

    /**
     * 学习进度
     */
    public final ObservableField<StuProgressBean> stuProgressBeanOf = new ObservableField<>();

    /**
     * The list object is created once and mutated in place; set is never called on it, so writers
     * must call notifyChange.
     */
    public final ObservableField<List<StuProgressBean.ListProBean>> subjectActualCombatProgressList = new ObservableField<>(new ArrayList<>());





    /**
     * Initialised before the constructor body runs, which is fine only because getSubject and
     * getLabelCode return constants.
     */
    public final SubjectTeachingVideoVmBox subjectTeachingVideoVmBox = new SubjectTeachingVideoVmBox(getSubject(), getLabelCode());

    public final SubjectActualCombatTwoVmBox subjectActualCombatVmBox;

    public MainDrivingExamChildTwoVm(@NonNull Application application) {
        super(application);

        registerVmBox(subjectTeachingVideoVmBox);

        subjectActualCombatVmBox = new SubjectActualCombatTwoVmBox();
        registerVmBox(subjectActualCombatVmBox);
    }

    @Override
    public void initVm() {
        super.initVm();
        subjectTeachingVideoVmBox.setRxLifecycleDelegate(getRxLifecycleDelegate());
        subjectTeachingVideoVmBox.refresh();

        subjectActualCombatVmBox.setRxLifecycleDelegate(getRxLifecycleDelegate());
        subjectActualCombatVmBox.initData(getSubject());

        subjectCheatsVmBox.cheatsTitleOf.set(StringUtils.getString(R.string.main_label_second_second_cheats));

        // Read once here. If the student information is missing or its ID is empty, no coach data
        // is requested and isBindCoachOf keeps its current value.
        StudentInformation studentInformation = mainVmBox.studentInformationOf.get();

        if (studentInformation != null && !StringUtils.isEmpty(studentInformation.getStuId())) {
            // Looks up the teacher bound to this student for subject 2. The subscription is bound
            // to this view model's lifecycle, and its callback config sets showToast to false.
            mainService.getTeacherInfoStu(SlcParam.newBuilder()
                            .put("subject", String.valueOf(getSubject()))
                            .put("stuId", mainVmBox.studentInformationOf.get().getStuId())
                            .build())
                    .compose(SlcRxJavaUtils.applyOoAndroidSchedulers())
                    .compose(this.bindToLifecycle())
                    .subscribe(new SlcObserver<TeacherBean>(SlcCallbackConfig.newBuilder().showToast(false).build()) {
                        @Override
                        protected void onSucceed(SlcEntity<TeacherBean> data) {
                            // Stored before the follow-up call, because
                            // loadTeacherDetailsAndProcess reads the teacher from this field
                            // instead of taking it as an argument.
                            teacherBeanOf.set(data.getData());

                            loadTeacherDetailsAndProcess();
                        }

                        @Override
                        protected void onFailed(long errorCode, String errorMessage) {
                            // A failed lookup counts as having no bound coach.
                            isBindCoachOf.set(false);
                        }
                    });
        }
    }

    /**
     * Starts two requests off the same teacher ID without waiting for either, so coach details and
     * progress may arrive in either order. Does nothing if the teacher field is null, for example
     * when the lookup succeeded with no data.
     */
    private void loadTeacherDetailsAndProcess() {
        TeacherBean teacherBean = teacherBeanOf.get();

        if (teacherBean != null) {

        // 获取教练信息
        mainService.getTeacherDetailInfo(SlcParam.newBuilder()
                        .put("teacherId", teacherBean.getTeacherId())
                        .build())
                .compose(SlcRxJavaUtils.applyOoAndroidSchedulers())
                .compose(this.bindToLifecycle())
                .subscribe(new SlcObserver<CoachDetailInfoBean>() {
                    @Override
                    protected void onSucceed(SlcEntity<CoachDetailInfoBean> data) {
                        isBindCoachOf.set(true);
                        coachDetailInfoBeanOf.set(data.getData());

                        // Cleared on every success so a reload does not append tags to the
                        // previous ones.
                        getCoachingAdvantageList().clear();

                        if (!StringUtils.isEmpty(coachDetailInfoBeanOf.get().getLabel())) {
                            // Splits the comma-separated label into one item per tag; for example
                            // "patient,punctual" gives two items.
                            ArrayUtils.forAllDo(coachDetailInfoBeanOf.get().getLabel().split(","), (index, value) -> {
                                WbItem wbItem = new WbItem();
                                wbItem.setName((String) value);

                                getCoachingAdvantageList().add(wbItem);
                            });
                            // Because the list is mutated in place, set would not fire;
                            // notifyChange tells bound views to re-read it.
                            coachingAdvantageListOf.notifyChange();
                        }
                    }

                    @Override
                    protected void onFailed(long errorCode, String errorMessage) {
                        isBindCoachOf.set(false);
                    }
                });

        // Fetches progress for this student and teacher in subject 2.
        mainService.getStuProcess(SlcParam.newBuilder()
                        .put("subject", String.valueOf(getSubject()))
                        .put("stuId", mainVmBox.studentInformationOf.get().getStuId())
                        .put("teacherId", teacherBean.getTeacherId())
                        .build())
                .compose(SlcRxJavaUtils.applyOoAndroidSchedulers())
                .compose(this.bindToLifecycle())
                .subscribe(new SlcObserver<StuProgressBean>() {
                    @Override
                    protected void onSucceed(SlcEntity<StuProgressBean> data) {
                        stuProgressBeanOf.set(data.getData());

                        // Replaces the rows wholesale with the fresh listPro, then notifies,
                        // because the same list instance is reused.
                        getSubjectActualCombatProgressList().clear();
                        getSubjectActualCombatProgressList().addAll(stuProgressBeanOf.get().getListPro());
                        subjectActualCombatProgressList.notifyChange();
                    }

                    // A failed progress request leaves the previous rows and stuProgressBeanOf
                    // untouched.
                    @Override
                    protected void onFailed(long errorCode, String errorMessage) {

                    }
                });

        }
    }

    /**
     * Returns the field itself so callers can observe changes, while getCoachingAdvantageList
     * returns the current list.
     */
    public Observable getCoachingAdvantageListOf() {
        return coachingAdvantageListOf;
    }

    public List<WbItem> getCoachingAdvantageList() {
        return coachingAdvantageListOf.get();
    }

    public Observable getSubjectActualCombatProgressListOf() {
        return subjectActualCombatProgressList;
    }

    /**
     * Returns the live list, not a copy; the progress callback clears and refills this same
     * object.
     */
    public List<StuProgressBean.ListProBean> getSubjectActualCombatProgressList() {
        return subjectActualCombatProgressList.get();
    }




    @Override
    protected int getSubject() {
        return 2;
    }

    @Override
    protected String getLabelCode() {
        return "CN0032";
    }

    public void evaluationCoach() {
    }

    public void call() {
    }

    /**
     * 对应科目AI基础训练
     */
    public void aiBasicTeaching() {
        // The event is reported before the check, so it is sent whether or not the screen opens.
        AnalysisReportManager.getInstance().report(Utils.getApp(), "A020501", null);

        // Gated on the student ID stored in MMKV under "stu_id", not on mainVmBox. The empty
        // default means a missing key shows the error toast.
        if (!TextUtils.isEmpty(MmkvHelper.getInstance().getMmkv().decodeString("stu_id", ""))) {
            startActivity(AppointSimulatorActivity.class);
        } else {
            ToastUtils.showShort(R.string.main_label_ai_basic_teaching_error_hint);
        }
    }

    /**
     * 找教练（预约教练）
     */
    public void findACoach() {
        AnalysisReportManager.getInstance().report(Utils.getApp(), "A020504", null);
        // Coach details exist only after loadTeacherDetailsAndProcess has succeeded, so a student
        // with no bound coach gets the error toast.
        CoachDetailInfoBean coachDetailInfoBean = coachDetailInfoBeanOf.get();
        if (coachDetailInfoBean != null) {
            startActivity(AppointCoachActivity.class, BundleBuilder.create()
                    .putSerializable("subject", String.valueOf(getSubject()))
                    .putSerializable("coachId", coachDetailInfoBean.getTeacherId())
                    .putSerializable("coachName", coachDetailInfoBean.getTeacherName())
                    .build());
        } else {
            ToastUtils.showShort(R.string.main_label_appointment_coach_error_hint);
        }
    }

    /**
     * 预约课程
     */
    public void scheduledClassList() {
        AnalysisReportManager.getInstance().report(Utils.getApp(), "A020505", null);
        // Unlike aiBasicTeaching, this checks the student ID in the shared student information.
        StudentInformation studentInformation = mainVmBox.studentInformationOf.get();
        if (studentInformation != null && !StringUtils.isEmpty(studentInformation.getStuId())) {
            startActivity(AppointScheduleListActivity.class, BundleBuilder.create()
                    .putSerializable("subject", String.valueOf(getSubject()))
                    .build());
        } else {
            ToastUtils.showShort(R.string.main_label_appointment_error_hint);
        }
    }

}
