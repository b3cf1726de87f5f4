// Stand-in for MVPArms: hands out the app's Retrofit services.
package com.jess.arms.integration;

import androidx.annotation.NonNull;

public interface IRepositoryManager {

    /**
     * Returns the one Retrofit implementation of the given service interface.
     */
    @NonNull
    <T> T obtainRetrofitService(@NonNull Class<T> service);
}
