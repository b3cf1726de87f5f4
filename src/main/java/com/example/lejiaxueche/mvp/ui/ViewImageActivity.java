/*
 * Displays an image from the URL passed in the "webUrl" extra, with the "title" extra as the
 * heading, inside a scroll view. initView reads both extras and builds a bottom dialog with a
 * single option. The long-click listener attached in initData shows that dialog. Choosing the
 * option turns the scroll view into a bitmap, saves it to the gallery, shows a toast and closes
 * the dialog.
 */
package com.example.lejiaxueche.mvp.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LejBaseActivity;
import com.example.lejiaxueche.app.utils.BitmapUtil;
import com.example.lejiaxueche.app.utils.FileUtils;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.mvp.ui.dialog.BottomDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;

public class ViewImageActivity extends LejBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_content)
    ImageView ivContent;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    private String title;
    private String data;
    private BottomDialog bottomDialog;
    /**
     * This list holds the dialog's menu labels; the position of each entry is the value
     * onItemClick switches on.
     */
    private ArrayList<String> list = new ArrayList<>();

    @Override
    protected int initLayout() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).titleBar(toolbar).init();
        return R.layout.activity_image;
    }

    @Override
    protected void initView() {
        // Each field is set only when its extra is present; otherwise it stays null.
        if (getIntent().getStringExtra("title") != null)
            title = getIntent().getStringExtra("title");
        if (getIntent().getStringExtra("webUrl") != null)
            data = getIntent().getStringExtra("webUrl");
        toolbar.setBackgroundColor(ArmsUtils.getColor(this, R.color.white));
        tvPageTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
        initBottomDialog();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData() {
        // Target.SIZE_ORIGINAL makes Glide load the image at its source pixel size instead of
        // scaling it down to the view, so a tall image keeps its full height inside the scroll
        // view.
        Glide.with(this).load(data).apply(new RequestOptions().override(Target.SIZE_ORIGINAL)).into(ivContent);
        ivContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                bottomDialog.show();
                // Returning false tells Android the long click was not consumed.
                return false;
            }
        });

    }

    private void initBottomDialog() {
        // The only entry is at index 0, which is the case that saves the image below.
        list.add("保存到相册");
        bottomDialog = new BottomDialog(this, list, "", new BottomDialog.ItemClick() {
            @Override
            public void onItemClick(Dialog dialog, int positon) {
                switch (positon) {
                    case 0:
                        // 权限已经在启动图申请了
                        Bitmap bitmap = BitmapUtil.getViewBitmap(scrollView);
                        FileUtils.saveImageToGallery(ViewImageActivity.this, bitmap);
                        ToastUtil.normal(ViewImageActivity.this, "保存成功");
                        bottomDialog.dismiss();
                        break;

                    default:
                        break;
                }
            }
        }, true);
    }

    @OnClick(R.id.tv_page_title)
    public void onViewClicked() {
        finish();
    }
}
