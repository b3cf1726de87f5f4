// Stand-in for MVPArms: the presenter contract that BaseActivity and BaseFragment drive.
package com.jess.arms.mvp;

public interface IPresenter {

    /**
     * Called once when the presenter is built.
     */
    void onStart();

    /**
     * Called when the page that owns the presenter is destroyed.
     */
    void onDestroy();
}
