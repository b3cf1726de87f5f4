package com.example.lejiaxueche.mvp.ui.adapter.Provider;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;

/**
 * Renders the footer row (a RootFooterNode) that closes the practice list; it shows a fixed text.
 */
public class RootFooterNodeProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        // Matches the type PracticeAdapter gives a RootFooterNode.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_root_footer;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
    }
}
