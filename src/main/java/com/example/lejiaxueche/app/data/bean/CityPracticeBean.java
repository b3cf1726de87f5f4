/*
 * Models one expandable group row for a node-based list adapter, pairing a PracticeItemBean with
 * the child nodes shown beneath it.
 */
package com.example.lejiaxueche.app.data.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class CityPracticeBean extends BaseExpandNode {

    private List<BaseNode> childNode;

    private PracticeItemBean practiceItemBean;

    /**
     * Stores the given list as is and starts collapsed, so the children appear only after the
     * adapter expands the node.
     */
    public CityPracticeBean(List<BaseNode> childNode, PracticeItemBean practiceItemBean) {
        this.childNode = childNode;
        this.practiceItemBean = practiceItemBean;
        setExpanded(false);
    }

    public PracticeItemBean getPracticeItemBean() {
        return practiceItemBean;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }
}
