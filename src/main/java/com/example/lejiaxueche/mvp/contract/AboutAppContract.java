/*
 * Empty contract whose View and Model declare nothing beyond IView and IModel, so no screen
 * callbacks or data calls exist yet.
 */
package com.example.lejiaxueche.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface AboutAppContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，显示打开新的界面等
    interface View extends IView {
    }

    //建议每一个Model接口中都写适合本业务模块的网络访问方法，及返回格式
    interface Model extends IModel {
    }
}
