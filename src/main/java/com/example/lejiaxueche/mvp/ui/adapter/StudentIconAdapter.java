/*
 * Shows student avatars in the item_signupnow_icon layout from either of two result bean types,
 * loading each item's avatar URL into iv_studentHead with Glide. The runtime type check picks
 * which cast reads the URL, and items of any other type leave the image view untouched.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.RedPackageJoinBean;
import com.example.lejiaxueche.mvp.model.bean.signup.SignUpStudentBean;

import java.util.List;

public class StudentIconAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private Context context;

    public StudentIconAdapter(Context context, List<T> resultBeans) {
        super(R.layout.item_signupnow_icon, resultBeans);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        ImageView imageView = helper.getView(R.id.iv_studentHead);
        if(item instanceof RedPackageJoinBean.ResultBean) {
            if (item != null) {
                // Glide.with(context) ties the request to the lifecycle of the context given to
                // the constructor, so loads are tied to that screen's lifetime.
                Glide.with(context)
                        .load(((RedPackageJoinBean.ResultBean) item).getAvatarUrl())
                        .into(imageView);
            } else {
                Glide.with(context).load(R.mipmap.icon).into(imageView);
            }
        } else if(item instanceof SignUpStudentBean.ResultBean) {
            if (item != null) {
                // Same load path as the other bean type, reading the avatar URL through this
                // type's own getter.
                Glide.with(context)
                        .load(((SignUpStudentBean.ResultBean) item).getAvatarUrl())
                        .into(imageView);
            } else {
                Glide.with(context).load(R.mipmap.icon).into(imageView);
            }
        }

    }
}
