/*
 * Base ViewModel whose fillResult helpers wrap one Serializable into a Bundle under "intentData",
 * the key AppIntentUtils also uses, then pass it to the Bundle overloads.
 */
package com.example.lejiaxueche.slc.app.appbase.vm;

import android.app.Application;
import android.slc.code.domain.BundleBuilder;
import android.slc.codelifecycle.vm.RxViewModel;

import java.io.Serializable;

public class AppBaseViewModel extends RxViewModel {

    public AppBaseViewModel(Application application) {
        super(application);
    }

    public<T extends Serializable> void fillResult( T t){
        fillResult(BundleBuilder.create().putSerializable("intentData", t).build());
    }

    public<T extends Serializable> void fillResultAndFinish(T t){
        fillResultAndFinish(BundleBuilder.create().putSerializable("intentData", t).build());
    }
}
