/*
 * Multi-type adapter for post lists that picks one of its two registered providers from each
 * post's parent code.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.example.lejiaxueche.mvp.model.bean.mine.PostListBean;
import com.example.lejiaxueche.mvp.ui.adapter.Provider.PostProvider;
import com.example.lejiaxueche.mvp.ui.adapter.Provider.SecretProvider;

import java.util.List;

public class NewPostAdapter extends BaseProviderMultiAdapter<PostListBean> {

    public NewPostAdapter() {
        addItemProvider(new PostProvider());
        addItemProvider(new SecretProvider());
    }

    @Override
    protected int getItemType(List<? extends PostListBean> data, int position) {
        // Parent code "PT003" gives item type 2, and anything else, null included, gives type 1.
        // These numbers must match the item types the two providers declare.
        PostListBean postListBean = data.get(position);
        if (TextUtils.equals(postListBean.getParentCode(),"PT003"))
            return 2;
        else
            return 1;
    }
}
