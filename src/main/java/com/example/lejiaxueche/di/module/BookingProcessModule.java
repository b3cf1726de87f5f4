/*
 * Dagger module that resolves BookingProcessContract.Model to BookingProcessModel through a single
 * abstract @Binds method, with no hand-written factory.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.BookingProcessContract;
import com.example.lejiaxueche.mvp.model.BookingProcessModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BookingProcessModule {
    @Binds
    abstract BookingProcessContract.Model bindBookingProcessModel(BookingProcessModel model);
}
