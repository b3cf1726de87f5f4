/*
 * Screen fragment for subject "2". initData builds four fixed menu entries and empty adapters for
 * coach labels, exam projects, secrets and teaching videos. Network loading starts only when a
 * NoticeEvent of type 2 arrives. That event triggers coach, secret and video requests through the
 * presenter, whose results return through the onGet callbacks. A found teacher triggers two
 * follow-up requests, one for detail and one for progress. View clicks and list taps pass through
 * the SingleClick AspectJ advice first. All request builders share one parameter map, and the
 * detail callback fills detailInfoBean and phoneArray, which later clicks read.
 */
package com.example.lejiaxueche.mvp.ui.fragment;

import android.content.Context;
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
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LoadingDialog;
import com.example.lejiaxueche.app.data.event.NoticeEvent;
import com.example.lejiaxueche.app.data.specialBean.NormalMenuBean;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.app.utils.click.SingleClickAspect;
import com.example.lejiaxueche.app.utils.click.XClickUtil;
import com.example.lejiaxueche.di.component.DaggerSubjectTwoComponent;
import com.example.lejiaxueche.mvp.contract.SubjectTwoContract;
import com.example.lejiaxueche.mvp.model.bean.exam.CoachDetailInfoBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SecretBean;
import com.example.lejiaxueche.mvp.model.bean.exam.StuProgressBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TeachVideoBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TeacherBean;
import com.example.lejiaxueche.mvp.presenter.SubjectTwoPresenter;
import com.example.lejiaxueche.mvp.ui.activity.AppointCoachActivity;
import com.example.lejiaxueche.mvp.ui.activity.AppointScheduleListActivity;
import com.example.lejiaxueche.mvp.ui.activity.AppointSimulatorActivity;
import com.example.lejiaxueche.mvp.ui.activity.CoachDetailActivity;
import com.example.lejiaxueche.mvp.ui.activity.ExamObjectiveActivity;
import com.example.lejiaxueche.mvp.ui.activity.FailPointActivity;
import com.example.lejiaxueche.mvp.ui.activity.SecretActivity;
import com.example.lejiaxueche.mvp.ui.activity.TeachingProgramActivity;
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

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;
import org.simple.eventbus.Subscriber;

public class SubjectTwoFragment extends BaseFragment<SubjectTwoPresenter> implements SubjectTwoContract.View {

    /**
     * Join-point descriptor for onViewClicked, built by ajc$preClinit when the class loads.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    @BindView(R.id.rv_basic_knowledge)
    RecyclerView rvBasicKnowledge;

    @BindView(R.id.iv_coach_image)
    ImageView ivCoachImage;
    @BindView(R.id.tv_coach_name)
    TextView  tvCoachName;
    @BindView(R.id.tv_score)
    TextView  tvScore;
    @BindView(R.id.niceRatingBar)
    NiceRatingBar niceRatingBar;
    @BindView(R.id.tv_course_price)
    TextView tvCoursePrice;
    @BindView(R.id.rv_advantage)
    RecyclerView rvAdvantage;

    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.rl_coach)
    RelativeLayout rlCoach;
    @BindView(R.id.rl_no_coach)
    RelativeLayout rlNoCoach;

    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.ll_advantages)
    LinearLayout llAdvantages;
    @BindView(R.id.tv_more_advantage)
    TextView tvMoreAdvantage;

    @BindView(R.id.rl_appoint_simulator)
    LinearLayout rlAppointSimulator;
    @BindView(R.id.rl_appoint_coach)
    LinearLayout rlAppointCoach;
    @BindView(R.id.rl_appoint_class_list)
    LinearLayout rlAppointClassList;
    @BindView(R.id.tv_simulator)
    TextView tvSimulator;
    @BindView(R.id.tv_appoint_coach)
    TextView tvAppointCoach;
    @BindView(R.id.tv_appoint_class_list)
    TextView tvAppointClassList;

    @BindView(R.id.ll_process)
    LinearLayout llProcess;
    @BindView(R.id.tv_reach)
    TextView tvReach;
    @BindView(R.id.tv_appoint)
    TextView tvAppoint;
    @BindView(R.id.tv_unExam)
    TextView tvUnExam;
    @BindView(R.id.rv_exam_project)
    RecyclerView rvExamProject;

    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;

    @BindView(R.id.rv_subject_two_secret)
    RecyclerView rvSubjectTwoSecret;
    /**
     * Package-private so SubjectTwoFragment$2 can fetch the tapped SecretBean by position.
     */
    SecretAdapter secretAdapter;

    @BindView(R.id.tv_subject_two_more)
    TextView tvSubjectTwoMore;

    @BindView(R.id.rv_teach_video)
    RecyclerView rvTeachVideo;
    @BindView(R.id.tv_teach_video)
    TextView tvTeachVideo;

    private NormalMenuAdapter normalMenuAdapter;
    /**
     * Holds exactly four entries whose order must match the cases in handleOnClick; reordering one
     * without the other opens the wrong screen.
     */
    private List<NormalMenuBean> normalMenuBeans;
    private LabelAdapter labelAdapter;

    private LabelAdapter examProjectAdapter;

    /**
     * Stays null until onGetTeacherDetailInfo runs. The iv_coach_image click passes it as an extra
     * even while it is null, whereas the appoint-coach click checks it first.
     */
    private CoachDetailInfoBean detailInfoBean;

    private TeachCourseAdapter teachCourseAdapter;
    /**
     * Package-private for SubjectTwoFragment$3, and assigned only when a non-empty video list
     * arrives.
     */
    List<TeachVideoBean> teachVideoBeans;

    private LoadingDialog loadingDialog;

    /**
     * Request parameters shared by every request builder. Each builder clears the map first, so
     * keys such as teacherId from one request do not carry into the next.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Filled only by onGetTeacherDetailInfo with the teacher's single phone number; while it is
     * empty, the phone tap shows a message instead of a dialog.
     */
    private List<String> phoneArray = new ArrayList<>();

    private static void ajc$preClinit() {
        Factory factory = new Factory("SubjectTwoFragment.java", SubjectTwoFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.example.lejiaxueche.mvp.ui.fragment.SubjectTwoFragment", "android.view.View", "view", "", "void"), 329);
    }

    public static SubjectTwoFragment newInstance() {
        return new SubjectTwoFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerSubjectTwoComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_subject_two, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must run before showLoading or hideLoading, which use the dialog without a null check.
        loadingDialog = new LoadingDialog(mContext);

        initMenus();
        Glide.with(this).load("https://api.drivingschool.example/static/pictures/my/lw/stu/online_signup/dianhua.png").into(ivPhone);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The report fires only when the fragment becomes visible, not when it is hidden.
        if(!hidden){
            AnalysisReportManager.getInstance().report(mContext, "A020500", null);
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

    // Gives the item click listeners access to the protected context.
    Context getFragmentContext() {
        return mContext;
    }

    private void initMenus() {
        // Clearing instead of reallocating means a repeat call still leaves exactly four entries,
        // with no duplicates.
        if (normalMenuBeans == null) {
            normalMenuBeans = new ArrayList<>();
        } else {
            normalMenuBeans.clear();
        }

        normalMenuBeans.add(new NormalMenuBean(R.mipmap.dagang, "教学大纲"));
        normalMenuBeans.add(new NormalMenuBean(R.mipmap.mubiao, "考试目标"));
        normalMenuBeans.add(new NormalMenuBean(R.mipmap.baojing, "易挂考点"));
        normalMenuBeans.add(new NormalMenuBean(R.mipmap.shouye, "看考场"));


        normalMenuAdapter = new NormalMenuAdapter(mContext, R.layout.layout_normal_large_text, normalMenuBeans);

        // Four columns put the four menu entries on one row.
        rvBasicKnowledge.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvBasicKnowledge.setAdapter(normalMenuAdapter);

        // Each adapter gets its own listener class that holds this fragment. The label, exam,
        // secret and video adapters start with null data and are filled later by presenter
        // callbacks.
        normalMenuAdapter.setOnItemClickListener(new SubjectTwoFragment$1(this));
        labelAdapter = new LabelAdapter(mContext, R.layout.tag_item_mid_layout, null);
        rvAdvantage.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL, false));
        rvAdvantage.setAdapter(labelAdapter);

        examProjectAdapter = new LabelAdapter(mContext, R.layout.tag_item_project_layout, null);
        rvExamProject.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL, false));
        rvExamProject.setAdapter(examProjectAdapter);

        secretAdapter = new SecretAdapter(mContext, null);
        rvSubjectTwoSecret.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL, false));
        rvSubjectTwoSecret.setAdapter(secretAdapter);

        secretAdapter.setOnItemClickListener(new SubjectTwoFragment$2(this));

        teachCourseAdapter = new TeachCourseAdapter(mContext, R.layout.item_video_list, null);
        // Teaching videos are shown two per row.
        rvTeachVideo.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvTeachVideo.setAdapter(teachCourseAdapter);

        teachCourseAdapter.setOnItemClickListener(new SubjectTwoFragment$3(this));
    }

    /**
     * Position is the index into normalMenuBeans. Cases 0 to 2 send a report before launching,
     * while case 3 launches WatchExamRoomActivity without one. Cases 1 to 3 pass subject "2", and
     * case 0 passes no extras.
     */
    final void handleOnClick(int position) {
        Intent intent;
        switch (position) {
            case 0:
                //教学大纲
                AnalysisReportManager.getInstance().report(mContext, "A020506", null);
                intent = new Intent(getActivity(), TeachingProgramActivity.class);
                launchActivity(intent);

                break;
            case 1:
                //考试目标
                AnalysisReportManager.getInstance().report(mContext, "A020507", null);
                intent = new Intent(mContext, ExamObjectiveActivity.class);
                intent.putExtra("subject", "2");
                launchActivity(intent);

                break;
            case 2:
                //易挂考点
                AnalysisReportManager.getInstance().report(mContext, "A020508", null);
                intent = new Intent(mContext, FailPointActivity.class);
                intent.putExtra("subject", "2");
                launchActivity(intent);
                break;
            case 3:
                //看考场
                intent = new Intent(getActivity(), WatchExamRoomActivity.class);
                intent.putExtra("subject", "2");
                launchActivity(intent);

                break;
            case 4:
                AnalysisReportManager.getInstance().report(mContext, "A020509", null);
                ToastUtil.normal(mContext, "敬请期待~");
                break;
        }

    }

    @Override
    public void showMessage(String message) {
        // A null message fails here before reaching the toast.
        Preconditions.checkNotNull(message);
        ToastUtil.normal(mContext, message);
    }

    @Override
    public void launchActivity(Intent intent) {
        // A null intent fails here instead of reaching ArmsUtils.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @SingleClick
    @OnClick({2131296775, 2131297928, 2131296828, 2131298017, 2131297365, 2131297364, 2131297363, 2131298241})
    public void onViewClicked(View view) {
        // The clicked view is the single join-point argument that the advice scans.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
        onViewClicked_aroundBody1$advice(this, view, point, SingleClickAspect.aspectOf(), (ProceedingJoinPoint)point);
    }

    // Runs the click only when it is not a fast repeat of the previous one.
    private static final void onViewClicked_aroundBody1$advice(SubjectTwoFragment fragment, View view, JoinPoint thisJoinPoint, SingleClickAspect aspect, ProceedingJoinPoint joinPoint) {
        // The only argument is view, so a null view leaves clickedView null and the handler body
        // never runs.
        View clickedView = null;
        Object[] args = joinPoint.getArgs();
        int index = 0;

        while(true) {
            if(index < args.length) {
                Object arg = args[index];
                if(!(arg instanceof View)) {
                    ++index;
                    continue;
                }

                clickedView = (View)arg;
            }

            if(clickedView != null) {
                MethodSignature signature = (MethodSignature)joinPoint.getSignature();
                Method method = signature.getMethod();
                if(method.isAnnotationPresent(SingleClick.class)) {
                    SingleClick singleClick = method.getAnnotation(SingleClick.class);
                    if(!XClickUtil.isFastDoubleClick(clickedView, singleClick.value())) {
                        onViewClicked_aroundBody0(fragment, view, joinPoint);
                    }
                }
            }

            return;
        }
    }

    private static final void onViewClicked_aroundBody0(SubjectTwoFragment fragment, View view, JoinPoint point) {
        Intent intent;
        // The switch dispatches on the view id; an id without a case does nothing.
        switch (view.getId()) {
            case R.id.iv_coach_image:
                intent = new Intent(fragment.mContext, CoachDetailActivity.class);
                intent.putExtra("detailInfoBean", fragment.detailInfoBean);
                fragment.launchActivity(intent);
                break;

            case R.id.rl_appoint_coach:
                AnalysisReportManager.getInstance().report(fragment.mContext, "A020504", null);
                // onGetTeacherInfo sets rlNoCoach to GONE when a teacher is found, so its
                // visibility acts as the has-coach flag. If the detail has not arrived yet, the
                // intent goes out without coachId and coachName.
                if(fragment.rlNoCoach.getVisibility() == View.GONE){
                    intent = new Intent(fragment.mContext, AppointCoachActivity.class);
                    intent.putExtra("subject", "2");
                    if(fragment.detailInfoBean != null){
                        intent.putExtra("coachId",fragment.detailInfoBean.getTeacherId() );
                        intent.putExtra("coachName",fragment.detailInfoBean.getTeacherName() );
                    }

                    fragment.launchActivity(intent);
                }else{
                    fragment.showMessage("请联系驾校分车(或联系教练当面扫二维码绑定教练)");
                }

                break;
            case R.id.rl_appoint_class_list:
                AnalysisReportManager.getInstance().report(fragment.mContext, "A020505", null);
                // decodeString defaults to "", so a missing stu_id and an empty one both count as
                // not bound to a school.
                if(!TextUtils.isEmpty(MmkvHelper.getInstance().getMmkv().decodeString("stu_id", ""))){
                    intent = new Intent(fragment.mContext, AppointScheduleListActivity.class);
                    intent.putExtra("subject", "2");

                    fragment.launchActivity(intent);
                }else{
                    fragment.showMessage("请先绑定驾校！");
                }

                break;
            case R.id.rl_appoint_simulator:
                //预约训练场
                AnalysisReportManager.getInstance().report(fragment.mContext, "A020501", null);
                if(!TextUtils.isEmpty(MmkvHelper.getInstance().getMmkv().decodeString("stu_id", ""))){
                    intent = new Intent(fragment.mContext, AppointSimulatorActivity.class);

                    fragment.launchActivity(intent);
                }else{
                    fragment.showMessage("请先绑定驾校！");
                }

                break;

            case R.id.iv_phone:
                //拨打电话
                if (fragment.phoneArray != null && fragment.phoneArray.size() != 0) {
                    DialDialog dialDialog = new DialDialog(fragment.mContext, fragment.phoneArray);
                    dialDialog.show();
                } else {
                    fragment.showMessage("暂无联系方式哦");
                    return;
                }

                break;

            case R.id.tv_subject_two_more:
                //秘籍更多
                intent = new Intent(fragment.mContext, SecretActivity.class);
                intent.putExtra("subject", "2");
                fragment.launchActivity(intent);
                break;
        }
    }

    @Subscriber
    public void onEvent(Object o) {
        // Only a NoticeEvent whose type is 2 starts loading; all other posted objects are ignored.
        // hideLoading is called straight after the requests are issued.
        if (o instanceof NoticeEvent) {
            NoticeEvent noticeEvent = (NoticeEvent) o;
            if (noticeEvent.type == 2) {
                requestData();
                hideLoading();
            }
        }
    }

    private void requestData() {
        //请求数据
        getCoachInfo();
        getSecret();
        getTeachVideo();
    }

    private void getCoachInfo() {
        map.clear();
        map.put("subject", "2");
        map.put("stuId", MmkvHelper.getInstance().getMmkv().decodeString("stu_id", ""));

        // Without a stu_id no request is sent and the no-coach panel is shown, so onGetTeacherInfo
        // is not called on this path.
        if(TextUtils.isEmpty(MmkvHelper.getInstance().getMmkv().decodeString("stu_id", ""))){
            //未绑定学员
            rlNoCoach.setVisibility(View.VISIBLE);
        }else{
            mPresenter.getTeacherInfoStu(CommonUtil.toRequestBody(true,map));
        }
    }

    private void getCoachDetailInfo(String teacherId) {
        map.clear();
        map.put("teacherId", teacherId);

        // Called from onGetTeacherInfo with the found teacher's id.
        mPresenter.getTeacherDetailInfo(CommonUtil.toRequestBody(true,map));
    }

    private void getStuProcess(String teacherId) {
        map.clear();
        map.put("subject", "2");
        map.put("stuId", MmkvHelper.getInstance().getMmkv().decodeString("stu_id", ""));
        map.put("teacherId", teacherId);

        mPresenter.getStuProcess(CommonUtil.toRequestBody(true,map));
    }

    private void getSecret() {
        map.clear();
        map.put("parentCode", "PT003");
        map.put("labelCode", "CN0032");
        map.put("sortType", "3");
        map.put("keywords", "");
        // The secrets request asks for page 1 with a limit of 3, while the video request uses the
        // same codes with a limit of 30 and postType "2" instead of "1".
        map.put("page", 1);
        map.put("limit", 3);
        map.put("postType", "1");

        mPresenter.getSecret(CommonUtil.toRequestBody(true,map));
    }

    private void getTeachVideo() {
        map.clear();
        map.put("parentCode", "PT003");
        map.put("labelCode", "CN0032");
        map.put("sortType", "3");
        map.put("keywords", "");
        map.put("page", 1);
        map.put("limit", 30);
        map.put("postType", "2");

        mPresenter.getTeachVideo(CommonUtil.toRequestBody(true,map));
    }

    @Override
    public void onGetTeacherInfo(TeacherBean teacherBean) {
        // For a non-null teacher, the detail request and the progress request go out in that order
        // with the same teacherId. The second call clears the map that the first one filled.
        if(teacherBean != null ){
            rlNoCoach.setVisibility(View.GONE);
            getCoachDetailInfo(teacherBean.getTeacherId());
            getStuProcess(teacherBean.getTeacherId());
        }else {
            // rlCoach is shown again only by onGetTeacherDetailInfo, so it stays hidden until some
            // later lookup finds a teacher.
            rlNoCoach.setVisibility(View.VISIBLE);
            rlCoach.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetSecret(List<SecretBean> secretBeans) {
        // A null or empty result keeps whatever the list showed before.
        if(secretBeans != null && secretBeans.size() > 0){
            secretAdapter.setNewInstance(secretBeans);
            secretAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetTeachVideo(List<TeachVideoBean> teachVideoBeans) {
        if(teachVideoBeans != null && teachVideoBeans.size() > 0){
            // The field and the adapter share one list so that SubjectTwoFragment$3's position
            // lookup matches what is on screen.
            this.teachVideoBeans = teachVideoBeans;
            teachCourseAdapter.setNewInstance(teachVideoBeans);
            teachCourseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetTeacherDetailInfo(CoachDetailInfoBean detailInfoBean) {
        //教练详情信息
        this.detailInfoBean = detailInfoBean;
        //设置教练信息
        Glide.with(mContext).load(detailInfoBean.getTeacherHeadImg())
                .apply(new GlideOptions().circleCrop())
                .into(ivCoachImage);
        tvCoachName.setText(detailInfoBean.getTeacherName());
        // A score of 4.5 shows as "4.5分" and sets the rating bar to 4.5f.
        tvScore.setText(detailInfoBean.getScore() + "分");
        setScoreStar(detailInfoBean.getScore());
        tvCoursePrice.setText("课程平均单价：" + detailInfoBean.getPrice() + "元");
        // Labels come as one comma-separated string: "a,b,c" becomes three chips. String.split
        // drops trailing empty parts, so "a,b," gives two.
        labelAdapter.setNewInstance(Arrays.asList(detailInfoBean.getLabel().split(",")));
        labelAdapter.notifyDataSetChanged();
        rlCoach.setVisibility(View.VISIBLE);

        // Clearing before adding keeps a single number even when the detail callback runs more
        // than once.
        phoneArray.clear();
        phoneArray.add(detailInfoBean.getTeacherTel());
    }

    private void setScoreStar(double score) {
        // The rating bar takes a float, so the double score is narrowed here.
        niceRatingBar.setRating((float) score);
    }

    @Override
    public void onGetStuProcess(StuProgressBean stuProcessBean) {
        setMyProcessUI(stuProcessBean);
    }

    private void setMyProcessUI(StuProgressBean stuProcessBean) {
        // The not-yet-examined text comes from the progress dto, and the exam-project chips are
        // replaced by the progress list.
        tvUnExam.setText(stuProcessBean.getDto().getScoreDesc());

        examProjectAdapter.setNewInstance(stuProcessBean.getListPro());
        examProjectAdapter.notifyDataSetChanged();
    }

}
