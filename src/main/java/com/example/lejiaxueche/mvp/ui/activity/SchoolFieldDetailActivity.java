/*
 * A screen showing one training ground. initData reads the school and ground ids from the intent
 * and sends three presenter requests: the school's ground list, the ground's recent visitors, and
 * a visit record. When the ground list returns, initMapView keeps the entries whose id matches the
 * ground, takes the first one as the map centre and the contact number, then draws the circle and
 * labelled markers. The button handlers reuse that contact number. onResume and onPause bracket
 * each visible period for the timing report.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.DensityUtils;
import com.example.lejiaxueche.app.utils.TimeUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerSchoolFieldDetailComponent;
import com.example.lejiaxueche.mvp.contract.SchoolFieldDetailContract;
import com.example.lejiaxueche.mvp.model.bean.signup.StuVisitSiteBean;
import com.example.lejiaxueche.mvp.model.bean.signup.TrainFieldBean;
import com.example.lejiaxueche.mvp.presenter.SchoolFieldDetailPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.VisitSiteAdapter;
import com.example.lejiaxueche.mvp.ui.dialog.DialDialog;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 学员报名-看训练场
 */
public class SchoolFieldDetailActivity extends BaseActivity<SchoolFieldDetailPresenter> implements SchoolFieldDetailContract.View {

    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.mapView)
    TextureMapView mapView;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_phoneNo)
    TextView tvPhoneNo;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.btn_appoint_watch_field)
    Button btnAppointWatchField;
    @BindView(R.id.btn_watch_field_online)
    Button btnWatchFieldOnline;
    @BindView(R.id.rv_user_image)
    RecyclerView rvUserImage;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;


    /**
     * Set on every resume and sent with the pause report, so each report carries the start time of
     * the period that just ended.
     */
    private String enterTime;

    private String school_id,train_ground_id;//驾校id，训练场id

    private BaiduMap baiduMap;
    private double latitude, longitude;

    private List<TrainFieldBean> trainFieldBeans;

    /**
     * Plain-icon markers collected in initMapView; they are only put on the map at the end of
     * drawCircle.
     */
    private List<OverlayOptions>  optionsList = new ArrayList<>();

    /**
     * A single request map shared by every request builder; each builder clears it first, so keys
     * from an earlier request are not sent again.
     */
    private  Map<String, Object>  map  = new HashMap<>();

    /**
     * Filled in initMapView; its first entry supplies the centre coordinates and the contact
     * number.
     */
    private List<TrainFieldBean> curTrainFieldList= new ArrayList<>();//当前选中的训练场

    private LatLng pt1;

    private VisitSiteAdapter visitSiteAdapter;

    /**
     * Receives the first matching ground's contact in initMapView; the phone icon and the booking
     * request both read it.
     */
    private List<String> phoneArray = new ArrayList<String>();




    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Registers this activity as the view and injects it, which supplies the mPresenter used
        // by the request helpers below.
        DaggerSchoolFieldDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Fits content below the system bars and gives the status bar the primary colour with dark
        // icons.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.colorPrimary).statusBarDarkFont(true).init();
        return R.layout.activity_school_field_detail; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initViewStyle();

        // Each extra is copied only when present, so a missing one leaves its field null and it is
        // sent as null in the requests.
        if(getIntent().getStringExtra("school_id") != null){
            school_id = getIntent().getStringExtra("school_id");
        }
        if(getIntent().getStringExtra("train_ground_id") != null){
            train_ground_id = getIntent().getStringExtra("train_ground_id");
        }

        // All three requests are started before any reply arrives; only the ground-list reply
        // drives the map.
        getSchoolBaseList();

        getStuVisitSiteList();

        addStuVisitSite();

    }

    /**
     * 学员打卡看训练场
     */
    private void addStuVisitSite() {

        // The two coordinates are read as strings here, unlike getStuVisitSiteList, which parses
        // them to double.
        map.clear();
        map.put("school_id",school_id);
        map.put("trainGroundId",train_ground_id);
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("moduleid", 1213);
        map.put("longitude", MmkvHelper.getInstance().getMmkv().decodeString("lon", ""));
        map.put("latitude", MmkvHelper.getInstance().getMmkv().decodeString("lat", ""));

        mPresenter.addStudentJoinVisitSiteInfo(CommonUtil.toRequestBody(false, map));
    }

    /**
     * 预约看训练场
     */
    private void appointWatchField() {

        map.clear();
        // Key names differ between endpoints ("schoolId" here, "school_id" elsewhere), so each
        // builder must keep its own spelling.
        map.put("schoolId", school_id);
        map.put("trainGroundId", train_ground_id);
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("msisdn", MmkvHelper.getInstance().getMmkv().decodeString("login_phone_no", ""));
        // The first contact number, added in initMapView after the ground list is loaded.
        map.put("consumerHotline", phoneArray.get(0));
        map.put("longitude", MmkvHelper.getInstance().getMmkv().decodeString("lon", ""));
        map.put("latitude", MmkvHelper.getInstance().getMmkv().decodeString("lat", ""));
        mPresenter.appointVisitSite(CommonUtil.toRequestBody(false, map));
    }

    private void initViewStyle() {

        tvPageTitle.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(ArmsUtils.getColor(SchoolFieldDetailActivity.this, R.color.colorPrimary));
        tvTitle.setText("看训练场");

        Glide.with(SchoolFieldDetailActivity.this).load("https://api.app-host.example/static/pictures/my/lw/stu/online_signup/zhuanyuan.png").into(ivImage);
        Glide.with(SchoolFieldDetailActivity.this).load("https://api.app-host.example/static/pictures/my/lw/stu/online_signup/dianhua.png").into(ivPhone);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * The only request built with true as the first toRequestBody argument; the fixed city, an
     * offset of 1 and a limit of 150 go with the school id.
     */
    private void getSchoolBaseList() {
        map.clear();
        map.put("school_id", school_id);
        map.put("city","1324254");
        map.put("offsetsize",1);
        map.put("limit", 150);
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("moduleid", 1213);
        map.put("longitude", MmkvHelper.getInstance().getMmkv().decodeString("lon", ""));
        map.put("latitude", MmkvHelper.getInstance().getMmkv().decodeString("lat", ""));

        mPresenter.getSchoolBaseList(CommonUtil.toRequestBody(true, map));
    }


    /**
     * Asks for one page of up to 6 visitors of this ground, using the key "offsize" rather than
     * the "offsetsize" used by getSchoolBaseList.
     */
    private void getStuVisitSiteList() {
        map.clear();
        map.put("param",train_ground_id);
        map.put("offsize",1);
        map.put("limit", 6);
        // The stored coordinate strings are parsed to double here, so this request sends numbers
        // where the other requests send text.
        map.put("longitude", Double.parseDouble(MmkvHelper.getInstance().getMmkv().decodeString("lon", "")));
        map.put("latitude", Double.parseDouble(MmkvHelper.getInstance().getMmkv().decodeString("lat","")));

        mPresenter.getStudentJoinVisitSiteInfo(CommonUtil.toRequestBody(false, map));
    }


    @Override
    protected void onResume() {
        super.onResume();
        enterTime = TimeUtil.dateToStrMore(new Date());
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalysisReportManager.getInstance().report(this, "A010220",enterTime);
    }


    @Override
    public void onGetSchoolBaseList(List<TrainFieldBean> trainFieldBeans) {
        // The list is stored before initMapView runs, because that method reads this field.
        this.trainFieldBeans = trainFieldBeans;
        initMapView();
    }

    @Override
    public void onStuVisitSiteList(StuVisitSiteBean stuVisitSiteBean) {
        // A new adapter is built on each reply; the visitor total goes in as a string made by
        // concatenation, e.g. 37 becomes "37".
        visitSiteAdapter = new VisitSiteAdapter( this, stuVisitSiteBean.getResult());
        visitSiteAdapter.setVisitTotal(stuVisitSiteBean.getSum()+"");
        // A horizontal row of visitor images.
        rvUserImage.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL, false));
        rvUserImage.setAdapter(visitSiteAdapter);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtil.normal(SchoolFieldDetailActivity.this, message);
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


    @OnClick({R.id.tv_page_title, R.id.btn_appoint_watch_field, R.id.btn_watch_field_online, R.id.iv_phone})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_page_title:
                killMyself();
                break;

            case R.id.btn_appoint_watch_field://预约看训练场
                // Each action is reported with a null time, unlike the timed page report in
                // onPause.
                AnalysisReportManager.getInstance().report(this, "A010221",null);
                appointWatchField();
                break;
            case R.id.btn_watch_field_online://在线看训练场
                AnalysisReportManager.getInstance().report(this, "A010222",null);
                showMessage("功能暂未开放");
                break;
            case R.id.iv_phone:
                // When no contact has been loaded, the message is shown and the method returns
                // before the report or the dialog.
                if(phoneArray == null || phoneArray.size() ==0){
                    showMessage("暂无联系方式哦");
                    return;
                }
                AnalysisReportManager.getInstance().report(this, "A010223",null);
                // The dialog receives the whole contact list, though initMapView adds one number
                // per load.
                DialDialog dialDialog = new DialDialog(this,phoneArray);
                dialDialog.show();
                break;

            default:
                break;
        }
    }

    /**
     * Runs from onGetSchoolBaseList, so it needs trainFieldBeans to be set and the map view to be
     * bound.
     */
    private void initMapView() {
        baiduMap = mapView.getMap();

        //触摸监听：触摸地图时禁止外层滚动拦截
        baiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent event) {
                // Any event except a finger lift stops the outer scroll view from taking the
                // gesture, so drags pan the map; a lift gives scrolling back to the page.
                if(event.getAction()==MotionEvent.ACTION_UP) {
                    scrollView.requestDisallowInterceptTouchEvent(false);
                }else {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
            }
        });
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        baiduMap.setTrafficEnabled(false);
        baiduMap.setMyLocationEnabled(true);
        // 去掉百度地图LOGO
        mapView.showZoomControls(false);
        View mapLogo = mapView.getChildAt(1);
        // The type check means only an image or zoom control at child index 1 is hidden; any other
        // view there stays visible.
        if (mapLogo instanceof ImageView || mapLogo instanceof ZoomControls) {
            mapLogo.setVisibility(View.INVISIBLE);
        }

        //标注点
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.icon_maker);
        for (int i = 0; i < trainFieldBeans.size(); i++) {
            // Only grounds whose id equals the one passed in are kept; several entries may match,
            // and each gets a marker.
            if(TextUtils.equals(train_ground_id,trainFieldBeans.get(i).getTrainGroundInfo().getTrain_ground_id())){
                curTrainFieldList.add(trainFieldBeans.get(i));
                OverlayOptions option = new MarkerOptions()
                        .position(new LatLng(trainFieldBeans.get(i).getTrainGroundInfo().getLatitude(), trainFieldBeans.get(i).getTrainGroundInfo().getLongitude()))
                        .icon(bitmap)
                        ;
                optionsList.add(option);
            }
        }

        // pt1 is assigned here but is set again in drawCircle before it is used.
        pt1 = new LatLng(curTrainFieldList.get(0).getTrainGroundInfo().getLatitude(),curTrainFieldList.get(0).getTrainGroundInfo().getLongitude());
        latitude = curTrainFieldList.get(0).getTrainGroundInfo().getLatitude();
        longitude = curTrainFieldList.get(0).getTrainGroundInfo().getLongitude();



        tvPhoneNo.setText(curTrainFieldList.get(0).getTrainGroundInfo().getContacter());
        // The same contact text is shown on screen and becomes the number used for dialling and
        // for the booking request.
        phoneArray.add(curTrainFieldList.get(0).getTrainGroundInfo().getContacter());

        setPosition2Center(baiduMap, true);
    }

    /**
     * Puts the location dot on the training ground rather than on the device, and when isShowLoc
     * is true also moves the camera and draws the overlays; the one call passes true.
     */
    private void setPosition2Center(BaiduMap baiduMap, boolean isShowLoc) {
        //定位数据
        MyLocationData locData = new MyLocationData.Builder().latitude(latitude)
                .longitude(longitude).build();
        //设置定位数据
        baiduMap.setMyLocationData(locData);

        if (isShowLoc) {
            LatLng latLng = new LatLng(latitude, longitude); // 中心点
            MapStatus.Builder builder = new MapStatus.Builder();
            // Zoom level 14 is fixed and does not depend on how many grounds matched.
            builder.target(latLng).zoom(14.0f);// zoom---地图显示比例
            // 改变地图状态
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

            //画圆圈
            drawCircle();
        }
    }


    /**
     * Draws everything on the map after the camera starts moving: a text marker for each matching
     * ground, then the circle, the location icon setting, and finally the plain markers from
     * optionsList.
     */
    public void drawCircle() {
        pt1 = new LatLng(latitude, longitude); //中心坐标
        MyLocationConfiguration config = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, BitmapDescriptorFactory.fromResource(R.drawable.cur_loc), 0, 0);
        // A circle of radius 4000 around the centre, with a low-alpha black fill and a 5-wide
        // translucent green border.
        CircleOptions mCircleOptions = new CircleOptions().center(pt1)
                .radius( 4000 )
                .fillColor( 0x1A000000 )
                .stroke( new Stroke( 5, 0xAA00FF00 ) );

        //标注点
        for (int i = 0; i < curTrainFieldList.size(); i++) {
            Bitmap bitmap = null;
            bitmap = drawbitmap();
            // Each label reads name, space, distance and "km"; for example name "A" and distance
            // 3.2 give "A 3.2km".
            bitmap = drawtext(bitmap,curTrainFieldList.get(i).getTrainGroundInfo().getName()+" "+curTrainFieldList.get(i).getTrainGroundInfo().getDistance() + "km");
            LatLng pt2 = new LatLng(curTrainFieldList.get(i).getTrainGroundInfo().getLatitude(), curTrainFieldList.get(i).getTrainGroundInfo().getLongitude());
            BitmapDescriptor des = BitmapDescriptorFactory.fromBitmap(bitmap);
            OverlayOptions option = new MarkerOptions()
                    .position(pt2)
                    .icon(des)
                    ;
            // The label markers go on one by one here, while the plain markers are added in one
            // batch at the end.
            baiduMap.addOverlay(option);
        }

        baiduMap.addOverlay(mCircleOptions);
        // Sets the location dot to use the cur_loc drawable in normal mode, for the data set in
        // setPosition2Center.
        baiduMap.setMyLocationConfiguration(config);
        baiduMap.addOverlays(optionsList);

    }


    /**
     * Decodes the popup background and copies it onto a new ARGB_8888 bitmap of the same size;
     * drawtext later stretches this copy to fit the label.
     */
    private Bitmap drawbitmap() {
        Bitmap photo = BitmapFactory.decodeResource(this.getResources(), R.drawable.trm_popup_bg);
        int width = photo.getWidth();
        int hight = photo.getHeight();
        Bitmap newb = Bitmap.createBitmap(width, hight, Bitmap.Config.ARGB_8888); // 创建一个新的和SRC长度宽度一样的位图
        Canvas canvas = new Canvas(newb);
        Paint photoPaint = new Paint(); // 建立画笔
        canvas.drawBitmap(photo, 0, 0, photoPaint);
        canvas.save();
        canvas.restore();
        return newb;
    }

    /**
     * Builds a label bitmap as wide as the measured text plus 10 pixels and 30dp tall, with the
     * background stretched to fill it and the text centred on both axes.
     */
    private Bitmap drawtext(Bitmap bitmap3, String info) {
        // 初始化标志：抗锯齿标志、字距调整标志
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
        textPaint.setTextSize(DensityUtils.sp2px(this,12));   //textPaint的文本大小
        textPaint.setTextAlign(Paint.Align.CENTER); //居中
        textPaint.setTypeface(Typeface.DEFAULT_BOLD); //字体加成粗体
        textPaint.setColor(ArmsUtils.getColor(this,R.color.black)); //颜色
        // The cast truncates before the padding is added: a width of 150.7 gives 150 + 10 = 160
        // pixels.
        int width = (int) textPaint.measureText(info) + 10;  //measureText计算出来其宽度
        int hight = DensityUtils.dp2px(this,30);

        Bitmap btm = Bitmap.createBitmap(width, hight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(btm);
        Paint photoPaint = new Paint(); // 建立画笔
        photoPaint.setDither(true);
        photoPaint.setFilterBitmap(true);


        // Taking the whole source and a dst of the full label size stretches the background to any
        // text width.
        Rect src = new Rect(0, 0, bitmap3.getWidth(), bitmap3.getHeight());
        Rect dst = new Rect(0, 0, width, hight);
        canvas.drawBitmap(bitmap3, src, dst, photoPaint);      //把bitmap3中的src区域映射到dst区域


        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        // Vertical centring: for a label 90 high with font top -30 and bottom 8, (90 - 8 - 30) / 2
        // = 26, plus 30 gives baseline 56, so the glyphs span 26 to 64, leaving 26 above and 26
        // below.
        int baseline = dst.top + (dst.bottom - dst.top - fontMetrics.bottom + fontMetrics.top) / 2
                - fontMetrics.top;

        // x取中心，y取基准线偏移，使文字水平垂直居中
        canvas.drawText(info, dst.centerX(), baseline, textPaint);


        canvas.save();
        canvas.restore();
        return btm;
    }

}
