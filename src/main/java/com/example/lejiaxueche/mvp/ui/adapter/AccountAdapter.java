/*
 * Binds each UserInfo to an item_account row, loading the avatar with Glide and filling the user
 * name and a last-login line that carries a fixed label prefix.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.slc.app.module.user.data.entity.UserInfo;

import java.util.List;

public class AccountAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {
    private Context context;
    public AccountAdapter(Context context , List<UserInfo> list) {
        super(R.layout.item_account , list);
        this.context = context;
        // Registering tv_choose sends taps on that view to the host through the base adapter's
        // child-click listener, separate from whole-row clicks.
        addChildClickViewIds(R.id.tv_choose);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfo item) {
        Glide.with(context).load(item.getAvatarUrl()).into((ImageView) helper.getView(R.id.iv_user_image));
        helper.setText(R.id.tv_user_name, item.getUserName());
        helper.setText(R.id.tv_last_login_time , "最近登录："+item.getLastLoginTime());
    }
}
