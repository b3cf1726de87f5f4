package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns Gson and Application into an existing ClassHoursModel. injectMembers takes the values
 * from its own providers, and the static helpers accept values handed in, as the factory does.
 */
public final class ClassHoursModel_MembersInjector
    implements MembersInjector<ClassHoursModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ClassHoursModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ClassHoursModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ClassHoursModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ClassHoursModel instance) {
    // Every call fetches new values from the providers, so injecting twice overwrites both fields.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Plain field assignment that needs package access to ClassHoursModel's fields.
   */
  public static void injectMGson(ClassHoursModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ClassHoursModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
