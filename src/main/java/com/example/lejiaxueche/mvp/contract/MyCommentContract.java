package com.example.lejiaxueche.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * Empty contract for the my-comments screen; its two tabs load their own lists.
 */
public interface MyCommentContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息

    interface View extends IView {

    }

    interface Model extends IModel {
    }
}
