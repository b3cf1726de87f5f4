/*
 * Dagger module under which injecting CouponListContract.Model yields CouponListModel; the module
 * is never instantiated.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.CouponListContract;
import com.example.lejiaxueche.mvp.model.CouponListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CouponListModule {
    @Binds
    abstract CouponListContract.Model bindCouponListModel(CouponListModel model);
}
