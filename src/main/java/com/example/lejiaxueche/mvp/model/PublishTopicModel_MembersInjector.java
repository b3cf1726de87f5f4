/*
 * Fills mGson and mApplication on a PublishTopicModel that already exists. injectMembers() pulls
 * one value from each stored provider and passes it to the matching static setter. The factory
 * calls the same setters right after construction. The setters write the fields directly, so the
 * fields need package visibility.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishTopicModel_MembersInjector implements MembersInjector<PublishTopicModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PublishTopicModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PublishTopicModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PublishTopicModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PublishTopicModel instance) {
    // The order does not matter, because each setter writes only its own field.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(PublishTopicModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PublishTopicModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
