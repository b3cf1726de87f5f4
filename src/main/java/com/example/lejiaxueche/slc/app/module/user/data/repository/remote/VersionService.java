package com.example.lejiaxueche.slc.app.module.user.data.repository.remote;

import com.example.lejiaxueche.slc.app.appbase.data.api.slc.callback.po.SlcEntity;
import com.example.lejiaxueche.slc.app.module.user.data.entity.AppVersions;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**
 * 版本接口.
 */

public interface VersionService {
    /**
     * 查询最新版本
     */
    @GET("box/version/getVersionByLast")
    Observable<SlcEntity<AppVersions>> getVersionByLast();
}
