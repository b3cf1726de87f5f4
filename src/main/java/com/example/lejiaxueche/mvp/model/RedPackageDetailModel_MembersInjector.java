/*
 * Writes the Gson and Application fields of a RedPackageDetailModel. injectMembers takes one value
 * from each provider and hands it to the static setters, which the factory also calls directly
 * after construction. The setters assign the model's package-private fields, so this class must
 * stay in the model's package; making those fields private would break the assignments.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedPackageDetailModel_MembersInjector
    implements MembersInjector<RedPackageDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RedPackageDetailModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<RedPackageDetailModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new RedPackageDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(RedPackageDetailModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(RedPackageDetailModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(RedPackageDetailModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
