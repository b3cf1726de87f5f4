/*
 * Practice product record placed as a node in a tree list: scalar fields for names, types,
 * duration, fees and cover, plus productPicturePathList and otherAttrList, whose OtherAttrListBean
 * groups hold an item title and a list of title and content rows.
 */
package com.example.lejiaxueche.app.data.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * A practice product; a leaf node under its city node in the practice list.
 */
public class PracticeItemBean extends BaseNode {
    private String productId;
    private String productName;
    private String practiceType;
    private String subTitle;
    private String driverType;
    private String outCarWay;
    /**
     * The duration carries no unit itself; timeUnit is a separate string, and practiceDuration
     * reads 0 when unset.
     */
    private int practiceDuration;
    private String timeUnit;
    /**
     * fee and originalFee are doubles that read 0.0 when unset; format them for display, since 0.1
     * + 0.2 gives 0.30000000000000004.
     */
    private double fee;
    private double originalFee;
    private String feeDesc;
    private String coverUrl;
    private int typeCount;
    private String trainContent;
    private List<String> productPicturePathList;
    /**
     * Both lists are null when absent, not empty, so check them before iterating.
     */
    private List<OtherAttrListBean> otherAttrList;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getPracticeType() {
        return practiceType;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getDriverType() {
        return driverType;
    }

    public String getOutCarWay() {
        return outCarWay;
    }

    public int getPracticeDuration() {
        return practiceDuration;
    }

    public String getTimeUnit() {
        return timeUnit;
    }

    public double getFee() {
        return fee;
    }

    public double getOriginalFee() {
        return originalFee;
    }

    public String getFeeDesc() {
        return feeDesc;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getTypeCount() {
        return typeCount;
    }

    public String getTrainContent() {
        return trainContent;
    }

    public List<String> getProductPicturePathList() {
        return productPicturePathList;
    }

    public List<OtherAttrListBean> getOtherAttrList() {
        return otherAttrList;
    }

    /**
     * Always null: no child list is ever built, so nothing nests under a product.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    /**
     * A group of extra attributes: item names the group and list holds its ListBean rows of title
     * and content; either may be null.
     */
    public static class OtherAttrListBean {
        private String item;
        private List<ListBean> list;

        public String getItem() {
            return item;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String title;
            private String content;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
