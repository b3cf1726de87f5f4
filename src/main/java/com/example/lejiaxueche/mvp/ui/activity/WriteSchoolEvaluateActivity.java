/*
 * Runs the screen where a user writes a review of a driving school. The star score chooses one of
 * three sets of tag labels. Three radio rows record sub-scores of 5, 3 or 1, the review text is
 * required, and up to nine photos can be attached through an album or camera picker. On submit, if
 * photos are present, each one is compressed and uploaded on its own through the presenter.
 * onUploadOnlyImagesSuccess gathers the returned URLs and calls initCommit once all have arrived.
 * initCommit builds the request map and sends the review; the presenter then calls back
 * onCommitEvaluate and commitResult.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.example.lejiaxueche.app.data.bean.LabelsStateBean;
import com.example.lejiaxueche.app.data.event.NoticeEvent;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.BitmapUtil;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerWriteSchoolEvaluateComponent;
import com.example.lejiaxueche.mvp.contract.WriteSchoolEvaluateContract;
import com.example.lejiaxueche.mvp.presenter.WriteSchoolEvaluatePresenter;
import com.example.lejiaxueche.mvp.ui.adapter.EvaluateLabelsAdapter;
import com.example.lejiaxueche.mvp.ui.adapter.ImageDragAdapter;
import com.example.lejiaxueche.mvp.ui.dialog.BottomDialog;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.example.lejiaxueche.mvp.ui.widget.niceratingbar.NiceRatingBar;
import com.example.lejiaxueche.mvp.ui.widget.niceratingbar.OnRatingChangedListener;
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

import org.simple.eventbus.EventBus;

/**
 * 撰写驾校评价
 */
public class WriteSchoolEvaluateActivity extends BaseActivity<WriteSchoolEvaluatePresenter> implements WriteSchoolEvaluateContract.View {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    @BindView(R.id.rb_score)
    NiceRatingBar rbScore;
    @BindView(R.id.rb_teachService_good)
    RadioButton rbTeachServiceGood;
    @BindView(R.id.rb_teachService_mid)
    RadioButton rbTeachServiceMid;
    @BindView(R.id.rb_teachService_bad)
    RadioButton rbTeachServiceBad;
    @BindView(R.id.rb_environment_good)
    RadioButton rbEnvironmentGood;
    @BindView(R.id.rb_environment_mid)
    RadioButton rbEnvironmentMid;
    @BindView(R.id.rb_environment_bad)
    RadioButton rbEnvironmentBad;
    @BindView(R.id.rb_learnSpeed_good)
    RadioButton rbLearnSpeedGood;
    @BindView(R.id.rb_learnSpeed_mid)
    RadioButton rbLearnSpeedMid;
    @BindView(R.id.rb_learnSpeed_bad)
    RadioButton rbLearnSpeedBad;
    @BindView(R.id.rv_labels)
    RecyclerView rvLabels;
    @BindView(R.id.tv_textLength)
    TextView tvTextLength;
    @BindView(R.id.et_user_adjugment)
    EditText etUserAdjugment;
    @BindView(R.id.tab_menu_teachService)
    RadioGroup tabMenuTeachService;
    @BindView(R.id.tab_menu_environment)
    RadioGroup tabMenuEnvironment;
    @BindView(R.id.tab_menu_learnSpeed)
    RadioGroup tabMenuLearnSpeed;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.ll_desc)
    LinearLayout llDesc;


    String labelCodes;
    private int teachService;
    private int environment;
    private int learnSpeed;
    private Map<String, Object> map = new HashMap<>();
    List<String> strings = new ArrayList<>();
    private String school_id;
    private String school_name;
    private float score;


    EvaluateLabelsAdapter evaluateLabelsAdapter;
    private List<LabelsStateBean> labelsStateBeans = new ArrayList<>();
    BottomDialog bottomDialog;
    ImageDragAdapter imageAdapter;
    private ArrayList<String> list = new ArrayList<>();

    List<String> listUrl = new ArrayList<>();
    private List<String> listUploadUrl = new ArrayList<>();

    /**
     * Dagger builds the screen's component from the app component and this view, then injects the
     * fields, which fills mPresenter before initData runs.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerWriteSchoolEvaluateComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Sets up the status bar through ImmersionBar with fitted system windows and dark icons, then
     * returns the layout id that BaseActivity inflates.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar
                .with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_write_school_evaluate;
    }


    /**
     * Reads the school id and name from the launching Intent; both are null if the caller did not
     * put them. The init calls follow the view binding that this method relies on.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        school_id = getIntent().getStringExtra("school_id");
        school_name = getIntent().getStringExtra("school_name");

        tvPageTitle.setText("评价");
        tvSchoolName.setText(school_name);


        initAdapter();
        initEdit();
        initScore();
        // initBottomDialog must run before any image tile is tapped, because the image click
        // handler shows bottomDialog.
        initBottomDialog();


    }

    /**
     * Lays out tags in 3 columns, starting with no data until a star score is chosen, and photos
     * in 4 columns.
     */
    private void initAdapter() {
        rvLabels.setLayoutManager(new GridLayoutManager(this, 3));
        evaluateLabelsAdapter = new EvaluateLabelsAdapter(this, null);
        rvLabels.setAdapter(evaluateLabelsAdapter);


        // Tapping a tag flips its selected flag. It then rebuilds strings from scratch by scanning
        // every tag in order, so labelCodes always matches the current selection rather than the
        // order of taps.
        evaluateLabelsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                if (evaluateLabelsAdapter.getData().get(position).isSelected()) {
                    evaluateLabelsAdapter.getData().get(position).setSelected(false);
                } else {
                    evaluateLabelsAdapter.getData().get(position).setSelected(true);
                }
                strings.clear();
                for (int i = 0; i < evaluateLabelsAdapter.getData().size(); i++) {
                    if (evaluateLabelsAdapter.getData().get(i).isSelected()) {
                        strings.add(evaluateLabelsAdapter.getData().get(i).getLabels());
                    }
                }
                // Joins the selected tag texts with ',' through CommonUtil.listToString; the
                // result goes into the submitted map as labelCodes.
                labelCodes = CommonUtil.listToString(strings, ',');
            }
        });

        // Clicks on a tag's child view get the same toggle-and-rebuild handling as clicks on the
        // whole item.
        evaluateLabelsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @SingleClick
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (evaluateLabelsAdapter.getData().get(position).isSelected()) {
                    evaluateLabelsAdapter.getData().get(position).setSelected(false);
                } else {
                    evaluateLabelsAdapter.getData().get(position).setSelected(true);
                }
                strings.clear();
                for (int i = 0; i < evaluateLabelsAdapter.getData().size(); i++) {
                    if (evaluateLabelsAdapter.getData().get(i).isSelected()) {
                        strings.add(evaluateLabelsAdapter.getData().get(i).getLabels());
                    }
                }
                labelCodes = CommonUtil.listToString(strings, ',');
            }
        });


//---------------------------------------------图片上传------------------------


        // 末尾的空字符串是“添加图片”占位项
        listUrl.clear();
        // listUrl starts with just this placeholder, so size 1 means no photos. New paths are
        // inserted before it in onActivityResult.
        listUrl.add("");


        imageAdapter = new ImageDragAdapter(listUrl, this);
        rvImage.setLayoutManager(new GridLayoutManager(this, 4));
        rvImage.setAdapter(imageAdapter);


        // Deletes the tapped entry, then hides the description hint while listUrl holds more than
        // the placeholder, or shows it again when only the placeholder is left.
        imageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @SingleClick
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                imageAdapter.getData().remove(position);
                imageAdapter.notifyDataSetChanged();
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

                // Only the empty placeholder opens the picker. Below size 10 there are at most 8
                // photos, so the dialog shows. With 9 photos plus the placeholder, size is 10 and
                // the limit message shows instead. Taps on real photos do nothing.
                if ((TextUtils.isEmpty(imageAdapter.getData().get(position)) && listUrl.size() < 10)) {
                    bottomDialog.show();
                } else if (TextUtils.isEmpty(imageAdapter.getData().get(position))) {
                    showMessage("最多只能上传9张图片");
                }

            }
        });
    }


    /**
     * The dialog's item index follows the order of list: 0 is the album, 1 is the camera.
     */
    private void initBottomDialog() {
        list.add("从手机相册选择");
        list.add("拍照");
        bottomDialog = new BottomDialog(this, list, "", new BottomDialog.ItemClick() {
            @Override
            public void onItemClick(final Dialog dialog, final int item) {
                switch (item) {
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

    /**
     * Opens the camera without cropping. Request code 1002 is what onActivityResult checks to read
     * a single path from the "result" string extra.
     */
    private void toShoot() {
        ISCameraConfig config = new ISCameraConfig.Builder()
                .needCrop(false)
                .cropSize(1, 1, 200, 200)
                .build();
        ISNav.getInstance().toCameraActivity(this, config, 1002);
    }

    //跳转时 maxNum 设置为 1
    private void toPhoto() {
        // Single selection with maxNum 1 means each album trip returns one path. Request code 1001
        // tells onActivityResult to take element 0 of the "result" list extra.
        ISListConfig config = new ISListConfig.Builder()
                // 是否多选
                .multiSelect(false)
                // 是否记住上次选中记录
                .rememberSelected(false)
                // “确定”按钮背景色
                .btnBgColor(ArmsUtils.getColor(this, R.color.colorPrimary))
                // “确定”按钮文字颜色
                .btnTextColor(ArmsUtils.getColor(this, R.color.white))
                // 状态栏颜色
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
        ISNav.getInstance().toListActivity(this, config, 1001);
    }


    /**
     * For scores below 3. Each label method empties and refills the same labelsStateBeans list
     * with unselected tags, then hands it to the adapter, so earlier selections are dropped.
     */
    private void initLabelsLow() {
        labelsStateBeans.clear();
        labelsStateBeans.add(new LabelsStateBean("服务差", false));
        labelsStateBeans.add(new LabelsStateBean("隐形收费", false));
        labelsStateBeans.add(new LabelsStateBean("练车难", false));
        labelsStateBeans.add(new LabelsStateBean("车辆破旧", false));
        labelsStateBeans.add(new LabelsStateBean("通过率低", false));
        labelsStateBeans.add(new LabelsStateBean("场地不正规", false));
        evaluateLabelsAdapter.setNewInstance(labelsStateBeans);
        evaluateLabelsAdapter.notifyDataSetChanged();
    }


    /**
     * For scores from 3 up to, but not including, 4.
     */
    private void initLabelsMid() {
        labelsStateBeans.clear();
        labelsStateBeans.add(new LabelsStateBean("服务一般", false));
        labelsStateBeans.add(new LabelsStateBean("练车难", false));
        labelsStateBeans.add(new LabelsStateBean("收费中等", false));
        labelsStateBeans.add(new LabelsStateBean("通过率低", false));
        labelsStateBeans.add(new LabelsStateBean("有接送", false));
        labelsStateBeans.add(new LabelsStateBean("隐形收费", false));
        evaluateLabelsAdapter.setNewInstance(labelsStateBeans);
        evaluateLabelsAdapter.notifyDataSetChanged();
    }

    /**
     * For scores of 4 and above.
     */
    private void initLabelsHigh() {
        labelsStateBeans.clear();
        labelsStateBeans.add(new LabelsStateBean("服务好", false));
        labelsStateBeans.add(new LabelsStateBean("收费透明", false));
        labelsStateBeans.add(new LabelsStateBean("车辆整洁", false));
        labelsStateBeans.add(new LabelsStateBean("约课方便", false));
        labelsStateBeans.add(new LabelsStateBean("通过率高", false));
        labelsStateBeans.add(new LabelsStateBean("有接送", false));

        evaluateLabelsAdapter.setNewInstance(labelsStateBeans);
        evaluateLabelsAdapter.notifyDataSetChanged();
    }


    /**
     * Only afterTextChanged does any work; the other two callbacks are left empty.
     */
    private void initEdit() {
        etUserAdjugment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 300. For example, 12 characters shows "12/300".
                tvTextLength.setText(s.length() + "/300");

            }
        });
    }

    /**
     * Starts the rating at 0. The tag grid stays with no data until the first rating change loads
     * a set.
     */
    private void initScore() {
        rbScore.setRating(0);
        rbScore.setOnRatingChangedListener(new OnRatingChangedListener() {
            @Override
            public void onRatingChanged(float score) {
                {
                    WriteSchoolEvaluateActivity.this.score = score;
                    rvLabels.setVisibility(View.VISIBLE);
                    // Thresholds: 2.5 loads the low set, 3 or 3.5 loads the mid set, and 4 or 5
                    // loads the high set.
                    if (WriteSchoolEvaluateActivity.this.score < 3) {
                        initLabelsLow();
                    } else if (WriteSchoolEvaluateActivity.this.score < 4) {
                        initLabelsMid();
                    } else {
                        initLabelsHigh();
                    }
                    // The new tag set arrives with nothing selected, so the stored selection is
                    // cleared to match. labelCodes is submitted as null until a tag is tapped
                    // again.
                    strings.clear();
                    labelCodes = null;
                }
            }
        });
    }

    @SingleClick
    @OnClick({R.id.tv_page_title, R.id.btn_commit, R.id.rb_teachService_good, R.id.rb_teachService_mid, R.id.rb_teachService_bad, R.id.rb_environment_good, R.id.rb_environment_mid, R.id.rb_environment_bad, R.id.rb_learnSpeed_good, R.id.rb_learnSpeed_mid, R.id.rb_learnSpeed_bad})
    public void onViewClicked(View view) {
        // Each sub-score row works the same way. The handler stores 5, 3 or 1, clears the selected
        // state on all three buttons of that row, then marks the tapped one. Rows not yet tapped
        // stay at 0.
        switch (view.getId()) {
            //教练服务质量
            case R.id.rb_teachService_good:
                teachService = 5;
                clearTeachServiceRating();
                rbTeachServiceGood.setSelected(true);
                break;
            case R.id.rb_teachService_mid:
                teachService = 3;
                clearTeachServiceRating();
                rbTeachServiceMid.setSelected(true);
                break;
            case R.id.rb_teachService_bad:
                teachService = 1;
                clearTeachServiceRating();
                rbTeachServiceBad.setSelected(true);
                break;
            //教学环境
            case R.id.rb_environment_good:
                environment = 5;
                clearEnvironmentRating();
                rbEnvironmentGood.setSelected(true);
                break;
            case R.id.rb_environment_mid:
                environment = 3;
                clearEnvironmentRating();
                rbEnvironmentMid.setSelected(true);

                break;
            case R.id.rb_environment_bad:
                environment = 1;
                clearEnvironmentRating();
                rbEnvironmentBad.setSelected(true);

                break;
            //学车速度
            case R.id.rb_learnSpeed_good:
                learnSpeed = 5;
                clearLearnSpeedRating();
                rbLearnSpeedGood.setSelected(true);
                break;
            case R.id.rb_learnSpeed_mid:
                learnSpeed = 3;
                clearLearnSpeedRating();
                rbLearnSpeedMid.setSelected(true);
                break;
            case R.id.rb_learnSpeed_bad:
                learnSpeed = 1;
                clearLearnSpeedRating();
                rbLearnSpeedBad.setSelected(true);
                break;
            //上传
            case R.id.btn_commit:
                // Blank review text blocks submission. With text present, any entry beyond the
                // placeholder sends the flow through the image upload first; otherwise the review
                // is sent straight away with an empty picturePath.
                if (TextUtils.isEmpty(etUserAdjugment.getText().toString())) {
                    showMessage("说点什么吧");
                } else {
                    if (listUrl.size() > 1) {
                        upLoadImages();
                    } else {
                        initCommit();
                    }
                }
                break;
            // Tapping the page title closes the screen.
            case R.id.tv_page_title:
                killMyself();
                break;
        }
    }

    /**
     * Clears the previous URLs so the count check in onUploadOnlyImagesSuccess starts from zero.
     */
    private void upLoadImages() {
        listUploadUrl.clear();
        // Stops before the last entry so the empty placeholder is never uploaded. For example, 3
        // photos plus the placeholder give i = 0, 1, 2.
        for (int i = 0; i < listUrl.size() - 1; i++) {
            // Uploads the compressed copy from BitmapUtil rather than the original file. Each
            // photo becomes its own multipart "image" part and its own presenter request.
            final File file = new File(BitmapUtil.compressImage(listUrl.get(i)));
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
            mPresenter.uploadOnlyImage(body);
        }
    }

    /**
     * Clears the reused map, then adds every field the review request needs.
     */
    private void initCommit() {
        map.clear();
        // openid and nickname come from MMKV storage, with "" as the default if the keys were
        // never stored.
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", ""));
        map.put("moduleid", 12314);
        map.put("schoolId", school_id);
        map.put("evaluateContent", etUserAdjugment.getText().toString());
        map.put("isAnonymous", "0");
        // May be null when no tag is selected, and score is the raw float from the rating bar.
        map.put("labelCodes", labelCodes);
        map.put("score", score);
        // Holds the server URLs in the order the uploads completed. The list is empty when the
        // review has no photos.
        map.put("picturePath", listUploadUrl);
        map.put("teachService", teachService);
        map.put("learnSpeed", learnSpeed);
        map.put("environment", environment);
        map.put("nickname", MmkvHelper.getInstance().getMmkv().decodeString("nick_name", ""));

        // CommonUtil.toRequestBody turns the map into the request body. The presenter's answer
        // comes back through onCommitEvaluate and commitResult.
        mPresenter.CommitEvaluate(CommonUtil.toRequestBody(true, map));
    }


    /**
     * Called after the review is accepted. It reports the analytics event, posts a NoticeEvent
     * with code 6 on the simple EventBus for its subscribers, then closes the screen.
     */
    @Override
    public void onCommitEvaluate() {
        //提交评价后上报统计事件
        AnalysisReportManager.getInstance().report(this, "A010231", null);

        EventBus.getDefault().post(new NoticeEvent(6));
        killMyself();
    }

    /**
     * The argument is the number of points the presenter passes back. A toast appears only when it
     * is non-zero, so a zero result leaves no message.
     */
    @Override
    public void commitResult(int score) {
        if (score != 0) {
            showMessage("任务完成，获得" + score + "积分");
        }
    }


    /**
     * The three clear methods only reset the view selected state used to highlight the buttons;
     * the stored sub-score fields are left as they are.
     */
    private void clearTeachServiceRating() {
        rbTeachServiceGood.setSelected(false);
        rbTeachServiceMid.setSelected(false);
        rbTeachServiceBad.setSelected(false);
    }

    private void clearEnvironmentRating() {
        rbEnvironmentGood.setSelected(false);
        rbEnvironmentMid.setSelected(false);
        rbEnvironmentBad.setSelected(false);
    }

    private void clearLearnSpeedRating() {
        rbLearnSpeedGood.setSelected(false);
        rbLearnSpeedMid.setSelected(false);
        rbLearnSpeedBad.setSelected(false);
    }


    /**
     * Loading callbacks from the contract are left empty, so no progress indicator appears during
     * uploads or submission.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Preconditions.checkNotNull throws on a null message before the toast is shown.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtil.normal(this, message);
    }

    /**
     * Also rejects a null Intent, then starts it through ArmsUtils.
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Called once per finished upload. The review is sent only when the URL count equals the
     * number of real photos. For example, with listUrl of size 4, the commit happens on the third
     * URL. If an upload never reports success, the count never matches and nothing is sent from
     * here.
     */
    @Override
    public void onUploadOnlyImagesSuccess(String url) {
        listUploadUrl.add(url);
        if (listUploadUrl.size() == listUrl.size() - 1) {
            initCommit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a missing Intent leaves the photo list unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // The size check guards the insert index. Inserting at size - 1 places the new path just
        // before the placeholder, so a list of ["", ] becomes [path, ""].
        if (requestCode == 1001 && listUrl.size() > 0) {
            listUrl.add(listUrl.size() - 1, data.getStringArrayListExtra("result").get(0));
        } else if (requestCode == 1002 && listUrl.size() > 0) {
            listUrl.add(listUrl.size() - 1, data.getStringExtra("result"));
        }
        // Hides the description hint once at least one photo sits ahead of the placeholder.
        if (listUrl.size() > 1) {
            llDesc.setVisibility(View.GONE);
        } else {
            llDesc.setVisibility(View.VISIBLE);
        }
        // Gives the adapter listUrl again and redraws, so the new photo tile appears in the grid.
        imageAdapter.setNewInstance(listUrl);
        imageAdapter.notifyDataSetChanged();
    }
}
