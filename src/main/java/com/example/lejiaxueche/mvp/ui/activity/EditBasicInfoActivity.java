/*
 * Lets the signed-in user change their avatar and display name. For the avatar, a tap opens a
 * bottom sheet. The album or camera picture comes back in onActivityResult, is compressed and
 * uploaded as multipart, and the returned URL is sent with the stored openid and phone number to
 * replaceUserInfo. onReplaceResult then caches the result in MMKV and shows the local file. Name
 * edits go through the same replace call but are refused once onQuerySignUpInfoNew has recorded a
 * schoolId. The shared map and the head, name and urlUp fields carry state between these presenter
 * callbacks.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LoadingDialog;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.BitmapUtil;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerEditBasicInfoComponent;
import com.example.lejiaxueche.mvp.contract.EditBasicInfoContract;
import com.example.lejiaxueche.mvp.presenter.EditBasicInfoPresenter;
import com.example.lejiaxueche.mvp.ui.dialog.BottomDialog;
import com.example.lejiaxueche.mvp.ui.dialog.NameChangeDialog;
import com.example.lejiaxueche.mvp.ui.widget.RoundImageView;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditBasicInfoActivity extends BaseActivity<EditBasicInfoPresenter> implements EditBasicInfoContract.View {


    /**
     * Album/camera chooser built once in initData from list; the position it reports is an index
     * into list.
     */
    private BottomDialog bottomDialog;
    //修改姓名弹窗
    private NameChangeDialog nameChangeDialog;
    /**
     * Request parameters shared by initReplace and querySignUpInfoNew; each clears it first so
     * keys from one request never carry into the other.
     */
    private Map<String, Object> map = new HashMap<>();
    //    头像来源选项
    private ArrayList<String> list = new ArrayList<>();
    private LoadingDialog loadingDialog;
    /**
     * Name shown on entry, also the initial text of the name dialog; stays null when the intent
     * has no name extra.
     */
    private String old_name;
    /**
     * Set only when the sign-up query reports signUp true; once non-empty, name edits are refused
     * in onViewClicked.
     */
    private String schoolId;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerEditBasicInfoComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.colorPrimary).statusBarDarkFont(true).init();
        return R.layout.activity_edit_basic_info; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Created first because the presenter requests started below call showLoading and
        // hideLoading on it.
        loadingDialog = new LoadingDialog(this);
        tvPageTitle.setText("基本信息");
        if (getIntent().getStringExtra("name") != null) {
            // Drops the first two characters of the extra, e.g. "abLee" becomes "Lee"; the extra
            // needs at least two characters, otherwise substring throws
            // StringIndexOutOfBoundsException.
            old_name = getIntent().getStringExtra("name").substring(2);
            tvName.setText(old_name);
        }
        initBottomDialog();
        initInfo();
        // Must run after old_name is read so the dialog is created with the current name.
        initNameChange();
        querySignUpInfoNew();
    }

    private void initInfo() {
        // Shows the avatar URL cached in MMKV, with the default user icon as placeholder.
        Glide.with(this).load(MmkvHelper.getInstance().getMmkv().decodeString("avatarUrl", "")).placeholder(R.drawable.ic_def_user_icon).into(ivUserImage);
    }

    /**
     * Builds the replaceUserInfo body: openid and phone are always sent, avatarUrl and name only
     * when non-empty, so passing "" for one field changes just the other. Both arguments must be
     * non-null because isEmpty is called on them.
     */
    private void initReplace(String new_name, String head_url) {
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", ""));
        map.put("msisdn", MmkvHelper.getInstance().getMmkv().decodeString("login_phone_no", ""));
        if (!head_url.isEmpty()) {
            map.put("avatarUrl", head_url);
        }
        if (!new_name.isEmpty()) {
            map.put("name", new_name);
        }
        mPresenter.replaceUserInfo(CommonUtil.toRequestBody(false, map));
    }

    /**
     * Uploaded avatar URL, kept so onReplaceResult can cache it once the server accepts the
     * change.
     */
    private String head;

    @Override
    public void onUploadOnlyImagesSuccess(String imageUrl) {
        head = imageUrl;
        // An empty name means only the avatar is replaced.
        initReplace("", imageUrl);
    }

    private void initBottomDialog() {
        // Order matters: onItemClick maps index 0 to the album and index 1 to the camera.
        list.add("从手机相册选择");
        list.add("拍照");
        bottomDialog = new BottomDialog(this, list, "",
                new BottomDialog.ItemClick() {
                    @Override
                    public void onItemClick(Dialog dialog, int position) {
                        switch (position) {
                            case 0:
                                toPhoto();
                                bottomDialog.dismiss();
                                break;
                            case 1:
                                toShoot();
                                bottomDialog.dismiss();
                                break;
                            default:
                                break;

                        }
                    }
                }, true);
    }

    private void toShoot() {
        // Camera capture with cropping; the result comes back under request code 1002 as a single
        // path string.
        ISCameraConfig config = new ISCameraConfig.Builder()
                .needCrop(true)
                .cropSize(1, 1, 200, 200)
                .build();
        ISNav.getInstance().toCameraActivity(this, config, 1002);
    }

    private void toPhoto() {
        // Single-image album picker with the same crop settings as the camera path; the result
        // comes back under request code 1001 as a list.
        ISListConfig config = new ISListConfig.Builder()
                // 是否多选
                .multiSelect(false)
                .rememberSelected(false)
                // “确定”按钮背景色
                .btnBgColor(ArmsUtils.getColor(this, R.color.colorPrimary))
                // “确定”按钮文字颜色
                .btnTextColor(ArmsUtils.getColor(this, R.color.white))
                // 状态栏颜色
                .statusBarColor(ArmsUtils.getColor(this, R.color.white))
                // 返回图标ResId
                .backResId(R.drawable.icon_left_arrow)
                // 标题
                .title("图片")
                // 标题文字颜色
                .titleColor(0xFF000000)
                // TitleBar背景色
                .titleBgColor(ArmsUtils.getColor(this, R.color.white))

                .cropSize(1, 1, 200, 200)
                .needCrop(true)
                // 第一个是否显示相机
                .needCamera(false)
                // 最大选择图片数量
                .maxNum(1)
                .build();
        ISNav.getInstance().toListActivity(this, config, 1001);
    }

    private void upLoadImages() {
        // Compresses the picked file at urlUp and uploads it under form field "image"; urlUp must
        // already be set by onActivityResult.
        File fileUp = new File(BitmapUtil.compressImage(
                urlUp));
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), fileUp);
        //用 requestFile 创建表单内容
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", fileUp.getName(), requestFile);
        mPresenter.uploadOnlyImage(body);
    }

    private void initNameChange() {
        nameChangeDialog = new NameChangeDialog(EditBasicInfoActivity.this,
                old_name, new NameChangeDialog.OnSureClick() {
            @Override
            public void onClick(Dialog dialog, String new_name) {
                dialog.dismiss();
                // Remembered so onReplaceResult stores it as nick_name; the label changes right
                // away, before the server answers.
                name = new_name;
                initReplace(new_name, "");
                tvName.setText(new_name);
            }
        });
    }

    private void querySignUpInfoNew() {
        map.clear();
        // Unlike initReplace, this falls back to a fixed openid when none is stored.
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("moduleid", "12314");
        mPresenter.querySignUpInfoNew(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onQuerySignUpInfoNew(JSONObject jsonObject) {
        // A null object or a missing or false signUp leaves schoolId unchanged (null on first
        // load), so name editing stays allowed.
        if (jsonObject != null && jsonObject.containsKey("signUp") && jsonObject.getBoolean("signUp")) {
            schoolId = jsonObject.getString("schoolId");
        }
    }

    /**
     * Local path of the last picked image; upLoadImages reads it, and onReplaceResult displays it.
     */
    private String urlUp;
    /**
     * New name from the dialog, saved by onReplaceResult.
     */
    private String name;

    @Override
    public void onReplaceResult() {
        // head and name are never cleared, so after both have been changed, each later success
        // saves both again.
        if (!TextUtils.isEmpty(head)) {
            MmkvHelper.getInstance().getMmkv().encode("avatarUrl", head);
            int corner = 10;
            RoundedCorners roundedCorners = new RoundedCorners(corner);
            RequestOptions options = RequestOptions
                    .bitmapTransform(roundedCorners);
            // Shows the local file rather than the uploaded URL, with Glide rounding the corners
            // at a 10 px radius.
            Glide.with(this).load(Uri.fromFile(new File(urlUp))).apply(options).into(ivUserImage);

        }
        if (!TextUtils.isEmpty(name)) {
            MmkvHelper.getInstance().getMmkv().encode("nick_name", name);
        }
        showMessage("修改成功");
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
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtil.normal(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick({R.id.tv_page_title, R.id.iv_user_image,
            R.id.iv_head, R.id.iv_name, R.id.tv_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The page title view doubles as the back control.
            case R.id.tv_page_title:
                killMyself();
                break;
            case R.id.iv_head:
            case R.id.iv_user_image:
                bottomDialog.show();
                break;
            case R.id.iv_name:
            case R.id.tv_name:
                // Editing is refused once the sign-up query has returned a schoolId; otherwise the
                // dialog opens with old_name.
                if (!TextUtils.isEmpty(schoolId)) {
                    showMessage("您已实名注册，暂不支持修改");
                } else {
                    nameChangeDialog.show();
                }
                break;
        }
    }

    /**
     * ButterKnife binds these from the layout returned by initView; initData uses them, so they
     * must already be bound.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.iv_user_image)
    RoundImageView ivUserImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_name)
    ImageView ivName;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data does nothing.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 1001) {
                // The album picker returns a list; maxNum(1) makes its first entry the only one.
                urlUp = data.getStringArrayListExtra("result").get(0);
            } else if (requestCode == 1002) {
                urlUp = data.getStringExtra("result");
            }
            // Runs for any OK result with data; for request codes other than 1001 and 1002, urlUp
            // keeps its previous value.
            upLoadImages();
        }
    }

}
