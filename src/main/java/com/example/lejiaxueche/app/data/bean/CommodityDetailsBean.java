/*
 * Detail block: an attrType string and content, a list of string-to-string maps, one map per
 * entry.
 */
package com.example.lejiaxueche.app.data.bean;

import java.util.List;
import java.util.Map;

public class CommodityDetailsBean {
    private String attrType;
    private List<Map<String, String>> content;

    public String getAttrType() {
        return attrType;
    }

    public List<Map<String, String>> getContent() {
        return content;
    }
}
