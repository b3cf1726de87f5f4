/*
 * Shows one quiz question with its options, lets the user answer it, marks right and wrong
 * choices, and loads, posts and likes comments on it. newInstance packs the question, its list
 * position, a display mode and an exam flag into the arguments; initData unpacks them and
 * initViewStyle draws the whole view from them. Option taps reach doOptionsOperation, which grades
 * single-answer questions at once or collects a selection that handleMultiOperation grades on
 * submit, and both report to the OnAnswerQuestionListener. SwitchEvent posts on the event bus
 * change the mode or start comment loading, and the presenter calls back onGetReply,
 * onReplySuccess and onClickHeart with results of the requests built on the shared map.
 */
package com.example.lejiaxueche.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.event.SwitchEvent;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerQuestionComponent;
import com.example.lejiaxueche.mvp.contract.QuestionContract;
import com.example.lejiaxueche.mvp.model.bean.exam.CommentBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicItemDetail;
import com.example.lejiaxueche.mvp.presenter.QuestionPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.CommentAdapter;
import com.example.lejiaxueche.mvp.ui.widget.niceratingbar.NiceRatingBar;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

public class QuestionFragment extends BaseFragment<QuestionPresenter> implements QuestionContract.View {

    /**
     * Bundle keys written by newInstance and read back in initData; the two must use the same key
     * for each value.
     */
    private static final String ARG_TOPIC = "param1";
    private static final String ARG_POSITION = "param2";
    private static final String ARG_MODE = "param3";
    private static final String ARG_IS_EXAM = "param4";
    @BindView(R.id.tv_topic_type)
    TextView tvTopicType;
    @BindView(R.id.tv_topic)
    TextView tvTopic;
    @BindView(R.id.tv_option_a)
    TextView tvOptionA;
    @BindView(R.id.tv_option_b)
    TextView tvOptionB;
    @BindView(R.id.tv_option_c)
    TextView tvOptionC;
    @BindView(R.id.tv_option_d)
    TextView tvOptionD;
    @BindView(R.id.tv_option_a_content)
    TextView tvOptionAContent;
    @BindView(R.id.tv_option_b_content)
    TextView tvOptionBContent;
    @BindView(R.id.tv_option_c_content)
    TextView tvOptionCContent;
    @BindView(R.id.tv_option_d_content)
    TextView tvOptionDContent;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.tv_explain_content)
    TextView tvExplainContent;
    @BindView(R.id.tv_point_name)
    TextView tvPointName;
    @BindView(R.id.niceRatingBar)
    NiceRatingBar niceRatingBar;
    @BindView(R.id.iv_topic_with_image)
    ImageView ivTopicWithImage;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.ll_option_a)
    LinearLayout llOptionA;
    @BindView(R.id.ll_option_b)
    LinearLayout llOptionB;
    @BindView(R.id.ll_option_c)
    LinearLayout llOptionC;
    @BindView(R.id.ll_option_d)
    LinearLayout llOptionD;
    @BindView(R.id.ll_point_name)
    LinearLayout llPointName;
    @BindView(R.id.ll_answer)
    LinearLayout llAnswer;
    @BindView(R.id.ll_answer_detail)
    LinearLayout llAnswerDetail;
    @BindView(R.id.tv_answer_label)
    TextView tvAnswerLabel;
    @BindView(R.id.rv_comments)
    RecyclerView rvComments;
    @BindView(R.id.tv_send_comment)
    TextView tvSendComment;
    @BindView(R.id.tv_no_comments)
    TextView tvNoComments;
    @BindView(R.id.et_comment)
    EditText etComment;

    /**
     * Per-option toggle state for multi-choice picks. onViewClicked flips each flag after
     * doOptionsOperation has read the old value, and initViewStyle resets all four.
     */
    private boolean optionASelected;
    private boolean optionBSelected;
    private boolean optionCSelected;
    private boolean optionDSelected;
    private static final String TAG = "QuestionFragment";

    /**
     * 1 means answering: options enabled, answer panel hidden. Any other value (2 is the one used
     * here) means review: options disabled, correct answer marked and the explanation shown.
     * Changed by answering, by setErrorStyle and by SwitchEvent.
     */
    private int mode = 1;
    /**
     * Question type string copied from topicItemDetail on every redraw; "0" and "1" pick the
     * two-option and single-choice layouts, and doOptionsOperation treats only "2" as
     * multi-choice.
     */
    private String type;
    private boolean result;
    private int position;
    private boolean isExam;
    /**
     * Set once the question has been graded and never cleared; onEvent uses it to decide whether a
     * mode switch may redraw the whole view.
     */
    private boolean hasDone;
    private OnAnswerQuestionListener onAnswerQuestionListener;
    /**
     * Letters picked so far on a multi-choice question, in tap order; handleMultiOperation grades
     * this list and passes it to the listener.
     */
    private List<String> answerSelectList = new ArrayList<>();
    /**
     * Letters the user picked wrongly, kept so onEvent can repaint them as errors when switching
     * back to mode 1 without a full redraw.
     */
    private List<String> errorLists = new ArrayList<>();
    /**
     * One map reused for every request body; each builder clears it first, so a body must be built
     * before the next builder runs.
     */
    private Map<String, Object> map = new HashMap<>();
    private TopicItemDetail topicItemDetail;
    private CommentAdapter commentAdapter;
    private String topicId;
    /**
     * Index of the comment whose like button was last tapped; onClickHeart updates that row when
     * the presenter answers, so it must still point at the same item.
     */
    private int commentPos;
    private int likeType = 3;

    public QuestionFragment() {
        // Required empty public constructor
    }

    /**
     * Must be called before the user answers: both grading paths call the listener without a null
     * check.
     */
    public void setOnAnswerQuestionListener(OnAnswerQuestionListener onAnswerQuestionListener) {
        this.onAnswerQuestionListener = onAnswerQuestionListener;
    }

    /**
     * The int and boolean are stored as boxed Serializable values, and initData reads them back
     * with getInt and getBoolean, which unbox them.
     */
    public static QuestionFragment newInstance(TopicItemDetail topicItemDetail, int position, int mode, boolean isExam) {
        QuestionFragment fragment = new QuestionFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_TOPIC, topicItemDetail);
        args.putSerializable(ARG_POSITION, position);
        args.putSerializable(ARG_MODE, mode);
        args.putSerializable(ARG_IS_EXAM, isExam);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component for this view and injects mPresenter, which the comment and
        // like methods use.
        DaggerQuestionComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_question, container, false);
    }

    /**
     * The fragment must be created through newInstance: initViewStyle dereferences
     * topicItemDetail, so missing arguments fail on the first redraw.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            topicItemDetail = (TopicItemDetail) getArguments().getSerializable(ARG_TOPIC);
            position = getArguments().getInt(ARG_POSITION);
            mode = getArguments().getInt(ARG_MODE);
            isExam = getArguments().getBoolean(ARG_IS_EXAM);
        }
        initViewStyle();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initViewStyle() {
        // Every redraw drops the current multiple-choice selection and resets the optionXSelected
        // flags with it.
        answerSelectList.clear();
        optionASelected = false;
        optionBSelected = false;
        optionCSelected = false;
        optionDSelected = false;
        String typeName;
        // Any type other than "0" and "1" falls into the multi-choice layout, which shows the
        // answer row but keeps its label and text invisible until grading.
        type = topicItemDetail.getType();
        if (TextUtils.equals(type, "0")) {
            typeName = "判断";
            llOptionA.setVisibility(View.VISIBLE);
            llOptionB.setVisibility(View.VISIBLE);
            llOptionC.setVisibility(View.GONE);
            llOptionD.setVisibility(View.GONE);
            llAnswer.setVisibility(View.GONE);
        } else if (TextUtils.equals(type, "1")) {
            typeName = "单选";
            llOptionA.setVisibility(View.VISIBLE);
            llOptionB.setVisibility(View.VISIBLE);
            llOptionC.setVisibility(View.VISIBLE);
            // Option D is hidden when the question has no fourth choice; A to C are always shown
            // for these types.
            if (TextUtils.isEmpty(topicItemDetail.getSelect_d())) {
                llOptionD.setVisibility(View.GONE);
            } else {
                llOptionD.setVisibility(View.VISIBLE);
            }
            llAnswer.setVisibility(View.GONE);
        } else {
            typeName = "多选";
            llOptionA.setVisibility(View.VISIBLE);
            llOptionB.setVisibility(View.VISIBLE);
            llOptionC.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(topicItemDetail.getSelect_d())) {
                llOptionD.setVisibility(View.GONE);

            } else {
                llOptionD.setVisibility(View.VISIBLE);
            }
            llAnswer.setVisibility(View.VISIBLE);
            tvAnswerLabel.setVisibility(View.INVISIBLE);
            tvAnswer.setVisibility(View.INVISIBLE);

        }
        tvTopicType.setText(typeName);
        // The question text is wrapped in the topic_content format string, which must contain a
        // single placeholder for it.
        tvTopic.setText(String.format(getResources().getString(R.string.topic_content),
                topicItemDetail.getContent()));
        if (!TextUtils.isEmpty(topicItemDetail.getPicture_path())) {
            ivTopicWithImage.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(topicItemDetail.getPicture_path()).into(ivTopicWithImage);
        } else {
            ivTopicWithImage.setVisibility(View.GONE);
        }
        tvOptionAContent.setText(topicItemDetail.getSelect_a());
        tvOptionBContent.setText(topicItemDetail.getSelect_b());
        tvOptionCContent.setText(topicItemDetail.getSelect_c());
        tvOptionDContent.setText(topicItemDetail.getSelect_d());
        // Mode 1 re-enables all four rows and clears any marks through reSetOptions. The else
        // branch disables them and marks the correct answer through setCorrectStyle.
        if (mode == 1) {
            llOptionA.setEnabled(true);
            llOptionB.setEnabled(true);
            llOptionC.setEnabled(true);
            llOptionD.setEnabled(true);
            if (TextUtils.equals(type, "2")) {
                llAnswer.setVisibility(View.VISIBLE);
                tvAnswerLabel.setVisibility(View.INVISIBLE);

                tvAnswer.setVisibility(View.INVISIBLE);
                btnSubmit.setVisibility(View.VISIBLE);
            }
            llAnswerDetail.setVisibility(View.GONE);

            reSetOptions();
        } else {
            llOptionA.setEnabled(false);
            llOptionB.setEnabled(false);
            llOptionC.setEnabled(false);
            llOptionD.setEnabled(false);
            setCorrectStyle();
            llAnswer.setVisibility(View.VISIBLE);
            llAnswerDetail.setVisibility(View.VISIBLE);
            tvAnswerLabel.setVisibility(View.VISIBLE);
            tvAnswer.setVisibility(View.VISIBLE);
            btnSubmit.setVisibility(View.GONE);
        }
        // Answer text is filled in both modes; in mode 1 it is simply not visible.
        tvAnswer.setText(topicItemDetail.getAnswer());
        tvExplainContent.setText(topicItemDetail.getAnswer_explain());
        if (TextUtils.isEmpty(topicItemDetail.getPointName())) {
            llPointName.setVisibility(View.GONE);
        } else {
            llPointName.setVisibility(View.VISIBLE);
        }
        tvPointName.setText(topicItemDetail.getPointName());
        // Difficulty must be a numeric string; parseFloat throws on null or non-numeric text.
        niceRatingBar.setRating(Float.parseFloat(topicItemDetail.getDifficulty()));

    }

    /**
     * Clears all marks, then paints the correct letters. A one-character answer such as "B" marks
     * B; a longer one is split by CommonUtil.getStrList with length 1 and each piece is marked, so
     * "AC" would mark A and C if the split yields single letters.
     */
    private void setCorrectStyle() {
        reSetOptions();
        if (topicItemDetail.getAnswer().length() > 1) {
            for (int i = 0; i < CommonUtil.getStrList(topicItemDetail.getAnswer(), 1).size(); i++) {
                updateOptionStyle(CommonUtil.getStrList(topicItemDetail.getAnswer(), 1).get(i), true);
            }
        } else {
            updateOptionStyle(topicItemDetail.getAnswer(), true);
        }
    }

    /**
     * Restores each option badge to its letter on the plain circle background; called before any
     * new marking so old right or wrong marks do not remain.
     */
    private void reSetOptions() {
        tvOptionA.setText("A");
        tvOptionB.setText("B");
        tvOptionC.setText("C");
        tvOptionD.setText("D");
        tvOptionA.setBackground(ArmsUtils.getResources(mContext).getDrawable(R.drawable.shape_options_circle));
        tvOptionB.setBackground(ArmsUtils.getResources(mContext).getDrawable(R.drawable.shape_options_circle));
        tvOptionC.setBackground(ArmsUtils.getResources(mContext).getDrawable(R.drawable.shape_options_circle));
        tvOptionD.setBackground(ArmsUtils.getResources(mContext).getDrawable(R.drawable.shape_options_circle));
    }

    /**
     * Order matters: setting mode 2 and redrawing first marks the correct answer and resets
     * everything else, and only then is the wrong pick painted, since the redraw would otherwise
     * wipe it.
     */
    private void setErrorStyle(TextView textView) {
        mode = 2;
        initViewStyle();
        textView.setText("");
        textView.setBackground(ArmsUtils.getResources(mContext).getDrawable(R.drawable.option_error));

    }


    /**
     * Marks one letter right or wrong by clearing its text so only the drawable shows. Letters
     * other than A to D are ignored.
     */
    private void updateOptionStyle(String option, boolean isCorrectStyle) {
        if (isCorrectStyle) {
            if (TextUtils.equals(option, "A")) {
                tvOptionA.setText("");
                tvOptionA.setBackground(ArmsUtils.getResources(mContext).getDrawable(R.drawable.option_right));
            } else if (TextUtils.equals(option, "B")) {
                tvOptionB.setText("");
                tvOptionB.setBackground(ArmsUtils.getResources(mContext).getDrawable(R.drawable.option_right));
            } else if (TextUtils.equals(option, "C")) {
                tvOptionC.setText("");
                tvOptionC.setBackground(ArmsUtils.getResources(mContext).getDrawable(R.drawable.option_right));
            } else if (TextUtils.equals(option, "D")) {
                tvOptionD.setText("");
                tvOptionD.setBackground(ArmsUtils.getResources(mContext).getDrawable(R.drawable.option_right));
            }
        } else {
            if (TextUtils.equals(option, "A")) {
                tvOptionA.setText("");
                tvOptionA.setBackground(ArmsUtils.getResources(mContext).getDrawable(R.drawable.option_error));
            } else if (TextUtils.equals(option, "B")) {
                tvOptionB.setText("");
                tvOptionB.setBackground(ArmsUtils.getResources(mContext).getDrawable(R.drawable.option_error));
            } else if (TextUtils.equals(option, "C")) {
                tvOptionC.setText("");
                tvOptionC.setBackground(ArmsUtils.getResources(mContext).getDrawable(R.drawable.option_error));
            } else if (TextUtils.equals(option, "D")) {
                tvOptionD.setText("");
                tvOptionD.setBackground(ArmsUtils.getResources(mContext).getDrawable(R.drawable.option_error));
            }

        }
    }

    @OnClick({R.id.btn_submit, R.id.ll_option_a, R.id.ll_option_b, R.id.ll_option_c, R.id.ll_option_d, R.id.tv_send_comment})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Submit only grades when at least one option is picked; otherwise a message is
                // shown and nothing changes.
                if (answerSelectList.size() == 0) {
                    showMessage("多选题至少选择一个答案");
                    return;
                } else {
                    handleMultiOperation();
                }
                break;
            case R.id.ll_option_a:
                // The old flag value is passed in, so doOptionsOperation sees whether this tap
                // deselects; the flag is flipped afterwards.
                doOptionsOperation(optionASelected, "A", tvOptionA);
                if (optionASelected) {
                    optionASelected = false;
                } else {
                    optionASelected = true;
                }
                break;
            case R.id.ll_option_b:
                doOptionsOperation(optionBSelected, "B", tvOptionB);
                if (optionBSelected) {
                    optionBSelected = false;
                } else {
                    optionBSelected = true;
                }
                break;
            case R.id.ll_option_c:
                doOptionsOperation(optionCSelected, "C", tvOptionC);
                if (optionCSelected) {
                    optionCSelected = false;
                } else {
                    optionCSelected = true;
                }
                break;
            case R.id.ll_option_d:
                doOptionsOperation(optionDSelected, "D", tvOptionD);
                if (optionDSelected) {
                    optionDSelected = false;
                } else {
                    optionDSelected = true;
                }
                break;
            case R.id.tv_send_comment:
                // Whitespace-only input counts as empty; sendComment trims the text again when
                // building the body.
                if (TextUtils.isEmpty(etComment.getText().toString().trim())) {
                    showMessage("请填写您的评论！");
                } else {
                    sendComment();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Grades a multi-choice answer. Every correct letter is marked right, including ones the user
     * missed. With answers [A, C] and picks [A, B], A and C turn right, B turns wrong and goes
     * into errorLists, and the listener gets isSameSelection of the two lists.
     */
    private void handleMultiOperation() {
        List<String> answers = CommonUtil.getStrList(topicItemDetail.getAnswer().trim(), 1);
        for (int i = 0; i < answers.size(); i++) {
            updateOptionStyle(answers.get(i), true);
        }
        if (isExam) {
            // In exam close mode the marks are painted but the answer panel and explanation stay
            // hidden and mode returns to 1; otherwise the view switches to review mode.
            boolean isCloseMode = MmkvHelper.getInstance().getMmkv().decodeBool("exam_close_mode", false);
            if (isCloseMode) {
                mode = 1;
                llAnswer.setVisibility(View.GONE);
                llAnswerDetail.setVisibility(View.GONE);
                tvAnswerLabel.setVisibility(View.GONE);
                tvAnswer.setVisibility(View.GONE);
                btnSubmit.setVisibility(View.GONE);
            } else {
                mode = 2;
                llAnswer.setVisibility(View.VISIBLE);
                llAnswerDetail.setVisibility(View.VISIBLE);
                tvAnswerLabel.setVisibility(View.VISIBLE);
                tvAnswer.setVisibility(View.VISIBLE);
                btnSubmit.setVisibility(View.GONE);
            }
        } else {
            mode = 2;
            llAnswer.setVisibility(View.VISIBLE);
            llAnswerDetail.setVisibility(View.VISIBLE);
            tvAnswerLabel.setVisibility(View.VISIBLE);
            tvAnswer.setVisibility(View.VISIBLE);
            btnSubmit.setVisibility(View.GONE);

        }
        // Options are disabled after grading so the selection can no longer change.
        llOptionA.setEnabled(false);
        llOptionB.setEnabled(false);
        llOptionC.setEnabled(false);
        llOptionD.setEnabled(false);
        // Only picks outside the correct set are marked wrong; when every pick is correct the loop
        // is skipped.
        if (!answers.containsAll(answerSelectList)) {
            for (int i = 0; i < answerSelectList.size(); i++) {
                if (!answers.contains(answerSelectList.get(i))) {
                    errorLists.add(answerSelectList.get(i));
                    updateOptionStyle(answerSelectList.get(i), false);
                }
            }
        }
        hasDone = true;
        // onAnswerQuestionListener must be set before any answer is given, because it is called
        // here without a null check. The third argument comes from CommonUtil.isSameSelection
        // comparing the correct answers with the selection.
        onAnswerQuestionListener.answerMultiQuestion(answerSelectList, position,
                CommonUtil.isSameSelection(answers, answerSelectList));
    }

    /**
     * For type "2" a tap toggles the letter in answerSelectList and its selected look, and grading
     * waits for submit. For any other type the tap grades at once against the trimmed answer and
     * locks all options.
     */
    private void doOptionsOperation(boolean isSelected, String optionName, TextView textView) {
        if (TextUtils.equals(type, "2")) {
            if (isSelected) {
                textView.setBackground(ArmsUtils.getResources(mContext).getDrawable(R.drawable.shape_options_circle));
                answerSelectList.remove(optionName);
                textView.setText(optionName);
            } else {
                textView.setBackground(ArmsUtils.getResources(mContext).getDrawable(R.drawable.option_selected));
                answerSelectList.add(optionName);
                textView.setText("");
            }

        } else {
            // A correct pick outside an exam switches to review mode and redraws; in an exam only
            // the correct letter is marked and the answer panel keeps its state.
            if (TextUtils.equals(optionName, topicItemDetail.getAnswer().trim())) {
                if (!isExam) {
                    mode = 2;
                    initViewStyle();
                } else {
                    setCorrectStyle();
                }
                result = true;
            } else {
                if (isExam) {
                    boolean isCloseMode = MmkvHelper.getInstance().getMmkv().decodeBool("exam_close_mode", false);
                    // In exam close mode the right answer and the wrong pick are both painted
                    // without calling initViewStyle. mode and the answer panel
                    // are left as they were. The pick is also not added to errorLists.
                    if (isCloseMode) {
                        setCorrectStyle();
                        textView.setText("");
                        textView.setBackground(ArmsUtils.getResources(mContext).getDrawable(R.drawable.option_error));
                    } else {
                        setErrorStyle(textView);
                        errorLists.add(optionName);
                    }
                } else {
                    setErrorStyle(textView);
                    errorLists.add(optionName);
                }

                result = false;
            }
            // Disabling all rows stops a second tap from grading again; hasDone then lets onEvent
            // keep the marks on later mode switches.
            llOptionA.setEnabled(false);
            llOptionB.setEnabled(false);
            llOptionC.setEnabled(false);
            llOptionD.setEnabled(false);
            hasDone = true;
            onAnswerQuestionListener.answerQuestion(optionName, position, result);
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * The message is shown as a toast through ToastUtil.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtil.show(mContext, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void commitResult(int result) {

    }

    /**
     * Presenter callback after a like request. An empty likeId is taken as an unlike: the stored
     * id is cleared and the count drops by one; otherwise the new id is kept and the count rises
     * by one. The row is the one saved in commentPos.
     */
    @Override
    public void onClickHeart(String likeId) {
        if (TextUtils.isEmpty(likeId)) {
            commentAdapter.getData().get(commentPos).setLikeId("");
            commentAdapter.getData().get(commentPos).setLikeNum(commentAdapter.getData().get(commentPos).getLikeNum() - 1);
        } else {
            commentAdapter.getData().get(commentPos).setLikeId(likeId);
            commentAdapter.getData().get(commentPos).setLikeNum(commentAdapter.getData().get(commentPos).getLikeNum() + 1);
        }

        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetReply(List<CommentBean> beans) {
        // A non-empty list replaces the adapter with a new one; an empty list only swaps in the
        // no-comments view, leaving any older adapter attached to the hidden list.
        if (beans.size() > 0) {
            rvComments.setVisibility(View.VISIBLE);
            tvNoComments.setVisibility(View.GONE);
            commentAdapter = new CommentAdapter(getActivity(), beans);
            rvComments.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            rvComments.setAdapter(commentAdapter);
            commentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                @SingleClick
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    handleCommentChildClick(view, position);
                }
            });
        } else {
            tvNoComments.setVisibility(View.VISIBLE);
            rvComments.setVisibility(View.GONE);
        }

    }

    @Override
    public void onReplySuccess(int code) {
        // Clears the input and reloads the whole comment list so the new reply appears.
        etComment.getText().clear();
        getReply(topicId);
    }

    @Subscriber
    public void onEvent(Object object) {
        if (object instanceof SwitchEvent) {
            // Only a topic_mode event changes mode. Before answering, the view is redrawn. After
            // answering, switching to 2 redraws, which marks only the correct answer; any other
            // value repaints errorLists as wrong without a redraw, so the layout stays as it was.
            if (TextUtils.equals(((SwitchEvent) object).key, "topic_mode")) {
                mode = ((SwitchEvent) object).value;
                if (!hasDone) {
                    initViewStyle();
                } else {
                    if (mode == 2) {
                        initViewStyle();
                    } else {
                        for (int i = 0; i < errorLists.size(); i++) {
                            updateOptionStyle(errorLists.get(i), false);
                        }
                    }
                }
            }
            // Independent of the key: any SwitchEvent outside an exam with a topic id stores that
            // id and loads its comments, and sendComment later posts under it.
            if (!((SwitchEvent) object).isExam && !TextUtils.isEmpty(((SwitchEvent) object).topicId)) {
                topicId = ((SwitchEvent) object).topicId;
                getReply(topicId);
            }

        }
    }

    /**
     * Implemented by the owner of these fragments; position is the index passed to newInstance and
     * result is whether the answer was right.
     */
    public interface OnAnswerQuestionListener {
        void answerQuestion(String answer, int position, boolean result);

        void answerMultiQuestion(List<String> answers, int position, boolean result);
    }

    /**
     * Saves the tapped row before sending the like request so onClickHeart can update it; only
     * taps on tv_liked_num send one.
     */
    void handleCommentChildClick(View view, int position) {
        commentPos = position;
        if (view.getId() == R.id.tv_liked_num) {
            doHeartOperation(4, commentAdapter.getData().get(position).getReplyId(), commentAdapter.getData().get(position).getLikeId());
        }
    }

    /**
     * The type parameter hides the type field within this method. likeId is sent only when the
     * comment already has one, so its presence separates the two kinds of like request. The open
     * id falls back to a fixed default when none is stored.
     */
    private void doHeartOperation(int type, String targetId, String likeId) {
        map.clear();
        map.put("likeType", type);
        map.put("evaluateId", targetId);
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        if (!TextUtils.isEmpty(likeId)) {
            map.put("likeId", likeId);
        }
        mPresenter.changeLikeNum(CommonUtil.toRequestBody(true, map));

    }

    /**
     * Requests a single page of comments for targetId (page 1, limit 150); no further pages are
     * requested.
     */
    private void getReply(String targetId) {
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("limit", 150);
        map.put("postId", targetId);
        map.put("page", 1);
        mPresenter.getReply(CommonUtil.toRequestBody(true, map));
    }

    /**
     * topicId is only set in onEvent, so posting before such an event sends a null postId. The
     * reply is always sent with anonymousFlag 0.
     */
    private void sendComment() {
        map.clear();
        map.put("postId", topicId);
        map.put("replyOpenid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("replyContent", etComment.getText().toString().trim());
        map.put("anonymousFlag", 0);
        mPresenter.reply(CommonUtil.toRequestBody(true, map));

    }

}
