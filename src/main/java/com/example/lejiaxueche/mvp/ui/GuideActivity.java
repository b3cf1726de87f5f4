/*
 * Shows a swipeable three-page intro with a row of indicator dots, then sends the user on to the
 * login screen. The pages and dots are built only inside the granted callback of the runtime
 * request for storage and location permissions; on denial nothing is built. onPageSelected moves
 * the selected state between dots by using lastIndex to remember the previous page. It also swaps
 * the start and skip buttons, so the start button appears only on the last page. Both buttons open
 * LoginActivity and finish this activity.
 */
package com.example.lejiaxueche.mvp.ui;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LejBaseActivity;
import com.example.lejiaxueche.mvp.ui.activity.LoginActivity;
import com.example.lejiaxueche.mvp.ui.adapter.GuidePageAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends LejBaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.guide_vp)
    ViewPager vp;
    @BindView(R.id.guide_ll_point)
    LinearLayout guideLlPoint;
    @BindView(R.id.guide_tv_start)
    TextView guideTvStart;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    /**
     * The length of this array, three, sets the number of pages, the number of dots and which page
     * counts as the last one in onPageSelected.
     */
    private int[] imageIdArray;//图片资源的数组
    private List<View> viewList;//图片资源的集合

    private ImageView iv_point;//小圆点图片
    private ImageView[] ivPointArray;
    /**
     * Starts at 0, which matches the first dot being marked selected in initPoint, so the first
     * page change re-enables the correct dot.
     */
    private int lastIndex;//记录上一次点的位置
    //申请权限
    private String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    private LinearLayout vg;


    @Override
    protected int initLayout() {
        ImmersionBar.with(this).init();
        return R.layout.activity_guide;
    }

    @Override
    protected void initView() {

        // The pager content depends on the outcome of this request, because initViewPager and
        // initPoint run only from its granted callback.
        requestPermission();

    }

    @Override
    protected void initData() {
        // The listener is attached here, while the adapter itself is set later, once permission is
        // granted.
        vp.addOnPageChangeListener(this);

    }

    private void initViewPager() {
        //初始化图片资源
        imageIdArray = new int[]{R.drawable.user_ic_guide_one, R.drawable.user_ic_guide_two, R.drawable.user_ic_guide_three};
        viewList = new ArrayList<>();//将图片资源装到集合里

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        );
        for (int i = 0; i < imageIdArray.length; i++) {
            ImageView imageView = new ImageView(this);//imageview作为主要的展示图
            imageView.setLayoutParams(params);
            imageView.setImageResource(imageIdArray[i]);
            viewList.add(imageView);//将imageview放入集合中
        }
        // The adapter gets one full-screen ImageView per drawable, created in the same order as
        // imageIdArray.
        vp.setAdapter(new GuidePageAdapter(viewList));
    }


    private void initPoint() {
        // Dot sizes and margins are raw pixels: each dot is 20 by 20 with 10 on each side, so dot
        // centres are 40 pixels apart.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
        params.setMargins(10, 0, 10, 0);//设置点之间的左右间距
        // The array is sized from viewList, so there is one dot per page; this is why
        // initViewPager must run before this method.
        ivPointArray = new ImageView[viewList.size()];
        for (int i = 0, len = viewList.size(); i < len; i++) {
            iv_point = new ImageView(this);
            iv_point.setLayoutParams(params);
            ivPointArray[i] = iv_point;
            ivPointArray[i].setBackgroundResource(R.drawable.selector_point_bg);
            // Selection is shown through the enabled flag: a disabled dot marks the current page,
            // the same rule onPageSelected applies.
            if (i == 0) {
                iv_point.setEnabled(false);//默认第一页被选中
            }
            guideLlPoint.addView(ivPointArray[i]);//将小圆点添加到线性布局中
        }
    }

    private void requestPermission() {
        AndPermission.with(this)
                .runtime()
                .permission(permissions)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // The order matters, because initPoint reads viewList, which is created in
                        // initViewPager.
                        initViewPager();
                        initPoint();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {

                    }
                })
                .start();

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // With three images, page index 2 is the last one, so selecting it shows the start button
        // and hides skip; any other page does the opposite.
        if (i == imageIdArray.length - 1) {//当滑动到最后一张时候
            guideTvStart.setVisibility(View.VISIBLE);
            tvSkip.setVisibility(View.GONE);
        } else {
            guideTvStart.setVisibility(View.GONE);
            tvSkip.setVisibility(View.VISIBLE);
        }
        // The adapter holds exactly imageIdArray.length pages, so i is already in range and index
        // equals i. For example, moving from page 0 to page 2 disables dot 2, re-enables dot 0 and
        // stores 2 in lastIndex.
        int index = i % imageIdArray.length;
        ImageView iv_point = (ImageView) guideLlPoint.getChildAt(index);
        iv_point.setEnabled(false);
        iv_point = (ImageView) guideLlPoint.getChildAt(lastIndex);
        iv_point.setEnabled(true);
        lastIndex = index;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @OnClick({R.id.guide_tv_start, R.id.tv_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.guide_tv_start:
            case R.id.tv_skip:
                // The guide is finished after login is opened, so pressing back on the login
                // screen does not bring the guide back.
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
            default:
                break;
        }
    }
}
