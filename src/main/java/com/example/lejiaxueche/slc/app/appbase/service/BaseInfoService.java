/*
 * Keeps a shared location value fresh for as long as the service is alive. A callback listens on
 * the global view model's notifyGetLocationOf property, and each change starts a new location
 * request through AMapLocationByService and writes every result into aMapLocationOf. The service
 * registers the callback in onCreate and starts one request there if fine-location permission is
 * already granted. It shows a foreground notification on each start command, and onDestroy undoes
 * the registration, the request and the foreground state.
 */
package com.example.lejiaxueche.slc.app.appbase.service;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.slc.amaputils.AMapLocationByService;
import android.slc.commonlibrary.util.compat.SlcNotifyCompatUtils;
import android.slc.commonlibrary.util.compat.SlcPermissionCompatUtils;
import android.slc.commonlibrary.util.compat.SlcServiceCompatUtils;
import android.slc.rx.SimpleDisposableObserver;
import android.slc.rx.SlcRxJavaUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.databinding.Observable;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.StringUtils;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.slc.app.appbase.data.config.ConstantsBase;
import com.example.lejiaxueche.slc.app.appbase.vm.GlobalDataVm;

import io.reactivex.disposables.Disposable;

/**
 * 描述：基本信息
 * <p>
 * 位置信息
 */
public class BaseInfoService extends Service {

    /**
     * The single live location subscription; each new request replaces it, so at most one runs at
     * a time.
     */
    private Disposable getLocationDisposable;
    private final Observable.OnPropertyChangedCallback onPropertyChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Drops any request still running before starting the next, so repeated notifications
            // never stack up subscriptions that would all write to aMapLocationOf.
            disposeGetLocation();
            getLocationDisposable = AMapLocationByService.startSignIn()
                    .compose(SlcRxJavaUtils.applyOoAndroidSchedulers())
                    .subscribeWith(new SimpleDisposableObserver<AMapLocation>() {
                        @Override
                        public void onNext(AMapLocation aMapLocation) {
                            super.onNext(aMapLocation);

                            // Every location emitted is published to the shared view model;
                            // readers observe aMapLocationOf rather than this service.
                            GlobalDataVm.getInstance().locationVmBox.aMapLocationOf.set(aMapLocation);
                        }
                    });
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The callback is registered before the first request, so a notification raised right
        // after creation also starts a request.
        GlobalDataVm.getInstance().locationVmBox.notifyGetLocationOf.addOnPropertyChangedCallback(onPropertyChangedCallback);

        // The first request starts only when permission is held; propertyId 0 is just a value
        // passed to the callback, which ignores it.
        if (SlcPermissionCompatUtils.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION))
            onPropertyChangedCallback.onPropertyChanged(GlobalDataVm.getInstance().locationVmBox.notifyGetLocationOf, 0);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Calling this on each start command keeps the service in the foreground with a fixed
        // notification ID, so repeated starts update one notification rather than adding more.
        SlcServiceCompatUtils.startForeground(this
                , ConstantsBase.Value.VALUE_SERVICE_NOTIFY_ID_BASE
                , new NotificationCompat.Builder(this, SlcNotifyCompatUtils.DEF_CHANNEL_ID)
                        .setContentTitle(StringUtils.getString(R.string.app_name))
                        .setContentText(StringUtils.getString(R.string.label_running))
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .build());
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 关闭辅助定位
     */
    private void disposeGetLocation() {
        // The null check covers the case where no request was ever started, for example when
        // permission was missing at creation.
        if (getLocationDisposable != null && !getLocationDisposable.isDisposed())
            getLocationDisposable.dispose();
    }

    @Override
    public void onDestroy() {
        // Removing the callback first stops a late notification from starting a request after the
        // current one is disposed.
        GlobalDataVm.getInstance().locationVmBox.notifyGetLocationOf.removeOnPropertyChangedCallback(onPropertyChangedCallback);
        disposeGetLocation();
        stopForeground(true);
        super.onDestroy();
    }
}
