/*
 * Shows a list of posts for one driving-test subject and opens a web page screen for the post the
 * user taps. The subject comes from the launching intent's "subject" extra. initData builds a
 * query map, choosing a label code from that subject, and asks the presenter for posts. The
 * presenter answers through onGetSecret, which builds the adapter and the click handler. onResume
 * records when the screen became visible, and onPause sends that time to AnalysisReportManager
 * with an event code chosen by subject.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import static com.jess.arms.utils.Preconditions.checkNotNull;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LoadingDialog;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.TimeUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerSecretComponent;
import com.example.lejiaxueche.mvp.contract.SecretContract;
import com.example.lejiaxueche.mvp.model.bean.exam.SecretBean;
import com.example.lejiaxueche.mvp.presenter.SecretPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.SecretAdapter;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//学车秘籍
public class SecretActivity extends BaseActivity<SecretPresenter> implements SecretContract.View {

    @BindView(R.id.rv_secret)
    RecyclerView rvSecret;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Created in initData; showLoading and hideLoading show and dismiss it.
     */
    private LoadingDialog loadingDialog;
    SecretAdapter secretAdapter;
    /**
     * Holds "1" to "4" when launched with a subject. It stays null if the extra is absent, and
     * then no label code is sent and onPause reports nothing.
     */
    String subject;
    /**
     * Request parameters, filled once in initData and sent as the body of the post query.
     */
    private Map<String,Object> map = new HashMap<>();
    /**
     * Formatted time of the last onResume, passed to the analytics report in onPause.
     */
    private String enterTime;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSecretComponent .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.colorPrimary).statusBarDarkFont(true).init();
        return R.layout.activity_secret;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(this);
        toolbar.setBackgroundColor(ArmsUtils.getColor(this,R.color.colorPrimary));
        tvPageTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("学车秘籍");
        // Assigned only when the extra is present, so subject keeps its null default otherwise.
        if (getIntent().getStringExtra("subject")!=null){
            subject = getIntent().getStringExtra("subject");
        }
        map.put("parentCode","PT003");
        // Each subject maps to its own label code. Any other value, including null, leaves
        // labelCode out of the request.
        if (TextUtils.equals(subject,"1")){
            map.put("labelCode","CN0031");
        }else if (TextUtils.equals(subject,"2")){
            map.put("labelCode","CN0032");
        }else if (TextUtils.equals(subject,"3")){
            map.put("labelCode","CN0033");
        }else if (TextUtils.equals(subject,"4")){
            map.put("labelCode","CN0034");
        }
        map.put("sortType","3");
        map.put("keywords","");
        // Asks for page 1 with up to 100 posts; nothing here requests later pages.
        map.put("page",1);
        map.put("limit",100);
        map.put("postType","1");
        // The map becomes a request body, and the presenter's result arrives in onGetSecret.
        mPresenter.getSecret(CommonUtil.toRequestBody(true,map));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restamped on every resume, so each report covers only the latest visible stretch.
        enterTime = TimeUtil.dateToStrMore(new Date());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Uses the same subject checks as initData, so an unknown subject sends no report.
        if (TextUtils.equals(subject,"1")){
            AnalysisReportManager.getInstance().report(this,"A020408",enterTime);
        }else if (TextUtils.equals(subject,"2")){
            AnalysisReportManager.getInstance().report(this,"A020603",enterTime);
        }else if (TextUtils.equals(subject,"3")){
            AnalysisReportManager.getInstance().report(this,"A020900",enterTime);
        }else if (TextUtils.equals(subject,"4")){
            AnalysisReportManager.getInstance().report(this,"A021212",enterTime);
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }


    @Override
    public void onGetSecret(List<SecretBean> secretBeans) {
        // A new adapter and layout manager are set on each call, replacing any list shown before.
        secretAdapter = new SecretAdapter(this,secretBeans);
        rvSecret.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        rvSecret.setAdapter(secretAdapter);
        secretAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                Intent intent = new Intent(SecretActivity.this,H5AgentActivity.class);
                intent.putExtra("is_url",false);
                intent.putExtra("subject",subject);
                // Takes the post at the clicked position from the adapter's current data and
                // forwards its id, along with the subject, to H5AgentActivity.
                intent.putExtra("postId",secretAdapter.getData().get(position).getPostId());
                intent.putExtra("title","学车秘籍");
                launchActivity(intent);
            }
        });
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Fails fast on a null message before showing the toast.
        checkNotNull(message);
        ToastUtil.normal(this,message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick(R.id.tv_page_title)
    public void onViewClicked() {
        killMyself();
    }
}
