/*
 * Builds PracticalPaySureModel objects for Dagger. get() pulls a repository manager to call the
 * constructor, then pulls a Gson and an Application and writes them into the new object's fields
 * through the static setters of PracticalPaySureModel_MembersInjector. The constructor always runs
 * before field injection, so both fields are still null inside the constructor. create() only
 * wraps the three providers. newInstance() calls the constructor alone and leaves both fields
 * unset.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PracticalPaySureModel_Factory implements Factory<PracticalPaySureModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PracticalPaySureModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PracticalPaySureModel get() {
    // Each get() call makes a fresh model and asks each provider exactly once. Nothing is cached
    // here, so any reuse of one model has to come from how the component wraps this factory.
    PracticalPaySureModel instance = new PracticalPaySureModel(repositoryManagerProvider.get());
    PracticalPaySureModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PracticalPaySureModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PracticalPaySureModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PracticalPaySureModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The returned object has null mGson and mApplication until someone calls the injector setters
   * or injectMembers() on it.
   */
  public static PracticalPaySureModel newInstance(IRepositoryManager repositoryManager) {
    return new PracticalPaySureModel(repositoryManager);
  }
}
