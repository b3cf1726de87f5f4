/*
 * Dagger factory that returns a new SinglePracticalPaySureModel on each get call. It holds
 * Providers for the repository manager, Gson and Application. It runs the constructor with the
 * repository manager first, which registers the base URLs, and then fills the two fields through
 * SinglePracticalPaySureModel_MembersInjector's static setters.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A provider-like factory for {@link SinglePracticalPaySureModel} instances.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SinglePracticalPaySureModel_Factory implements Factory<SinglePracticalPaySureModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SinglePracticalPaySureModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  // Construction and field injection happen in this order, so the fields are unset while the
  // constructor runs. Nothing is cached, so two calls give two models.
  @Override
  public SinglePracticalPaySureModel get() {
    SinglePracticalPaySureModel instance = new SinglePracticalPaySureModel(repositoryManagerProvider.get());
    SinglePracticalPaySureModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SinglePracticalPaySureModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  // Stores the Providers without resolving them, and resolution happens per call to get.
  public static SinglePracticalPaySureModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SinglePracticalPaySureModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Runs only the constructor, so the returned model lacks Gson and Application until something
  // injects them.
  public static SinglePracticalPaySureModel newInstance(IRepositoryManager repositoryManager) {
    return new SinglePracticalPaySureModel(repositoryManager);
  }
}
