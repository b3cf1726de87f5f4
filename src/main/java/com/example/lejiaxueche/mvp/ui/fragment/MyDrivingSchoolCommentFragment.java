/*
 * Lists the driving-school evaluations the server returns for the id stored under open_id, and
 * lets the user write another evaluation from any row. initData attaches an empty adapter, wires
 * the row's child-view click and sends the first request. The presenter answers through
 * onGetMySchoolEvaluate. A row click opens WriteSchoolEvaluateActivity with that row's school id
 * and name. A NoticeEvent of type 6 arriving on the event bus sends the same request again, so the
 * list is rebuilt from the server rather than patched locally.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.MySchoolEvaluateBean;
import com.example.lejiaxueche.app.data.event.NoticeEvent;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerMyDrivingSchoolCommentComponent;
import com.example.lejiaxueche.mvp.contract.MyDrivingSchoolCommentContract;
import com.example.lejiaxueche.mvp.presenter.MyDrivingSchoolCommentPresenter;
import com.example.lejiaxueche.mvp.ui.activity.WriteSchoolEvaluateActivity;
import com.example.lejiaxueche.mvp.ui.adapter.MySchoolEvaluateAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

/**
 * ================================================
 * Description:  我的评价-驾校评价
 * ================================================
 */
public class MyDrivingSchoolCommentFragment extends BaseFragment<MyDrivingSchoolCommentPresenter> implements MyDrivingSchoolCommentContract.View {

    @BindView(R.id.rv_comment)
    RecyclerView rvComment;

    /**
     * Starts with no rows; every reply, first load or reload, replaces its whole list.
     */
    private MySchoolEvaluateAdapter mySchoolEvaluateAdapter;
    //存放参数
    private Map<String, Object> map = new HashMap<>();

    /**
     * Injection fills mPresenter, which getMySchoolEvaluate uses, so it has to come before
     * initData.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMyDrivingSchoolCommentComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_driving_school_comment, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mySchoolEvaluateAdapter = new MySchoolEvaluateAdapter(mContext, null);
        rvComment.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rvComment.setAdapter(mySchoolEvaluateAdapter);
        // 再次评价：为该驾校写一条新的评价，提交后 NoticeEvent(6) 刷新列表
        mySchoolEvaluateAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @SingleClick
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The position indexes the adapter's current list, so the row clicked is the row
                // whose school is passed on.
                MySchoolEvaluateBean bean = mySchoolEvaluateAdapter.getData().get(position);
                Intent intent = new Intent(mContext, WriteSchoolEvaluateActivity.class);
                // The extras are read by the evaluation screen under these keys; renaming one here
                // breaks that handoff.
                intent.putExtra("school_id", bean.getSchoolId());
                intent.putExtra("school_name", bean.getSchoolName());
                launchActivity(intent);
            }
        });
        // Sent only after the adapter and the click listener are in place, so a reply can't arrive
        // before the list exists.
        getMySchoolEvaluate();
    }

    private void getMySchoolEvaluate() {
        // The shared map is emptied first so that only openid is sent, on the first load and on
        // each reload alike.
        map.clear();
        // The second argument is the id sent when nothing is stored under open_id.
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        mPresenter.getMySchoolEvaluate(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onGetMySchoolEvaluate(List<MySchoolEvaluateBean> data) {
        // Called for the first load and for every reload; a null or empty reply removes the old
        // rows and then sets the empty-data layout.
        mySchoolEvaluateAdapter.setNewInstance(data);
        if (data == null || data.isEmpty()) {
            mySchoolEvaluateAdapter.setEmptyView(R.layout.app_data_is_empty);
        }
    }

    /**
     * The parameter is Object, so every event the bus delivers to this fragment comes here and is
     * filtered by hand.
     */
    @Subscriber
    public void onEvent(Object event) {
        // 评价提交后刷新
        if (event instanceof NoticeEvent) {
            // Other NoticeEvent types are ignored; only 6 triggers a new request.
            if (((NoticeEvent) event).type == 6) {
                getMySchoolEvaluate();
            }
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
        // A null message fails here instead of reaching the toast.
        Preconditions.checkNotNull(message);
        ToastUtil.normal(mContext, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Also used by the row click, so a null intent would fail here before any start is
        // attempted.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Finishes the host activity, not only this fragment.
        getActivity().finish();
    }
}
