/*
 * Shows a fixed beginner's guide screen: a title, two step texts with some words tinted in the
 * primary color, and nineteen image URLs loaded into twenty image views. Tapping any of those
 * images opens a picture dialog that gets the whole URL list plus that image's index, while
 * tapping the page title closes the screen. Setup goes through the base class hooks: the Dagger
 * component is injected, initView supplies the layout, and initData creates the loading dialog
 * before filling the content. The URL list is shared by image loading and the click handler, so an
 * index used in one place must match the other. Each resume stores an entry time that the next
 * pause hands to an analytics report.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LoadingDialog;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.TimeUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerNewbieGuideComponent;
import com.example.lejiaxueche.mvp.contract.NewbieGuideContract;
import com.example.lejiaxueche.mvp.presenter.NewbieGuidePresenter;
import com.example.lejiaxueche.mvp.ui.dialog.ShowPicDialog;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NewbieGuideActivity extends BaseActivity<NewbieGuidePresenter> implements NewbieGuideContract.View {

    /**
     * Views bound by ButterKnife in onCreate, one per guide step; each image view below is also
     * listed in the click handler's annotation and has its own case there.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.tv_newbie_guide_title)
    TextView tvNewbieGuideTitle;
    @BindView(R.id.tv_step1)
    TextView tvStep1;
    @BindView(R.id.tv_step2)
    TextView tvStep2;
    @BindView(R.id.iv_sign_in)
    ImageView ivSignIn;
    @BindView(R.id.iv_find_school_step1)
    ImageView ivFindSchoolStep1;
    @BindView(R.id.iv_find_school_step2)
    ImageView ivFindSchoolStep2;
    @BindView(R.id.iv_sign_up_step1)
    ImageView ivSignUpStep1;
    @BindView(R.id.iv_sign_up_step2)
    ImageView ivSignUpStep2;
    @BindView(R.id.iv_sign_up_step3)
    ImageView ivSignUpStep3;
    @BindView(R.id.iv_sign_up_step4)
    ImageView ivSignUpStep4;
    @BindView(R.id.iv_sign_contract_step1)
    ImageView ivSignContractStep1;
    @BindView(R.id.iv_sign_contract_step2)
    ImageView ivSignContractStep2;
    @BindView(R.id.iv_subject_one_step1)
    ImageView ivSubjectOneStep1;
    @BindView(R.id.iv_subject_one_step2)
    ImageView ivSubjectOneStep2;
    @BindView(R.id.iv_subject_two_step1)
    ImageView ivSubjectTwoStep1;
    @BindView(R.id.iv_subject_two_step2)
    ImageView ivSubjectTwoStep2;
    @BindView(R.id.iv_subject_three_step1)
    ImageView ivSubjectThreeStep1;
    @BindView(R.id.iv_subject_three_step2)
    ImageView ivSubjectThreeStep2;
    @BindView(R.id.iv_subject_four_step1)
    ImageView ivSubjectFourStep1;
    @BindView(R.id.iv_subject_four_step2)
    ImageView ivSubjectFourStep2;
    @BindView(R.id.iv_newbie_guide_commodity)
    ImageView ivNewbieGuideCommodity;
    @BindView(R.id.iv_mine_step1)
    ImageView ivMineStep1;
    @BindView(R.id.iv_mine_step2)
    ImageView ivMineStep2;
    /**
     * Created in initData; showLoading and hideLoading dereference it, so neither may run before
     * initData has assigned it.
     */
    private LoadingDialog loadingDialog;
    /**
     * Replaced by a new dialog on every image tap; only the latest instance is kept here.
     */
    private ShowPicDialog showPicDialog;

    /**
     * Filled once by initShow with nineteen URLs at indices 0 to 18. The same list is passed to
     * every picture dialog, so its order defines which picture each index opens. Calling initShow
     * again would append a second copy and shift nothing, but the list would grow past 19.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Formatted timestamp of the latest onResume, read by onPause when reporting the visit.
     */
    private String enterTime;

    /**
     * Builds the Dagger component from the app-wide component and this view, then injects this
     * activity's injected members.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerNewbieGuideComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Tints the status bar first, then returns the layout resource for the screen.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        CommonUtil.setStatusBarGradiant(this);
        return R.layout.activity_newbie_guide;
    }

    /**
     * Styles the toolbar and titles, then creates the loading dialog, shows it, and fills the
     * guide content.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbar.setBackground(getResources().getDrawable(R.drawable.app_bg_color_primary_gradient_a270));
        tvPageTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("新手指南");
        loadingDialog = new LoadingDialog(this);
        // showLoading uses loadingDialog, so this call must stay after the assignment above or it
        // throws a NullPointerException.
        showLoading();
        // Builds all texts and starts all image loads; it ends by dismissing the loading dialog.
        initShow();
    }


    /**
     * Runs on every return to the foreground, so enterTime always reflects the most recent resume
     * rather than the first creation.
     */
    @Override
    protected void onResume() {
        super.onResume();
        enterTime = TimeUtil.dateToStrMore(new Date());
    }

    /**
     * Sends the report with the fixed event code and the entry time from the matching onResume;
     * because finish also leads to a pause, closing the screen reports the visit too.
     */
    @Override
    protected void onPause() {
        super.onPause();
        //上报云
        AnalysisReportManager.getInstance().report(this, "A010800", enterTime);
    }

    /**
     * Sets the styled title and step texts, fills the URL list, and asks Glide to load each URL
     * into its view.
     */
    private void initShow() {

        SpannableString spannableString = new SpannableString("NEWBIE GUIDE 新手指南");
        // The span runs from 0 to length minus 4. The text has 17 characters, so it covers 0 to
        // 13: the Latin words plus the trailing space, leaving the last four characters in the
        // default color.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 0, spannableString.length() - 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvNewbieGuideTitle.setText(spannableString);

        // Span positions below are counted in chars of this exact string; changing the wording
        // without recounting shifts the highlights.
        SpannableString spannableStringOne = new SpannableString("打开微信，搜索“趣乐驾”小程序，点“我的”，在页面最上方点“立即登录”；");
        // With quotes at 7 and 11, range 8 to 11 colors only the three characters inside the first
        // pair of quotes.
        spannableStringOne.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 8, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置颜色
        // Range 18 to 20 colors the two characters inside the second pair of quotes, again
        // excluding the quote marks.
        spannableStringOne.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 18, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置颜色
        // The string is 36 chars long, so length minus 6 to length minus 2 is 30 to 34: the four
        // characters inside the last quotes, before the closing quote and final punctuation.
        spannableStringOne.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), spannableStringOne.length() - 6, spannableStringOne.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置颜色

        tvStep1.setText(spannableStringOne);

        // Same counting rule as the first step; this string is 49 chars long.
        SpannableString spannableString2 = new SpannableString("打开“趣乐驾”小程序，在报名页查找可以线上报名的驾校，可以线上查看场地，点击看场地即可；（如下图）");
        // Range 3 to 6 colors the three characters between the quotes at 2 and 6.
        spannableString2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 3, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置颜色
        // Range 12 to 15 colors the three characters that follow the comma at 10 and the character
        // at 11.
        spannableString2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 12, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置颜色
        // Counted from the end so the trailing clause stays fixed: 49 minus 11 is 38 and 49 minus
        // 8 is 41, covering chars 38 to 40 just before the final two words and the bracketed note.
        spannableString2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), spannableString2.length() - 11, spannableString2.length() - 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置颜色

        tvStep2.setText(spannableString2);

        // Order matters: index 0 is the sign-in picture, 1 and 2 the find-school pictures, 3 to 5
        // sign-up, 6 and 7 contract, 8 to 15 the four subjects in pairs, 16 the item picture and
        // 17 and 18 the personal page.
        list.add("https://api.guide-images.example/miniapp/stu/signup/guide/group-51.png");
        list.add("https://api.guide-images.example/miniapp/stu/signup/guide/group-51-1.png");
        list.add("https://api.guide-images.example/miniapp/stu/signup/guide/group-51-2.png");
        list.add("https://api.guide-images.example/miniapp/stu/signup/guide/group-51-3.png");
        list.add("https://api.guide-images.example/miniapp/stu/signup/guide/group-51-4.png");
        list.add("https://api.guide-images.example/miniapp/stu/signup/guide/group-51-5.png");
        list.add("https://api.guide-images.example/miniapp/stu/signup/guide/group-51-6.png");
        list.add("https://api.guide-images.example/miniapp/stu/signup/guide/group-51-7.png");
        list.add("https://api.guide-images.example/miniapp/stu/signup/guide/group-51-8.png");
        list.add("https://api.guide-images.example/miniapp/stu/signup/guide/group-51-9.png");
        list.add("https://api.guide-images.example/miniapp/stu/signup/guide/group-51-10.png");
        list.add("https://api.guide-images.example/miniapp/stu/signup/guide/group-51-11.png");
        list.add("https://api.guide-images.example/miniapp/stu/signup/guide/group-51-12.png");
        list.add("https://api.guide-images.example/miniapp/stu/signup/guide/group-51-13.png");
        list.add("https://api.guide-images.example/miniapp/stu/signup/guide/group-51-14.png");
        list.add("https://api.guide-images.example/miniapp/stu/signup/guide/group-51-15.png");
        list.add("https://api.guide-images.example/miniapp/stu/signup/guide/group-51-16.png");
        list.add("https://api.guide-images.example/miniapp/stu/signup/guide/group-51-17.png");
        list.add("https://api.guide-images.example/miniapp/stu/signup/guide/group-51-18.png");

        // Glide starts each load asynchronously and ties it to this activity's lifecycle; a failed
        // load leaves the view without the picture and does not stop the other loads.
        Glide.with(this)
                .load(list.get(0))
                .into(ivSignIn);

        Glide.with(this)
                .load(list.get(1))
                .into(ivFindSchoolStep1);

        Glide.with(this)
                .load(list.get(2))
                .into(ivFindSchoolStep2);

        // Index 1 is used for both this view and the first find-school view, so the same picture
        // appears twice and both taps open the dialog at index 1.
        Glide.with(this)
                .load(list.get(1))
                .into(ivSignUpStep1);

        Glide.with(this)
                .load(list.get(3))
                .into(ivSignUpStep2);

        Glide.with(this)
                .load(list.get(4))
                .into(ivSignUpStep3);

        Glide.with(this)
                .load(list.get(5))
                .into(ivSignUpStep4);

        Glide.with(this)
                .load(list.get(6))
                .into(ivSignContractStep1);

        Glide.with(this)
                .load(list.get(7))
                .into(ivSignContractStep2);

        Glide.with(this)
                .load(list.get(8))
                .into(ivSubjectOneStep1);

        Glide.with(this)
                .load(list.get(9))
                .into(ivSubjectOneStep2);

        Glide.with(this)
                .load(list.get(10))
                .into(ivSubjectTwoStep1);

        Glide.with(this)
                .load(list.get(11))
                .into(ivSubjectTwoStep2);

        Glide.with(this)
                .load(list.get(12))
                .into(ivSubjectThreeStep1);

        Glide.with(this)
                .load(list.get(13))
                .into(ivSubjectThreeStep2);

        Glide.with(this)
                .load(list.get(14))
                .into(ivSubjectFourStep1);

        Glide.with(this)
                .load(list.get(15))
                .into(ivSubjectFourStep2);

        Glide.with(this)
                .load(list.get(16))
                .into(ivNewbieGuideCommodity);

        Glide.with(this)
                .load(list.get(17))
                .into(ivMineStep1);

        Glide.with(this)
                .load(list.get(18))
                .into(ivMineStep2);

        // Runs as soon as all loads have been requested, not when the pictures arrive, because
        // into() returns before the download finishes.
        hideLoading();

    }

    /**
     * Part of the view contract; delegates to the dialog created in initData.
     */
    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    /**
     * Dismisses the same dialog instance that showLoading opened.
     */
    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    /**
     * Throws on a null message before any toast is attempted.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtil.normal(this, message);
    }

    /**
     * Rejects a null intent, then hands the start to the framework utility rather than calling
     * startActivity directly.
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Finishing the activity triggers onPause, which sends the visit report.
     */
    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Binds the annotated fields and the click handler below to this activity's views after the
     * base class has run its own creation.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler for the page title and all twenty image views; a view must appear in this id
     * list to reach the switch.
     */
    @SingleClick
    @OnClick({R.id.tv_page_title, R.id.iv_sign_in, R.id.iv_find_school_step1, R.id.iv_find_school_step2, R.id.iv_sign_up_step1, R.id.iv_sign_up_step2, R.id.iv_sign_up_step3, R.id.iv_sign_up_step4, R.id.iv_sign_contract_step1, R.id.iv_sign_contract_step2, R.id.iv_subject_one_step1, R.id.iv_subject_one_step2, R.id.iv_subject_two_step1, R.id.iv_subject_two_step2, R.id.iv_subject_three_step1, R.id.iv_subject_three_step2, R.id.iv_subject_four_step1, R.id.iv_subject_four_step2,R.id.iv_newbie_guide_commodity,R.id.iv_mine_step1,R.id.iv_mine_step2})
    public void onViewClicked(View view) {
        // Each image case passes the index that initShow loaded into that same view, so the dialog
        // opens on the picture the user tapped.
        switch (view.getId()) {
            // The page title acts as the close button.
            case R.id.tv_page_title:
                //关闭当前页面
                killMyself();
                break;
            // A new dialog is built on each tap with the full list, so users can start at the
            // tapped picture within the same set.
            case R.id.iv_sign_in:
                showPicDialog = new ShowPicDialog(this, list, 0);
                showPicDialog.show();
                break;
            case R.id.iv_find_school_step1:
                showPicDialog = new ShowPicDialog(this, list, 1);
                showPicDialog.show();
                break;
            case R.id.iv_find_school_step2:
                showPicDialog = new ShowPicDialog(this, list, 2);
                showPicDialog.show();
                break;
            // Opens index 1, matching the load for this view, so it shows the same starting
            // picture as the first find-school view.
            case R.id.iv_sign_up_step1:
                showPicDialog = new ShowPicDialog(this, list, 1);
                showPicDialog.show();
                break;
            case R.id.iv_sign_up_step2:
                showPicDialog = new ShowPicDialog(this, list, 3);
                showPicDialog.show();
                break;
            case R.id.iv_sign_up_step3:
                showPicDialog = new ShowPicDialog(this, list, 4);
                showPicDialog.show();
                break;
            case R.id.iv_sign_up_step4:
                showPicDialog = new ShowPicDialog(this, list, 5);
                showPicDialog.show();
                break;
            case R.id.iv_sign_contract_step1:
                showPicDialog = new ShowPicDialog(this, list, 6);
                showPicDialog.show();
                break;
            case R.id.iv_sign_contract_step2:
                showPicDialog = new ShowPicDialog(this, list, 7);
                showPicDialog.show();
                break;
            case R.id.iv_subject_one_step1:
                showPicDialog = new ShowPicDialog(this, list, 8);
                showPicDialog.show();
                break;
            case R.id.iv_subject_one_step2:
                showPicDialog = new ShowPicDialog(this, list, 9);
                showPicDialog.show();
                break;
            case R.id.iv_subject_two_step1:
                showPicDialog = new ShowPicDialog(this, list, 10);
                showPicDialog.show();
                break;
            case R.id.iv_subject_two_step2:
                showPicDialog = new ShowPicDialog(this, list, 11);
                showPicDialog.show();
                break;
            case R.id.iv_subject_three_step1:
                showPicDialog = new ShowPicDialog(this, list, 12);
                showPicDialog.show();
                break;
            case R.id.iv_subject_three_step2:
                showPicDialog = new ShowPicDialog(this, list, 13);
                showPicDialog.show();
                break;
            case R.id.iv_subject_four_step1:
                showPicDialog = new ShowPicDialog(this, list, 14);
                showPicDialog.show();
                break;
            case R.id.iv_subject_four_step2:
                showPicDialog = new ShowPicDialog(this, list, 15);
                showPicDialog.show();
                break;
            case R.id.iv_newbie_guide_commodity:
                showPicDialog = new ShowPicDialog(this, list, 16);
                showPicDialog.show();
                break;
            case R.id.iv_mine_step1:
                showPicDialog = new ShowPicDialog(this, list, 17);
                showPicDialog.show();
                break;
            // Index 18 is the last entry; any higher index would be out of range for the
            // nineteen-entry list.
            case R.id.iv_mine_step2:
                showPicDialog = new ShowPicDialog(this, list, 18);
                showPicDialog.show();
                break;
            // Unreachable for the ids listed in the annotation; kept so other views fall through
            // without effect.
            default:
                break;
        }
    }
}
