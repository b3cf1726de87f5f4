/*
 * Builds PublishTopicModel objects for Dagger. get() runs the constructor with a repository
 * manager from its provider, then fills mGson and mApplication via the static setters of
 * PublishTopicModel_MembersInjector. That order means the constructor runs with both fields still
 * null. create() holds the three providers. newInstance() skips field injection entirely.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublishTopicModel_Factory implements Factory<PublishTopicModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PublishTopicModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PublishTopicModel get() {
    // Every get() builds a new model and asks each provider once. Any sharing of one model has to
    // be arranged by the component, not by this class.
    PublishTopicModel instance = new PublishTopicModel(repositoryManagerProvider.get());
    PublishTopicModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PublishTopicModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PublishTopicModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PublishTopicModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The model comes back without its injected fields; they stay null until set elsewhere.
   */
  public static PublishTopicModel newInstance(IRepositoryManager repositoryManager) {
    return new PublishTopicModel(repositoryManager);
  }
}
