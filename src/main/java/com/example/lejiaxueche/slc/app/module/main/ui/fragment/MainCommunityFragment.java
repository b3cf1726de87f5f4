/*
 * A thin wrapper that, on first show, adds a CommunityFragment (created with false) into the
 * cl_fragment container of its layout via the child fragment manager. It uses only the generic
 * binding and base view model, and onBindView adds nothing beyond the base class.
 */
package com.example.lejiaxueche.slc.app.module.main.ui.fragment;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.FragmentUtils;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.ui.fragment.CommunityFragment;
import com.example.lejiaxueche.slc.app.appbase.ui.fragment.base.AppMvvmBaseFragment;
import com.example.lejiaxueche.slc.app.appbase.vm.AppBaseViewModel;

public class MainCommunityFragment extends AppMvvmBaseFragment<ViewDataBinding, AppBaseViewModel> {


    @Override
    public Object setContentView() {
        return R.layout.main_fragment_community;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
    }

    @Override
    protected void firstShow() {
        super.firstShow();

        // Adding in firstShow rather than onBindView delays creating the community content until
        // the page is first shown.
        FragmentUtils.add(getChildFragmentManager(), CommunityFragment.getInstance(false), R.id.cl_fragment);
    }
}
