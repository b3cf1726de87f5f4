package com.example.lejiaxueche.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.baidu.mapapi.map.TextureMapView;

/**
 * Pager whose pages may hold a map (the school's field page): a sideways drag that starts on the
 * map pans the map instead of turning the page.
 */
public class ViewPagerCompat extends ViewPager {

    public ViewPagerCompat(Context context) {
        super(context);
    }

    public ViewPagerCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if (v instanceof TextureMapView) {
            return true;
        }
        return super.canScroll(v, checkV, dx, x, y);
    }
}
