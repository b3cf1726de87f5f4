/*
 * Sets SignInModel's Gson and Application fields from providers. injectMembers covers both fields,
 * and the static methods set one field each and are used by the factory.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInModel_MembersInjector implements MembersInjector<SignInModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SignInModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SignInModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SignInModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SignInModel instance) {
    // Sets Gson before Application, pulling each value from its provider at call time.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the field directly, which requires mGson to remain package-visible.
   */
  public static void injectMGson(SignInModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SignInModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
