/*
 * Pages through a driving school list from MainServiceRepository and opens a school's intro screen
 * on tap. Each loadMore builds request parameters from fixed city and module values, the current
 * query type and, when known, the app-wide location, then feeds the page into the inherited
 * dataListObserver tied to the lifecycle.
 */
package com.example.lejiaxueche.slc.app.module.main.domain;

import android.slc.code.domain.BundleBuilder;
import android.slc.or.SlcParam;

import com.amap.api.location.AMapLocation;
import com.example.lejiaxueche.app.utils.StringUtils;
import com.example.lejiaxueche.mvp.model.bean.signup.DrivingSchoolBean;
import com.example.lejiaxueche.mvp.ui.activity.DrivingSchoolIntroActivity;
import com.example.lejiaxueche.slc.app.appbase.domain.vmbox.BaseListDataPageVmBox;
import com.example.lejiaxueche.slc.app.appbase.vm.GlobalDataVm;
import com.example.lejiaxueche.slc.app.module.location.domain.LocationVmBox;
import com.example.lejiaxueche.slc.app.module.main.data.repository.remote.MainServiceRepository;

public class RecommendSchoolListVmBox extends BaseListDataPageVmBox<DrivingSchoolBean> {
    /**
     * 定位的虚拟机盒子
     */
    public final LocationVmBox locationVmBox = GlobalDataVm.getInstance().locationVmBox;


    /**
     * 获取驾校列表的方式
     */
    private String queryType = "default";


    /**
     * Values that StringUtils.isNotEmpty rejects are ignored, so the type keeps its previous
     * value, initially "default".
     */
    public void setQueryType(String queryType) {
        if (StringUtils.isNotEmpty(queryType)) {
            this.queryType = queryType;
        }
    }

    public String getQueryType() {
        return queryType;
    }

    @Override
    public void loadMore() {
        SlcParam.Builder builder = SlcParam.newBuilder()
                .put("city", "0551")
                .put("moduleid", "X0110")
                .put("query_type", queryType);
        //有定位时带上经纬度
        AMapLocation aMapLocation = locationVmBox.aMapLocationOf.get();
        // Without a location fix the request omits longitude and latitude entirely rather than
        // sending zeros.
        if (aMapLocation != null) {
            builder.put("longitude", aMapLocation.getLongitude())
                    .put("latitude", aMapLocation.getLatitude());
        }
        // The page comes from the inherited loadMoreDateFormat3 offset, so which page loads
        // depends on the base class's paging state.
        MainServiceRepository.getDrivingListByPager(builder, loadMoreDateFormat3.getOffset())
                .compose(bindToLifecycle())
                .subscribe(dataListObserver);
    }


    @Override
    protected Class<?> getItemClickActivityClass() {
        return null;
    }


    @Override
    public void itemClick(int itemPosition, DrivingSchoolBean droidData) {
        // The superclass handler runs first; then the school id, name and total are passed as
        // serializable extras to DrivingSchoolIntroActivity.
        super.itemClick(itemPosition, droidData);
        startActivity(DrivingSchoolIntroActivity.class, BundleBuilder.create()
                .putSerializable("school_id", droidData.getSchoolId())
                .putSerializable("school_name", droidData.getSchoolName())
                .putSerializable("total", droidData.getTotal())
                .build());
    }

    /**
     * 查看驾校场地
     */
    public void lookAtTheVenue(int itemPosition, DrivingSchoolBean droidData) {

    }

    /**
     * 在线报名
     */
    public void onlineRegistration(int itemPosition, DrivingSchoolBean droidData) {

    }
}
