/*
 * Screen for writing a community post: the user picks a listed topic or enters a custom one,
 * writes text and attaches pictures, then publishes. initData asks the presenter for up to 8
 * topics, and onGetTopicList fills the topic grid. Picked images build up in listUrl, ahead of a
 * trailing empty placeholder entry. On publish, each local image is compressed and uploaded on its
 * own, and onUploadOnlyImagesSuccess calls doPublish once the returned URLs match the image count.
 * onPublishSuccess posts a refresh event and closes the screen, and the request map is shared by
 * the topic query and the publish body.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LoadingDialog;
import com.example.lejiaxueche.app.data.event.RefreshEvent;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.BitmapUtil;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.TimeUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerPublishTopicComponent;
import com.example.lejiaxueche.mvp.contract.PublishTopicContract;
import com.example.lejiaxueche.mvp.model.bean.community.TopicBean;
import com.example.lejiaxueche.mvp.presenter.PublishTopicPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.ImageDragAdapter;
import com.example.lejiaxueche.mvp.ui.adapter.NormalAdapter;
import com.example.lejiaxueche.mvp.ui.dialog.BottomDialog;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

public class PublishTopicActivity extends BaseActivity<PublishTopicPresenter> implements PublishTopicContract.View{
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_custom_topic)
    RecyclerView rvCustomTopic;
    @BindView(R.id.btn_add_topic)
    Button btnAddTopic;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_textLength)
    TextView tvTextLength;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_mid)
    LinearLayout llMid;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.btn_publish)
    Button btnPublish;
    @BindView(R.id.tv_topic)
    TextView tvTopic;
    /**
     * Two-option picker (album or camera) built in initBottomDialog and shown when the image
     * grid's empty placeholder is tapped while fewer than 9 images are attached.
     */
    BottomDialog bottomDialog;
    private NormalAdapter normalAdapter;
    private LoadingDialog loadingDialog;
    /**
     * Shared request map: getTopicList clears and refills it, while doPublish adds to it without
     * clearing, so the topic-query keys limit, page and topicSortType remain in the publish body.
     */
    private Map<String,Object> map = new HashMap<>();
    /**
     * Set by onGetTopicList; selectedPos indexes into this list both in the topic click handler
     * and in doPublish.
     */
    private List<TopicBean> topicBeans;
    ImageDragAdapter imageAdapter;
    private List<String> strings = new ArrayList<>();
    /**
     * Labels for the bottom dialog, in the order its onItemClick switch expects: index 0 album,
     * index 1 camera.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Local image paths followed by one empty placeholder entry that shows the add tile; new paths
     * go in at size()-1 so the placeholder stays last, making the real image count size()-1.
     */
    List<String> listUrl = new ArrayList<>();
    /**
     * Remote URLs returned by the image uploads; cleared on each publish click and sent as
     * pictureUrlList.
     */
    private List<String> listUploadUrl = new ArrayList<>();
    /**
     * -1 means no listed topic tapped, or a custom topic was entered after it. Otherwise doPublish
     * sends the tapped listed topic.
     */
    private int selectedPos = -1;
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view and injects mPresenter, which
        // the topic query, uploads and publish call all go through.
        DaggerPublishTopicComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_publish_topic; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Created here so that showLoading and hideLoading, called through the view contract, have
        // a dialog to act on.
        loadingDialog = new LoadingDialog(this);
        tvPageTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("创建帖子");
        initViewStyle();
        getTopicList();
        initBottomDialog();
    }
    private String enterTime;
    @Override
    protected void onResume() {
        super.onResume();
        // Taken on every resume so that each onPause report covers one span of the screen being in
        // front.
        enterTime = TimeUtil.dateToStrMore(new Date());
    }
    @Override
    protected void onPause() {
        super.onPause();
        AnalysisReportManager.getInstance().report(this,"A030400",enterTime);
    }
    private void initViewStyle() {
        // Starts with only the empty placeholder entry.
        listUrl.clear();
        listUrl.add("");
        // An optional "score" extra is put in as an initial image entry ahead of the placeholder,
        // e.g. extra "x" gives listUrl ["x", ""].
        if (getIntent().getStringExtra("score")!=null){
            score = getIntent().getStringExtra("score");
        }
        if (!TextUtils.isEmpty(score)) {
            listUrl.add(listUrl.size() - 1,score);
        }
        imageAdapter = new ImageDragAdapter(listUrl,this);
        rvImage.setLayoutManager(new GridLayoutManager(this, 4));
        rvImage.setAdapter(imageAdapter);
        imageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @SingleClick
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removes the entry at the tapped position from the adapter data and redraws the
                // grid.
                imageAdapter.getData().remove(position);
                imageAdapter.notifyDataSetChanged();
            }
        });
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only the empty placeholder reacts. With listUrl.size() < 10 (at most 8 images
                // plus the placeholder) the picker opens. At 9 images (size 10) a limit toast is
                // shown instead. Taps on real images do nothing.
                if (TextUtils.isEmpty(imageAdapter.getData().get(position))&&listUrl.size()<10) {
                    bottomDialog.show();
                }else if (TextUtils.isEmpty(imageAdapter.getData().get(position))){
                    showMessage("最多只能上传9张图片");
                }
            }
        });
        // Starts with null data; the topics arrive later through onGetTopicList.
        normalAdapter = new NormalAdapter<TopicBean>(this, R.layout.item_normal_text,null);
        rvCustomTopic.setLayoutManager(new GridLayoutManager(this, 4));
        rvCustomTopic.setAdapter(normalAdapter);
        normalAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Records the tapped index for doPublish and shows the name in parentheses; that
                // text is what the publish check tests.
                selectedPos = position;
                tvTopic.setText("("+topicBeans.get(position).getTopicName()+")");
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only updates the counter, e.g. 12 characters shows "12/300".
                tvTextLength.setText(s.length()+"/"+"300");
            }
        });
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
    public void showMessage(String message) {
        // Fails on a null message before any toast is shown.
        Preconditions.checkNotNull(message);
        ToastUtil.normal(this,message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
    private void initBottomDialog() {
        list.add("从手机相册选择");
        list.add("拍照");
        bottomDialog = new BottomDialog(PublishTopicActivity.this, list, "", new BottomDialog.ItemClick() {
            @Override
            public void onItemClick(Dialog dialog, int pos) {
                // Positions match the order in which list was filled; the dialog is dismissed
                // after the picker or camera is launched.
                switch (pos) {
                    case 0:
                        toPhoto();
                        bottomDialog.dismiss();
                        break;
                    case 1:
                        toShoot();
                        bottomDialog.dismiss();
                        break;
                }
            }
        }, true);
    }
    private void toShoot() {
        // Request code 1002 tells onActivityResult to read a single path string from the "result"
        // extra.
        ISCameraConfig config = new ISCameraConfig.Builder()
                .needCrop(false)
                .cropSize(1, 1, 200, 200)
                .build();
        ISNav.getInstance().toCameraActivity(this, config, 1002);
    }
    private void toPhoto() {
        // Single selection (maxNum 1); request code 1001 makes onActivityResult take the first
        // element of the "result" string list.
        ISListConfig config = new ISListConfig.Builder()
                // 是否多选
                .multiSelect(false)
                // 是否记住上次选中记录
                .rememberSelected(false)
                // “确定”按钮背景色
                .btnBgColor(ArmsUtils.getColor(this, R.color.colorPrimary))
                // “确定”按钮文字颜色
                .btnTextColor(ArmsUtils.getColor(this, R.color.white))
                // 使用沉浸式状态栏
                .statusBarColor(ArmsUtils.getColor(this, R.color.white))
                // 返回图标ResId
                .backResId(R.drawable.icon_left_arrow)
                .title("图片")
                .titleColor(Color.BLACK)
                .titleBgColor(ArmsUtils.getColor(this, R.color.white))
                .cropSize(1, 1, 200, 200)
                .needCrop(false)
                .needCamera(false)
                .maxNum(1)
                .build();
        // 跳转到图片选择器
        ISNav.getInstance().toListActivity(this, config, 1001);
    }
    /**
     * The optional "score" intent extra, used only as an initial image entry; separate from the
     * score parameter of onPublishSuccess.
     */
    private String score;
    @SingleClick
    @OnClick({R.id.tv_page_title,R.id.btn_add_topic, R.id.btn_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_page_title:
                killMyself();
                break;
            case R.id.btn_add_topic:
                new XPopup.Builder(PublishTopicActivity.this)
                        .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                        .autoOpenSoftInput(true)
                        .isRequestFocus(false)
                        .asInputConfirm("添加话题", null, null, "请输入您想添加的话题",
                                new OnInputConfirmListener() {
                                    @Override
                                    public void onConfirm(String text) {
                                       // Stores the custom name and resets selectedPos, so
                                       // doPublish sends this name with an empty topicId.
                                       addTopic = text;
                                       selectedPos = -1;
                                       tvTopic.setText("("+text+")");
                                    }
                                })
                        .show();
                break;
            case R.id.btn_publish:
                // A topic is required; this is checked through tvTopic's text, which both topic
                // choices set.
                if (TextUtils.isEmpty(tvTopic.getText().toString())){
                    showMessage("请选择一个话题");
                    return;
                }
                if (TextUtils.isEmpty(etContent.getText().toString())){
                    showMessage("说点什么吧");
                    return;
                }
                // Cleared first so the count check in onUploadOnlyImagesSuccess starts from zero
                // for this publish.
                listUploadUrl.clear();
                // Size above 1 means at least one real image besides the placeholder; with none,
                // the post is published straight away with an empty picture list.
                if (listUrl.size()>1){
                    upLoadImages();
                }else {
                    doPublish();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data != null) {
                // Inserts the picked path before the placeholder, e.g. ["a", ""] plus "b" gives
                // ["a", "b", ""]; the album returns a list, the camera a single string.
                if (requestCode == 1001 && listUrl.size() > 0){
                    listUrl.add(listUrl.size() - 1, data.getStringArrayListExtra("result").get(0));
                }else if (requestCode ==1002 && listUrl.size()>0){
                    listUrl.add(listUrl.size() - 1, data.getStringExtra("result"));
                }
                // Rebinds the adapter to listUrl so the grid shows the added entry.
                imageAdapter.setNewInstance(listUrl);
                imageAdapter.notifyDataSetChanged();
            }
        }
    }
    private void getTopicList(){
        // Clears the map, then asks for page 1 with 8 topics, an empty name filter and sort type
        // 1.
        map.clear();
        map.put("topicName","");
        map.put("limit",8);
        map.put("page",1);
        map.put("topicSortType",1);
        // The result comes back through onGetTopicList.
        mPresenter.getTopicList(CommonUtil.toRequestBody(true,map));
    }
    String addTopic = "";
    @Override
    public void onGetTopicList(List<TopicBean> topicBeans) {
        this.topicBeans = topicBeans;
        normalAdapter.setNewInstance(topicBeans);
        normalAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPublishSuccess(int score) {
        // Points are only announced when the server grants a nonzero amount.
        if (score!=0){
            showMessage("任务完成，获得"+score+"积分");
        }
        // The refresh event is posted before the screen closes so that subscribers can reload.
        EventBus.getDefault().post(new RefreshEvent(1));
        killMyself();
    }

    @Override
    public void onUploadOnlyImagesSuccess(String url) {
        listUploadUrl.add(url);
        // Fires once the number of returned URLs equals the image count, e.g. 3 images give
        // listUrl size 4, so doPublish runs on the third success.
        if (listUploadUrl.size() == listUrl.size()-1){//图片上传全部成功后才能发布帖子
            doPublish();
        }
    }
    private void upLoadImages(){
        for (int i = 0;i<listUrl.size()-1;i++){
            // Each image is compressed through BitmapUtil and sent as multipart field "image" with
            // type image/jpg, one request per image.
            File file = new File(BitmapUtil.compressImage(listUrl.get(i)));
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
            mPresenter.uploadOnlyImage(body);
        }
    }
    private void doPublish(){
        // Reads the openid stored in MMKV under "open_id", falling back to a fixed default when
        // none is stored.
        map.put("openid",MmkvHelper.getInstance().getMmkv().decodeString("open_id","123456"));
        map.put("postContent",etContent.getText().toString().trim());
        // A listed topic sends its name and id; otherwise the custom name is sent with an empty
        // id.
        if (selectedPos>=0){
            map.put("topicName",topicBeans.get(selectedPos).getTopicName());
            map.put("topicId",topicBeans.get(selectedPos).getTopicId());
        }else {
            //自定义的话题名称
            map.put("topicName",addTopic);
            map.put("topicId","");
        }
        // Holds whatever URLs the uploads returned; it is empty when no image was attached.
        map.put("pictureUrlList",listUploadUrl);
        mPresenter.addPostData(CommonUtil.toRequestBody(true,map));
    }
}
