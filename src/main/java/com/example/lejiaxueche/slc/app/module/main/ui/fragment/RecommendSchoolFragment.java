/*
 * Shows a school recommendation list for one query type. newInstance stores that type in the
 * arguments, and firstShow passes it to RecommendSchoolListVm.initVm. RecommendSchoolListDelegate
 * wires the list UI over the VM's recommendSchoolListVmBox. tryRefresh lets a caller reload the
 * list only while this page is visible. Each time the page becomes visible, onSupportVisible
 * reports an analytics event chosen by the box's query type.
 */
package com.example.lejiaxueche.slc.app.module.main.ui.fragment;

import android.os.Bundle;
import android.slc.code.domain.BundleBuilder;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.databinding.MainFragmentRecommendSchoolListBinding;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.example.lejiaxueche.slc.app.appbase.ui.fragment.base.AppMvvmBaseFragment;
import com.example.lejiaxueche.slc.app.module.main.ui.delegate.RecommendSchoolListDelegate;
import com.example.lejiaxueche.slc.app.module.main.vm.RecommendSchoolListVm;

public class RecommendSchoolFragment extends AppMvvmBaseFragment<MainFragmentRecommendSchoolListBinding, RecommendSchoolListVm> {

    public static RecommendSchoolFragment newInstance(String queryType) {
        RecommendSchoolFragment recommendSchoolFragment = new RecommendSchoolFragment();
        // String is Serializable, so putSerializable accepts it and firstShow's getString reads
        // the same value back.
        recommendSchoolFragment.setArguments(BundleBuilder.create().putSerializable("query_type", queryType).build());
        return recommendSchoolFragment;
    }

    @Override
    public Object setContentView() {
        return R.layout.main_fragment_recommend_school_list;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        RecommendSchoolListDelegate recommendSchoolListDelegate = new RecommendSchoolListDelegate();
        recommendSchoolListDelegate.init(this, getContentView(), viewModel.recommendSchoolListVmBox);
    }

    @Override
    protected void firstShow() {
        super.firstShow();
        // The fragment must be created through newInstance. Without arguments, getArguments()
        // returns null and this call fails.
        viewModel.initVm(getArguments().getString("query_type"));
    }

    public void tryRefresh() {
        // While the page is hidden the call does nothing, and no refresh is kept for later.
        if (isSupportVisible()) {
            viewModel.recommendSchoolListVmBox.refresh();
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reporting is skipped while viewModel is still null.
        if (viewModel != null) {
            // Each of the four known query types has its own event code, and any other value
            // reports nothing. A null query type would make this String switch throw
            // NullPointerException.
            switch (viewModel.recommendSchoolListVmBox.getQueryType()) {
                case "default":
                    AnalysisReportManager.getInstance().report(getContext(), "A010102", null);
                    break;
                case "distance":
                    AnalysisReportManager.getInstance().report(getContext(), "A010103", null);
                    break;
                case "price":
                    AnalysisReportManager.getInstance().report(getContext(), "A010104", null);
                    break;
                case "pass_rate":
                    AnalysisReportManager.getInstance().report(getContext(), "A010105", null);
                    break;
            }

        }
    }
}
