/*
 * Dagger members injector for PublishTopicActivity: it keeps a presenter provider and, in
 * injectMembers, takes a PublishTopicPresenter from it and passes it to the base-activity
 * injector, which sets mPresenter.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import com.example.lejiaxueche.mvp.presenter.PublishTopicPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PublishTopicActivity_MembersInjector implements MembersInjector<PublishTopicActivity> {
  private final Provider<PublishTopicPresenter> mPresenterProvider;

  public PublishTopicActivity_MembersInjector(Provider<PublishTopicPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PublishTopicActivity> create(
      Provider<PublishTopicPresenter> mPresenterProvider) {
    return new PublishTopicActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PublishTopicActivity instance) {
    // Calls get() on the provider at each injection; whether that gives a new or a shared
    // presenter depends on the provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
