/*
 * Writes the Gson and Application dependencies into an already built MyRedPackageAwardsModel.
 * injectMembers() reads each provider once per call and delegates to the static setters. The
 * factory also uses those setters on its own after construction. The setters assign the fields
 * directly, which requires them to be at least package-visible.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyRedPackageAwardsModel_MembersInjector implements MembersInjector<MyRedPackageAwardsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyRedPackageAwardsModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MyRedPackageAwardsModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new MyRedPackageAwardsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MyRedPackageAwardsModel instance) {
    // Each call asks the providers again, so injecting twice can replace earlier values if the
    // providers are unscoped.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(MyRedPackageAwardsModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MyRedPackageAwardsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
