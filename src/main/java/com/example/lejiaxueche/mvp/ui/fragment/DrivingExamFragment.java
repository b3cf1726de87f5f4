/*
 * Runs the driving-test screen, where a four-option tab group picks which of four subject
 * fragments is shown inside ll_subject_container, and a banner at the top shows ads fetched for
 * the current subject. A tab click or a setData Message calls switchTo, which adds any missing
 * child fragment, shows the chosen one and stores its number under the MMKV key "subject". Most
 * paths then post a NoticeEvent that onEvent maps to an ad parentCode for the presenter, whose
 * result comes back through onGetHomeAds to initXBanner. switchTo uses the MainActivity reference
 * set in initData, so initData must run before any tab switch.
 */
package com.example.lejiaxueche.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LoadingDialog;
import com.example.lejiaxueche.app.data.event.NoticeEvent;
import com.example.lejiaxueche.app.data.specialBean.XBannerBean;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerDrivingTestComponent;
import com.example.lejiaxueche.mvp.contract.DrivingTestContract;
import com.example.lejiaxueche.mvp.model.bean.exam.DBTopicItem;
import com.example.lejiaxueche.mvp.model.bean.signup.BannerBean;
import com.example.lejiaxueche.mvp.presenter.DrivingTestPresenter;
import com.example.lejiaxueche.mvp.ui.H5InteractActivity;
import com.example.lejiaxueche.mvp.ui.activity.MainActivity;
import com.example.lejiaxueche.mvp.ui.activity.VideoListActivity;
import com.example.lejiaxueche.mvp.ui.activity.WatchExamRoomActivity;
import com.example.lejiaxueche.slc.app.appbase.utils.GlideUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Implements the contract view, so the presenter can drive the loading dialog, toasts, navigation
 * and ad delivery through these callbacks.
 */
public class DrivingExamFragment extends BaseFragment<DrivingTestPresenter>
    implements DrivingTestContract.View {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab_menu)
    RadioGroup tabMenu;
    @BindView(R.id.rbFirst)
    RadioButton rbFirst;
    @BindView(R.id.rbSecond)
    RadioButton rbSecond;
    @BindView(R.id.rbThird)
    RadioButton rbThird;
    @BindView(R.id.rbForth)
    RadioButton rbForth;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.xb_driving_top)
    XBanner xbDrivingTop;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    /**
     * Created in initData, so showLoading and hideLoading need initData to have run first.
     */
    private LoadingDialog loadingDialog;

    /**
     * Cast from getActivity in initData, so this fragment only works when hosted by MainActivity.
     * switchTo reaches the child fragments through its getFm.
     */
    MainActivity mainActivity;

    @BindView(R.id.ll_subject_container)
    LinearLayout llSubjectContainer;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.ll_second_top)
    LinearLayout llSecondTop;
    @BindView(R.id.live_image)
    ImageView liveImage;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.iv_watch_exam_room)
    ImageView ivWatchExamRoom;

    private final List<XBannerBean> xBannerBeans = new ArrayList<>();
    /**
     * Reused for every ad request. getHomeAds clears it first, so it only ever holds the single
     * parentCode entry.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Set to false the first time the fragment becomes visible, so the initial ad request in
     * onHiddenChanged happens once per instance.
     */
    private boolean isFirst = true;
    private String examVersion;
    private DBTopicItem dbTopicItem;

    @OnClick({R.id.rbFirst, R.id.rbSecond, R.id.rbThird, R.id.rbForth, R.id.iv_close, R.id.iv_watch_exam_room, R.id.live_image, R.id.live_iv_close})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each tab case switches the content first and then posts NoticeEvent n+1, and onEvent
            // turns that into the tab's ad request. The event goes out on the default bus, so any
            // other subscriber receives it as well.
            case R.id.rbFirst:
                switchTo(0);
                EventBus.getDefault().post(new NoticeEvent(1));
                break;
            case R.id.rbSecond:
                switchTo(1);
                EventBus.getDefault().post(new NoticeEvent(2));
                break;
            case R.id.rbThird:
                switchTo(2);
                EventBus.getDefault().post(new NoticeEvent(3));
                break;
            case R.id.rbForth:
                switchTo(3);
                EventBus.getDefault().post(new NoticeEvent(4));
                break;
            // Hides both the close icon and the watch-exam-room entry. Only switchTo(2) makes them
            // visible again.
            case R.id.iv_close:
                ivClose.setVisibility(View.GONE);
                ivWatchExamRoom.setVisibility(View.GONE);
                break;
            case R.id.iv_watch_exam_room:
                Intent intent = new Intent(getActivity(), WatchExamRoomActivity.class);
                launchActivity(intent);
                break;
            case R.id.live_image:
                launchActivity(new Intent(mContext, VideoListActivity.class));
                break;
            // Hides only the video block rlVideo. Nothing in this class shows it again.
            case R.id.live_iv_close:
                rlVideo.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


    public static DrivingExamFragment newInstance() {
        return new DrivingExamFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component, binds this fragment as the
        // contract view, and injects this fragment's dependencies.
        DaggerDrivingTestComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_driving_exam, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("驾考");
        toolbar.setBackground(getResources().getDrawable(R.drawable.app_bg_color_primary_gradient_a270));
        tvPageTitle.setVisibility(View.GONE);
        loadingDialog = new LoadingDialog(mContext);
        // The cast fails with a ClassCastException if the host is any other activity.
        mainActivity = (MainActivity) getActivity();

        // Loads the red_package drawable as an animated GIF into the live entry image.
        Glide.with(mContext)
            .asGif()
            .load(R.drawable.red_package)
            .into(liveImage);
    }

    /**
     * Reads rank_type with a default of 1. A value of 1 shows all four tabs. Values 2 to 4 show
     * only the first and fourth tabs; for example, 3 leaves rbFirst and rbForth visible. Any other
     * value, such as 0 or 5, hides the whole tab group but leaves the shown child fragment in
     * place.
     */
    private void initViewStyle() {
        if (MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1) == 1) {
            tabMenu.setVisibility(View.VISIBLE);
            rbFirst.setVisibility(View.VISIBLE);
            rbSecond.setVisibility(View.VISIBLE);
            rbThird.setVisibility(View.VISIBLE);
            rbForth.setVisibility(View.VISIBLE);
        } else if (MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1) > 1 && MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1) < 5) {
            tabMenu.setVisibility(View.VISIBLE);
            rbFirst.setVisibility(View.VISIBLE);
            rbSecond.setVisibility(View.GONE);
            rbThird.setVisibility(View.GONE);
            rbForth.setVisibility(View.VISIBLE);
        } else {
            tabMenu.setVisibility(View.GONE);
        }
    }

    /**
     * Sends a one-entry parameter map to the presenter, which reports the result back through
     * onGetHomeAds.
     */
    private void getHomeAds(String parentCode) {
        map.clear();
        map.put("parentCode", parentCode);
        mPresenter.getHomeAds(map);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isFirst) {//只有可见，第一次进入才请求此接口
            isFirst = false;
            // Handled by onEvent as a request for parentCode 001004, the same code the first tab
            // uses.
            EventBus.getDefault().post(new NoticeEvent(1));
        }
    }

    /**
     * Only Message data is handled. what 2 opens the second tab, what 1 opens the third tab, what 0
     * opens the first tab and also refreshes tab visibility and its ads, and other values do nothing.
     */
    @Override
    public void setData(Object data) {
        if (data instanceof Message) {
            if (((Message) data).what == 2) {//科目二
                switchTo(1);
                EventBus.getDefault().post(new NoticeEvent(2));
            } else if (((Message) data).what == 1) {
                switchTo(2);
                EventBus.getDefault().post(new NoticeEvent(3));
            } else if (((Message) data).what == 0) {//科目一
                switchTo(0);
                // The what 0 path calls getHomeAds directly instead of posting a NoticeEvent, so
                // other subscribers on the bus are not notified.
                initViewStyle();
                getHomeAds("001004");
            }
        }
    }

    /**
     * Replaces the banner data with the latest list and restarts autoplay, so each ads response
     * fully replaces the previous banner.
     */
    private void initXBanner(List<BannerBean> bannerBeans) {
        xbDrivingTop.setBannerData(bannerBeans);
        xbDrivingTop.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // position indexes the list that was passed in, which the banner also received as
                // its data, so each page loads the image URL of the matching bean with rounded
                // corners.
                Glide.with(mContext).load(bannerBeans.get(position).getXBannerUrl()).transform(GlideUtils.getRoundedCornersTransformation8()).into((ImageView) view);

            }
        });
        xbDrivingTop.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Clicks are routed by comparing the bean id with three fixed ids. The first two
                // open WatchExamRoomActivity with subject "2" or "3", the third opens an in-app
                // web page, and any other id does nothing.
                if (TextUtils.equals(bannerBeans.get(position).getId(), "00100601aed80abb-6294-4868-8607-65289abd89a5")) {
                    Intent intent = new Intent(getActivity(), WatchExamRoomActivity.class);
                    intent.putExtra("subject", "2");
                    launchActivity(intent);
                } else if (TextUtils.equals(bannerBeans.get(position).getId(), "00100504243e67f8-bf66-4662-af06-e30cd2a029ca")) {
                    Intent intent = new Intent(getActivity(), WatchExamRoomActivity.class);
                    intent.putExtra("subject", "3");
                    launchActivity(intent);
                } else if (TextUtils.equals(bannerBeans.get(position).getId(), "0100410559436b8-98ff-457f-ab10-d945d2b4a7b")) {
                    Intent intent = new Intent(mContext, H5InteractActivity.class);
                    if ("https://api.school-service.example/".contains("api")) {
                        // The page URL ends with the open_id stored in MMKV, or with nothing if no
                        // open_id is stored.
                        intent.putExtra("webUrl", "https://www.driving-school.example/h5Activities/wyc/#/training/index?subSys=android&originOpenid=" + MmkvHelper.getInstance().getMmkv().decodeString("open_id", ""));
                    } else {
                        intent.putExtra("webUrl", "https://www.driving-school.example/h5Activities/test/#/training/index?subSys=android&originOpenid=" + MmkvHelper.getInstance().getMmkv().decodeString("open_id", ""));
                    }
                    // Launched through launchActivity, which rejects a null intent before starting
                    // it.
                    intent.putExtra("is_url", true);
                    launchActivity(intent);
                }
            }
        });

        xbDrivingTop.startAutoPlay();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showMessage(String message) {
        // A null message is rejected before any toast is shown.
        Preconditions.checkNotNull(message);
        ToastUtil.show(mContext, message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        // Starts the activity through the framework utility rather than this fragment's context.
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }


    /**
     * Clears every tab's selected state and hides the two exam-room controls. Each switchTo case
     * calls this before marking its own tab, so only one tab stays selected.
     */
    private void reSetUI() {
        rbFirst.setSelected(false);
        rbSecond.setSelected(false);
        rbThird.setSelected(false);
        rbForth.setSelected(false);
        ivClose.setVisibility(View.GONE);
        ivWatchExamRoom.setVisibility(View.GONE);
    }

    /**
     * Expects i in the range 0 to 3, matching tabs one to four. It keeps the four child fragments
     * alive and toggles their visibility, so each fragment keeps its state between switches.
     */
    public void switchTo(int i) {
        FragmentTransaction transaction = mainActivity.getFm().beginTransaction();
        SubjectOneFragment subjectOneFragment = (SubjectOneFragment) mainActivity.getFm().findFragmentByTag("subject_one");
        // Missing fragments are added in the same transaction that shows or hides them, so the
        // first call creates all four children together. Later calls find them by tag and skip the
        // add.
        if (subjectOneFragment == null) {
            subjectOneFragment = SubjectOneFragment.newInstance();
            transaction.add(R.id.ll_subject_container, subjectOneFragment, "subject_one");
        }
        SubjectTwoFragment subjectTwoFragment = (SubjectTwoFragment) mainActivity.getFm().findFragmentByTag("subject_two");
        if (subjectTwoFragment == null) {
            subjectTwoFragment = SubjectTwoFragment.newInstance();
            transaction.add(R.id.ll_subject_container, subjectTwoFragment, "subject_two");
        }
        SubJectThreeFragment subJectThreeFragment = (SubJectThreeFragment) mainActivity.getFm().findFragmentByTag("subject_three");
        if (subJectThreeFragment == null) {
            subJectThreeFragment = SubJectThreeFragment.newInstance();
            transaction.add(R.id.ll_subject_container, subJectThreeFragment, "subject_three");
        }

        SubjectFourFragment subjectFourFragment = (SubjectFourFragment) mainActivity.getFm().findFragmentByTag("subject_four");
        if (subjectFourFragment == null) {
            subjectFourFragment = SubjectFourFragment.newInstance();
            transaction.add(R.id.ll_subject_container, subjectFourFragment, "subject_four");
        }
        // For an i outside 0 to 3, no case matches. Any missing fragments are still added and
        // committed, but visibility, tab selection and the stored subject stay unchanged.
        switch (i) {
            case 0:
                reSetUI();
                rbFirst.setSelected(true);
                MmkvHelper.getInstance().getMmkv().encode("subject", 1);
                transaction.hide(subjectTwoFragment);
                transaction.hide(subJectThreeFragment);
                transaction.hide(subjectFourFragment);
                transaction.show(subjectOneFragment);
                break;
            case 1:
                reSetUI();
                rbSecond.setSelected(true);
                MmkvHelper.getInstance().getMmkv().encode("subject", 2);
                transaction.hide(subjectOneFragment);
                transaction.hide(subJectThreeFragment);
                transaction.hide(subjectFourFragment);
                transaction.show(subjectTwoFragment);
                break;
            case 2:
                reSetUI();
                rbThird.setSelected(true);
                MmkvHelper.getInstance().getMmkv().encode("subject", 3);
                transaction.hide(subjectTwoFragment);
                transaction.hide(subjectOneFragment);
                transaction.hide(subjectFourFragment);
                transaction.show(subJectThreeFragment);
                // The third tab is the only one that shows the close icon and the watch-exam-room
                // entry.
                ivClose.setVisibility(View.VISIBLE);
                ivWatchExamRoom.setVisibility(View.VISIBLE);
                break;
            case 3:
                reSetUI();
                rbForth.setSelected(true);
                MmkvHelper.getInstance().getMmkv().encode("subject", 4);
                transaction.hide(subjectTwoFragment);
                transaction.hide(subJectThreeFragment);
                transaction.hide(subjectOneFragment);
                transaction.show(subjectFourFragment);
                break;
        }
        // Allows the commit even after the activity has saved its state, at the cost of the change
        // possibly being lost on restore.
        transaction.commitAllowingStateLoss();
    }


    @Override
    public void onGetHomeAds(List<BannerBean> bannerBeans) {
        // Receives the presenter's ad list for the last requested parentCode and rebuilds the
        // banner from it.
        initXBanner(bannerBeans);
    }

    @Subscriber
    public void onEvent(Object event) {
        // Maps the notice type to an ad code. Type 1 gives 001004, 2 gives 001006, 3 gives 001005,
        // and 4 also gives 001004. Type 5 returns to the first tab and re-applies the rank_type
        // layout without requesting ads. Other types and other event classes are ignored.
        if (event instanceof NoticeEvent) {
            if (((NoticeEvent) event).type == 1) {
                getHomeAds("001004");
            } else if (((NoticeEvent) event).type == 2) {
                getHomeAds("001006");
            } else if (((NoticeEvent) event).type == 3) {
                getHomeAds("001005");
            } else if (((NoticeEvent) event).type == 4) {
                getHomeAds("001004");
            } else if (((NoticeEvent) event).type == 5) {
                switchTo(0);
                initViewStyle();
            }
        }
    }
}
