/*
 * Sets the Gson and Application fields on an existing BriefPaySureModel. injectMembers pulls both
 * values from the stored providers, while the static helpers take the values directly for use by
 * the factory.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BriefPaySureModel_MembersInjector
    implements MembersInjector<BriefPaySureModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BriefPaySureModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BriefPaySureModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new BriefPaySureModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BriefPaySureModel instance) {
    // The fields are set in a fixed order, Gson then Application; a provider that throws leaves
    // the second field unset.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct assignment to a package-private field, so this class has to stay in the model's
   * package.
   */
  public static void injectMGson(BriefPaySureModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(BriefPaySureModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
