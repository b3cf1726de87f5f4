/*
 * Dagger members injector that fills VideoListModel's two @Inject fields from providers.
 * injectMembers draws one value from each provider per call. The static setters let the factory
 * inject values it already holds. They write the fields directly, which works only because those
 * fields are package-private and this class shares the model's package.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoListModel_MembersInjector implements MembersInjector<VideoListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VideoListModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<VideoListModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new VideoListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(VideoListModel instance) {
    // Gson is set before Application; neither setter depends on the other, so their order has no
    // effect.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(VideoListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(VideoListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
