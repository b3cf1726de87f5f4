/*
 * Fills the two injectable fields of an already built EditBasicInfoModel. injectMembers pulls the
 * values from stored providers, while the static setters take values directly so the factory can
 * reuse them.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditBasicInfoModel_MembersInjector implements MembersInjector<EditBasicInfoModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EditBasicInfoModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<EditBasicInfoModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new EditBasicInfoModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(EditBasicInfoModel instance) {
    // Gson is set before Application; neither setter depends on the other, so the order has no
    // effect.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(EditBasicInfoModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Direct field assignment, which compiles because this class sits in the same package as the
   * model.
   */
  public static void injectMApplication(EditBasicInfoModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
