/*
 * Supplies BriefPaySureModel objects by calling the constructor with the repository manager from
 * its provider, then filling mGson and mApplication through BriefPaySureModel_MembersInjector.
 * create bundles the three providers into a factory, and newInstance builds a model without the
 * field step.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BriefPaySureModel_Factory implements Factory<BriefPaySureModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BriefPaySureModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BriefPaySureModel get() {
    // Constructing the model here also runs its domain registration with RetrofitUrlManager,
    // before the two injected fields are set.
    BriefPaySureModel instance = new BriefPaySureModel(repositoryManagerProvider.get());
    BriefPaySureModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BriefPaySureModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static BriefPaySureModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BriefPaySureModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The result has the URL domains registered but still-null mGson and mApplication, since no
   * injector runs.
   */
  public static BriefPaySureModel newInstance(IRepositoryManager repositoryManager) {
    return new BriefPaySureModel(repositoryManager);
  }
}
