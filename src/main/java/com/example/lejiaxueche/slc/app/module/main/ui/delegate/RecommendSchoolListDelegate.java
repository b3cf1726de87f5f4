/*
 * Shows a list of recommended driving schools by plugging a RecommendSchoolAdapter into the
 * generic list-page delegate, which is typed on DrivingSchoolBean items and the
 * RecommendSchoolListVmBox view model box.
 */
package com.example.lejiaxueche.slc.app.module.main.ui.delegate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.mvp.model.bean.signup.DrivingSchoolBean;
import com.example.lejiaxueche.slc.app.appbase.ui.utils.delegate.BaseListViewPageDelegate;
import com.example.lejiaxueche.slc.app.module.main.domain.RecommendSchoolListVmBox;
import com.example.lejiaxueche.slc.app.module.main.ui.adapter.RecommendSchoolAdapter;

import java.util.List;

public class RecommendSchoolListDelegate extends BaseListViewPageDelegate<DrivingSchoolBean, RecommendSchoolListVmBox> {
    /**
     * The adapter is built over the list the base delegate passes in, and no item click handler is
     * attached to it here.
     */
    @Override
    protected BaseQuickAdapter<DrivingSchoolBean, BaseViewHolder> getAdapter(List<DrivingSchoolBean> mDatas) {
        return new RecommendSchoolAdapter(mDatas);
    }

    @Override
    protected BaseQuickAdapter<DrivingSchoolBean, BaseViewHolder> initAdapterAndBaseEvent() {
        return super.initAdapterAndBaseEvent();
    }
}
