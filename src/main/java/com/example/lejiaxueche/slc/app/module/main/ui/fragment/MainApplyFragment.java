/*
 * Builds the main apply home page by wiring banners, a notice marquee, vertical announcements, a
 * five-column quick-entry grid and a sign-up counter to observable fields of MainApplyVm.
 * onBindView sets up the views with the data present at that moment. registerLiveEvent subscribes
 * callbacks that refresh or reveal each section when its field changes. firstShow triggers
 * viewModel.initData(), which supplies those changes. When student info shows a user who has not
 * signed up, the page switches to a sortable list of recommended schools. Four radio buttons then
 * swap between child fragments kept in rsdBindRbIdMap.
 */
package com.example.lejiaxueche.slc.app.module.main.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.slc.adapter.CommonlyRecycler;
import android.slc.code.domain.BundleBuilder;
import android.view.View;
import android.widget.RadioButton;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.databinding.MainFragmentApplyBinding;
import com.example.lejiaxueche.mvp.ui.WebActivity;
import com.example.lejiaxueche.mvp.ui.activity.EvaluatePracticalActivity;
import com.example.lejiaxueche.mvp.ui.dialog.PromptDialog;
import com.example.lejiaxueche.mvp.ui.widget.NoticeView;
import com.example.lejiaxueche.slc.app.appbase.data.entity.wb.WbItem;
import com.example.lejiaxueche.slc.app.appbase.ui.fragment.base.AppMvvmBaseFragment;
import com.example.lejiaxueche.slc.app.appbase.vm.GlobalDataVm;
import com.example.lejiaxueche.slc.app.module.main.data.entity.StudentInformation;
import com.example.lejiaxueche.slc.app.module.main.ui.adapter.HomeActivityBannerAdapter;
import com.example.lejiaxueche.slc.app.module.main.ui.adapter.HomeBottomBannerAdapter;
import com.example.lejiaxueche.slc.app.module.main.ui.adapter.HomeFastEntranceAdapter;
import com.example.lejiaxueche.slc.app.module.main.vm.HomeBannerAdVm;
import com.example.lejiaxueche.slc.app.module.main.vm.MainApplyVm;
import com.google.android.material.appbar.AppBarLayout;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MainApplyFragment extends AppMvvmBaseFragment<MainFragmentApplyBinding, MainApplyVm> {
    /**
     * Obtained in initViewModel through getVmByActivityProvider.
     */
    private HomeBannerAdVm homeBannerAdVm;

    /**
     * The recommended-school list currently shown. It stays null until the student-info callback
     * builds the four fragments.
     */
    private RecommendSchoolFragment currentFragment;
    /**
     * Maps each sort radio button id to its list fragment. Insertion order fixes the array order
     * given to loadMultipleRootFragment, so index 0 (rb_recommend) is shown first. Being empty
     * also marks that the one-time setup has not run.
     */
    private final Map<Integer, RecommendSchoolFragment> rsdBindRbIdMap = new LinkedHashMap<>();

    /**
     * Created in onBindView and refreshed whenever the quick-entry list changes.
     */
    private CommonlyRecycler<WbItem> fastWCommonlyRecycler;

    /**
     * Acts only when student info is present and not signed up. It locks the nested scroll, shows
     * the list switcher, hides the bottom hot banner and hands scrolling to the AppBarLayout. Only
     * the first qualifying change builds the four list fragments and fills the map.
     */
    private final Observable.OnPropertyChangedCallback studentInformationChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            StudentInformation studentInformation = viewModel.mainVmBox.studentInformationOf.get();
            // The isEmpty check stops later changes from creating duplicate fragments. Once set
            // up, the layout is never reverted, even if the student later signs up.
            if (studentInformation != null && !studentInformation.isSignUp() && rsdBindRbIdMap.isEmpty()) {
                getDataBinding().lockableNestedScrollView.setScrollingEnabled(false);
                getDataBinding().llSwitchRdsParent.setVisibility(View.VISIBLE);
                getDataBinding().flRecommendDrivingSchool.setVisibility(View.VISIBLE);
                getDataBinding().llBottomHotBannerParent.setVisibility(View.GONE);
                ((AppBarLayout.LayoutParams) (getDataBinding().llHomeOtherInfoParent.getLayoutParams())).setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) getDataBinding().flRecommendDrivingSchool.getLayoutParams();
                // ScrollingViewBehavior positions the list frame under the AppBarLayout and drives
                // the app bar from its scrolling. This is why the nested scroll view is locked
                // above.
                layoutParams.setBehavior(new AppBarLayout.ScrollingViewBehavior());
                // The chained assignment makes the default-sorted list the current one. This
                // matches index 0 and the click listener's initial oldCurrentId.
                rsdBindRbIdMap.put(R.id.rb_recommend, currentFragment = RecommendSchoolFragment.newInstance("default"));
                rsdBindRbIdMap.put(R.id.rb_distance, RecommendSchoolFragment.newInstance("distance"));
                rsdBindRbIdMap.put(R.id.rb_price, RecommendSchoolFragment.newInstance("price"));
                rsdBindRbIdMap.put(R.id.rb_pass_rate, RecommendSchoolFragment.newInstance("pass_rate"));
                // Adds all four fragments to fl_recommend_driving_school at once and shows the one
                // at index 0.
                loadMultipleRootFragment(R.id.fl_recommend_driving_school, 0, rsdBindRbIdMap.values().toArray(new RecommendSchoolFragment[0]));
            }
        }
    };

    @Override
    protected void initViewModel() {
        super.initViewModel();
        homeBannerAdVm = getVmByActivityProvider(HomeBannerAdVm.class);
    }

    @Override
    public Object setContentView() {
        return R.layout.main_fragment_apply;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);


        // Marquee speed of 1 dp converted to pixels, so the speed matches across screen densities.
        getDataBinding().tvNotice.setTextSpeed(SizeUtils.dp2px(1f));
        getDataBinding().tvNotice.setTextSize(getContext(), 12f);


        // Nests the top ad banner with parent code "001002".
        loadRootFragment(R.id.banner_home_ad_parent, HomeBannerAdFragment.getInstanceByParentCode("001002"));

        // The activity banner hides its indicator but otherwise uses the same timing as the top ad
        // banner. Clicks pass the page index to the view model.
        getDataBinding().bannerActivity
                .setAdapter(new HomeActivityBannerAdapter())
                .setLifecycleRegistry(getLifecycle())
                .setIndicatorVisibility(View.GONE)
                .setScrollDuration(1000)
                .setInterval(3600)
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(View clickedView, int position) {
                        viewModel.showActivityOfActivity(position);
                    }
                })
                .create(viewModel.getActivityList());


        // Starts from the activity list. The bottom-hot callback replaces it later with
        // getBottomHotList(). Any page click opens the same sign-up screen, whatever the position.
        getDataBinding().bannerBottomHot
                .setAdapter(new HomeBottomBannerAdapter())
                .setIndicatorVisibility(View.GONE)
                .setLifecycleRegistry(getLifecycle())
                .setScrollDuration(1000)
                .setInterval(3600)
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(View clickedView, int position) {
                        viewModel.showSignUpNowActivity();
                    }
                })
                //插入数据，创建view
                .create(viewModel.getActivityList());


        // The position indexes getAnnounceBeanList() directly. This works because the notice
        // strings are built in that list's order. The announcement body is sent as HTML (is_url
        // false), not as a URL.
        getDataBinding().nvAnnounce.setOnNoticeClickListener(new NoticeView.OnNoticeClickListener() {
            @Override
            public void onNoticeClick(int position, String notice) {
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtras(BundleBuilder.create()
                        .putSerializable("data_html", viewModel.getAnnounceBeanList().get(position).getAnnouncementContent())
                        .putSerializable("is_url", false)
                        .putSerializable("title", StringUtils.getString(R.string.main_label_happy_driving_learning_car))
                        .build());
                startActivity(intent);
            }
        });


        // Five quick-entry items per row.
        final GridLayoutManager fastOptionnewLayoutManager = new GridLayoutManager(getContext(), 5);

        // The adapter wraps the list from getFastEntranceList(), so refresh() later redraws from
        // that same list.
        fastWCommonlyRecycler = new CommonlyRecycler.CommonlyRecyclerBuilder<WbItem>(getContentView())
                .setRecyclerViewId(R.id.rv_fast_option)
                .setLayoutManager(fastOptionnewLayoutManager)
                .build(new CommonlyRecycler.OnLoadAdapterListener<WbItem>() {
                    @Override
                    public BaseQuickAdapter<WbItem, BaseViewHolder> loadAdapter() {
                        HomeFastEntranceAdapter adapter = new HomeFastEntranceAdapter(viewModel.getFastEntranceList());
                        adapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                                // Gives the view model both the index and the item, cast to
                                // WbItem.
                                viewModel.onFastEntrance(position, (WbItem) baseQuickAdapter.getItem(position));
                            }
                        });
                        return adapter;
                    }
                });

        // One listener is shared by all four sort buttons. oldCurrentId starts at rb_recommend to
        // match the fragment shown first.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            private int oldCurrentId = R.id.rb_recommend;

            @Override
            public void onClick(View v) {
                int currentRbId = v.getId();
                // Looks up the tapped button's fragment in the map filled by the student-info
                // callback, shows it and hides the current one.
                showHideFragment(rsdBindRbIdMap.get(currentRbId), currentFragment);
                currentFragment = rsdBindRbIdMap.get(currentRbId);

                // A second tap on the selected sort refreshes that list instead of switching. For
                // example, tapping rb_price twice switches on the first tap and calls tryRefresh()
                // on the second.
                if (oldCurrentId == currentRbId) {
                    currentFragment.tryRefresh();
                } else {
                    oldCurrentId = currentRbId;
                }

                // Clears all four buttons, then checks the tapped one, so exactly one stays
                // checked.
                getDataBinding().rbRecommend.setChecked(false);
                getDataBinding().rbDistance.setChecked(false);
                getDataBinding().rbPrice.setChecked(false);
                getDataBinding().rbPassRate.setChecked(false);

                ((RadioButton) v).setChecked(true);
            }
        };

        getDataBinding().rbRecommend.setOnClickListener(onClickListener);
        getDataBinding().rbDistance.setOnClickListener(onClickListener);
        getDataBinding().rbPrice.setOnClickListener(onClickListener);
        getDataBinding().rbPassRate.setOnClickListener(onClickListener);
    }

    @Override
    protected void registerLiveEvent() {
        super.registerLiveEvent();
        // Subscribes the stored student-info callback so that onDestroy can remove it.
        viewModel.mainVmBox.studentInformationOf.addOnPropertyChangedCallback(studentInformationChangedCallback);
        viewModel.getActivityListOf().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                getDataBinding().bannerActivity.refreshData(viewModel.getActivityList());
            }
        });
        viewModel.getInterestingActualOrderIdOf().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Each change of the order id opens a prompt. Its action starts
                // EvaluatePracticalActivity with that order id and type "0".
                PromptDialog promptDialog = new PromptDialog(getContext(), "0", dialog -> {
                    dialog.dismiss();
                    Intent intent = new Intent(getContext(), EvaluatePracticalActivity.class);
                    intent.putExtra("orderId", viewModel.getInterestingActualOrderId());
                    intent.putExtra("type", "0");
                    startActivity(intent);
                });
                promptDialog.show();
            }
        });
        viewModel.getRegisteredInformationOf().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Reveals the counter and renders the signed-up count in 24 sp bold between its
                // two labels. For 120 people, the text reads label, then a large bold "120", then
                // the closing label.
                getDataBinding().llSignUpSuccessfullyParent.setVisibility(View.VISIBLE);
                SpanUtils.with(getDataBinding().tvSignUpSuccessfully)
                        .append(StringUtils.getString(R.string.main_label_already))
                        .append(String.valueOf(viewModel.getRegisteredInformation().getSignUpedCount()))
                        .setFontSize(SizeUtils.sp2px(24))
                        .setBold()
                        .append(StringUtils.getString(R.string.main_label_people_signed_up_successfully))
                        .create();
            }
        });
        viewModel.getNoticeBeanListOf().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                getDataBinding().llHorizontalNotifyParent.setVisibility(View.VISIBLE);
                // Joins one formatted time-and-name string per notice, with no separator, into the
                // single marquee text.
                final StringBuilder stringNoticeBuilder = new StringBuilder();
                CollectionUtils.forAllDo(viewModel.getNoticeBeanList(), (index, item) ->
                        stringNoticeBuilder.append(StringUtils.getString(R.string.main_label_x_time_x_people_apply_success, item.getFomateTime(), item.getStuNameFomate())));
                getDataBinding().tvNotice.setText(stringNoticeBuilder.toString());
            }
        });
        viewModel.getBottomHotListOf().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                getDataBinding().llBottomHotBannerParent.setVisibility(View.VISIBLE);
                getDataBinding().bannerBottomHot.refreshData(viewModel.getBottomHotList());
            }
        });
        viewModel.getAnnounceBeanListOf().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                getDataBinding().llNotifyVerticalParent.setVisibility(View.VISIBLE);
                final List<String> announceStrList = new ArrayList<>();
                // Prefixes each title with "· ". The list order is the one the click handler
                // relies on for its positions.
                CollectionUtils.forAllDo(viewModel.getAnnounceBeanList(), (index, item) -> announceStrList.add("· " + item.getAnnouncementTitle()));
                // Adds the titles at 12 sp and starts flipping at once, since onResume may already
                // have run.
                getDataBinding().nvAnnounce.addNotice(announceStrList, 12f, false);
                getDataBinding().nvAnnounce.startFlipping();
            }
        });

        // 快捷入口

        viewModel.getFastEntranceListOf().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Redraws the grid from the adapter's bound list.
                fastWCommonlyRecycler.refresh();
            }
        });
    }

    @Override
    public void initViewLater() {
        super.initViewLater();
        // Binds the view model to the layout so that layout expressions can read it.
        getDataBinding().setVm(viewModel);
    }

    @Override
    protected void firstShow() {
        super.firstShow();

        // Loading starts on first show. The callbacks above then reveal each section as its data
        // arrives.
        viewModel.initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Flipping follows visibility: it starts on resume and stops on pause.
        getDataBinding().nvAnnounce.startFlipping();
    }

    @Override
    public void onPause() {
        super.onPause();
        getDataBinding().nvAnnounce.stopFlipping();
    }

    @Override
    public void onDestroy() {
        // Detaches the student-info callback before super.onDestroy() through GlobalDataVm's
        // mainVmBox.
        GlobalDataVm.getInstance().mainVmBox.studentInformationOf.removeOnPropertyChangedCallback(studentInformationChangedCallback);
        super.onDestroy();
    }
}
