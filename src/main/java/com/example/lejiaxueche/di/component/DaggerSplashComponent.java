/*
 * Implements SplashComponent: builder() returns a fresh builder, and both its view and
 * appComponent setters must be called with non-null values before build() creates the component.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.mvp.contract.SplashContract;
import com.example.lejiaxueche.mvp.ui.activity.SplashActivity;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerSplashComponent implements SplashComponent {
  private DaggerSplashComponent(AppComponent appComponent, SplashContract.View viewSplashParam) {
  }

  public static SplashComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SplashActivity splashActivity) {
  }

  private static final class Builder implements SplashComponent.Builder {
    private SplashContract.View view;

    private AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(SplashContract.View viewSplashParam) {
      // checkNotNull throws NullPointerException at once for a null argument, so a missing value
      // shows up here rather than at build time.
      this.view = Preconditions.checkNotNull(viewSplashParam);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SplashComponent build() {
      // checkBuilderRequirement throws IllegalStateException, naming the type, when a setter was
      // never called.
      Preconditions.checkBuilderRequirement(view, SplashContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSplashComponent(appComponent, view);
    }
  }
}
