package com.example.lejiaxueche.mvp.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per given fragment (the questions of an exercise), in list order. A page once shown
 * keeps its fragment's view when the pager moves away: the exercise builds every question up front
 * and redraws them all through its events (mode switch, comments), which need their views.
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<? extends Fragment> fragments;

    public MyFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // kept attached, see above
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
