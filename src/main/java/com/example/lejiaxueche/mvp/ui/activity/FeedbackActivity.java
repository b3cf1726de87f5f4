/*
 * Collects feedback text, a contact and up to nine optional images, then submits them through the
 * injected presenter. The image grid is backed by listUrl, which keeps an empty placeholder as its
 * last entry; tapping it opens a dialog that starts the album picker or the camera. Their results
 * come back through onActivityResult and are inserted before the placeholder. On commit the input
 * is checked, and each image is compressed and uploaded on its own. The feedback is posted once a
 * success has arrived for every image, or at once when there are none.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.BitmapUtil;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.TimeUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerFeedbackComponent;
import com.example.lejiaxueche.mvp.contract.FeedbackContract;
import com.example.lejiaxueche.mvp.presenter.FeedbackPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.ImageDragAdapter;
import com.example.lejiaxueche.mvp.ui.dialog.BottomDialog;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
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
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements FeedbackContract.View {

    @BindView(R.id.et_user_advice)
    EditText etUserAdvice;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.et_user_number)
    EditText etUserNumber;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_textLength)
    TextView tvTextLength;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    /**
     * Holds the chosen image paths plus a trailing empty placeholder, so the image count is always
     * size minus one.
     */
    List<String> listUrl = new ArrayList<>();//图片url集合
    ImageDragAdapter imageAdapter;

    /**
     * Labels for the bottom dialog; their order must match the positions handled in its click
     * switch.
     */
    private ArrayList<String> list = new ArrayList<>();
    BottomDialog bottomDialog;
    private LoadingDialog loadingDialog;
    @BindView(R.id.ll_desc)
    LinearLayout llDesc;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Request fields, reused across submissions; each send overwrites the same keys.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Server URLs returned by the image uploads, filled in the order the success callbacks arrive.
     */
    private List<String> listUploadUrl = new ArrayList<>();
    private String enterTime;//页面进入时间

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this view so that mPresenter is injected before use.
        DaggerFeedbackComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        //        初始化沉浸式
        ImmersionBar.with(this).fitsSystemWindows(true).
                statusBarColor(R.color.colorPrimary).
                statusBarDarkFont(true)
                .init();
        return R.layout.activity_feedback;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(this);
        tvPageTitle.setText("意见反馈");
        initEdit();//输入框监听
        initBottomDialog();//选照片弹框
        initAdapter();//图片适配器初始化
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records the entry time on each resume, so every onPause report covers only the latest
        // visible period.
        enterTime = TimeUtil.dateToStrMore(new Date());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports the page code together with the time stored in onResume.
        AnalysisReportManager.getInstance().report(this, "A041700", enterTime);
    }

    /**
     * adapter初始化
     */
    private void initAdapter() {
//        初始化图片adapter
        listUrl.clear();
        // The empty entry is the add tile; the click handler treats any empty path as that tile.
        listUrl.add("");
        imageAdapter = new ImageDragAdapter(listUrl, FeedbackActivity.this);
        // A four-column grid, so the add tile follows the thumbnails in the next free cell.
        rvImage.setLayoutManager(new GridLayoutManager(this, 4));
        rvImage.setAdapter(imageAdapter);
        imageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @SingleClick
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Removes from the adapter's data, while the check below reads listUrl, so it
                // depends on both being the same list.
                imageAdapter.getData().remove(position);
                imageAdapter.notifyDataSetChanged();
                // More than one entry means at least one real image remains, so the hint layout is
                // hidden.
                if (listUrl.size() > 1) {
                    llDesc.setVisibility(View.GONE);
                } else {
                    llDesc.setVisibility(View.VISIBLE);
                }
            }
        });
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only the empty tile reacts. With 8 images size is 9, so the dialog opens; with 9
                // images size is 10 and the limit message is shown instead.
                if (TextUtils.isEmpty(imageAdapter.getData().get(position)) && listUrl.size() < 10) {
                    bottomDialog.show();
                } else if (TextUtils.isEmpty(imageAdapter.getData().get(position))) {
                    showMessage("最多只能上传9张图片");
                }
            }
        });
    }

    /**
     * EditText监听
     */
    private void initEdit() {
        etUserAdvice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 500, for example 12 characters gives "12/500";
                // this watcher does not block longer input.
                tvTextLength.setText(s.length() + "/500");
            }
        });
    }

    /**
     * 选择照片底部弹框
     */
    private void initBottomDialog() {
        list.add("从手机相册选择");
        list.add("拍照");
        bottomDialog = new BottomDialog(FeedbackActivity.this, list, "", new BottomDialog.ItemClick() {
            @Override
            public void onItemClick(Dialog dialog, int position) {
                // Position 0 is the album entry and 1 the camera entry, matching the order the
                // labels were added.
                switch (position) {
                    case 0://从手机相册选择
                        toPhoto();
                        bottomDialog.dismiss();
                        break;
                    case 1://拍照
                        toShoot();
                        bottomDialog.dismiss();
                        break;
                }

            }
        }, true);
    }

    /**
     * 拍照
     */
    private void toShoot() {
        ISCameraConfig config = new ISCameraConfig.Builder()
                .needCrop(false) // 拍照后是否裁剪
                .cropSize(1, 1, 200, 200) // 切割的宽和高
                .build();
        // Request code 1002 is matched in onActivityResult to read a single path from the "result"
        // extra.
        ISNav.getInstance().toCameraActivity(this, config, 1002);
    }

    /**
     * 选图片
     */
    private void toPhoto() {
//      设置ISListConfig参数
        ISListConfig config = new ISListConfig.Builder()
                .multiSelect(false)//默认单选
                .rememberSelected(false)
                .btnBgColor(ArmsUtils.getColor(this, R.color.colorPrimary))
                .btnTextColor(ArmsUtils.getColor(this, R.color.white))
                .statusBarColor(ArmsUtils.getColor(this, R.color.white))
                .backResId(R.drawable.icon_left_arrow)
                .title("图片")
                .titleColor(Color.BLACK)
                .titleBgColor(ArmsUtils.getColor(this, R.color.white))
                .cropSize(1, 1, 200, 200)
                .needCrop(false)
                .needCamera(false)//默认不显示拍照
                .maxNum(1)
                .build();
// To open ImageSelector
        ISNav.getInstance().toListActivity(this, config, 1001);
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
        // Throws on a null message before the toast is shown.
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

    @SingleClick
    @OnClick({R.id.tv_page_title, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // Checks run in order and stop at the first failure: empty text, fewer than 8
                // characters, then an empty contact.
                if (TextUtils.isEmpty(etUserAdvice.getText().toString())) {
                    showMessage("说点什么吧");
                    return;
                }
                if (etUserAdvice.getText().toString().length() < 8) {
                    showMessage("填写内容不能少于8个字");
                    return;
                }
                if (TextUtils.isEmpty(etUserNumber.getText().toString())) {
                    showMessage("请填写您的联系方式");
                    return;
                }
                // Size above one means real images exist ahead of the placeholder.
                if (listUrl.size() > 1) {//有图片上传，无则直接发表
                    upLoadImages();
                } else {
                    doSendFeedBack();
                }
                break;
            case R.id.tv_page_title:
                // The page title also serves as the back control and closes the screen.
                killMyself();
                break;
        }

    }

    /**
     * 上传图片
     */
    private void upLoadImages() {
        listUploadUrl.clear();
        // Stops before the last index to skip the placeholder; for ["a","b",""] it uploads indices
        // 0 and 1.
        for (int i = 0; i < listUrl.size() - 1; i++) {
            // Uploads the compressed file that compressImage returns, not the original path.
            File file = new File(BitmapUtil.compressImage(listUrl.get(i)));
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
            // One request per image; the results arrive separately through
            // onUploadOnlyImagesSuccess.
            mPresenter.uploadOnlyImage(body);
        }
    }

    @Override
    public void onUploadOnlyImagesSuccess(String imageUrl) {
        listUploadUrl.add(imageUrl);
        // Compares the success count with the image count; for ["a","b",""] the send starts on the
        // second success.
        if (listUploadUrl.size() == listUrl.size() - 1) {
            //只有所有图片都被成功上传到服务器，才会去发表
            doSendFeedBack();
        }
    }

    /**
     * 发布意见反馈
     */
    private void doSendFeedBack() {
        // Joins URLs with a comma after each, so ["u1","u2"] becomes "u1,u2," and no images give
        // an empty value.
        StringBuffer stringBuffer = new StringBuffer();//pics字符串
        for (int i = 0; i < listUploadUrl.size(); i++) {
            stringBuffer.append(listUploadUrl.get(i) + ",");
        }

        map.put("subSys", "android");
        // Uses the stored open_id, or a fixed default when that key is absent.
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("content", etUserAdvice.getText().toString());//内容
        map.put("pics", stringBuffer);//	图片链接（多个链接用英文半角逗号分隔）
        map.put("contact", etUserNumber.getText().toString());//	联系方式
        map.put("versionNumber", CommonUtil.getVersionName(this));//app当前版本号

        // Sends the map as a request body; the outcome returns through onFeedBackSuccess.
        mPresenter.collectFeedBack(CommonUtil.toRequestBody(false, map));
    }

    @Override
    public void onFeedBackSuccess() {
        showMessage("发表成功");
        // Closes the screen after the success toast.
        killMyself();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data leaves the list and grid unchanged.
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == 1001 && listUrl.size() > 0) {
//            返回选择的地址集合
            listUrl.add(listUrl.size() - 1, data.getStringArrayListExtra("result").get(0));
        } else if (requestCode == 1002 && listUrl.size() > 0) {
//            返回拍照图片
            listUrl.add(listUrl.size() - 1, data.getStringExtra("result"));
        }
        // Hides the hint once any image is present, mirroring the removal handler.
        if (listUrl.size() > 1) {
            llDesc.setVisibility(View.GONE);
        } else {
            llDesc.setVisibility(View.VISIBLE);
        }
        // Rebinds the adapter to listUrl, so the grid shows the inserted path.
        imageAdapter.setNewInstance(listUrl);
        imageAdapter.notifyDataSetChanged();
    }

}
