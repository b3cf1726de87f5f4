/*
 * Builds a full-screen black dialog whose only content is a ViewPager. The pager's adapter makes
 * one ImageView per picture URL when the pager asks for that page, loads the picture into it
 * through Glide, and removes the view when the pager drops the page.
 */
package com.example.lejiaxueche.app.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Dialogs built in code.
 */
public class DialogUtils {

    /**
     * Shows the pictures full screen, one page each, swiped sideways; a tap closes it.
     */
    public static void showDialog(Context context, final List<String> pictureUrls) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(context);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A null list gives zero pages instead of failing, so instantiateItem never
                // reaches the null list.
                return pictureUrls == null ? 0 : pictureUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The key that instantiateItem returns for a page is the ImageView itself, so the
                // pager matches views to pages by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Any page closes the whole dialog on a tap; the dialog is captured from the
                // enclosing method, which is why it is declared final.
                imageView.setOnClickListener(v -> dialog.dismiss());
                Glide.with(container.getContext()).load(pictureUrls.get(position)).into(imageView);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The object is the ImageView that instantiateItem returned, so the cast holds.
                container.removeView((View) object);
            }
        });
        dialog.setContentView(pager);
        dialog.show();
    }
}
