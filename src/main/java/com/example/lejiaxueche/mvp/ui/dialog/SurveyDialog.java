/*
 * Shows a full-screen questionnaire dialog one question at a time from a list of SurveyBean, and
 * rebuilds its views for the question at questionIndex on create and on each setQuestionIndex
 * call. Each question's selectOne code decides its input. A choice question fills a shared
 * SurveyAnswerBean list from the question's answer map and shows it through SurveyAnswerAdapter.
 * Any other question gets a free-text box. Tap handlers record the picked answer in itemId and
 * itemContent. The commit button hands the question id, its type code and that answer to the
 * OnCommitClick callback. The dialog never advances or closes itself on commit, so the caller
 * decides whether to move to another index or dismiss.
 */
package com.example.lejiaxueche.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.SurveyAnswerBean;
import com.example.lejiaxueche.app.data.bean.SurveyBean;
import com.example.lejiaxueche.mvp.ui.adapter.SurveyAnswerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SurveyDialog extends Dialog {

    /**
     * Receives every commit; it is set once in the constructor and never replaced.
     */
    private OnCommitClick commitClick;

    private RecyclerView rv_survey_answer;
    private LinearLayout ll_et;
    private TextView tv_title,tv_question;
    private Button btn_commit;
    private EditText et_advice;
    private ImageView iv_close;
    private Context context;

    /**
     * Zero-based index into surveyBeans of the question on screen. It must stay below
     * surveyBeans.size(), or the get(questionIndex) calls in initView throw.
     */
    private int questionIndex = 0;
    /**
     * One-based question number for the title; inside the tap handlers, the listener parameters
     * named position shadow this field.
     */
    private int position;
    private SurveyAnswerAdapter surveyAnswerAdapter;
    /**
     * Reused for every question: initView clears and refills it, then hands it to a new adapter,
     * so rows from the previous question never carry over.
     */
    private List<SurveyAnswerBean> surveyAnswerBeans = new ArrayList<>();

    /**
     * Questions to walk through, kept by reference as passed in; initView indexes into it, so it
     * must hold at least one entry by the time the dialog is created.
     */
    private List<SurveyBean> surveyBeans;
    /**
     * Answer state for the current question, reset to null at the start of each initView and
     * passed as is to the callback. itemId stays null for a typed answer. itemContent holds the
     * typed text, the chosen row's answer name, or null when nothing is picked.
     */
    private String surveyId;
    private String selectOne;
    private String itemId;
    private String itemContent;

    public SurveyDialog(@NonNull Context context, List<SurveyBean> list, OnCommitClick commitClick) {
        super(context);
        this.context = context;
        this.surveyBeans = list;
        this.commitClick = commitClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_survey);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Touching outside does not close it, but setCancelable is left at its default, so the
        // back key still can.
        setCanceledOnTouchOutside(false);

        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // Covers the whole screen; with the transparent window background set below, only what the
        // layout itself draws is visible.
        lp.width = d.widthPixels;
        lp.height = d.heightPixels;

        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);
        // Views exist only after setContentView, so initView has to run after it.
        initView();
    }

    /**
     * Rebinds every view and listener for the question at questionIndex. Call it only after the dialog is created,
     * because initView looks views up in the content set in onCreate.
     */
    public void setQuestionIndex(int questionIndex){
        this.questionIndex = questionIndex;
        initView();
    }

    /**
     * Looks the views up again and sets every listener afresh on each call, so a later call
     * replaces the old handlers instead of adding to them.
     */
    private void initView(){
        tv_title = findViewById(R.id.tv_title);
        tv_question = findViewById(R.id.tv_question);
        rv_survey_answer = findViewById(R.id.rv_survey_answer);
        btn_commit = findViewById(R.id.btn_commit);
        iv_close = findViewById(R.id.iv_close);
        ll_et = findViewById(R.id.ll_et);
        et_advice = findViewById(R.id.et_advice);

        // One-based number for the title. For example, questionIndex = 0 with 5 questions shows "(1/5)".
        position = questionIndex + 1;
        tv_title.setText("问卷调查("+position+"/"+surveyBeans.size()+")");
        // Clears the previous question's answer, so a commit without any tap sends nulls rather
        // than stale values.
        surveyId = null;
        selectOne = null;
        itemId = null;
        itemContent = null;

        // The visible input and the suffix on the question text follow selectOne: "0" and "1" show
        // the answer list, and any other value shows the text box.
        if (TextUtils.equals(surveyBeans.get(questionIndex).getSelectOne(),"0")){
            rv_survey_answer.setVisibility(View.VISIBLE);
            ll_et.setVisibility(View.GONE);
            tv_question.setText(surveyBeans.get(questionIndex).getSurveyName()+"（单选）");
        }else if (TextUtils.equals(surveyBeans.get(questionIndex).getSelectOne(),"1")){
            rv_survey_answer.setVisibility(View.VISIBLE);
            ll_et.setVisibility(View.GONE);
            tv_question.setText(surveyBeans.get(questionIndex).getSurveyName()+"（多选）");
        }else {
            rv_survey_answer.setVisibility(View.GONE);
            ll_et.setVisibility(View.VISIBLE);
            tv_question.setText(surveyBeans.get(questionIndex).getSurveyName()+"（填写）");
        }

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        surveyId = surveyBeans.get(questionIndex).getSurveyId();
        selectOne = surveyBeans.get(questionIndex).getSelectOne();

        // Fill-in question: the commit handler reads the text again, so the value read here only
        // stands until then.
        if (TextUtils.equals(selectOne,"2")){//填写
            rv_survey_answer.setVisibility(View.GONE);
            itemContent = et_advice.getText().toString().trim();
        }else if (TextUtils.equals(selectOne,"0")){//单选
            // Single choice: one unselected row per map entry, skipping entries whose value is
            // null; row order follows the map's own iteration order.
            surveyAnswerBeans.clear();

            Map<String,String> params = surveyBeans.get(questionIndex).getSurveyContentDetail();
            if (!params.isEmpty()){
                for (String key:params.keySet()){
                    String value = params.get(key);
                    if (value != null){
                        surveyAnswerBeans.add(new SurveyAnswerBean(false,key,value));
                    }
                }
            }
            // A new adapter per question, so the previous adapter and its listeners are dropped
            // along with it.
            surveyAnswerAdapter = new SurveyAnswerAdapter(context,surveyAnswerBeans);
            rv_survey_answer.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
            rv_survey_answer.setAdapter(surveyAnswerAdapter);
            rv_survey_answer.setVisibility(View.VISIBLE);

            // Row taps and child taps run the same logic: select only the tapped row and record
            // its id and name. For example, with three rows and a tap on row 1, rows 0 and 2 are
            // cleared, row 1 is set, and itemId becomes row 1's answer id.
            surveyAnswerAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                    for (int q=0;q<surveyAnswerAdapter.getData().size();q++){
                        if (position==q){
                            itemId = surveyAnswerAdapter.getData().get(position).getAnswerId();
                            itemContent = surveyAnswerAdapter.getData().get(position).getAnswerName();
                            surveyAnswerAdapter.getData().get(position).setSelected(true);
                        }else {
                            surveyAnswerAdapter.getData().get(q).setSelected(false);
                        }
                    }
                    // Runs after the loop, so every selection flag is already final when the
                    // adapter receives the index.
                    surveyAnswerAdapter.setPosition(position);
                }
            });

            // Same selection rule as the row tap above, applied to taps on a child view inside the
            // row.
            surveyAnswerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    for (int q=0;q<surveyAnswerAdapter.getData().size();q++){
                        if (position==q){
                            itemId = surveyAnswerAdapter.getData().get(position).getAnswerId();
                            itemContent = surveyAnswerAdapter.getData().get(position).getAnswerName();
                            surveyAnswerAdapter.getData().get(position).setSelected(true);
                        }else {
                            surveyAnswerAdapter.getData().get(q).setSelected(false);
                        }
                    }
                    surveyAnswerAdapter.setPosition(position);
                }
            });
        }else {//多选
            // Any selectOne other than "0" and "2" lands here and builds the rows the same way as
            // single choice.
            surveyAnswerBeans.clear();

            Map<String,String> params = surveyBeans.get(questionIndex).getSurveyContentDetail();
            if (!params.isEmpty()){
                for (String key:params.keySet()){
                    String value = params.get(key);
                    if (value != null){
                        surveyAnswerBeans.add(new SurveyAnswerBean(false,key,value));
                    }
                }
            }
            surveyAnswerAdapter = new SurveyAnswerAdapter(context,surveyAnswerBeans);
            rv_survey_answer.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
            rv_survey_answer.setAdapter(surveyAnswerAdapter);
            rv_survey_answer.setVisibility(View.VISIBLE);

            // Multiple choice: tapping a selected row clears every selection, not only that row.
            // Tapping an unselected row adds it. itemId and itemContent hold only the most
            // recently added row and are reset to null when the selections are cleared.
            surveyAnswerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    // For example, with rows 0 and 2 selected, tapping row 2 sets all three flags
                    // to false and both item fields to null. Tapping row 1 instead sets it and
                    // leaves rows 0 and 2 selected.
                    if (surveyAnswerAdapter.getData().get(position).isSelected()){
                        for (int q=0;q<surveyAnswerAdapter.getData().size();q++){
                            surveyAnswerAdapter.getData().get(q).setSelected(false);
                        }
                        itemId = null;
                        itemContent = null;
                    }else {
                        for (int q=0;q<surveyAnswerAdapter.getData().size();q++){
                            if (position==q){
                                itemId = surveyAnswerAdapter.getData().get(position).getAnswerId();
                                itemContent = surveyAnswerAdapter.getData().get(position).getAnswerName();
                                surveyAnswerAdapter.getData().get(position).setSelected(true);
                            }
                        }
                    }
                    surveyAnswerAdapter.setPosition(position);
                }
            });

            // Row taps follow the same rule as the child taps above.
            surveyAnswerAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                    if (surveyAnswerAdapter.getData().get(position).isSelected()){
                        for (int q=0;q<surveyAnswerAdapter.getData().size();q++){
                            surveyAnswerAdapter.getData().get(q).setSelected(false);
                        }
                        itemId = null;
                        itemContent = null;
                    }else {
                        for (int q=0;q<surveyAnswerAdapter.getData().size();q++){
                            if (position==q){
                                itemId = surveyAnswerAdapter.getData().get(position).getAnswerId();
                                itemContent = surveyAnswerAdapter.getData().get(position).getAnswerName();
                                surveyAnswerAdapter.getData().get(position).setSelected(true);
                            }
                        }
                    }
                    surveyAnswerAdapter.setPosition(position);
                }
            });
        }

        // Commit sends whatever is recorded at that moment; for a choice question with no tap,
        // itemId and itemContent are both null.
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // the typed answer is only known when committing
                if (TextUtils.equals(selectOne,"2")){
                    itemContent = et_advice.getText().toString().trim();
                }
                // The dialog itself is passed so that the callback can dismiss it or call
                // setQuestionIndex for another question.
                commitClick.onClick(SurveyDialog.this,surveyId,selectOne,itemId,itemContent);
            }
        });
    }

    /**
     * Callback for the commit button; answerId carries itemId, which is null for typed answers.
     */
    public interface OnCommitClick {
        void onClick(Dialog dialog,String surveyId,String selectOne, String answerId,String itemContent);
    }
}
