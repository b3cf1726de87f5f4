/*
 * Lists the evaluations the server returns for the id stored under open_id. Dagger injects the
 * presenter first. initData then attaches an empty adapter and sends a single request. The
 * presenter hands the result back through onGetMyTeacherEvaluate, which either fills the list or
 * shows the empty-data layout. The loading methods and setData do nothing.
 */
package com.example.lejiaxueche.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.MySchoolEvaluateBean;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerMyCoachCommentComponent;
import com.example.lejiaxueche.mvp.contract.MyCoachCommentContract;
import com.example.lejiaxueche.mvp.presenter.MyCoachCommentPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.MySchoolEvaluateAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ================================================
 * Description:  我的评价-教练评价
 * ================================================
 */
public class MyCoachCommentFragment extends BaseFragment<MyCoachCommentPresenter> implements MyCoachCommentContract.View {

    @BindView(R.id.rv_comment)
    RecyclerView rvComment;

    /**
     * Created in initData with no rows; each reply replaces its whole list.
     */
    private MySchoolEvaluateAdapter mySchoolEvaluateAdapter;
    //存放参数
    private Map<String, Object> map = new HashMap<>();

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The injection fills mPresenter, which getMyTeacherEvaluate needs, so it has to happen
        // before initData sends the request.
        DaggerMyCoachCommentComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_coach_comment, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The adapter is attached before the request goes out, so a reply always finds a list to
        // fill.
        mySchoolEvaluateAdapter = new MySchoolEvaluateAdapter(mContext, null);
        rvComment.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rvComment.setAdapter(mySchoolEvaluateAdapter);
        getMyTeacherEvaluate();
    }

    private void getMyTeacherEvaluate() {
        map.clear();
        // The id stored in MMKV under open_id is the only field sent; the second argument is what
        // is sent when nothing is stored.
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        // Nothing is returned here; the result comes back later through onGetMyTeacherEvaluate.
        mPresenter.getMyTeacherEvaluate(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onGetMyTeacherEvaluate(List<MySchoolEvaluateBean> data) {
        // A null or empty reply still clears the old rows. The shared empty-data layout is then
        // set so the adapter shows it in their place.
        mySchoolEvaluateAdapter.setNewInstance(data);
        if (data == null || data.isEmpty()) {
            mySchoolEvaluateAdapter.setEmptyView(R.layout.app_data_is_empty);
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here at once instead of reaching the toast.
        Preconditions.checkNotNull(message);
        ToastUtil.normal(mContext, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Finishes the whole host activity, not only this fragment.
        getActivity().finish();
    }
}
