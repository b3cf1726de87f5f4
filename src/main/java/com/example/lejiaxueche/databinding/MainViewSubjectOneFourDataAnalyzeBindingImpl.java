/*
 * Keeps a data-analysis panel in step with a SubjectTalkOnPaperVmBox. Six ObservableField<String>
 * values of the box are shown in TextViews, three of them inside formatted string resources, and
 * taps on three child views call browseAnalysisReport on the box. A new box from
 * setSubjectTalkOnPaperVmBox, a field change reported through onFieldChange, or invalidateAll each
 * only sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits under the lock, re-reads only the fields whose masks are hit, re-registers listeners
 * on them and writes just the affected views. The click handler reads the current box at tap time,
 * so a box swapped in later is used without re-attaching listeners.
 */
package com.example.lejiaxueche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.generated.callback.OnClickListener;
import com.example.lejiaxueche.slc.app.module.main.domain.SubjectTalkOnPaperVmBox;

/**
 * As an OnClickListener.Listener, this class receives every tap from the three wrapper listeners
 * in _internalCallbackOnClick, each tagged with its own source id.
 */
public class MainViewSubjectOneFourDataAnalyzeBindingImpl extends MainViewSubjectOneFourDataAnalyzeBinding implements OnClickListener.Listener {

    /**
     * Both are null because the layout has no included layouts and no views looked up only by id,
     * so mapBindings fills the array with just the root and the bound views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Pending-change bits: 0x1 to 0x20 mark the six observable fields (slots 0 to 5), 0x40 a new
     * view-model box and 0x80 a full invalidation. It starts as -1 (all bits set) only until the
     * constructor's invalidateAll narrows it to 0x80. Every access is under synchronized(this), so
     * bits set by a setter or field callback are not lost when executeBindings takes and clears
     * them.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    /**
     * Source ids: mCallback32 is 1 and goes on mboundView1, mCallback33 is 2 on mboundView2,
     * mCallback34 is 3 on mboundView3; all three end in the same handler.
     */
    private final View.OnClickListener mCallback34;
    private final View.OnClickListener mCallback32;
    private final View.OnClickListener mCallback33;

    public MainViewSubjectOneFourDataAnalyzeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: index 0 is the root LinearLayout and 1 to 9 are the nine bound child views
        // that the private constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MainViewSubjectOneFourDataAnalyzeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots this binding can watch, matching localFieldId 0 to 5
        // in onFieldChange and the first argument of each updateRegistration call.
        super(bindingComponent, root, 6
            , (LinearLayout) bindings[0]
            );
        // Clearing the tags removes the markers used to find each view during mapping, so they
        // don't stay on the view tree.
        this.llDataAnalysis.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Ties this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback34 = new OnClickListener(this, 3);
        mCallback32 = new OnClickListener(this, 1);
        mCallback33 = new OnClickListener(this, 2);
        // Must run after the listeners are created: it sets the 0x80 bit whose pass in
        // executeBindings attaches them, and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone is enough to redo everything, because every field mask checked in
                // executeBindings (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0) includes it, and it is the
                // only bit that attaches the click listeners.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from the moment any bit is set until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the variable id this binding uses for the SubjectTalkOnPaperVmBox; any other id
        // leaves state untouched and returns false.
        if (1 == variableId) {
            setSubjectTalkOnPaperVmBox((SubjectTalkOnPaperVmBox) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubjectTalkOnPaperVmBox(@Nullable SubjectTalkOnPaperVmBox SubjectTalkOnPaperVmBox) {
        this.mSubjectTalkOnPaperVmBox = SubjectTalkOnPaperVmBox;
        synchronized(this) {
            // Bit 0x40 is part of all six field masks, so a new box, null included, makes
            // executeBindings re-read and re-register every field.
            mDirtyFlags |= 0x40L;
        }
        // Tells callbacks registered on this binding that property 1 changed, then schedules the
        // rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0
        // completeExamOf, 1 todayErrCountOf, 2 exerciseCountTopicOf, 3 averageScoreOf, 4
        // totalCountTopicOf, 5 errCountOf; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeCompleteExamOf((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeTodayErrCountOf((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeExerciseCountTopicOf((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeAverageScoreOf((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeTotalCountTopicOf((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeErrCountOf((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object id that ObservableField.set reports, marks the field dirty;
     * other property ids return false and cause no rebind. Bit 0x1 is caught by mask 0xc1, which
     * rebuilds the mboundView7 label.
     */
    private boolean onChangeCompleteExamOf(ObservableField<String> CompleteExamOf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2, caught by mask 0xc2, which rebuilds the mboundView9 label.
     */
    private boolean onChangeTodayErrCountOf(ObservableField<String> TodayErrCountOf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4, caught by mask 0xc4; mboundView4 shows the value as is.
     */
    private boolean onChangeExerciseCountTopicOf(ObservableField<String> ExerciseCountTopicOf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8, caught by mask 0xc8; mboundView6 shows the value as is.
     */
    private boolean onChangeAverageScoreOf(ObservableField<String> AverageScoreOf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10, caught by mask 0xd0, which rebuilds the mboundView5 label.
     */
    private boolean onChangeTotalCountTopicOf(ObservableField<String> TotalCountTopicOf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20, caught by mask 0xe0; mboundView8 shows the value as is.
     */
    private boolean onChangeErrCountOf(ObservableField<String> ErrCountOf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a change arriving while the views are updated sets a
        // fresh bit and gets its own pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null, so with no box or a null field a view gets null, or a label
        // formatted with a null argument.
        String completeExamOfGet = null;
        String completeTheExamLabel = null;
        String todayErrCountOfGet = null;
        String addedTodayLabel = null;
        ObservableField<String> CompleteExamOf = null;
        ObservableField<String> TodayErrCountOf = null;
        String exerciseCountTopicOfGet = null;
        String averageScoreOfGet = null;
        String totalCountTopicOfGet = null;
        String totalTopicLabel = null;
        ObservableField<String> ExerciseCountTopicOf = null;
        String errCountOfGet = null;
        ObservableField<String> AverageScoreOf = null;
        ObservableField<String> TotalCountTopicOf = null;
        SubjectTalkOnPaperVmBox subjectTalkOnPaperVmBox = mSubjectTalkOnPaperVmBox;
        ObservableField<String> ErrCountOf = null;

        // 0xff spans all eight bits; when nothing is pending, the six field blocks inside are
        // skipped.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask is the field's own bit plus 0x40 and 0x80. Example: if only averageScoreOf
            // changed, dirtyFlags is 0x8; 0x8 & 0xc1 is 0, so this block is skipped, while 0x8 &
            // 0xc8 is 0x8, so only averageScoreOf is re-read and only mboundView6 is rewritten.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (subjectTalkOnPaperVmBox != null) {
                        // read SubjectTalkOnPaperVmBox.completeExamOf
                        CompleteExamOf = subjectTalkOnPaperVmBox.completeExamOf;
                    }
                    // Moves the slot-0 listener to the current field object, or removes it when
                    // the box or field is null, so later set calls on that field reach
                    // onFieldChange with slot 0.
                    updateRegistration(0, CompleteExamOf);


                    if (CompleteExamOf != null) {
                        // read SubjectTalkOnPaperVmBox.completeExamOf.get()
                        completeExamOfGet = CompleteExamOf.get();
                    }


                    // The label is the string resource with the field value inserted, resolved
                    // through the resources of mboundView7, the view that receives it.
                    completeTheExamLabel = mboundView7.getResources().getString(R.string.main_label_complete_the_exam_x, completeExamOfGet);
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (subjectTalkOnPaperVmBox != null) {
                        // read SubjectTalkOnPaperVmBox.todayErrCountOf
                        TodayErrCountOf = subjectTalkOnPaperVmBox.todayErrCountOf;
                    }
                    updateRegistration(1, TodayErrCountOf);


                    if (TodayErrCountOf != null) {
                        // read SubjectTalkOnPaperVmBox.todayErrCountOf.get()
                        todayErrCountOfGet = TodayErrCountOf.get();
                    }


                    addedTodayLabel = mboundView9.getResources().getString(R.string.main_label_added_today_x, todayErrCountOfGet);
            }
            // No resource here: the raw value goes straight into mboundView4.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (subjectTalkOnPaperVmBox != null) {
                        // read SubjectTalkOnPaperVmBox.exerciseCountTopicOf
                        ExerciseCountTopicOf = subjectTalkOnPaperVmBox.exerciseCountTopicOf;
                    }
                    updateRegistration(2, ExerciseCountTopicOf);


                    if (ExerciseCountTopicOf != null) {
                        // read SubjectTalkOnPaperVmBox.exerciseCountTopicOf.get()
                        exerciseCountTopicOfGet = ExerciseCountTopicOf.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (subjectTalkOnPaperVmBox != null) {
                        // read SubjectTalkOnPaperVmBox.averageScoreOf
                        AverageScoreOf = subjectTalkOnPaperVmBox.averageScoreOf;
                    }
                    updateRegistration(3, AverageScoreOf);


                    if (AverageScoreOf != null) {
                        // read SubjectTalkOnPaperVmBox.averageScoreOf.get()
                        averageScoreOfGet = AverageScoreOf.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (subjectTalkOnPaperVmBox != null) {
                        // read SubjectTalkOnPaperVmBox.totalCountTopicOf
                        TotalCountTopicOf = subjectTalkOnPaperVmBox.totalCountTopicOf;
                    }
                    updateRegistration(4, TotalCountTopicOf);


                    if (TotalCountTopicOf != null) {
                        // read SubjectTalkOnPaperVmBox.totalCountTopicOf.get()
                        totalCountTopicOfGet = TotalCountTopicOf.get();
                    }


                    totalTopicLabel = mboundView5.getResources().getString(R.string.main_label_total_x_topic, totalCountTopicOfGet);
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (subjectTalkOnPaperVmBox != null) {
                        // read SubjectTalkOnPaperVmBox.errCountOf
                        ErrCountOf = subjectTalkOnPaperVmBox.errCountOf;
                    }
                    updateRegistration(5, ErrCountOf);


                    if (ErrCountOf != null) {
                        // read SubjectTalkOnPaperVmBox.errCountOf.get()
                        errCountOfGet = ErrCountOf.get();
                    }
            }
        }
        // Only a full invalidation attaches the listeners; a new box needs no re-attach because
        // the handler reads mSubjectTalkOnPaperVmBox on each tap.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView1.setOnClickListener(mCallback32);
            this.mboundView2.setOnClickListener(mCallback33);
            this.mboundView3.setOnClickListener(mCallback34);
        }
        // Each view is written only when its field's mask is hit, using the value computed above
        // under the same mask; a view whose mask missed keeps its current text.
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, exerciseCountTopicOfGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, totalTopicLabel);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, averageScoreOfGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView7, completeTheExamLabel);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView8, errCountOfGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView9, addedTodayLabel);
        }
    }

    // all three click sources open the analysis report
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Any id outside the wrappers' ids 1 to 3 is ignored.
        if (sourceId != 1 && sourceId != 2 && sourceId != 3) {
            return;
        }
        // localize variables for thread safety
        // subjectTalkOnPaperVmBox
        SubjectTalkOnPaperVmBox subjectTalkOnPaperVmBox = mSubjectTalkOnPaperVmBox;
        // subjectTalkOnPaperVmBox != null
        boolean subjectTalkOnPaperVmBoxJavaLangObjectNull = false;



        subjectTalkOnPaperVmBoxJavaLangObjectNull = (subjectTalkOnPaperVmBox) != (null);
        // With no box set, taps do nothing.
        if (subjectTalkOnPaperVmBoxJavaLangObjectNull) {

            subjectTalkOnPaperVmBox.browseAnalysisReport();
        }
    }
}
// flag mapping
//   flag 0 (0x1L): subjectTalkOnPaperVmBox.completeExamOf
//   flag 1 (0x2L): subjectTalkOnPaperVmBox.todayErrCountOf
//   flag 2 (0x4L): subjectTalkOnPaperVmBox.exerciseCountTopicOf
//   flag 3 (0x8L): subjectTalkOnPaperVmBox.averageScoreOf
//   flag 4 (0x10L): subjectTalkOnPaperVmBox.totalCountTopicOf
//   flag 5 (0x20L): subjectTalkOnPaperVmBox.errCountOf
//   flag 6 (0x40L): subjectTalkOnPaperVmBox
//   flag 7 (0x80L): null
