package com.example.lejiaxueche.app.data.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * The footer row at the end of the practice list.
 */
public class RootFooterNode extends BaseNode {
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
