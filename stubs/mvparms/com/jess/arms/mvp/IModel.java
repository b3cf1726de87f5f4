// Stand-in for MVPArms: the model contract; the presenter destroys its model with itself.
package com.jess.arms.mvp;

public interface IModel {

    void onDestroy();
}
