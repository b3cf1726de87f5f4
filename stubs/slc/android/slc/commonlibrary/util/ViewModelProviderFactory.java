// Stand-in for the android.slc MVVM framework: view models that live as long as the application.
package android.slc.commonlibrary.util;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.blankj.utilcode.util.Utils;

public final class ViewModelProviderFactory {

    private static final ViewModelStore APP_VIEW_MODEL_STORE = new ViewModelStore();
    private static ViewModelProvider appViewModelProvider;

    private ViewModelProviderFactory() {
    }

    /**
     * A provider over one application-wide store; its factory makes AndroidViewModels with the
     * application (Utils.init must have run).
     */
    public static synchronized ViewModelProvider getAppViewModelProvider() {
        if (appViewModelProvider == null) {
            appViewModelProvider = new ViewModelProvider(APP_VIEW_MODEL_STORE,
                    ViewModelProvider.AndroidViewModelFactory.getInstance(Utils.getApp()));
        }
        return appViewModelProvider;
    }
}
