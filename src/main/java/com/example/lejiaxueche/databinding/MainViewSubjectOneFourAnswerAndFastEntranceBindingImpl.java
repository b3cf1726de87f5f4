/*
 * Binds the answer-and-fast-entrance layout to a SubjectTalkOnPaperVmBox. btnPractice shows a
 * string resource formatted with the box's observable fullExamQuestionBankSituationOf value. A
 * click on btnPractice calls prepareShowRealExamBank, and a click on btnExam calls
 * showMockExamBank. The radio buttons and RecyclerViews are only located by id so the base class
 * can expose them. Setting the box or a change notice from the observed field sets bits in
 * mDirtyFlags under the lock and asks for a rebind. executeBindings takes and clears the bits,
 * re-registers the field and reformats the label, attaching both listeners only on a pass with bit
 * 0x4 from invalidateAll.
 */
package com.example.lejiaxueche.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.generated.callback.OnClickListener;
import com.example.lejiaxueche.slc.app.module.main.domain.SubjectTalkOnPaperVmBox;

public class MainViewSubjectOneFourAnswerAndFastEntranceBindingImpl extends MainViewSubjectOneFourAnswerAndFastEntranceBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views carry no bindings, so their ids are mapped to fixed slots 3 to 6 of the
        // bindings array to fill the base class fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gb_nationwide, 3);
        sViewsWithIds.put(R.id.gb_local, 4);
        sViewsWithIds.put(R.id.rv_true_exam, 5);
        sViewsWithIds.put(R.id.rv_mock_exam, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback8;

    public MainViewSubjectOneFourAnswerAndFastEntranceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 slots hold: 0 root LinearLayout, 1 btnPractice, 2 btnExam, 3 gbNationwide, 4
        // gbLocal, 5 rvTrueExam and 6 rvMockExam. The super call below passes them in its
        // parameter order, not in slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MainViewSubjectOneFourAnswerAndFastEntranceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.btnExam.setTag(null);
        this.btnPractice.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.example.lejiaxueche.generated.callback.OnClickListener(this, 1);
        // The second argument is the source id passed to _internalCallbackOnClick: mCallback7
        // sends 1 and mCallback8 sends 2, which selects the box method a click runs.
        mCallback8 = new com.example.lejiaxueche.generated.callback.OnClickListener(this, 2);
        // Bit 0x4 makes the first pass attach both listeners and set the btnPractice label.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted here; any other id returns false.
        if (1 == variableId) {
            setSubjectTalkOnPaperVmBox((SubjectTalkOnPaperVmBox) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSubjectTalkOnPaperVmBox(@Nullable SubjectTalkOnPaperVmBox SubjectTalkOnPaperVmBox) {
        this.mSubjectTalkOnPaperVmBox = SubjectTalkOnPaperVmBox;
        synchronized(this) {
            // Bit 0x2 passes the 0x7 test, so the label is rebuilt for the new box. It fails the
            // 0x4 test, so the listeners stay as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSubjectTalkOnPaperVmBoxFullExamQuestionBankSituationOf((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubjectTalkOnPaperVmBoxFullExamQuestionBankSituationOf(androidx.databinding.ObservableField<java.lang.String> SubjectTalkOnPaperVmBoxFullExamQuestionBankSituationOf, int fieldId) {
        // Only field id 0 sets bit 0x1 and reports the change as needing a rebind; other ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a change during this pass set new
            // bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subjectTalkOnPaperVmBoxFullExamQuestionBankSituationOfGet = null;
        java.lang.String btnPracticeAndroidStringMainLabelXRealExamQuestionBankSubjectTalkOnPaperVmBoxFullExamQuestionBankSituationOf = null;
        com.example.lejiaxueche.slc.app.module.main.domain.SubjectTalkOnPaperVmBox subjectTalkOnPaperVmBox = mSubjectTalkOnPaperVmBox;
        androidx.databinding.ObservableField<java.lang.String> subjectTalkOnPaperVmBoxFullExamQuestionBankSituationOf = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (subjectTalkOnPaperVmBox != null) {
                    // read subjectTalkOnPaperVmBox.fullExamQuestionBankSituationOf
                    subjectTalkOnPaperVmBoxFullExamQuestionBankSituationOf = subjectTalkOnPaperVmBox.fullExamQuestionBankSituationOf;
                }
                // Moves observation to the box's current field as local field 0, or drops it when
                // the box or field is null.
                updateRegistration(0, subjectTalkOnPaperVmBoxFullExamQuestionBankSituationOf);


                // The string resource below is formatted on every pass that reaches here, even
                // when the box or field is null and the format argument is therefore null.
                if (subjectTalkOnPaperVmBoxFullExamQuestionBankSituationOf != null) {
                    // read subjectTalkOnPaperVmBox.fullExamQuestionBankSituationOf.get()
                    subjectTalkOnPaperVmBoxFullExamQuestionBankSituationOfGet = subjectTalkOnPaperVmBoxFullExamQuestionBankSituationOf.get();
                }


                // read @string/main_label_x_real_exam_question_bank
                btnPracticeAndroidStringMainLabelXRealExamQuestionBankSubjectTalkOnPaperVmBoxFullExamQuestionBankSituationOf = btnPractice.getResources().getString(R.string.main_label_x_real_exam_question_bank, subjectTalkOnPaperVmBoxFullExamQuestionBankSituationOfGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // btnExam gets mCallback8 (source 2, showMockExamBank) and btnPractice gets mCallback7
            // (source 1, prepareShowRealExamBank).
            this.btnExam.setOnClickListener(mCallback8);
            this.btnPractice.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnPractice, btnPracticeAndroidStringMainLabelXRealExamQuestionBankSubjectTalkOnPaperVmBoxFullExamQuestionBankSituationOf);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // subjectTalkOnPaperVmBox != null
        boolean subjectTalkOnPaperVmBoxJavaLangObjectNull = false;
        // subjectTalkOnPaperVmBox != null
        boolean subjectTalkOnPaperVmBoxJavaLangObjectNull1 = false;
        // subjectTalkOnPaperVmBox
        com.example.lejiaxueche.slc.app.module.main.domain.SubjectTalkOnPaperVmBox subjectTalkOnPaperVmBox1 = mSubjectTalkOnPaperVmBox;



        // The box is read once per click; a source id other than 1 or 2, or a null box, makes the
        // click do nothing.
        switch(sourceId) {
            case 1: {
                // subjectTalkOnPaperVmBox != null
                subjectTalkOnPaperVmBoxJavaLangObjectNull = (subjectTalkOnPaperVmBox1) != (null);
                if (subjectTalkOnPaperVmBoxJavaLangObjectNull) {


                    subjectTalkOnPaperVmBox1.prepareShowRealExamBank();
                }
                break;
            }
            case 2: {
                // subjectTalkOnPaperVmBox != null
                subjectTalkOnPaperVmBoxJavaLangObjectNull1 = (subjectTalkOnPaperVmBox1) != (null);
                if (subjectTalkOnPaperVmBoxJavaLangObjectNull1) {


                    subjectTalkOnPaperVmBox1.showMockExamBank();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subjectTalkOnPaperVmBox.fullExamQuestionBankSituationOf
        flag 1 (0x2L): subjectTalkOnPaperVmBox
        flag 2 (0x4L): null
    flag mapping end*/
}
