/*
 * Puts the Gson and Application dependencies into an OfficialAccountModel that has already been
 * constructed. injectMembers() reads each provider once per call and forwards the values to the
 * static setters. OfficialAccountModel_Factory reuses those setters after construction. The
 * setters write the fields directly, so the fields need package access.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfficialAccountModel_MembersInjector
    implements MembersInjector<OfficialAccountModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OfficialAccountModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<OfficialAccountModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new OfficialAccountModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(OfficialAccountModel instance) {
    // Neither setter guards against null, so whatever the provider returns is stored.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(OfficialAccountModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(OfficialAccountModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
