/*
 * Builds one ImageView per URL, loads each with Glide, and pages through them in a ViewPager
 * inside a full-screen black window. A counter shows the 1-based page number out of the total and
 * is refreshed on every page change. index picks the starting page, and each image closes the
 * dialog when tapped.
 */
package com.example.lejiaxueche.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.ui.adapter.GuidePageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen viewer of a list of pictures, opened at one of them. Swipe to page, tap to close.
 */
public class ShowPicDialog extends Dialog {
    private Context context;
    private List<String> urls;
    /**
     * Zero-based starting page. The counter is set from the page the pager actually reports after
     * the jump, not from this value.
     */
    private int index;

    public ShowPicDialog(Context context, List<String> urls, int index) {
        // The transparent style is combined with the black window background set in onCreate.
        super(context, R.style.dialogTransparent);
        this.context = context;
        this.urls = urls;
        this.index = index;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_pic);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // Both width and height are set to the display size so the pager fills the screen.
        lp.width = d.widthPixels;
        lp.height = d.heightPixels;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(android.R.color.black);
        dialogWindow.setGravity(Gravity.CENTER);
        initView();
    }

    private void initView() {
        ViewPager vpPic = findViewById(R.id.vp_show_pic);
        TextView tvIndex = findViewById(R.id.tv_show_pic_index);
        List<View> views = new ArrayList<>();
        // All image views are created and their loads requested up front, one per URL, rather than
        // per page as it is shown.
        for (String url : urls) {
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Each picture carries its own tap-to-close listener, since the pager has none.
            imageView.setOnClickListener(v -> dismiss());
            Glide.with(context).load(url).into(imageView);
            views.add(imageView);
        }
        vpPic.setAdapter(new GuidePageAdapter(views));
        vpPic.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The position is zero-based, so the third page shows 3/n.
                tvIndex.setText((position + 1) + "/" + views.size());
            }
        });
        // false jumps to the page without the scroll animation.
        vpPic.setCurrentItem(index, false);
        // The counter is set here from getCurrentItem(), so it shows the starting page whether or
        // not a selection callback ran for the jump.
        tvIndex.setText((vpPic.getCurrentItem() + 1) + "/" + views.size());
    }
}
