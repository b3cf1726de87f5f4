/*
 * Fetches the latest app version from VersionService via an SlcNu-created proxy, applying the
 * SlcRxJavaUtils scheduler transformer; nothing is requested until the returned Observable is
 * subscribed.
 */
package com.example.lejiaxueche.slc.app.module.user.data.repository.remote;

import android.slc.or.SlcNu;
import android.slc.rx.SlcRxJavaUtils;

import com.example.lejiaxueche.slc.app.appbase.data.api.slc.callback.po.SlcEntity;
import com.example.lejiaxueche.slc.app.module.user.data.entity.AppVersions;

import io.reactivex.Observable;

/**
 * 版本接口.
 */

public class VersionServiceRepository {
    public static Observable<SlcEntity<AppVersions>> getVersionByLast() {
        VersionService service = SlcNu.getInstance().create(VersionService.class);
        return service.getVersionByLast().compose(SlcRxJavaUtils.applyOoAndroidSchedulers());
    }
}
