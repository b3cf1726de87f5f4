/*
 * Writes the Gson and Application fields of a RedPackageRainModel. injectMembers takes one value
 * from each provider and passes it to the static setters, which the factory also calls directly
 * after constructing the model. The setters assign package-private fields, so this class only
 * works from the model's own package and stops compiling if those fields become private.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedPackageRainModel_MembersInjector
    implements MembersInjector<RedPackageRainModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RedPackageRainModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<RedPackageRainModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new RedPackageRainModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(RedPackageRainModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(RedPackageRainModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(RedPackageRainModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
