// Stand-in for MVPArms: base model holding the repository manager that hands out Retrofit services.
package com.jess.arms.mvp;

import com.jess.arms.integration.IRepositoryManager;

public class BaseModel implements IModel {

    protected IRepositoryManager mRepositoryManager;

    public BaseModel(IRepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    /**
     * The repository manager is shared by the whole app, so a model owns nothing to release here;
     * subclasses drop their own fields.
     */
    @Override
    public void onDestroy() {
    }
}
