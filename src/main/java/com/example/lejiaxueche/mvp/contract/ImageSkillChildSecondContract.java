package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.model.bean.exam.IconListExtraBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Contract for the second icon-skill tab: the icons of the category picked on the first tab.
 */
public interface ImageSkillChildSecondContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息

    interface View extends IView {
        /**
         * 图标详细信息
         */
        void onQueryIconExrInfo(List<IconListExtraBean> data);
    }

    interface Model extends IModel {
        Observable<BaseResponse<List<IconListExtraBean>>> queryIconExrInfo(RequestBody body);
    }
}
