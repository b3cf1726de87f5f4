/*
 * Shows a training contract as page images, lets the user sign it, and uploads or saves the signed
 * result. initData reads the name, ID number and school from the intent and asks the presenter for
 * the contract. onGetArchiveContract then either downloads the template pages and stamps the
 * user's details onto the first and last page, or shows pages of a contract that already exists. A
 * SignEvent on the event bus draws the signature onto the last page and saves all pages as one
 * image, which the upload buttons send as a multipart request. Downloads run on worker threads and
 * return to the UI thread through runOnUiThread.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LoadingDialog;
import com.example.lejiaxueche.app.data.bean.ContractPositinBean;
import com.example.lejiaxueche.app.data.bean.DownLoadImageBean;
import com.example.lejiaxueche.app.data.event.SignContractEvent;
import com.example.lejiaxueche.app.data.event.SignEvent;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.BitmapUtil;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.FileUtils;
import com.example.lejiaxueche.app.utils.SimpleDateUtil;
import com.example.lejiaxueche.app.utils.TimeUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerContractComponent;
import com.example.lejiaxueche.mvp.contract.ContractContract;
import com.example.lejiaxueche.mvp.presenter.ContractPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.ImageAdapter;
import com.example.lejiaxueche.mvp.ui.dialog.ProgressDialog;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ContractActivity extends BaseActivity<ContractPresenter> implements ContractContract.View {


    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_contract)
    RecyclerView rvContract;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_upload_contract)
    TextView tvUploadContract;
    @BindView(R.id.tv_downLoad_contract)
    TextView tvDownLoadContract;
    @BindView(R.id.ll_not_upload)
    LinearLayout llNotUpload;
    @BindView(R.id.iv_contract)
    ImageView ivContract;
    @BindView(R.id.scrow)
    ScrollView scrow;


    /**
     * Request parameters for the contract query, reused on each call; it holds schoolId, plus
     * stuId when the "type" extra is "1".
     */
    private Map<String, Object> map = new HashMap<>();
    private LoadingDialog loadingDialog;
    private String userName;
    private ImageAdapter imageAdapter;
    /**
     * Decoded pages in display order, also handed to the adapter; the first and last entries are
     * replaced by stamped or signed copies.
     */
    private List<Bitmap> bitmaps = new ArrayList<>();
    /**
     * Filled by downloadImage on a worker thread; each entry carries its page index so
     * handleOperation can restore page order.
     */
    private List<DownLoadImageBean> loadImageBeans = new ArrayList<>();
    private ProgressDialog progressDialog;
    /**
     * Replaced in initData by the "schoolId" extra; onGetArchiveContract also uses it to build the
     * expected "contract_" + schoolId file name.
     */
    private String schoolId = "JX-BYJX";
    /**
     * Server-supplied drawing positions from the "position" field; stays null until a template
     * response arrives, and the sign button refuses to work while it is null.
     */
    private ContractPositinBean contractPositinBean;
    private String idCard = "";
    /**
     * Last page with the signature drawn on it; once set, the combined image at getContractPath
     * has been written and upload is allowed.
     */
    private Bitmap bitmapSign;

    /**
     * Captured on every onResume and sent with the report in onPause.
     */
    private String enterTime;
    /**
     * Last page with the phone number and date drawn but no signature, kept so each new signature
     * is drawn on a clean copy rather than over an earlier one.
     */
    private Bitmap bitmapUnSign;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerContractComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).
                fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_contract;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(this);
        // Closing the progress dialog leaves the screen the same way the back button does.
        progressDialog = new ProgressDialog(this, new ProgressDialog.OnCloseClick() {
            @Override
            public void onClick(Dialog dialog) {
                dialog.dismiss();
                // Outside the "type" = "1" flow, leaving posts a SignContractEvent with a null
                // picture, the same event type that onUpLoadContractSuccess posts with the
                // uploaded picture.
                if (!TextUtils.equals(getIntent().getStringExtra("type"), "1")) {
                    EventBus.getDefault().post(new SignContractEvent(null));
                }

                killMyself();
            }
        });

        tvPageTitle.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(ArmsUtils.getColor(this, R.color.colorPrimary));
        tvTitle.setText("培训合同");
        userName = getIntent().getStringExtra("userName");
        idCard = getIntent().getStringExtra("idCard");
        schoolId = getIntent().getStringExtra("schoolId");

        // Starts with no data; handleOperation and onEvent supply the bitmap list later.
        imageAdapter = new ImageAdapter<>(this, R.layout.item_full_image, null);
        rvContract.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvContract.setAdapter(imageAdapter);

        // The progress dialog opened here is closed only by the download paths in
        // onGetArchiveContract and getBitmaps.
        getArchiveContract();


    }

    @Override
    protected void onResume() {
        super.onResume();
        enterTime = TimeUtil.dateToStrMore(new Date());
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalysisReportManager.getInstance().report(this, "A041400", enterTime);
    }

    /**
     * 获取合同信息
     */
    private void getArchiveContract() {
        // When the "type" extra is "1", the request also carries the stored "stu_id", with an
        // empty string when none is saved.
        progressDialog.show();
        map.put("schoolId", schoolId);
        if (TextUtils.equals(getIntent().getStringExtra("type"), "1")) {
            map.put("stuId", MmkvHelper.getInstance().getMmkv().decodeString("stu_id", ""));
        }


        mPresenter.getArchiveContract(CommonUtil.toRequestBody(true, map));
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
        Preconditions.checkNotNull(message);
        ToastUtil.normal(this, message);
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


    @OnClick({R.id.tv_page_title, R.id.tv_sign, R.id.tv_upload_contract, R.id.tv_downLoad_contract})
    public void onViewClicked(View view) {
        // Four actions: back, sign, upload and save to gallery.
        switch (view.getId()) {
            case R.id.tv_page_title:
                //返回
                if (!TextUtils.equals(getIntent().getStringExtra("type"), "1")) {
                    EventBus.getDefault().post(new SignContractEvent(null));

                }

                killMyself();
                break;
            case R.id.tv_sign:
                //签名
                AnalysisReportManager.getInstance().report(this, "A041401", null);
                // Signing needs the template positions, which are set only by a template response
                // and cleared again when page loading fails.
                if (contractPositinBean != null) {
                    launchActivity(new Intent(this, SignatureActivity.class));
                } else {
                    showMessage("请检查合同信息是否完整");
                }

                break;
            case R.id.tv_upload_contract:
                //上传合同
                AnalysisReportManager.getInstance().report(this, "A041402", null);

                // The signature check also guarantees that onEvent has already written the
                // combined image file that the upload reads.
                if (bitmapSign != null) {
                    if (TextUtils.equals(getIntent().getStringExtra("type"), "1")) {
                        // The "type" = "1" flow uploads through pictureUploadContract with the
                        // student id; otherwise upLoadContract is used.
                        upLoadContractBind();
                    } else {
                        upLoadContract();
                    }

                } else {
                    showMessage("请先签名");
                }

                break;
            case R.id.tv_downLoad_contract:
                //下载合同
                Bitmap bitmap = BitmapUtil.getViewBitmap(scrow);
                if (bitmap != null) {
                    FileUtils.saveImageToGallery(this, bitmap);
                    showMessage("合同下载成功");
                }
                break;
        }
    }

    /**
     * Sends schoolId, stuId, picNum "1" and isFirstUse "1" as text parts, and the saved contract
     * image under the part name "image".
     */
    private void upLoadContractBind() {
        Map<String, RequestBody> partMap = new HashMap<>();
        partMap.put("schoolId", CommonUtil.toRequestBody(schoolId));
        partMap.put("stuId", CommonUtil.toRequestBody(MmkvHelper.getInstance().getMmkv().decodeString("stu_id", "")));
        partMap.put("picNum", CommonUtil.toRequestBody("1"));
        partMap.put("isFirstUse", CommonUtil.toRequestBody("1"));
        File file = new File(getContractPath());
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
        mPresenter.pictureUploadContract(partMap, body);
    }

    /**
     * One fixed file in the app's internal files directory, so each new signature overwrites the
     * previous combined image.
     */
    private String getContractPath() {
        return new File(getFilesDir(), "contract.jpg").getAbsolutePath();
    }

    /**
     * Same multipart request as upLoadContractBind without stuId, sent through the presenter's
     * upLoadContract.
     */
    private void upLoadContract() {
        Map<String, RequestBody> partMap = new HashMap<>();
        partMap.put("schoolId", CommonUtil.toRequestBody(schoolId));
        partMap.put("picNum", CommonUtil.toRequestBody("1"));
        partMap.put("isFirstUse", CommonUtil.toRequestBody("1"));
        File file = new File(getContractPath());
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
        mPresenter.upLoadContract(partMap, body);

    }

    @Override
    public void onGetArchiveContract(Object contractBean) {
        // Serialises the response with fastjson and parses it back, so the result can be branched
        // on by key whatever object type the presenter delivered.
        JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(contractBean));
        // A template list means the contract is not signed yet: the paged list and the sign/upload
        // panel are shown, and the save button is hidden.
        if (jsonObject.containsKey("contractTempleteList")) {
            rvContract.setVisibility(View.VISIBLE);
            scrow.setVisibility(View.GONE);
            llNotUpload.setVisibility(View.VISIBLE);
            tvDownLoadContract.setVisibility(View.GONE);
            contractPositinBean = new Gson().fromJson(jsonObject.getString("position"), ContractPositinBean.class);
            getBitmaps(jsonObject.getJSONArray("contractTempleteList").toJavaList(String.class));
        } else if (jsonObject.containsKey("trainContractList")) {
            llNotUpload.setVisibility(View.GONE);
            tvDownLoadContract.setVisibility(View.VISIBLE);
            // A train contract list means a contract already exists, so the sign/upload panel is
            // hidden and saving is offered instead.
            final List<String> strings = jsonObject.getJSONArray("trainContractList").toJavaList(String.class);
            // Only the last path segment of each URL is compared; for example, with schoolId
            // "JX-BYJX", a URL ending in "/contract_JX-BYJX" matches.
            String[] first = strings.get(0).split("/");
            String[] last = strings.get(strings.size() - 1).split("/");

            //首尾页都按合同模板命名时逐页加载，否则只加载第一张图
            if (TextUtils.equals(first[first.length - 1], "contract_" + schoolId) &&
                    TextUtils.equals(last[last.length - 1], "contract_" + schoolId)) {
                rvContract.setVisibility(View.VISIBLE);
                scrow.setVisibility(View.GONE);
                getBitmaps(strings);
            } else {
                rvContract.setVisibility(View.GONE);
                scrow.setVisibility(View.VISIBLE);
                // OkHttp's synchronous execute must not run on the main thread; only the first URL
                // is fetched here, into the single image view.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            byte[] bytes = downloadImage(strings.get(0), 0, true);
                            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                            // If the download throws, the list stays empty, no image is set, and
                            // the dialog is still dismissed on the UI thread.
                            bitmaps.add(bitmap);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!bitmaps.isEmpty()) {
                                    ivContract.setImageBitmap(bitmaps.get(0));
                                }
                                progressDialog.dismiss();
                            }
                        });

                    }
                }).start();

            }


        }
    }

    /**
     * Posts the returned picture to subscribers and closes the screen.
     */
    @Override
    public void onUpLoadContractSuccess(String pic) {
        llNotUpload.setVisibility(View.GONE);
        tvDownLoadContract.setVisibility(View.VISIBLE);
        showMessage("上传成功");
        EventBus.getDefault().post(new SignContractEvent(pic));
        killMyself();
    }

    /**
     * Only swaps the panel for the save button; the screen stays open.
     */
    @Override
    public void onUpLoadSuccess() {
        llNotUpload.setVisibility(View.GONE);
        tvDownLoadContract.setVisibility(View.VISIBLE);
    }

    /**
     * Downloads the pages one after another on a single worker thread; a failed page is only
     * logged, and the page count decides the outcome.
     */
    private void getBitmaps(final List<String> contractTempleteList) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Cleared first so entries from an earlier load are not counted again.
                loadImageBeans.clear();
                for (int i = 0; i < contractTempleteList.size(); i++) {

                    try {
                        downloadImage(contractTempleteList.get(i), i, true);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Every page must succeed; for example, with 5 URLs and one failure, 4 ≠ 5, so the
                // failure branch runs and signing is disabled.
                if (loadImageBeans.size() == contractTempleteList.size()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            handleOperation(contractTempleteList);
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Without the pages there is nothing to sign, so signing is refused.
                            contractPositinBean = null;
                            progressDialog.dismiss();
                            showMessage("合同加载失败，请检查网络后重试");
                        }
                    });
                }

            }
        }).start();

    }

    /**
     * Sorts the downloaded pages by index, decodes them into bitmaps, stamps the first and last
     * page, and gives the list to the adapter.
     */
    private void handleOperation(List<String> contractTempleteList) {

        // List.sort needs API 24; older devices fall back to Collections.sort, which uses
        // DownLoadImageBean's own ordering.
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            loadImageBeans.sort(new Comparator<DownLoadImageBean>() {
                @Override
                public int compare(DownLoadImageBean o1, DownLoadImageBean o2) {
                    return o1.getIndex() - o2.getIndex();
                }
            });
        } else {
            Collections.sort(loadImageBeans);
        }
        for (int i = 0; i < loadImageBeans.size(); i++) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(loadImageBeans.get(i).getBytes(), 0, loadImageBeans.get(i).getBytes().length);
            bitmaps.add(bitmap);
        }
        if (contractPositinBean != null) {
            // Arguments are evaluated in order, so with a single page handleLastImage receives the
            // page that handleFirstImage already stamped, and both sets of fields end up on it.
            handleFirstImage(bitmaps.get(0));
            handleLastImage(bitmaps.get(contractTempleteList.size() - 1));
        }


        imageAdapter.setNewInstance(bitmaps);
        imageAdapter.notifyDataSetChanged();
        progressDialog.dismiss();


    }

    private void handleFirstImage(Bitmap bitmap) {
        // Draws userName and then idCard, each at the first two entries of its position list,
        // chaining the output of one call into the next.
        Bitmap bitmap1 = BitmapUtil.newBitmap(this, bitmap, userName,
                contractPositinBean.getName().get(0), contractPositinBean.getName().get(1), false);
        Bitmap bitmap2 = BitmapUtil.newBitmap(this, bitmap1, idCard,
                contractPositinBean.getIdcard().get(0), contractPositinBean.getIdcard().get(1), false);
        bitmaps.remove(0);
        bitmaps.add(0, bitmap2);
    }

    private void handleLastImage(Bitmap bitmap) {
        // Splits today's date into three parts, drawn at date positions 0, 1 and 2; all three
        // share entry 3 as their other coordinate.
        String[] strList = SimpleDateUtil.getCurDate("yyyy-MM-dd").split("-");

        // The phone number comes from the stored "login_phone_no", with an empty string when none
        // is saved.
        Bitmap bitmap1 = BitmapUtil.newBitmap(this, bitmap,
                MmkvHelper.getInstance().getMmkv().decodeString("login_phone_no", ""),
                contractPositinBean.getContact().get(0), contractPositinBean.getContact().get(1), false);
        Bitmap bitmap2 = BitmapUtil.newBitmap(this, bitmap1, strList[0],
                contractPositinBean.getDate().get(0), contractPositinBean.getDate().get(3), true);

        Bitmap bitmap3 = BitmapUtil.newBitmap(this, bitmap2, strList[1],
                contractPositinBean.getDate().get(1), contractPositinBean.getDate().get(3), true);

        bitmapUnSign = BitmapUtil.newBitmap(this, bitmap3, strList[2],
                contractPositinBean.getDate().get(2), contractPositinBean.getDate().get(3), true);

        // Replaces the last page with the stamped one, which is also kept in bitmapUnSign for
        // signing.
        bitmaps.remove(bitmaps.size() - 1);
        bitmaps.add(bitmapUnSign);

    }

    @Subscriber
    public void onEvent(Object obj) {
        if (obj instanceof SignEvent) {
            // Removing the last page before appending the newly signed one means that signing
            // again replaces the signature instead of stacking pages.
            bitmaps.remove(bitmaps.size() - 1);
            bitmapSign = BitmapUtil.createWaterMaskBitmap(bitmapUnSign, ((SignEvent) obj).bitmap,
                    contractPositinBean.getSignature().get(0), contractPositinBean.getSignature().get(1));
            bitmaps.add(bitmapSign);
            // Joins every page into one bitmap and writes it to the file that both upload methods
            // send.
            BitmapUtil.saveBitmap(BitmapUtil.combineBitmaps(bitmaps), getContractPath());
            imageAdapter.setNewInstance(bitmaps);
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Blocking HTTP GET using a new client per call, so it must run off the main thread.
     */
    public byte[] downloadImage(String url, int index, boolean needSort) throws IOException {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .build();
        Response response = client.newCall(request).execute();
        // Closes the response and throws on any non-2xx status, so nothing is recorded for that
        // page.
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("Unexpected response code " + response.code());
        }
        byte[] bytes;

        // When needSort is true, the body is passed through BitmapUtil.compressBitmap before it is
        // stored.
        if (needSort) {
            bytes = BitmapUtil.compressBitmap(this, response.body().bytes());
        } else {
            bytes = response.body().bytes();
        }

        // Each successful download is recorded with its index; getBitmaps compares the number of
        // these records with the number of URLs.
        loadImageBeans.add(new DownLoadImageBean(index, bytes));

        return bytes;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity; the event is posted afterwards, as in
        // the other exit paths.
        super.onBackPressed();
        if (!TextUtils.equals(getIntent().getStringExtra("type"), "1")) {
            EventBus.getDefault().post(new SignContractEvent(null));
        }
        killMyself();
    }
}
