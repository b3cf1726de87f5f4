/*
 * Collects a student's ID, phone, bank-card and exam-password details plus three photos (ID front,
 * ID back, bank card), then submits them through the injected presenter. Tapping a photo slot sets
 * state to 0, 1 or 2 and opens a bottom dialog. The dialog launches either a gallery picker
 * (request 1001) or the camera (request 1002). onActivityResult stores the returned path in the
 * slot that state names and shows a preview. On commit, after the field checks pass, the three
 * paths upload one at a time, each success callback starting the next; after the third URL
 * returns, the form map is built and sent, and improveResult closes the screen.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.BitmapUtil;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerImproveInformationComponent;
import com.example.lejiaxueche.mvp.contract.ImproveInformationContract;
import com.example.lejiaxueche.mvp.presenter.ImproveInformationPresenter;
import com.example.lejiaxueche.mvp.ui.dialog.BottomDialog;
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
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The presenter is injected in setupActivityComponent and reports back through
 * onUploadOnlyImagesSuccess and improveResult, so both callbacks depend on that injection having
 * run.
 */
public class ImproveInformationActivity extends BaseActivity<ImproveInformationPresenter> implements ImproveInformationContract.View {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.iv_sign)
    ImageView ivSign;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.ll_id_up)
    LinearLayout llIdUp;
    @BindView(R.id.ll_id_back)
    LinearLayout llIdBack;
    @BindView(R.id.ll_id_bank)
    LinearLayout llIdBank;
    @BindView(R.id.rl_image_up)
    RelativeLayout rlImageUp;
    @BindView(R.id.rl_image_back)
    RelativeLayout rlImageBack;
    @BindView(R.id.rl_image_bank)
    RelativeLayout rlImageBank;
    @BindView(R.id.iv_image_up)
    ImageView ivImageUp;
    @BindView(R.id.iv_image_back)
    ImageView ivImageBack;
    @BindView(R.id.iv_image_bank)
    ImageView ivImageBank;
    @BindView(R.id.iv_del_image_up)
    ImageView ivDelImageUp;
    @BindView(R.id.iv_del_image_back)
    ImageView ivDelImageBack;
    @BindView(R.id.iv_del_image_bank)
    ImageView ivDelImageBank;
    @BindView(R.id.et_user_id)
    EditText etUserId;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_user_phone_number)
    EditText etUserPhoneNumber;
    @BindView(R.id.et_user_bank_id)
    EditText etUserBankId;
    @BindView(R.id.et_user_bank_name)
    EditText etUserBankName;
    @BindView(R.id.et_user_code)
    EditText etUserCode;
    @BindView(R.id.et_user_city)
    EditText etUserCity;

    /**
     * Built once in initData from list; item position 0 opens the gallery and position 1 the
     * camera.
     */
    private BottomDialog bottomDialog;
    /**
     * Labels for the bottom dialog, appended in initBottomDialog; their order must match the
     * positions handled in onItemClick.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Any value other than 0 or 1 is treated as the bank-card slot by initShowPic and
     * onActivityResult. The value survives the trip to the picker, so the result lands in the slot
     * that opened it.
     */
    private int state; //0-身份证正面 1-身份证反面 2-银行卡
    /**
     * Stays null when the launching intent has no "orderId" extra, and is then sent as a null
     * userOrderId.
     */
    private String orderId;//订单号

    /**
     * Local file path of the chosen image for each slot; null means no image, which makes commit
     * refuse to upload.
     */
    private String urlUp;
    private String urlBack;
    private String urlBank;

    /**
     * Request fields for the submit call; improveInformation clears it first, so values from an
     * earlier attempt never carry over.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * The three local paths in fixed order front, back, bank; uploadImageAt reads them by index.
     */
    private List<String> listUrl = new ArrayList<>();//总图片
    /**
     * Server URLs in the order the upload callbacks arrive; its size is also the index of the next
     * image to upload.
     */
    private List<String> listUploadUrl = new ArrayList<>();//上传之后照片地址
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and this view, and inject sets mPresenter;
        // every presenter call in this class needs this step to have run.
        DaggerImproveInformationComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The status bar is configured here, before the layout id is returned to the base class
        // for inflation.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_improve_information;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("完善资料");
        // Only a non-null extra is copied, so orderId keeps its null default otherwise.
        if(getIntent().getStringExtra("orderId")!=null){
            orderId = getIntent().getStringExtra("orderId");
        }
        initBottomDialog();
    }

    /**
     * 隐藏已删除的图片
     */
    private void initShowPic() {
        // State 0 clears the front, 1 the back, anything else the bank card; nulling the path
        // means commit will refuse until that slot is picked again.
        if (state == 0) {
            rlImageUp.setVisibility(View.GONE);
            urlUp = null;
        } else if (state == 1) {
            rlImageBack.setVisibility(View.GONE);
            urlBack = null;
        } else {
            rlImageBank.setVisibility(View.GONE);
            urlBank = null;
        }
    }

    /**
     * Both lists are cleared so that a repeated commit starts again from index 0 instead of
     * appending to a previous run.
     */
    private void initUpLoad() {
        listUrl.clear();
        listUploadUrl.clear();
        listUrl.add(urlUp); //0
        listUrl.add(urlBack); //1
        listUrl.add(urlBank); //2

        // Uploads run one at a time; each success starts the next one.
        uploadImageAt(0);
    }

    /**
     * BitmapUtil.compressImage is given the local path and its returned string is used as the file
     * to send. The file goes as multipart field "image" with its own file name and type image/jpg.
     * For example, i = 0 sends the ID front.
     */
    private void uploadImageAt(int i) {
        File file = new File(BitmapUtil.compressImage(listUrl.get(i)));

        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("image", file.getName(), requestFile);
        mPresenter.uploadOnlyImage(body);
    }

    /**
     * 上传回调的图片
     *
     * @param imageUrl
     */
    @Override
    public void onUploadOnlyImagesSuccess(String imageUrl) {
        // Trace: the first callback makes the size 1, so index 1 (back) uploads; the second makes
        // it 2, so index 2 (bank) uploads; the third makes it 3 and the form is submitted. A size
        // above 3 does nothing.
        listUploadUrl.add(imageUrl);
        if (listUploadUrl.size() == 3) {
            improveInformation(); //完善资料
        } else if (listUploadUrl.size() < 3) {
            uploadImageAt(listUploadUrl.size());
        }
    }

    /**
     * 完善信息
     */
    private void improveInformation() {
        map.clear();
        // The ids come from MMKV storage, each with a fixed fallback when the key is absent.
        map.put("openid",MmkvHelper.getInstance().getMmkv().decodeString("open_id","123456"));
        map.put("stuId",MmkvHelper.getInstance().getMmkv().decodeString("stu_id",""));
        map.put("userOrderId",orderId);
        // These indices follow callback order. Uploads run one at a time, so they match front,
        // back and bank.
        map.put("idcardPicFrontPath",listUploadUrl.get(0));
        map.put("idcardPicBackPath",listUploadUrl.get(1));
        map.put("bankCardPicPath",listUploadUrl.get(2));
        map.put("stuName",etUserName.getText().toString());//姓名
        map.put("contactMsisdn",etUserPhoneNumber.getText().toString());//电话
        map.put("idcard",etUserId.getText().toString());//身份证号
        map.put("bankCardNo",etUserBankId.getText().toString());//银行卡号
        map.put("examPasswd",etUserCode.getText().toString());//证件密码
        map.put("bankCardName",etUserBankName.getText().toString());//银行卡姓名
        map.put("openAccountAddress",etUserCity.getText().toString());//开户行所在城市
        // The whole map is turned into one request body by CommonUtil.toRequestBody and passed to
        // the presenter; success arrives in improveResult.
        mPresenter.improveInformation(CommonUtil.toRequestBody(true,map));
    }

    /**
     * 完善资料回调
     */
    @Override
    public void improveResult() {
        // Shows a toast and then finishes the activity, so a second submit cannot follow from this
        // screen.
        ToastUtil.normal(this,"完善资料成功");
        killMyself();
    }


    private void initBottomDialog() {
        list.add("从手机相册选择");
        list.add("拍照");
        // The anonymous listener refers to bottomDialog, so it has to be assigned here before any
        // item click can fire.
        bottomDialog = new BottomDialog(this, list, "", new BottomDialog.ItemClick() {
            @Override
            public void onItemClick(Dialog dialog, int position) {
                switch (position) {
                    case 0:
                        toPhoto();
                        // The dialog is dismissed after the picker is launched, in both branches.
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

    /**
     * 拍照
     */
    private void toShoot() {
        // Request code 1002 routes the camera result to the branch in onActivityResult that reads
        // a single string extra "result".
        ISCameraConfig config = new ISCameraConfig.Builder()
                .needCrop(false) // 拍照后的图片是否裁剪
                .cropSize(1, 1, 200, 200)
                .build();
        ISNav.getInstance().toCameraActivity(this, config, 1002);
    }


    /**
     * 从手机相册获取
     */
    private void toPhoto() {
        // 自由配置选项
        ISListConfig config = new ISListConfig.Builder()
                .multiSelect(false) // 是否多选
                .rememberSelected(false) // 在MultiSelect 为true的时候 确定默认是否记住选项
                .btnBgColor(ArmsUtils.getColor(this, R.color.colorPrimary)) // 确定按钮背景色
                .btnTextColor(ArmsUtils.getColor(this, R.color.white)) // 确定按钮文字颜色
                .statusBarColor(ArmsUtils.getColor(this, R.color.white)) // 状态栏颜色
                .backResId(R.drawable.icon_left_arrow) // 返回图标ResId
                .title("图片") // 标题
                .titleColor(Color.BLACK) // 标题文字颜色
                .titleBgColor(ArmsUtils.getColor(this, R.color.white)) // TitleBar背景色
                .cropSize(1, 1, 200, 200) // 裁剪大小
                .needCrop(false) // 图片选择一张的时候是否需要裁剪
                .needCamera(false) // 是否需要在图片选择的时候显示相机按钮
                .maxNum(1) // 最大选择图片数量
                .build();
        // 跳转到图片选择器
        ISNav.getInstance().toListActivity(this, config, 1001);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before it reaches the toast.
        Preconditions.checkNotNull(message);
        ToastUtil.normal(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null intent before ArmsUtils starts the activity.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler of this class to the inflated views.
        ButterKnife.bind(this);
    }


    /**
     * Commit checks run in order: all seven text fields non-empty, then all three photo paths set,
     * then the phone format, then the ID number; only when all pass do the uploads start.
     */
    @SingleClick
    @OnClick({R.id.tv_page_title, R.id.tv_commit, R.id.ll_id_up,
            R.id.ll_id_back, R.id.ll_id_bank, R.id.iv_del_image_up, R.id.iv_del_image_back,
            R.id.iv_del_image_bank, R.id.tv_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_page_title:
                killMyself();
                break;
            // Each slot sets state before showing the dialog, because the picker result is
            // assigned to whichever slot state names when it returns.
            case R.id.ll_id_up://上传身份证正面
                state = 0;
                bottomDialog.show();
                break;
            case R.id.ll_id_back://上传身份证反面
                state = 1;
                bottomDialog.show();
                break;
            case R.id.ll_id_bank://银行卡
                state = 2;
                bottomDialog.show();
                break;
            // The delete buttons reuse state only to tell initShowPic which slot to hide and
            // clear.
            case R.id.iv_del_image_up: //删除图1
                state = 0;
                initShowPic();
                break;
            case R.id.iv_del_image_back: //删除图2
                state = 1;
                initShowPic();
                break;
            case R.id.iv_del_image_bank: //删除图3
                state = 2;
                initShowPic();
                break;
            case R.id.tv_commit: //提交
                if (!etUserId.getText().toString().isEmpty() &&
                !etUserName.getText().toString().isEmpty() &&
                !etUserPhoneNumber.getText().toString().isEmpty() &&
                !etUserBankId.getText().toString().isEmpty() &&
                !etUserCode.getText().toString().isEmpty() &&
                !etUserCity.getText().toString().isEmpty() &&
                !etUserBankName.getText().toString().isEmpty()){
                    if (urlUp != null && urlBack != null && urlBank != null) {
                        if(!CommonUtil.isMobile(etUserPhoneNumber.getText().toString())){
                            ToastUtil.normal(this,"手机号输入格式错误");
                        } else if(!CommonUtil.IDCardValidate(etUserId.getText().toString()).equals("身份证号码无误")){
                            ToastUtil.normal(this,CommonUtil.IDCardValidate(etUserId.getText().toString()));
                        } else {
                            initUpLoad();
                        }
                    } else {
                        ToastUtil.normal(this, "证件上传不得为空");
                    }
                } else {
                    ToastUtil.normal(this,"请检查信息是否填写完整");
                }
                break;
            case R.id.tv_sign: //电子签名
                // Opens the signature screen with no request code, so nothing from it comes back
                // through onActivityResult.
                Intent intent = new Intent(this,SignatureActivity.class);
                launchActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data returns early and leaves the slot's current path and
        // preview unchanged.
        if (resultCode != RESULT_OK) return;
        if (data == null) return;
        // The gallery returns a string list under "result" and the camera a single string under
        // the same key; both are stored in the slot chosen by state.
        if (requestCode == 1001) { //图片列表选择
            if (state == 0) {
                urlUp = data.getStringArrayListExtra("result").get(0);
            } else if (state == 1) {
                urlBack = data.getStringArrayListExtra("result").get(0);
            } else {
                urlBank = data.getStringArrayListExtra("result").get(0);
            }
        } else if (requestCode == 1002) { // 拍照选择
            if (state == 0) {
                urlUp = data.getStringExtra("result");
            } else if (state == 1) {
                urlBack = data.getStringExtra("result");
            } else {
                urlBank = data.getStringExtra("result");
            }
        }

        // Loads the stored file path as a file URI into the slot's image view and makes its
        // container visible again, undoing a hide done by initShowPic.
        if (state == 0) {
            Glide.with(this).load(Uri.fromFile(new File(urlUp))).into(ivImageUp);
            rlImageUp.setVisibility(View.VISIBLE);
        } else if (state == 1) {
            Glide.with(this).load(Uri.fromFile(new File(urlBack))).into(ivImageBack);
            rlImageBack.setVisibility(View.VISIBLE);
        } else {
            Glide.with(this).load(Uri.fromFile(new File(urlBank))).into(ivImageBank);
            rlImageBank.setVisibility(View.VISIBLE);
        }

    }
}
