/*
 * Shows the splash screen and decides which screen comes next. It first asks for storage and
 * location permissions. If they are granted, it fades in the root layout, starts a location lookup
 * that writes coordinates and city data into MMKV, and then routes onward; if they are denied, it
 * routes at once. Routing reads the query parameters of the launching Intent's data URI into the
 * type, productId and introducerId fields. It then opens the guide on the first run, the login
 * screen when no login flag is stored, and otherwise the main or sign-up screen, finishing this
 * activity each time.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LejBaseActivity;
import com.example.lejiaxueche.app.config.MyConfig;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CoodinateCovertor;
import com.example.lejiaxueche.app.utils.LngLat;
import com.example.lejiaxueche.mvp.ui.GuideActivity;
import com.example.lejiaxueche.mvp.ui.adapter.map.MapPositioning;
import com.gyf.immersionbar.ImmersionBar;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

//闪屏页
public class SplashActivity extends LejBaseActivity {
    @BindView(R.id.iv_splash)
    ImageView ivSplash;
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.tv_jump)
    TextView tvJump;
    //存储和定位权限
    private String[] permissions={ Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Deep-link parameters, filled only by toNextPage. Each stays null when the launch Intent has
     * no data URI or the URI lacks that query key.
     */
    private String type=null,productId=null,introducerId=null;
    @Override
    protected int initLayout() {
        ImmersionBar.with(this).init();
       return R.layout.activity_splash;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Both the granted and the denied callback end in toNextPage, so every way out of this
        // screen passes through this request.
        requestPermission();
    }

    private void requestPermission() {
        AndPermission.with(this)
                .runtime()
                .permission(permissions)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        startAnimation();
                    }
                }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                // The denied path skips the fade-in and the location lookup and routes straight
                // away.
                toNextPage();
            }
        }).start();
    }

    public void initLocation() {
        MapPositioning mapPositioning = new MapPositioning(this);
        // Results reach this screen only through these XbdLocation callbacks, which are registered
        // before start() is called.
        mapPositioning.setmLocation(new MapPositioning.XbdLocation() {
            @Override
            public void locSuccess(BDLocation bdLocation) {
                LngLat bdLngLat =new LngLat(bdLocation.getLongitude(),bdLocation.getLatitude());
                // Only the coordinate returned by CoodinateCovertor.bd_decrypt is stored as lat
                // and lon, each as a string; the raw values from bdLocation are not written.
                LngLat gcjLngLat = CoodinateCovertor.bd_decrypt(bdLngLat);
                MmkvHelper.getInstance().getMmkv().encode("lat", String.valueOf(gcjLngLat.getLantitude()));
                MmkvHelper.getInstance().getMmkv().encode("lon", String.valueOf(gcjLngLat.getLongitude()));
                MmkvHelper.getInstance().getMmkv().encode("city", bdLocation.getCity());
                MmkvHelper.getInstance().getMmkv().encode("city_code", bdLocation.getCityCode());
                // String.valueOf turns a null address into the text "null", while city and
                // city_code are passed to encode exactly as returned.
                MmkvHelper.getInstance().getMmkv().encode("address", String.valueOf(bdLocation.getAddrStr()));
            }

            @Override
            public void locFailure(int locType, String locDetail) {
                // On failure, any lat, lon, city or address keys already in MMKV stay as they are,
                // and only these MyConfig fields are set to empty strings.
                MyConfig.curLat = "";
                MyConfig.curLon = "";
                MyConfig.address = "";
            }
        });
        mapPositioning.start();
    }

    private void startAnimation() {
        //透明度0-1闪屏动画
        AlphaAnimation alphaAnimation=new AlphaAnimation(0,1);
        //设置动画时长
        alphaAnimation.setDuration(1500);
        //将动画添加进布局,开始动画
        rootView.startAnimation(alphaAnimation);
        // The listener is attached after startAnimation, which only schedules the animation for
        // later frames, so onAnimationEnd is still delivered.
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The location lookup starts only here, so it runs only after permissions were
                // granted; toNextPage neither waits for nor reads its result.
                initLocation();
                toNextPage();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
    //跳转到下一个页面
    private void toNextPage() {
        //第一次进入程序的时候,引导页只加载一次
        Intent intnt = getIntent();
        // Example: a launch URI whose query is type=0&introducerId=42 sets type to "0" and
        // introducerId to "42", and leaves productId null.
        if (intnt != null) {
            Uri uri = intnt.getData();
            if (uri != null) {
                type= uri.getQueryParameter("type");
                productId= uri.getQueryParameter("productId");
                introducerId= uri.getQueryParameter("introducerId");
            }
        }
        Log.e("login","type="+type+"introducerId="+introducerId);
        // decodeBool defaults to true, so a missing FirstRun key counts as a first run. The flag
        // is written false before going to the guide, so later launches skip it. The deep-link
        // parameters read above are not forwarded on that first run.
        if (MmkvHelper.getInstance().getMmkv().decodeBool("FirstRun",true)){
            MmkvHelper.getInstance().getMmkv().encode("FirstRun", false);
            goGuide();
        }else{
            //已登录时不进入登录界面
            if (MmkvHelper.getInstance().getMmkv().decodeBool("login_success",false)){
                // With no type the user goes to main, "0" goes to sign-up and "1" or "2" go to
                // main. Any other value also goes to main.
                if (TextUtils.isEmpty(type)){
                    goMain();
                }else {
                    if (TextUtils.equals(type,"0")){
                        goSignUpNow();
                    }else if (TextUtils.equals(type,"1")){
                        goMain();
                    }else if (TextUtils.equals(type,"2")){
                        goMain();
                    }else {
                        goMain();
                    }
                }
            }else{
                // With no stored login_success flag, goLogin decides whether the deep-link
                // parameters go along.
                goLogin();
            }
        }
    }
    /**
     * Opens MainActivity and finishes, the same steps as goMain.
     */
    private void goLongCity() {
        Intent intent=new Intent(this,MainActivity.class);
        startActivity(intent);
        finish();
    }

    private void goCity() {
        Intent intent=new Intent(this,MainActivity.class);
        startActivity(intent);
        finish();
    }

    private void goSignUpNow() {
        Intent intent=new Intent(this,SignUpNowActivity.class);
        // The key here is "introduceId" (SignUpNowActivity's), while goLogin uses "introducerId"
        // (LoginActivity's). Receivers must read these exact spellings.
        intent.putExtra("introduceId",introducerId);
        // Calling finish() after startActivity removes the splash from the back stack, so pressing
        // back on the next screen does not return here; every go* method does this.
        startActivity(intent);
        finish();
    }

    private void goGuide() {
        startActivity(new Intent(this,GuideActivity.class));
        finish();
    }

    private void goMain() {
        Intent intent=new Intent(this,MainActivity.class);
        startActivity(intent);
        finish();
    }

    private void goLogin() {
        Intent intent=new Intent(this,LoginActivity.class);
        // The extras are added only when type is non-empty, and productId and introducerId are
        // then forwarded even if null. Without a type, none of the three keys is set.
        if (!TextUtils.isEmpty(type)) {
            intent.putExtra("type", type);
            intent.putExtra("productId", productId);
            intent.putExtra("introducerId", introducerId);
        }
        startActivity(intent);
        finish();
    }
}
