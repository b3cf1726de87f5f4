/*
 * Runs a timed practice exam over a question list passed in the intent. Questions are shown one at
 * a time, and the chosen answer is graded when the user leaves the question, jumps to another
 * card, or submits. Grading and navigation share curPosition, which indexes both handleDatas and
 * cardList. commitCurrentTopic must run before curPosition changes, because it grades whatever is
 * on screen at the current slot. Submitting, quitting or the 45-minute timer ending calls
 * computeScore and then sends two requests through the presenter: one with the exam record and one
 * with the wrong question ids. The exam has 100 slots for subject "1" and 50 for any other
 * subject.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.event.NoticeEvent;
import com.example.lejiaxueche.app.data.specialBean.AnswerCardBean;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerSimulateComponent;
import com.example.lejiaxueche.mvp.contract.SimulateContract;
import com.example.lejiaxueche.mvp.model.bean.exam.SimulBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicItemDetail;
import com.example.lejiaxueche.mvp.presenter.SimulatePresenter;
import com.example.lejiaxueche.mvp.ui.adapter.AnswerCardAdapter;
import com.example.lejiaxueche.mvp.ui.dialog.ErrorTopicDialog;
import com.example.lejiaxueche.mvp.ui.dialog.ExamCommonDialog;
import com.example.lejiaxueche.mvp.ui.dialog.ExamPromptDialog;
import com.example.lejiaxueche.mvp.ui.dialog.ExamQuitDialog;
import com.example.lejiaxueche.mvp.ui.dialog.ViewBigImageDialog;
import com.example.lejiaxueche.mvp.ui.widget.GenerateTableLayout;
import com.example.lejiaxueche.mvp.ui.widget.MyTimeCountRefresh;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

public class SimulateActivity extends BaseActivity<SimulatePresenter> implements SimulateContract.View {

    /**
     * Read from the intent extra "subject". "1" selects the 100-slot, 10-column card; any other
     * value, including null, selects the 50-slot, 5-column card.
     */
    private String subject;
    @BindView(R.id.gtl_stu_info)
    GenerateTableLayout gtlStuInfo;
    @BindView(R.id.gtl_topic)
    GenerateTableLayout gtlTopic;
    @BindView(R.id.tv_first)
    TextView tvFirst;
    @BindView(R.id.v_first_bottom_out1)
    View vFirstBottomOut1;
    @BindView(R.id.v_first_bottom_out4)
    View vFirstBottomOut4;
    @BindView(R.id.gtl_left_time)
    GenerateTableLayout gtlLeftTime;
    @BindView(R.id.rv_column)
    RecyclerView rvColumn;
    @BindView(R.id.rv_row)
    RecyclerView rvRow;
    @BindView(R.id.rv_card)
    RecyclerView rvCard;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_hint_type)
    TextView tvHintType;
    @BindView(R.id.tv_hint_content)
    TextView tvHintContent;
    @BindView(R.id.iv_topic_image)
    ImageView ivTopicImage;
    @BindView(R.id.tv_right_option)
    TextView tvRightOption; //正确
    @BindView(R.id.tv_error_option)
    TextView tvErrorOption; //错误
    @BindView(R.id.tv_options_a)
    TextView tvOptionA;
    @BindView(R.id.tv_options_b)
    TextView tvOptionB;
    @BindView(R.id.tv_options_c)
    TextView tvOptionC;
    @BindView(R.id.tv_options_d)
    TextView tvOptionD;
    @BindView(R.id.tv_show_answer)
    TextView tvShowAnswer;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_pre_topic)
    TextView tvPreTopic;
    @BindView(R.id.tv_next_topic)
    TextView tvNextTopic;
    private AnswerCardAdapter<String> columnAdapter;
    private List<String> columnList;
    private AnswerCardAdapter<String> rowAdapter;
    private List<String> rowList;
    /**
     * The answer card, with one bean per slot, indexed in parallel with handleDatas. Each bean
     * holds the displayed answer text, a done flag and a correctness flag. A question is graded at
     * most once, because commitCurrentTopic and doOptionsOperation both return early for beans
     * that are already done.
     */
    private AnswerCardAdapter<AnswerCardBean> cardAdapter;
    private List<AnswerCardBean> cardList;
    /**
     * curPosition is the slot on screen. prePosition is the slot highlighted before it, so the
     * card adapter can redraw both when the highlight moves.
     */
    private int curPosition;
    private int prePosition;
    private MyTimeCountRefresh timeCount;
    /**
     * Each flag records whether that letter was selected before the current click. onViewClicked
     * passes the old value into doOptionsOperation and flips it afterwards.
     */
    private boolean optionASelected;
    private boolean optionBSelected;
    private boolean optionCSelected;
    private boolean optionDSelected;
    private String judgeAnswer; // 判断题答案
    /**
     * These are incremented only in commitCurrentTopic, once per graded question. Slots never
     * graded count as unanswered in doCommit.
     */
    private int count_true = 0;
    private int count_false = 0;
    private List<String> answerSelectList = new ArrayList<>(); // 多选题答案集合
    private List<Integer> errorTopicIds = new ArrayList<>(); // 错误题集合
    private ErrorTopicDialog errorTopicDialog;
    private List<SimulBean> simulList = new ArrayList<>(); // 模拟练习的题目结果集合
    private ExamCommonDialog examCommonDialog;
    /**
     * Shared by addErrorRecords and addSimulRecords. Each method clears both before filling them,
     * so one request never carries entries left over from the other.
     */
    private JSONArray jsonArray = new JSONArray();
    private Map<String,Object> map = new HashMap<>();
    /**
     * Set only by computeScore, so it holds whatever the last computeScore call produced.
     */
    private int score;
    private boolean reach;
    /**
     * The questions in display order, taken from the intent. It stays empty if the extra is
     * missing.
     */
    private List<TopicItemDetail> handleDatas = new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, then injects
        // mPresenter, which the record methods call.
        DaggerSimulateComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The window feature and fullscreen flag are set here because initView returns the layout
        // id before the content view exists, and requestWindowFeature must run before content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_simulate;
    }

    /**
     * Order matters here. The timer starts first. reSetTopic(0) then runs while cardAdapter is
     * still null, so it skips the card-dependent branch. initCardView builds the card after that,
     * and setChooseUI sets the navigation colours for slot 0.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        gtlStuInfo.setName("姓名:星途");
        gtlStuInfo.setSex("性别:男");
        gtlTopic.setContentTextSize(12);
        gtlLeftTime.setContentTextSize(12);
        initMyTimeCount();
        // The extra is copied only when present, so without it subject stays null and the
        // subject-four labels and sizes are used.
        if (getIntent().getStringExtra("subject") != null) {
            subject = getIntent().getStringExtra("subject");
        }
        if (TextUtils.equals(subject,"1")) {
            gtlStuInfo.setSubject("科目:科目一");
        } else {
            gtlStuInfo.setSubject("科目:科目四");
        }
        // Precondition: the list must be non-empty, since reSetTopic(0) on the next line reads
        // index 0 of handleDatas.
        if (getIntent().getSerializableExtra("topicList") != null) {
            handleDatas = (List<TopicItemDetail>) getIntent().getSerializableExtra("topicList");
        }
        reSetTopic(curPosition);

        // The header cell is 25dp high, and 20dp wide for subject "1" or 30dp otherwise, so it
        // fits the narrower 10-column or wider 5-column card.
        ViewGroup.LayoutParams params = tvFirst.getLayoutParams();
        params.height = ArmsUtils.dip2px(SimulateActivity.this,25);
        params.width = ArmsUtils.dip2px(SimulateActivity.this,TextUtils.equals(subject, "1") ? 20 : 30);
        tvFirst.setLayoutParams(params);

        vFirstBottomOut1.setVisibility(TextUtils.equals(subject, "1") ? View.VISIBLE : View.GONE);
        vFirstBottomOut4.setVisibility(TextUtils.equals(subject, "1") ? View.GONE : View.VISIBLE);
        initCardView();
        setChooseUI();
    }

    /**
     * Greys "previous" at slot 0 and "next" at the last slot. The last slot is 99 for subject "1"
     * and 49 otherwise, which equals cardList.size() - 1 as built in initCardView.
     */
    private void setChooseUI() {
        if (curPosition == 0) {
            tvPreTopic.setTextColor(ArmsUtils.getColor(this, R.color.textcolor_999999));
        } else {
            tvPreTopic.setTextColor(ArmsUtils.getColor(this, R.color.black));
        }
        if (curPosition == (TextUtils.equals(subject, "1") ? 99 : 49)) {
            tvNextTopic.setTextColor(ArmsUtils.getColor(this, R.color.textcolor_999999));
        } else {
            tvNextTopic.setTextColor(ArmsUtils.getColor(this, R.color.black));
        }
    }

    /**
     * Lays out the answer card as 10 row labels by 10 column labels with 100 cells, or 10 by 5
     * with 50 cells. The grid span count equals the column count, so each grid row lines up with a
     * row label.
     */
    private void initCardView() {
        rowList = new ArrayList<>();
        columnList = new ArrayList<>();
        cardList = new ArrayList<>();
        for (int i = 1; i < 11; i++) {
            rowList.add(i + "行");
        }
        if (TextUtils.equals(subject, "1")) {
            for (int i = 1; i < 11; i++) {
                columnList.add(i + "列");
            }
            for (int i = 0; i < 100; i++) {
                cardList.add(new AnswerCardBean(""));
            }
        } else {
            for (int i = 1; i < 6; i++) {
                columnList.add(i + "列");
            }
            for (int i = 0; i < 50; i++) {
                cardList.add(new AnswerCardBean(""));
            }
        }

        columnAdapter = new AnswerCardAdapter<>(this, TextUtils.equals(subject,
                "1") ? R.layout.item_simulator_card_column : R.layout.item_simulator_card_column4, columnList);
        rvColumn.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));
        rvColumn.setAdapter(columnAdapter);

        rowAdapter = new AnswerCardAdapter<>(this,
                TextUtils.equals(subject, "1") ? R.layout.item_simulator_card : R.layout.item_simulator_card4, rowList);
        rvRow.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false));
        rvRow.setAdapter(rowAdapter);

        cardAdapter = new AnswerCardAdapter<>(this, TextUtils.equals(subject,
                "1") ? R.layout.item_simulator_card_option : R.layout.item_simulator_card_option4, cardList);
        rvCard.setLayoutManager(new GridLayoutManager(this, TextUtils.equals(subject,
                "1") ? 10 : 5));
        rvCard.setAdapter(cardAdapter);
        // The current question is graded before the jump. For example, on slot 3 with "B" chosen,
        // tapping cell 40 grades slot 3, then shows question 41 and moves the highlight.
        cardAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                commitCurrentTopic();
                curPosition = position;
                reSetTopic(curPosition);
                setChooseUI();
            }
        });

    }

    // 初始化计时器
    private void initMyTimeCount() {
        // The countdown runs 45 × 60 × 1000 = 2,700,000 ms, ticking every 1000 ms, and writes the
        // remaining time into the time cell's content view.
        timeCount = new MyTimeCountRefresh(0, 45 * 60 * 1000, 1000,
                gtlLeftTime.getmTvContent(), new MyTimeCountRefresh.onFinishListener() {
            @Override
            public void onFinish() {
                // The score is computed before addSimulRecords because that request sends
                // final_score.
                computeScore();
                addSimulRecords();
                addErrorRecords();
                // A timeout does not grade the current topic. The score shown and the score sent
                // by addSimulRecords are both set by computeScore from the topics already graded.
                ExamPromptDialog examPromptDialog = new ExamPromptDialog(SimulateActivity.this,
                        "星途", score,
                        new ExamPromptDialog.OnCloseClick() {
                            @Override
                            public void onClick(Dialog dialog) {
                                dialog.dismiss();
                                // Closing the result dialog finishes the activity, which also
                                // cancels the timer in onDestroy.
                                killMyself();
                            }
                        }
                );
                examPromptDialog.show();
            }
        });
        timeCount.start();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here before any toast is shown.
        Preconditions.checkNotNull(message);
        ToastUtil.normal(this,message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Receives bus events of any type. Only a NoticeEvent with type 11 closes the exam, and
     * everything else is ignored.
     */
    @Subscriber
    public void onEvent(Object o) {
        if(o instanceof NoticeEvent) {

            NoticeEvent mNoticeEvent = (NoticeEvent) o;
            switch (mNoticeEvent.type) {

                case 11:
                    killMyself();
                    break;
            }
        }
    }

    @OnClick({R.id.iv_topic_image, R.id.rl_back, R.id.tv_options_a, R.id.tv_options_b, R.id.tv_options_c,
            R.id.tv_options_d, R.id.tv_commit, R.id.tv_right_option, R.id.tv_error_option, R.id.tv_next_topic,
            R.id.tv_pre_topic})
    public void onViewClicked(View view) {
        // Each letter case reads its flag before flipping it, so doOptionsOperation sees the state
        // before the click. For example, a first tap on A passes false (select), and a second tap
        // passes true (deselect).
        switch (view.getId()) {
            case R.id.tv_options_a: //选A
                doOptionsOperation(optionASelected, "A", tvOptionA);
                if (optionASelected) {
                    optionASelected = false;
                } else {
                    optionASelected = true;
                }
                break;
            case R.id.tv_options_b: //选B
                doOptionsOperation(optionBSelected, "B", tvOptionB);
                if (optionBSelected) {
                    optionBSelected = false;
                } else {
                    optionBSelected = true;
                }
                break;
            case R.id.tv_options_c: //选C
                doOptionsOperation(optionCSelected, "C", tvOptionC);
                if (optionCSelected) {
                    optionCSelected = false;
                } else {
                    optionCSelected = true;
                }

                break;
            case R.id.tv_options_d: //选D
                doOptionsOperation(optionDSelected, "D", tvOptionD);
                if (optionDSelected) {
                    optionDSelected = false;
                } else {
                    optionDSelected = true;
                }

                break;
            case R.id.tv_commit: //提交
                // Grades the question on screen first so the summary includes it, then computes
                // the score the result dialog will show.
                commitCurrentTopic();
                computeScore();
                doCommit();
                break;
            case R.id.tv_right_option: //判断正确
                // Always passes false because a judgment choice is not a toggle:
                // doOptionsOperation clears the other choice before marking this one. "A" stands
                // for the tick and "B" for the cross.
                doOptionsOperation(false, "A", tvRightOption);

                break;
            case R.id.tv_error_option: //判断错误
                doOptionsOperation(false, "B", tvErrorOption);

                break;
            case R.id.tv_pre_topic:  // 上一题
                // At slot 0 the current answer is still graded, but the method returns before
                // moving.
                commitCurrentTopic();
                if (curPosition == 1) {
                    tvPreTopic.setTextColor(ArmsUtils.getColor(this, R.color.textcolor_999999));
                }
                if (curPosition == 0){
                    return;
                }
                curPosition--;
                reSetTopic(curPosition);
                setChooseUI();
                break;
            case R.id.tv_next_topic:  // 下一题
                // The last slot is 99 or 49 depending on subject. On the last slot the answer is
                // graded and the method returns without moving.
                commitCurrentTopic();
                if (TextUtils.equals(subject, "1")) {
                    if (curPosition == 98) {
                        tvNextTopic.setTextColor(ArmsUtils.getColor(this, R.color.textcolor_999999));
                    }
                    if (curPosition == 99){
                        return;
                    }
                } else {
                    if (curPosition == 48) {
                        tvNextTopic.setTextColor(ArmsUtils.getColor(this, R.color.textcolor_999999));
                    }
                    if (curPosition == 49){
                        return;
                    }
                }

                curPosition++;
                reSetTopic(curPosition);
                setChooseUI();
                break;
            case R.id.rl_back:  // 返回键
                showQuitDialog();
                break;
            case R.id.iv_topic_image:  // 查看大图
                // Opens the picture of the question on screen, using the same path reSetTopic
                // loaded into ivTopicImage.
                ViewBigImageDialog dialog = new ViewBigImageDialog(this, handleDatas.get(curPosition).getPicture_path());
                dialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Runs only after the user confirms. It computes the score from the questions already graded,
     * shows the result, and sends both records. The question on screen is not graded here.
     */
    private void showQuitDialog() {
        ExamQuitDialog examQuitDialog = new ExamQuitDialog(this, new ExamQuitDialog.OnSureClick() {
            @Override
            public void onClick(Dialog dialog) {
                dialog.dismiss();
                computeScore();
                ExamPromptDialog examPromptDialog = new ExamPromptDialog(SimulateActivity.this, "星途",
                        score,
                        new ExamPromptDialog.OnCloseClick() {
                            @Override
                            public void onClick(Dialog dialog) {
                                dialog.dismiss();
                                killMyself();
                            }
                        }
                );
                examPromptDialog.show();
                addSimulRecords();
                addErrorRecords();
            }
        });
        examQuitDialog.show();
    }

    // 提交试卷 查看 对错 信息
    private void doCommit() {
        // The summary dialog gets a subject flag (1 for subject "1", else 0) plus right, wrong and
        // unanswered counts. For example, 100 questions with 80 right and 5 wrong gives 100 - 5 -
        // 80 = 15 unanswered.
        examCommonDialog = new ExamCommonDialog(this, TextUtils.equals(subject, "1") ? 1 : 0,
                count_true, count_false, handleDatas.size() - count_false - count_true, new ExamCommonDialog.OnSureClick() {
            @Override
            public void onClick(Dialog dialog) {
                ExamPromptDialog examPromptDialog = new ExamPromptDialog(SimulateActivity.this,"星途",
                        score, new ExamPromptDialog.OnCloseClick() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();
                        killMyself();
                    }
                });
                examPromptDialog.show();
                addSimulRecords();
                addErrorRecords();
                // The summary dialog is dismissed after the result dialog is shown and both
                // requests are sent.
                dialog.dismiss();
            }
        });
        examCommonDialog.show();

    }

    // 提交完试卷计算得分
    private void computeScore() {
        // Every question is assumed to be worth the score of the first one. Its score string is
        // parsed as a double and truncated to an int, then multiplied by the right count. For
        // example, "1.0" with 92 right gives 92, and "2" with 45 right gives 90.
        score = count_true * ((int)(Double.parseDouble(handleDatas.get(0).getScore())));
        // reach becomes true at 90 or above, so 90 counts as reaching the mark.
        if (score < 90){
            reach = false;
        } else {
            reach = true;
        }
    }

    // 提交当前题目
    private void commitCurrentTopic() {
        // Nothing is graded while no answer is shown, so leaving a question blank adds nothing to
        // either count.
        if (TextUtils.isEmpty(tvShowAnswer.getText())) { // 未选择答案
            return;
        }
        if (cardList.get(curPosition).isHasDone()) { // 选择答案时 已做过当前题目
            return;
        }
        if (TextUtils.equals(handleDatas.get(curPosition).getType(), "0")) { // 判断题
            // Judgment questions compare the internal letter ("A" for tick, "B" for cross) rather
            // than the displayed symbol, so the question's answer must use those letters.
            if (TextUtils.equals(judgeAnswer, handleDatas.get(curPosition).getAnswer())) {
                cardList.get(curPosition).setCorrect(true);
                count_true++;
                addToSimulRecord(1);
            } else {
                addToSimulRecord(2);
                cardList.get(curPosition).setCorrect(false);
                count_false++;
                // The exercise id is parsed as an int for the error list. A non-numeric id throws
                // NumberFormatException before the error dialog appears.
                errorTopicIds.add(Integer.parseInt(handleDatas.get(curPosition).getExerciseid()));
                errorTopicDialog = new ErrorTopicDialog(this, curPosition + 1, cardList.get(curPosition).getAnswer(),
                        handleDatas.get(curPosition));
                errorTopicDialog.show();
            }
        } else {
            // Single and multiple choice compare the displayed text, which for multiple choice is
            // sorted letters without separators, such as "ABD". The question's answer must use the
            // same form to match.
            if (TextUtils.equals(tvShowAnswer.getText().toString().trim(), handleDatas.get(curPosition).getAnswer())) {
                cardList.get(curPosition).setCorrect(true);
                count_true++;
                addToSimulRecord(1);
            } else {
                addToSimulRecord(2);
                cardList.get(curPosition).setCorrect(false);
                count_false++;
                errorTopicIds.add(Integer.parseInt(handleDatas.get(curPosition).getExerciseid()));
                errorTopicDialog = new ErrorTopicDialog(this, curPosition + 1, cardList.get(curPosition).getAnswer(),
                        handleDatas.get(curPosition));
                errorTopicDialog.show();
            }
        }

        // Marking the slot done stops it from being graded or answered again, so the counts never
        // double.
        cardList.get(curPosition).setHasDone(true);
    }

    /**
     * Updates the pending answer for the question on screen and mirrors it into its card bean.
     * Nothing changes once the question is done. Type "2" toggles letters, "0" and "1" replace any
     * earlier choice, and any other type changes no option UI but still saves the shown text.
     */
    private void doOptionsOperation(boolean selected, String option, TextView textOption) {
        if (cardList.get(curPosition).isHasDone()) { // 已提交
            return;
        }
        switch (handleDatas.get(curPosition).getType()) {
            case "2": // 多选题
                if (selected) { // 取消选择
                    // remove(Object) drops one matching letter. Because each letter's flag
                    // alternates, a letter is never added twice in a row.
                    answerSelectList.remove(option);
                    textOption.setBackground(ArmsUtils.getDrawablebyResource(this, R.drawable.simulate_no_selected));
                } else {     // 选择
                    answerSelectList.add(option);
                    textOption.setBackground(ArmsUtils.getDrawablebyResource(this, R.drawable.simulate_selected));
                }
                // Sorting makes the answer independent of click order. Selecting D and then B
                // shows "BD", the same as selecting B and then D.
                Collections.sort(answerSelectList);
                tvShowAnswer.setText(CommonUtil.listToString(answerSelectList).replaceAll(",", "").trim());
                break;
            case "0": // 判断题
                // reSetOptionUI runs first, clearing the previous choice so only one of tick or
                // cross stays selected and judgeAnswer holds just the latest click.
                reSetOptionUI();
                judgeAnswer = option;
                if (TextUtils.equals(option,"A")) {
                    tvShowAnswer.setText(R.string.dui_hao);
                } else {
                    tvShowAnswer.setText(R.string.cha_hao);
                }
                textOption.setBackground(ArmsUtils.getDrawablebyResource(this, R.drawable.simulate_selected));
                break;
            case "1": // 单选题
                reSetOptionUI();
                tvShowAnswer.setText(option);
                textOption.setBackground(ArmsUtils.getDrawablebyResource(this, R.drawable.simulate_selected));
                break;
            default:
                break;
        }
        // The bean stores the displayed text, so judgment answers are stored as the tick or cross
        // symbol. reLoadTopicHasDone matches on those symbols later.
        cardList.get(curPosition).setAnswer(tvShowAnswer.getText().toString().trim());
        cardAdapter.notifyCurPosition(curPosition);
        cardAdapter.notifyPrePosition(prePosition);
        // prePosition advances after both notifications, so the next notification clears this
        // slot's old highlight.
        prePosition = curPosition;
    }

    /**
     * Clears the pending selection, the option highlights and both navigation colours. Callers
     * that need grey navigation buttons rely on setChooseUI running afterwards.
     */
    private void reSetOptionUI() {
        judgeAnswer = "";
        tvShowAnswer.setText("");
        answerSelectList.clear();
        optionASelected = false;
        optionBSelected = false;
        optionCSelected = false;
        optionDSelected = false;

        tvPreTopic.setTextColor(ArmsUtils.getColor(this, R.color.black));
        tvNextTopic.setTextColor(ArmsUtils.getColor(this, R.color.black));

        tvRightOption.setBackground(ArmsUtils.getDrawablebyResource(this, R.drawable.simulate_no_selected));
        tvErrorOption.setBackground(ArmsUtils.getDrawablebyResource(this, R.drawable.simulate_no_selected));
        tvOptionA.setBackground(ArmsUtils.getDrawablebyResource(this, R.drawable.simulate_no_selected));
        tvOptionB.setBackground(ArmsUtils.getDrawablebyResource(this, R.drawable.simulate_no_selected));
        tvOptionC.setBackground(ArmsUtils.getDrawablebyResource(this, R.drawable.simulate_no_selected));
        tvOptionD.setBackground(ArmsUtils.getDrawablebyResource(this, R.drawable.simulate_no_selected));

    }

    /**
     * Shows question position + 1 and picks the option set by type. "0" shows tick and cross, "1"
     * is single choice, and any other value is treated as multiple choice with the A to D options.
     */
    private void reSetTopic(int position) {
        gtlTopic.setTopicData(position + 1, handleDatas.get(position));

        if (TextUtils.equals(handleDatas.get(position).getType(), "0")) {
            tvRightOption.setVisibility(View.VISIBLE);
            tvErrorOption.setVisibility(View.VISIBLE);
            tvOptionA.setVisibility(View.GONE);
            tvOptionB.setVisibility(View.GONE);
            tvOptionC.setVisibility(View.GONE);
            tvOptionD.setVisibility(View.GONE);
            tvHintType.setText("操作提示: 判断题");
            tvHintContent.setText("本题为判断题，请判断对错！");
        } else if (TextUtils.equals(handleDatas.get(position).getType(), "1")) {
            tvRightOption.setVisibility(View.GONE);
            tvErrorOption.setVisibility(View.GONE);
            tvOptionA.setVisibility(View.VISIBLE);
            tvOptionB.setVisibility(View.VISIBLE);
            tvOptionC.setVisibility(View.VISIBLE);
            tvOptionD.setVisibility(View.VISIBLE);
            tvHintType.setText("操作提示: 单选题");
            tvHintContent.setText("请在备选答案中选择你认为正确的答案！");
        } else {
            tvRightOption.setVisibility(View.GONE);
            tvErrorOption.setVisibility(View.GONE);
            tvOptionA.setVisibility(View.VISIBLE);
            tvOptionB.setVisibility(View.VISIBLE);
            tvOptionC.setVisibility(View.VISIBLE);
            tvOptionD.setVisibility(View.VISIBLE);
            tvHintType.setText("操作提示: 多选题");
            tvHintContent.setText("本题为多选题，请在备选答案中选择多个你认为正确的答案！");
        }
        // An empty or null picture path hides the image view, so a picture from the previous
        // question never lingers.
        if (!TextUtils.isEmpty(handleDatas.get(position).getPicture_path())) {
            ivTopicImage.setVisibility(View.VISIBLE);
            Glide.with(this).load(handleDatas.get(position).getPicture_path()).into(ivTopicImage);
        } else {
            ivTopicImage.setVisibility(View.GONE);
        }

        // cardAdapter is null only during the first call from initData, before initCardView has
        // built the card list.
        if (cardAdapter != null) {
            // A done question is shown with its saved answer and marks. An unanswered one starts
            // with a clean selection, even if the user had picked options there without grading.
            if (cardList.get(position).isHasDone()) {
                reLoadTopicHasDone();
            } else {
                reSetOptionUI();
            }
            curPosition = position;
            cardAdapter.notifyCurPosition(curPosition);
            cardAdapter.notifyPrePosition(prePosition);
            prePosition = curPosition;
        }

    }

    /**
     * Redraws a graded question from its bean. The shown answer is the saved text, and a wrong
     * answer reopens the error dialog on every visit.
     */
    private void reLoadTopicHasDone() {
        reSetOptionUI();
        tvShowAnswer.setText(cardList.get(curPosition).getAnswer());
        if (!cardList.get(curPosition).isCorrect()) {
            errorTopicDialog = new ErrorTopicDialog(this, curPosition + 1,cardList.get(curPosition).getAnswer(),
                    handleDatas.get(curPosition));
            errorTopicDialog.show();
        }
        if (TextUtils.equals(handleDatas.get(curPosition).getType(),"2")) { // 多选题
            // Multiple-choice answers are stored as joined letters, so a contains check per letter
            // restores each highlight. For example, "ACD" highlights A, C and D.
            if (cardList.get(curPosition).getAnswer().contains("A")) {
                tvOptionA.setBackground(ArmsUtils.getDrawablebyResource(this, R.drawable.simulate_selected));
            }
            if (cardList.get(curPosition).getAnswer().contains("B")) {
                tvOptionB.setBackground(ArmsUtils.getDrawablebyResource(this, R.drawable.simulate_selected));
            }
            if (cardList.get(curPosition).getAnswer().contains("C")) {
                tvOptionC.setBackground(ArmsUtils.getDrawablebyResource(this, R.drawable.simulate_selected));
            }
            if (cardList.get(curPosition).getAnswer().contains("D")) {
                tvOptionD.setBackground(ArmsUtils.getDrawablebyResource(this, R.drawable.simulate_selected));
            }
        } else {
            // Judgment answers are stored as the tick or cross symbol and single choices as one
            // letter. Any other text highlights nothing.
            switch (cardList.get(curPosition).getAnswer()) {
                case "√":
                    tvRightOption.setBackground(ArmsUtils.getDrawablebyResource(this, R.drawable.simulate_selected));
                    break;
                case "×":
                    tvErrorOption.setBackground(ArmsUtils.getDrawablebyResource(this, R.drawable.simulate_selected));
                    break;
                case "A":
                    tvOptionA.setBackground(ArmsUtils.getDrawablebyResource(this, R.drawable.simulate_selected));
                    break;
                case "B":
                    tvOptionB.setBackground(ArmsUtils.getDrawablebyResource(this, R.drawable.simulate_selected));

                    break;
                case "C":
                    tvOptionC.setBackground(ArmsUtils.getDrawablebyResource(this, R.drawable.simulate_selected));

                    break;
                case "D":
                    tvOptionD.setBackground(ArmsUtils.getDrawablebyResource(this, R.drawable.simulate_selected));

                    break;
                default:
                    break;
            }
        }




    }

    // 添加当前题目的作答记录
    private void addToSimulRecord(int result) {
        // The stored "rank_type" defaults to 1. Values 1 and 10 identify the question by exercise
        // id, and any other value uses the topic id. Either id must parse as an int.
        if (MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1) == 1
                || MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1) == 10) {
            // The result code is 1 for right and 2 for wrong. The answer stored is the question's
            // own answer, not the user's choice.
            simulList.add(new SimulBean(Integer.parseInt(handleDatas.get(curPosition).getExerciseid()), result,
                    handleDatas.get(curPosition).getAnswer()));
        } else {
            simulList.add(new SimulBean(Integer.parseInt(handleDatas.get(curPosition).getTopicId()), result,
                    handleDatas.get(curPosition).getAnswer()));
        }

    }

    @Override
    public void onAddErrorRecords() {

    }

    // 记录错误的信息
    private void addErrorRecords() {
        // Builds one entry per wrong question, each repeating the open id, subject and rank type.
        // An empty error list still sends a request with an empty list.
        jsonArray.clear();
        for (int i = 0; i < errorTopicIds.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            // The open id comes from MMKV, with a built-in default used when none is stored.
            jsonObject.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
            jsonObject.put("subject", subject);
            jsonObject.put("rank_type", MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1)+"");
            jsonObject.put("exerciseid", errorTopicIds.get(i));
            jsonArray.add(jsonObject);

        }
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("subject", subject);
        map.put("rank_type", MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1)+"");
        map.put("list", jsonArray);
        mPresenter.addErrorRecords(CommonUtil.toRequestBody(true, map));
    }

    // 添加模拟考试记录
    private  void addSimulRecords() {
        // Sends one detail entry per graded question plus a summary. The summary carries the
        // counts and the score from the last computeScore call, with an empty simul_id and a rank
        // of 0.
        jsonArray.clear();
        for (int i = 0; i< simulList.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
            jsonObject.put("simul_id", "");
            jsonObject.put("isright", simulList.get(i).getIsRight());
            jsonObject.put("answercode", simulList.get(i).getAnswer());
            jsonObject.put("exerciseid", simulList.get(i).getTopicId());
            jsonArray.add(jsonObject);
        }

        map.clear();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        jsonObject.put("subject", subject);
        jsonObject.put("rank_type", MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1)+"");
        jsonObject.put("simul_id", "");
        jsonObject.put("right_count", count_true);
        jsonObject.put("error_count", count_false);
        jsonObject.put("final_score", score);
        jsonObject.put("rank", 0);

        // The summary and the detail list go under separate keys in one body, built by
        // CommonUtil.toRequestBody from the map.
        map.put("simulationRecond", jsonObject);
        map.put("simulationDetailReconds", jsonArray);
        mPresenter.addSimulationRecond(CommonUtil.toRequestBody(true, map));

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the countdown, so its finish callback does not run after the activity
        // has been destroyed.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event opens the quit dialog and is consumed. Repeats from a held key
        // go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            showQuitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
