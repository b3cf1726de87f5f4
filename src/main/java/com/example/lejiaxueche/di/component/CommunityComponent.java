/*
 * Dagger component for CommunityFragment rather than an activity, so it carries FragmentScope; the
 * builder takes the fragment's view and AppComponent, and inject fills its fields from
 * CommunityModule.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.CommunityModule;
import com.example.lejiaxueche.mvp.contract.CommunityContract;
import com.example.lejiaxueche.mvp.ui.fragment.CommunityFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = CommunityModule.class)
public interface CommunityComponent {
    void inject(CommunityFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Required by build(), like appComponent.
         */
        @BindsInstance
        Builder view(CommunityContract.View view);

        Builder appComponent(AppComponent appComponent);

        CommunityComponent build();
    }
}
