/*
 * Fills the two injectable fields of a PracticalPaySureModel that already exists. injectMembers()
 * asks each stored provider for a value and hands it to the matching static setter. The factory
 * skips this object and calls those static setters directly with its own providers. The setters
 * assign the fields by plain access, so those fields must stay non-private and both classes must
 * stay in the same package.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PracticalPaySureModel_MembersInjector implements MembersInjector<PracticalPaySureModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PracticalPaySureModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PracticalPaySureModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PracticalPaySureModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PracticalPaySureModel instance) {
    // Gson is set before Application. Neither setter reads the other field, so swapping the two
    // calls changes nothing.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(PracticalPaySureModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PracticalPaySureModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
