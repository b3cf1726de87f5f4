/*
 * Gives RedPackageRainActivity its presenter. The component creates this injector with a Provider,
 * and injectMembers passes one presenter from it to BaseActivity's helper, which stores it in
 * mPresenter.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import com.example.lejiaxueche.mvp.presenter.RedPackageRainPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedPackageRainActivity_MembersInjector implements MembersInjector<RedPackageRainActivity> {
    private final Provider<RedPackageRainPresenter> mPresenterProvider;

    public RedPackageRainActivity_MembersInjector(Provider<RedPackageRainPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<RedPackageRainActivity> create(
            Provider<RedPackageRainPresenter> mPresenterProvider) {
        return new RedPackageRainActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(RedPackageRainActivity instance) {
        // One provider.get() per injection; its scope comes from the component's binding.
        BaseActivity_MembersInjector
              .injectMPresenter(instance, mPresenterProvider.get());
    }
}
