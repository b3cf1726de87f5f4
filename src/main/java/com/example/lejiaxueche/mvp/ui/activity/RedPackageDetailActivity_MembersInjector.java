/*
 * Gives RedPackageDetailActivity its presenter. The Dagger component builds this injector from a
 * Provider, and injectMembers takes a presenter from that Provider and passes it to BaseActivity's
 * helper, which sets mPresenter. initData and every request helper dereference mPresenter, so
 * injection has to happen first.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import com.example.lejiaxueche.mvp.presenter.RedPackageDetailPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedPackageDetailActivity_MembersInjector implements MembersInjector<RedPackageDetailActivity> {
    private final Provider<RedPackageDetailPresenter> mPresenterProvider;

    public RedPackageDetailActivity_MembersInjector(Provider<RedPackageDetailPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<RedPackageDetailActivity> create(
            Provider<RedPackageDetailPresenter> mPresenterProvider) {
        return new RedPackageDetailActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(RedPackageDetailActivity instance) {
        // provider.get() is called once per injection; whether it returns a new or shared
        // presenter depends on the component's binding.
        BaseActivity_MembersInjector
              .injectMPresenter(instance, mPresenterProvider.get());
    }
}
