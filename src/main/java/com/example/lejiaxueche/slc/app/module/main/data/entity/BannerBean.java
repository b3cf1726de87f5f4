/*
 * Holder of one banner: its id, operation name, app page keywords and picture URL. It has getters
 * and no setters.
 */
package com.example.lejiaxueche.slc.app.module.main.data.entity;

public class BannerBean {
    private String id;
    private String operationName;
    private String appPageKeywords;
    private String pictureUrl;

    public String getId() {
        return id;
    }

    public String getOperationName() {
        return operationName;
    }

    public String getAppPageKeywords() {
        return appPageKeywords;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }
}
