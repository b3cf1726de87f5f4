/*
 * Lets the user pick a pick-up place by dragging a map and typing its name, then posts it over
 * EventBus as an AddressEvent. The map first centres on BASE, then on the device position once
 * MapPositioning reports it, and that fix's address fills the name field if it is still empty.
 * Each move and each finger lift recomputes distance, the field shared between showDistance and
 * the confirm button. On confirm, the map's current centre is what gets sent, not the located
 * position.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LejBaseActivity;
import com.example.lejiaxueche.app.data.event.AddressEvent;
import com.example.lejiaxueche.app.utils.BigDecimalUtils;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.mvp.ui.adapter.map.MapPositioning;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.utils.ArmsUtils;

import org.simple.eventbus.EventBus;

/**
 * Picks the place to be fetched from for practice: the map opens on the student's position, the
 * place under the pin in its centre is taken, and its name, its distance in km from the training
 * base and its coordinates go back to the booking screen as an AddressEvent.
 */
public class MapActivity extends LejBaseActivity {

    /**
     * The training base the pick-up range is measured from (the booking screens' default place).
     */
    private static final LatLng BASE = new LatLng(31.835386847270534, 117.21768512870389);

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.map_view)
    TextureMapView mapView;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_distance)
    TextView tvDistance;

    private BaiduMap baiduMap;
    /**
     * Kilometres from BASE, rounded to one decimal. Every showDistance call rewrites it, and the
     * confirm button reads it when posting the event.
     */
    private double distance;

    @Override
    protected int initLayout() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.colorPrimary).statusBarDarkFont(true).init();
        return R.layout.activity_map;
    }

    @Override
    protected void initView() {
        tvPageTitle.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(ArmsUtils.getColor(this, R.color.colorPrimary));
        tvTitle.setText("选择上车地点");
        // The map object taken here is what moveTo, showDistance and the confirm handler all read
        // their centre from.
        baiduMap = mapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mapView.showZoomControls(false);
        // The distance follows the centre once the finger leaves the map
        baiduMap.setOnMapTouchListener(event -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                showDistance();
            }
        });
    }

    @Override
    protected void initData() {
        // Centring on BASE first gives the map a starting position and a distance of 0.0, which
        // remain if location never arrives.
        moveTo(BASE);
        MapPositioning mapPositioning = new MapPositioning(this);
        mapPositioning.setmLocation(new MapPositioning.XbdLocation() {
            @Override
            public void locSuccess(BDLocation bdLocation) {
                moveTo(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
                // A name the user has already typed is never replaced by the located address.
                if (TextUtils.isEmpty(etAddress.getText()) && !TextUtils.isEmpty(bdLocation.getAddrStr())) {
                    etAddress.setText(bdLocation.getAddrStr());
                }
            }

            @Override
            public void locFailure(int locType, String locDetail) {
                // A failed fix leaves the map where it is, and the user can still drag and
                // confirm.
                ToastUtil.normal(MapActivity.this, "定位失败，请拖动地图选择上车地点");
            }
        });
        mapPositioning.start();
    }

    private void moveTo(LatLng latLng) {
        // animateMapStatus moves the map over time, so the distance is computed from latLng
        // directly. getMapStatus().target may still hold the old centre at this point.
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(16.0f).build()));
        showDistance(latLng);
    }

    private void showDistance() {
        showDistance(baiduMap.getMapStatus().target);
    }

    private void showDistance(LatLng target) {
        // DistanceUtil returns metres, which are divided by 1000 and rounded to one decimal. For
        // example, 1500 m becomes 1.5, and the label reads 距训练基地约1.5公里.
        distance = Double.parseDouble(BigDecimalUtils.roundByScale(DistanceUtil.getDistance(BASE, target) / 1000, 1));
        tvDistance.setText("距训练基地约" + distance + "公里");
    }

    @OnClick({R.id.tv_page_title, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_page_title:
                finish();
                break;
            case R.id.btn_sure:
                // The typed name is trimmed, so a name made only of spaces is refused with a
                // prompt.
                String name = etAddress.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.normal(this, "请输入上车地点");
                    return;
                }
                // Recomputed from the current centre so that the posted distance matches the
                // posted coordinates, even if the map moved without a finger lift, such as during
                // the locate animation.
                showDistance();
                LatLng target = baiduMap.getMapStatus().target;
                // The place is delivered only through this event, not as an activity result, and
                // it is posted before finish.
                EventBus.getDefault().post(new AddressEvent(name, distance, target.latitude, target.longitude));
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The TextureMapView needs the activity's resume, pause and destroy forwarded to it, which
        // these three overrides do.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }
}
