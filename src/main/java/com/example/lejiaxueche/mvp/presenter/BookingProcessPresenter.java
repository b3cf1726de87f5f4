/*
 * Binds an injected model and view together through the base presenter for one activity scope and
 * defines no server requests of its own.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.BookingProcessContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class BookingProcessPresenter extends BasePresenter<BookingProcessContract.Model, BookingProcessContract.View> {
    @Inject
    public BookingProcessPresenter(BookingProcessContract.Model model, BookingProcessContract.View rootView) {
        super(model, rootView);
    }
}
