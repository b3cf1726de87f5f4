/*
 * Subject-three screen that sets up fixed menus and lists, then fills the coach, progress, post
 * and video panels from presenter callbacks. Loading starts when an event-bus NoticeEvent of type
 * 3 arrives. requestData then sends the post, video and coach requests. A non-null coach reply in
 * onGetTeacherInfo starts the detail and progress requests, both keyed by the same teacher id.
 * Every request builder fills one shared map field and clears it first, so keys from an earlier
 * request do not carry over. Taps open other activities (often passing subject "3"), show a toast
 * or open a dial dialog, and many of them first report an analytics event code.
 */
package com.example.lejiaxueche.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LoadingDialog;
import com.example.lejiaxueche.app.data.event.NoticeEvent;
import com.example.lejiaxueche.app.data.specialBean.NormalMenuBean;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerSubJectThreeComponent;
import com.example.lejiaxueche.mvp.contract.SubJectThreeContract;
import com.example.lejiaxueche.mvp.model.bean.exam.CoachDetailInfoBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SecretBean;
import com.example.lejiaxueche.mvp.model.bean.exam.StuProgressBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TeachVideoBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TeacherBean;
import com.example.lejiaxueche.mvp.presenter.SubJectThreePresenter;
import com.example.lejiaxueche.mvp.ui.activity.AppointScheduleListActivity;
import com.example.lejiaxueche.mvp.ui.activity.ExamObjectiveActivity;
import com.example.lejiaxueche.mvp.ui.activity.FailPointActivity;
import com.example.lejiaxueche.mvp.ui.activity.H5AgentActivity;
import com.example.lejiaxueche.mvp.ui.activity.PracticalVideoActivity;
import com.example.lejiaxueche.mvp.ui.activity.SecretActivity;
import com.example.lejiaxueche.mvp.ui.activity.TeachingProgramActivity;
import com.example.lejiaxueche.mvp.ui.activity.VideoPlayerActivity;
import com.example.lejiaxueche.mvp.ui.activity.WatchExamRoomActivity;
import com.example.lejiaxueche.mvp.ui.adapter.LabelAdapter;
import com.example.lejiaxueche.mvp.ui.adapter.NormalMenuAdapter;
import com.example.lejiaxueche.mvp.ui.adapter.SecretAdapter;
import com.example.lejiaxueche.mvp.ui.adapter.TeachCourseAdapter;
import com.example.lejiaxueche.mvp.ui.dialog.DialDialog;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.example.lejiaxueche.mvp.ui.widget.niceratingbar.NiceRatingBar;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideOptions;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

/**
 * @description : 科三
 */
public class SubJectThreeFragment extends BaseFragment<SubJectThreePresenter> implements SubJectThreeContract.View {
    /**
     * Created in initData, and showLoading and hideLoading use it, so those two must not be called
     * before initData has run.
     */
    private LoadingDialog loadingDialog;
    private NormalMenuAdapter normalMenuAdapter;
    /**
     * Items for the top menu grid. initMenus rebuilds them in the order that handleOnClick's
     * positions rely on.
     */
    private List<NormalMenuBean> normalMenuBeans;
    /**
     * Holds the last coach detail reply received in onGetTeacherDetailInfo.
     */
    private CoachDetailInfoBean detailInfoBean;
    /**
     * One parameter map shared by every request builder below. Each builder clears it before
     * filling it, so keys such as stuId or teacherId from one request do not appear in the next
     * body.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Set together with the video adapter's data in onGetTeachVideo, so a tapped position in the
     * video grid indexes the same bean here.
     */
    List<TeachVideoBean> teachVideoBeans;
    public static SubJectThreeFragment newInstance() {
        return new SubJectThreeFragment();
    }

    /**
     * Lists the posts returned for getSecret. Its item clicks read the post id straight from this
     * adapter's data.
     */
    SecretAdapter secretAdapter;

    /**
     * Shows the coach's labels, which come from a comma-separated string in
     * onGetTeacherDetailInfo.
     */
    private LabelAdapter labelAdapter;
    /**
     * Same adapter type as labelAdapter but with a different item layout. It is fed the project
     * list from the progress reply.
     */
    private LabelAdapter examProjectAdapter;
    private TeachCourseAdapter teachCourseAdapter;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.rv_basic_knowledge)
    RecyclerView rvBasicKnowledge;
    @BindView(R.id.tv_subject_three_more)
    TextView tvSubjectThreeMore;
    @BindView(R.id.ll_advantages)
    LinearLayout llAdvantages;
    @BindView(R.id.rv_advantage)
    RecyclerView rvAdvantage;
    @BindView(R.id.tv_more_advantage)
    TextView tvMoreAdvantage;
    @BindView(R.id.rl_coach)
    RelativeLayout rlCoach;
    @BindView(R.id.tv_coach_name)
    TextView tvCoachName;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.niceRatingBar)
    NiceRatingBar niceRatingBar;
    @BindView(R.id.tv_course_price)
    TextView tvCoursePrice;
    @BindView(R.id.rl_no_coach)
    RelativeLayout rlNoCoach;
    @BindView(R.id.rv_subject_three_secret)
    RecyclerView rvSubjectThreeSecret;
    @BindView(R.id.ll_process)
    LinearLayout llProcess;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.tv_unExam)
    TextView tvUnExam;
    @BindView(R.id.tv_reach)
    TextView tvReach;
    @BindView(R.id.rv_exam_project)
    RecyclerView rvExamProject;
    @BindView(R.id.rv_teach_video)
    RecyclerView rvTeachVideo;
    @BindView(R.id.tv_appoint)
    TextView tvAppoint;
    @BindView(R.id.iv_coach_image)
    ImageView ivCoachImage;
    @BindView(R.id.tv_appoint_coach)
    TextView tvAppointCoach;
    @BindView(R.id.rl_appoint_coach)
    LinearLayout rlAppointCoach;
    @BindView(R.id.tv_simulator)
    TextView tvSimulator;
    @BindView(R.id.rl_appoint_simulator)
    LinearLayout rlAppointSimulator;
    @BindView(R.id.tv_appoint_class_list)
    TextView tvAppointClassList;
    @BindView(R.id.rl_appoint_class_list)
    LinearLayout rlAppointClassList;
    @BindView(R.id.tv_teach_video)
    TextView tvTeachVideo;
    /**
     * Numbers offered by the dial dialog. The list stays empty until a coach detail reply arrives
     * and then holds exactly one number.
     */
    private List<String> phoneArray = new ArrayList<>();

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerSubJectThreeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_subject_three, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(mContext);
        initMenus();
        Glide.with(this)
                .load("https://api.example/static/pictures/my/lw/stu/online_signup/dianhua.png")
                .into(ivPhone);
    }

    @Override
    public void setData(Object data) {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            AnalysisReportManager.getInstance().report(mContext, "A020700", null);
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    /**
     * Sets up the four RecyclerViews and their click handlers. An existing menu list is cleared
     * first, so a second call does not double the five items.
     */
    private void initMenus() {
        if (normalMenuBeans == null) {
            normalMenuBeans = new ArrayList<>();
        } else {
            normalMenuBeans.clear();
        }
        // Add order defines click positions: 0 teaching outline, 1 exam goals, 2 easy-to-fail
        // points, 3 exam room, 4 practical videos, matched in handleOnClick.
        normalMenuBeans.add(new NormalMenuBean(R.mipmap.dagang, "教学大纲"));
        normalMenuBeans.add(new NormalMenuBean(R.mipmap.mubiao, "考试目标"));
        normalMenuBeans.add(new NormalMenuBean(R.mipmap.baojing, "易挂考点"));
        normalMenuBeans.add(new NormalMenuBean(R.mipmap.shouye, "看考场"));
        normalMenuBeans.add(new NormalMenuBean(R.mipmap.practical, "实战视频"));
        normalMenuAdapter = new NormalMenuAdapter(mContext, R.layout.layout_normal_large_text, normalMenuBeans);
        // Five columns, so all five menu items fit on one row.
        rvBasicKnowledge.setLayoutManager(new GridLayoutManager(mContext, 5));
        rvBasicKnowledge.setAdapter(normalMenuAdapter);
        normalMenuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            @SingleClick
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                handleOnClick(position);
            }
        });

        // Starts with null data, and labels arrive later in onGetTeacherDetailInfo.
        labelAdapter = new LabelAdapter(mContext, R.layout.tag_item_mid_layout, null);
        rvAdvantage.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvAdvantage.setAdapter(labelAdapter);

        examProjectAdapter = new LabelAdapter(mContext, R.layout.tag_item_project_layout, null);
        rvExamProject.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvExamProject.setAdapter(examProjectAdapter);

        // Vertical list of at most three posts, matching the limit that getSecret sends.
        secretAdapter = new SecretAdapter(mContext, null);
        rvSubjectThreeSecret.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvSubjectThreeSecret.setAdapter(secretAdapter);
        secretAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            @SingleClick
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the post in the H5 page by its post id rather than by a URL, hence is_url
                // false, with subject "3".
                Intent intent = new Intent(mContext, H5AgentActivity.class);
                intent.putExtra("is_url", false);
                intent.putExtra("subject", "3");
                intent.putExtra("postId", secretAdapter.getData().get(position).getPostId());
                intent.putExtra("title", "学车秘籍");
                launchActivity(intent);
            }
        });

        // Two-column grid of teaching videos. An item click reports an analytics code and then
        // opens the player with that video's post id.
        teachCourseAdapter = new TeachCourseAdapter(mContext, R.layout.item_video_list, null);
        rvTeachVideo.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvTeachVideo.setAdapter(teachCourseAdapter);
        teachCourseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            @SingleClick
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                AnalysisReportManager.getInstance().report(mContext, "A020800", null);
                Intent intent = new Intent(mContext, VideoPlayerActivity.class);
                intent.putExtra("subject", "3");
                // Reads from the field rather than the adapter. Both hold the same list after
                // onGetTeachVideo.
                intent.putExtra("postId", teachVideoBeans.get(position).getPostId());
                launchActivity(intent);
            }
        });
    }

    /**
     * Maps a menu position to a destination. Positions 1 to 3 pass subject "3", while 0 and 4
     * launch with no extras, and position 4 sends no analytics report. Any position outside 0 to 4
     * does nothing.
     */
    final void handleOnClick(int position) {
        switch (position) {
            case 0:
                AnalysisReportManager.getInstance().report(mContext, "A020704", null);
                launchActivity(new Intent(getActivity(), TeachingProgramActivity.class));
                break;
            case 1:
                AnalysisReportManager.getInstance().report(mContext, "A020705", null);
                Intent intent1 = new Intent(mContext, ExamObjectiveActivity.class);
                intent1.putExtra("subject", "3");
                launchActivity(intent1);
                break;
            case 2:
                AnalysisReportManager.getInstance().report(mContext, "A020706", null);
                Intent intent2 = new Intent(mContext, FailPointActivity.class);
                intent2.putExtra("subject", "3");
                launchActivity(intent2);
                break;
            case 3:
                AnalysisReportManager.getInstance().report(mContext, "A020707", null);
                Intent intent = new Intent(getActivity(), WatchExamRoomActivity.class);
                intent.putExtra("subject", "3");
                launchActivity(intent);
                break;
            case 4:
                launchActivity(new Intent(getActivity(), PracticalVideoActivity.class));
                break;
        }
    }

    @Override
    public void showMessage(String message) {
        // Fails fast on a null message before showing the toast.
        Preconditions.checkNotNull(message);
        ToastUtil.normal(mContext, message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
    }

    @Subscriber
    public void onEvent(Object o) {
        if (o instanceof NoticeEvent) {
            if (((NoticeEvent) o).type == 3) {
                requestData();
            }
        }
    }

    /**
     * Fires three independent requests. Only the coach request leads to further requests, through
     * onGetTeacherInfo.
     */
    private void requestData() {
        getCoachInfo();
        getSecret();
        getTeachVideo();
    }

    private void getCoachInfo() {
        map.clear();
        map.put("subject", "3");
        // Without a stored student id no coach request is sent, so the coach and progress panels
        // keep their layout defaults.
        if (!TextUtils.isEmpty(MmkvHelper.getInstance().getMmkv().decodeString("stu_id", ""))) {
            map.put("stuId", MmkvHelper.getInstance().getMmkv().decodeString("stu_id", ""));
            mPresenter.getTeacherInfoStu(CommonUtil.toRequestBody(true, map));
        }
    }

    /**
     * Requests page 1 with three items and postType "1". getTeachVideo sends the same filters but
     * uses postType "2" and limit 30.
     */
    private void getSecret() {
        map.clear();
        map.put("parentCode", "PT003");
        map.put("labelCode", "CN0033");
        map.put("sortType", "3");
        map.put("keywords", "");
        map.put("page", 1);
        map.put("limit", 3);
        map.put("postType", "1");
        mPresenter.getSecret(CommonUtil.toRequestBody(true, map));
    }

    private void getTeachVideo() {
        map.clear();
        map.put("parentCode", "PT003");
        map.put("labelCode", "CN0033");
        map.put("sortType", "3");
        map.put("keywords", "");
        map.put("page", 1);
        map.put("limit", 30);
        map.put("postType", "2");
        mPresenter.getTeachVideo(CommonUtil.toRequestBody(true, map));
    }

    /**
     * Called from onGetTeacherInfo with the coach's id, and the reply goes to
     * onGetTeacherDetailInfo.
     */
    private void getCoachDetailInfo(String teacherId) {
        map.clear();
        map.put("teacherId", teacherId);
        mPresenter.getTeacherDetailInfo(CommonUtil.toRequestBody(true, map));
    }

    /**
     * Also called from onGetTeacherInfo. It reads stu_id again, which in this flow was non-empty
     * when getCoachInfo sent the coach request. The reply goes to onGetStuProcess.
     */
    private void getStuProcess(String teacherId) {
        map.clear();
        map.put("subject", "3");
        map.put("stuId", MmkvHelper.getInstance().getMmkv().decodeString("stu_id", ""));
        map.put("teacherId", teacherId);
        mPresenter.getStuProcess(CommonUtil.toRequestBody(true, map));
    }

    @OnClick({R.id.iv_phone, R.id.tv_subject_three_more, R.id.rl_appoint_coach, R.id.rl_appoint_simulator, R.id.rl_appoint_class_list, 2131297928, 2131298017})
    @SingleClick
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_phone:
                // Only onGetTeacherDetailInfo fills this list, so before that reply a tap shows a
                // toast instead of the dial dialog.
                if (phoneArray == null || phoneArray.size() == 0) {
                    showMessage("暂无联系方式哦");
                    return;
                }
                DialDialog dialDialog = new DialDialog(mContext, phoneArray);
                dialDialog.show();
                break;
            case R.id.tv_subject_three_more:
                intent = new Intent(mContext, SecretActivity.class);
                intent.putExtra("subject", "3");
                launchActivity(intent);
                break;
            // Only reports and shows a "no course" toast; no screen opens.
            case R.id.rl_appoint_coach:
                AnalysisReportManager.getInstance().report(mContext, "A020702", null);
                showMessage("科目三暂无课程");
                break;
            case R.id.rl_appoint_simulator:
                AnalysisReportManager.getInstance().report(mContext, "A020701", null);
                // Reports and shows a "coming soon" toast without opening anything.
                showMessage("敬请期待");
                break;
            case R.id.rl_appoint_class_list:
                AnalysisReportManager.getInstance().report(mContext, "A020703", null);
                // The schedule list needs a bound driving school, checked here as a non-empty
                // stored stu_id. Otherwise a toast asks the user to bind one first.
                if (!TextUtils.isEmpty(MmkvHelper.getInstance().getMmkv().decodeString("stu_id", ""))) {
                    intent = new Intent(mContext, AppointScheduleListActivity.class);
                    intent.putExtra("subject", "3");
                    launchActivity(intent);
                } else {
                    showMessage("请先绑定驾校！");
                }
                break;
        }
    }

    @Override
    public void onGetSecret(List<SecretBean> secretBeans) {
        // A null or empty reply leaves the list showing whatever it had before.
        if (secretBeans != null && secretBeans.size() > 0) {
            secretAdapter.setNewInstance(secretBeans);
            secretAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetTeachVideo(List<TeachVideoBean> teachVideoBeans) {
        if (teachVideoBeans != null && teachVideoBeans.size() > 0) {
            // Kept in step with the adapter so the click handler's lookup by position stays
            // aligned.
            this.teachVideoBeans = teachVideoBeans;
            teachCourseAdapter.setNewInstance(teachVideoBeans);
            teachCourseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetTeacherInfo(TeacherBean teacherBean) {
        // When a coach exists, this hides the no-coach panel and requests details and progress
        // with the same teacher id. When there is none, it hides the coach panel, which only
        // onGetTeacherDetailInfo makes visible again.
        if (teacherBean != null) {
            rlNoCoach.setVisibility(View.GONE);
            getCoachDetailInfo(teacherBean.getTeacherId());
            getStuProcess(teacherBean.getTeacherId());
        } else {
            rlCoach.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetTeacherDetailInfo(CoachDetailInfoBean detailInfoBean) {
        // Fills the coach card with a circular avatar, name, score text and stars, average course
        // price, labels and phone number, then shows the card.
        this.detailInfoBean = detailInfoBean;
        Glide.with(mContext)
                .load(detailInfoBean.getTeacherHeadImg())
                .apply(new GlideOptions().circleCrop())
                .into(ivCoachImage);

        tvCoachName.setText(detailInfoBean.getTeacherName());
        tvScore.setText(detailInfoBean.getScore() + "分");
        setScoreStar(detailInfoBean.getScore());
        tvCoursePrice.setText("课程平均单价：" + detailInfoBean.getPrice() + "元");

        // Labels come from splitting on commas, e.g. "patient,punctual" becomes two tags. Java's
        // split drops trailing empty strings, so "a,b," also gives two.
        labelAdapter.setNewInstance(Arrays.asList(detailInfoBean.getLabel().split(",")));
        labelAdapter.notifyDataSetChanged();
        rlCoach.setVisibility(View.VISIBLE);
        // The number list is replaced rather than appended to, so repeated replies keep a single
        // number.
        phoneArray.clear();
        phoneArray.add(detailInfoBean.getTeacherTel());
    }

    /**
     * The stars use the same score as the text beside them, narrowed to float for the rating bar.
     */
    private void setScoreStar(double score) {
        niceRatingBar.setRating((float) score);
    }

    @Override
    public void onGetStuProcess(StuProgressBean stuProcessBean) {
        setMyProcessUI(stuProcessBean);
    }

    /**
     * Shows the score description and replaces the project tag list from the progress reply.
     */
    private void setMyProcessUI(StuProgressBean stuProcessBean) {
        tvUnExam.setText(stuProcessBean.getDto().getScoreDesc());
        examProjectAdapter.setNewInstance(stuProcessBean.getListPro());
        examProjectAdapter.notifyDataSetChanged();
    }
}
