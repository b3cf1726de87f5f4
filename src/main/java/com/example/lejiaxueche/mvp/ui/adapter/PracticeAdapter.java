/*
 * Renders a tree-style practice list in which each node class maps to a numeric item type. The
 * three node providers registered in the constructor draw the rows, each claiming the type it
 * declares.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.example.lejiaxueche.app.data.bean.CityPracticeBean;
import com.example.lejiaxueche.app.data.bean.PracticeItemBean;
import com.example.lejiaxueche.app.data.bean.RootFooterNode;
import com.example.lejiaxueche.mvp.ui.adapter.Provider.FirstProvider;
import com.example.lejiaxueche.mvp.ui.adapter.Provider.RootFooterNodeProvider;
import com.example.lejiaxueche.mvp.ui.adapter.Provider.SecondProvider;

import java.util.List;

public class PracticeAdapter extends BaseNodeAdapter {

    public PracticeAdapter() {
        super();
        addNodeProvider(new FirstProvider());
        addNodeProvider(new SecondProvider());
        addNodeProvider(new RootFooterNodeProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseNode> list, int position) {
        BaseNode node = list.get(position);
        if (node instanceof CityPracticeBean) {
            return 1;
        } else if (node instanceof PracticeItemBean) {
            return 2;
        } else if(node instanceof RootFooterNode) {
            return 0;
        }
        return -1;
    }

    /**
     * A public constant for callers; nothing in this class reads it.
     */
    public static final int EXPAND_COLLAPSE_PAYLOAD = 110;
}
