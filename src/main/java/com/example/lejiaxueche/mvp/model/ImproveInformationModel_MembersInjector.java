/*
 * Sets the two @Inject fields of an already constructed ImproveInformationModel. injectMembers
 * reads one value from each provider and passes it to the static injectMGson and
 * injectMApplication. The factory also calls those two methods directly.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImproveInformationModel_MembersInjector
    implements MembersInjector<ImproveInformationModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ImproveInformationModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ImproveInformationModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ImproveInformationModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ImproveInformationModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ImproveInformationModel instance, Gson mGson) {
    // Direct assignment works only because the field is package-private and this class is in the
    // same package; making the field private would break it.
    instance.mGson = mGson;
  }

  public static void injectMApplication(ImproveInformationModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
