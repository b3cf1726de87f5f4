/*
 * Shows one school's training grounds on a Baidu map and in a vertical list. initData sets up the
 * map and the list; once the map reports it has loaded, location permission is requested and the
 * user's position is shown. Each time the fragment becomes visible it asks the presenter for the
 * grounds of the school id taken from its arguments, and the reply in onGetSchoolBaseList fills
 * the list and redraws the map. The redraw, through initMapView, setPosition2Center and
 * drawCircle, adds an icon and a text label for every ground and a circle around the first ground,
 * which becomes the map centre. Tapping a list item child opens a detail screen for that ground,
 * and the map view's lifecycle follows the fragment's resume, pause and destroy.
 */
package com.example.lejiaxueche.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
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
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.DensityUtils;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerSchoolFieldComponent;
import com.example.lejiaxueche.mvp.contract.SchoolFieldContract;
import com.example.lejiaxueche.mvp.model.bean.signup.TrainFieldBean;
import com.example.lejiaxueche.mvp.presenter.SchoolFieldPresenter;
import com.example.lejiaxueche.mvp.ui.activity.SchoolFieldDetailActivity;
import com.example.lejiaxueche.mvp.ui.adapter.SchoolBaseAdapter;
import com.example.lejiaxueche.mvp.ui.adapter.map.MapPositioning;
import com.example.lejiaxueche.mvp.ui.widget.GridItemDecoration;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SchoolFieldFragment extends BaseFragment<SchoolFieldPresenter> implements SchoolFieldContract.View {

    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mapView)
    TextureMapView mapView;
    @BindView(R.id.rv_school_field)
    RecyclerView rvSchoolField;

    /**
     * Taken from mapView in initData and null before that, so every map call below relies on
     * initData having run first.
     */
    private BaiduMap baiduMap;
    /**
     * Map centre, set from the first ground in initMapView and read by setPosition2Center and
     * drawCircle.
     */
    private double latitude, longitude;
    private MapPositioning mapPositioning;
    /**
     * Icon markers built in initMapView and added in one batch at the end of drawCircle; cleared
     * on each redraw so repeated replies don't pile up.
     */
    private List<OverlayOptions> optionsList = new ArrayList<>();
    private int strokeWidth;
    /**
     * Holds whichever point was set last: the user's fix from locSuccess, or the first ground from
     * initMapView and drawCircle.
     */
    private LatLng pt1;//賦予设定的位置信息
    /**
     * Zoom used only when moving to the user's own location; the ground view uses 14 instead.
     */
    private float mapZoom = 19;
    /**
     * Latest non-empty reply; initMapView and drawCircle index it directly, so they run only after
     * onGetSchoolBaseList has stored one.
     */
    private List<TrainFieldBean> trainFieldBeans;
    /**
     * Request parameters, reused and cleared before every request.
     */
    private Map<String, Object> map = new HashMap<>();
    SchoolBaseAdapter schoolBaseAdapter;
    /**
     * Read from the arguments in initData and sent with both the list request and the detail
     * screen intent.
     */
    String school_id;

    public static SchoolFieldFragment newInstance() {
        return new SchoolFieldFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerSchoolFieldComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_school_field, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvPageTitle.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(ArmsUtils.getColor(mContext, R.color.transparent));
        tvTitle.setText("看场地");
        initAdapter();
        // Requires the caller to have set an arguments bundle holding school_id; newInstance sets
        // none itself.
        school_id = getArguments().getString("school_id");
        baiduMap = mapView.getMap();
        UiSettings uiSettings = baiduMap.getUiSettings();
        uiSettings.setRotateGesturesEnabled(false);//禁止所有地图旋转手势
        uiSettings.setCompassEnabled(false);//禁止指南针控件显示
        uiSettings.setOverlookingGesturesEnabled(false);//禁止俯视
        mapView.showZoomControls(false); // 隐藏放大缩小图标控件
        mapView.showScaleControl(false); // 隐藏比例额尺控件
        //开启地图的定位图层
        baiduMap.setMyLocationEnabled(true);
        //设置地图类型 普通地图：BaiduMap.MAP_TYPE_NORMAL  卫星地图：BaiduMap.MAP_TYPE_SATELLITE
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //显示楼块
        baiduMap.setBuildingsEnabled(true);
        // Zoom is held between 10 and 21, so the zooms of 14 and 19 used below fall inside it.
        baiduMap.setMaxAndMinZoomLevel(21, 10);
        // Permission is requested only after the map has loaded, so the first location fix lands
        // on a ready map.
        baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                //定位
                // 权限申请 需要定位权限
                requestPermission();
            }
        });

    }

    private void requestPermission() {
        //需要权限
        AndPermission.with(this).runtime().permission(Permission.Group.LOCATION).onGranted(new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                //获取定位
                initUserLocation();
            }
        }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                ToastUtil.normal(mContext, "没有权限无法使用");
            }
        }).start();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The list is fetched again on every change to visible, not just once.
        if (isVisibleToUser) {
            getSchoolBaseList(school_id);
        }

    }

    /**
     * Builds the list request body; the stored coordinates are read as strings and are sent empty
     * when none were ever saved.
     */
    private void getSchoolBaseList(String school_id) {
        map.clear();
        map.put("school_id", school_id);
        map.put("city", "1324254");
        map.put("offsetsize", 1);
        // At most 150 grounds are asked for in a single page.
        map.put("limit", 150);
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("moduleid", 1213);
        map.put("longitude", MmkvHelper.getInstance().getMmkv().decodeString("lon", ""));
        map.put("latitude", MmkvHelper.getInstance().getMmkv().decodeString("lat", ""));
        // The presenter answers through onGetSchoolBaseList.
        mPresenter.getSchoolBaseList(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onGetSchoolBaseList(List<TrainFieldBean> trainFieldBeans) {
        this.trainFieldBeans = trainFieldBeans;
        // A null or empty reply leaves the list and map as they were; the check also keeps the
        // get(0) calls in initMapView in range.
        if (trainFieldBeans != null && trainFieldBeans.size() > 0) {
            initMapView();
            // Replaces the adapter's data with the new list, so item positions match
            // trainFieldBeans.
            schoolBaseAdapter.setNewInstance(trainFieldBeans);
            schoolBaseAdapter.notifyDataSetChanged();
        }
    }

    private void initAdapter() {
        // Starts with no data; rows appear only after the first reply.
        schoolBaseAdapter = new SchoolBaseAdapter(getActivity(), null);
        rvSchoolField.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        GridItemDecoration gridItemDecoration = new GridItemDecoration(getActivity(), 1);
        rvSchoolField.addItemDecoration(gridItemDecoration);
        rvSchoolField.setAdapter(schoolBaseAdapter);
        schoolBaseAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @SingleClick
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                Intent intent = new Intent(mContext, SchoolFieldDetailActivity.class);
                intent.putExtra("school_id", school_id);
                // position indexes the adapter's current data, so the id matches the tapped row.
                intent.putExtra("train_ground_id", schoolBaseAdapter.getData().get(position).getTrainGroundInfo().getTrain_ground_id());
                launchActivity(intent);
            }
        });
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Closes the whole host activity, not only this fragment.
        getActivity().finish();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void onResume() {
        super.onResume();
        //在fragment执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        if (mapView != null)
            mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //在fragment执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        if (mapView != null)
            mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //在fragment执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        if (mapView != null)
            mapView.onDestroy();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws at once on a null message instead of showing an empty toast.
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

    }

    private void initMapView() {
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // Only the child at index 1 is checked, and it is hidden only when it is an image or zoom
        // control.
        View child = mapView.getChildAt(1);
        //隐藏百度自带的logo
        if (child instanceof ImageView || child instanceof ZoomControls) {
            child.setVisibility(View.INVISIBLE);
        }
        //定制覆盖物
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.icon_maker);
        //构建MarkerOption，用于在地图上添加Marker
        optionsList.clear();
        // Removes every overlay from the previous reply, including the labels and circle drawn by
        // drawCircle, before rebuilding.
        baiduMap.clear();
        // Markers are only collected here; drawCircle adds them to the map.
        for (int i = 0; i < trainFieldBeans.size(); i++) {

            OverlayOptions option = new MarkerOptions()
                    .position(new LatLng(trainFieldBeans.get(i).getTrainGroundInfo().getLatitude(), trainFieldBeans.get(i).getTrainGroundInfo().getLongitude()))
                    .icon(bitmap);
            optionsList.add(option);
        }

        // Overwrites any user fix stored in pt1, so the first ground becomes the reference point.
        pt1 = new LatLng(trainFieldBeans.get(0).getTrainGroundInfo().getLatitude(), trainFieldBeans.get(0).getTrainGroundInfo().getLongitude());//赋予设定的位置信息
        //地图中心位置
        latitude = trainFieldBeans.get(0).getTrainGroundInfo().getLatitude();
        longitude = trainFieldBeans.get(0).getTrainGroundInfo().getLongitude();
        //将地图移到第一个场地的经纬度位置
        setPosition2Center(baiduMap, true);
    }


    /**
     * 获取用户定位
     */
    public void initUserLocation() {
        mapPositioning = new MapPositioning(mContext);
        mapPositioning.setmLocation(new MapPositioning.XbdLocation() {
            @Override
            public void locSuccess(BDLocation bdLocation) {
                // Accuracy and direction are fixed at 0, so only the point itself is used.
                MyLocationData myLocationData = new MyLocationData.Builder()
                        .accuracy(0)
                        .direction(0)
                        .latitude(bdLocation.getLatitude())
                        .longitude(bdLocation.getLongitude())
                        .build();
                //设置定位数据
                baiduMap.setMyLocationData(myLocationData);
                pt1 = setLatLng(bdLocation.getLatitude(), bdLocation.getLongitude());//赋予设定的位置信息
                // Animates to the fix at mapZoom, e.g. zoom 19 centred on the user's latitude and
                // longitude.
                setNewLatLngZoom(pt1);
            }

            @Override
            public void locFailure(int locType, String errString) {
                // The positioning error text is shown to the user as is.
                ToastUtil.normal(mContext, errString);
            }
        });
        mapPositioning.start();
    }

    /**
     * 设置经纬度位置
     *
     * @param latitude
     * @param longitude
     */
    private LatLng setLatLng(double latitude, double longitude) {
        return new LatLng(latitude, longitude);

    }

    /*
     * 移动地图中心点及缩放等级
     * */
    private void setNewLatLngZoom(LatLng ptCenter) {
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(ptCenter, mapZoom));
    }

    /*
     * 设置地图位置*/
    private void setPosition2Center(BaiduMap baiduMap, boolean isShowLoc) {
        //显示我当前位置地理信息
        MyLocationData locationData = new MyLocationData.Builder()
                .latitude(latitude)
                .longitude(longitude)
                .build();
        // Moves the location dot onto the first ground, replacing any position set earlier by
        // locSuccess.
        baiduMap.setMyLocationData(locationData);
        // With false only the dot moves; no circle or markers are drawn, and the only caller here
        // passes true.
        if (isShowLoc) {
            LatLng latLng = new LatLng(latitude, longitude);
            MapStatus.Builder builder = new MapStatus.Builder();
            // For example, a first ground at 30.5, 114.3 puts the map centre there at zoom 14.
            builder.target(latLng).zoom(14.0f);
            //改变地图状态
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            drawCircle();

        }
    }
    /*
     显示一个圆形覆盖物，其中圆的半径(单位：米)radius半径为4000。
     */

    public void drawCircle() {
        // The circle is centred on the first ground, not on the user.
        pt1 = new LatLng(latitude, longitude);
        strokeWidth = 3;
        // Normal mode with direction shown and the cur_loc icon; the two zero colours are fully
        // transparent ARGB values.
        MyLocationConfiguration myLocationConfiguration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, BitmapDescriptorFactory.fromResource(R.drawable.cur_loc), 0, 0);
        // Fill 0x1A000000 is black at alpha 0x1A, about 10 percent; the 5 px stroke is green at
        // alpha 0xAA.
        CircleOptions mCircleOptions = new CircleOptions().center(pt1)
                .radius(4000).fillColor(0x1A000000)
                .stroke(new Stroke(5, 0xAA00FF00));

        //为每个场地添加显示名称和距离的标注
        for (int i = 0; i < trainFieldBeans.size(); i++) {
            // A label reads name, space, distance and "km", such as "North Field 2.5km"; the
            // background resource is decoded again for every ground.
            Bitmap bitmap = drawtext(drawbitmap(), trainFieldBeans.get(i).getTrainGroundInfo().getName() + " " + trainFieldBeans.get(i).getTrainGroundInfo().getDistance() +"km");
            //自定义覆盖物位置
            LatLng pt2 = new LatLng(trainFieldBeans.get(i).getTrainGroundInfo().getLatitude(), trainFieldBeans.get(i).getTrainGroundInfo().getLongitude());
            //自定义覆盖物
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
            // Each label is placed at the same point as that ground's icon marker.
            OverlayOptions option = new MarkerOptions().position(pt2).icon(bitmapDescriptor);
            // 地图上添加覆盖物
            baiduMap.addOverlay(option);
        }
        //在地图上添加圆形覆盖物
        baiduMap.addOverlay(mCircleOptions);
        //设置定位图层配置信息。开发者可以自定义定位图标
        baiduMap.setMyLocationConfiguration(myLocationConfiguration);

        //在地图上批量添加覆盖物
        baiduMap.addOverlays(optionsList);
    }


    /**
     * Copies the popup background resource into a new ARGB_8888 bitmap of the same size for
     * drawtext to stretch.
     */
    private Bitmap drawbitmap() {
        Bitmap newb = null;
        //获取原始图片宽和高
        Bitmap photo = BitmapFactory.decodeResource(getResources(), R.drawable.trm_popup_bg);
        int width = photo.getWidth();
        int hight = photo.getHeight();
        //创建新的图片
        newb = Bitmap.createBitmap(width, hight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newb);
        Paint photoPaint = new Paint();

        // 绘制原始图片
        canvas.drawBitmap(photo, 0, 0, photoPaint);
        canvas.save();
        canvas.restore();
        return newb;
    }


    /*
    绘制位置
     */
    private Bitmap drawtext(Bitmap bitmap3, String info) {
        //创建画笔
        TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG | TextPaint.DEV_KERN_TEXT_FLAG);
        // Text size is 12 sp in pixels, and centre alignment makes the x given to drawText the
        // middle of the text.
        textPaint.setTextSize(DensityUtils.sp2px(mContext, 12.0f));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setColor(ArmsUtils.getColor(mContext, R.color.black));
        //创建图片
        int width = (int) textPaint.measureText(info) + 10;
        // Height is a fixed 30 dp whatever the text.
        int hight = DensityUtils.dp2px(mContext, 30.0f);
        Bitmap btm = Bitmap.createBitmap(width, hight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(btm);
        Paint photoPaint = new Paint();
        photoPaint.setDither(true);
        photoPaint.setFilterBitmap(true);

        // The whole background is scaled to the text-sized box, so it stretches with the label's
        // length.
        Rect src = new Rect(0, 0, bitmap3.getWidth(), bitmap3.getHeight()); // 左上右下
        Rect dst = new Rect(0, 0, width, hight); // 左上右下
        //将背景图缩放绘制到文字区域
        canvas.drawBitmap(bitmap3, src, dst, photoPaint);
        //画文字
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        // Centres the text vertically: with a height of 90, top -30 and bottom 8, (90 - 8 - 30) /
        // 2 = 26, and 26 + 30 gives a baseline at 56, so the glyphs span 26 to 64 around the
        // middle at 45.
        int baseline = dst.top + (dst.bottom - dst.top - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
        // centerX works as the x because the paint is centre aligned.
        canvas.drawText(info, dst.centerX(), baseline, textPaint);
        canvas.save();
        canvas.restore();

        return btm;
    }
}
