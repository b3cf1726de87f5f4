/*
 * Shows a swipeable full-screen gallery of the picture URLs passed in the intent. initLayout sets
 * a black status bar and picks the layout. initView reads the list and the hide flag. initData
 * uses that list, so it must run after initView; it attaches the adapter, keeps the page number in
 * step with swipes and jumps to the start page. The adapter makes one ImageView per page when the
 * pager asks for it and removes it when the pager drops it.
 */
package com.example.lejiaxueche.mvp.ui.widget.bigImageView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LejBaseActivity;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图：image_urls 的图片左右滑动查看，从第 image_index 张开始；hideIndicater 为 "1" 时不显示页码。
 * 点击图片关闭。
 */
public class ImageActivity extends LejBaseActivity {

    @BindView(R.id.vp_image)
    ViewPager vpImage;
    @BindView(R.id.tv_indicator)
    TextView tvIndicator;

    /**
     * Never null after initView; the adapter and the page number both read its size.
     */
    private List<String> imageUrls;

    @Override
    protected int initLayout() {
        ImmersionBar.with(this).statusBarColor(R.color.black).init();
        return R.layout.activity_big_image;
    }

    @Override
    protected void initView() {
        imageUrls = getIntent().getStringArrayListExtra("image_urls");
        if (imageUrls == null) {
            // A missing extra becomes an empty list, so the pager has no pages and the page number
            // is given 1 and 0.
            imageUrls = new ArrayList<>();
        }
        if ("1".equals(getIntent().getStringExtra("hideIndicater"))) {
            tvIndicator.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        vpImage.setAdapter(new ImagePagerAdapter());
        vpImage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        int index = getIntent().getIntExtra("image_index", 0);
        // An index outside the list, such as 5 with 3 pictures or any index with an empty list,
        // falls back to the first page.
        if (index < 0 || index >= imageUrls.size()) {
            index = 0;
        }
        // Selecting page 0 while already on it fires no onPageSelected, so the page number is set
        // directly on the next line.
        vpImage.setCurrentItem(index, false);
        showIndicator(index);
    }

    private void showIndicator(int position) {
        // Pages count from 1 here: position 2 of 5 pictures passes 3 and 5 to the format string.
        tvIndicator.setText(getString(R.string.activity_big_image_indicator, position + 1, imageUrls.size()));
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is the ImageView itself, as returned by instantiateItem.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(ImageActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // A tap on any picture closes the screen.
            imageView.setOnClickListener(v -> finish());
            Glide.with(ImageActivity.this).load(imageUrls.get(position)).into(imageView);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
