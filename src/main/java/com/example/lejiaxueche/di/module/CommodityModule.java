/*
 * Dagger module binding CommodityContract.Model to CommodityModel, which Dagger must itself be
 * able to build here.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.CommodityContract;
import com.example.lejiaxueche.mvp.model.CommodityModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CommodityModule {
    @Binds
    abstract CommodityContract.Model bindCommodityModel(CommodityModel model);
}
