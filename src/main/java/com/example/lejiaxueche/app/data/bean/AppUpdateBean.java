/*
 * Update-check reply: a result flag and a nested AppUpdateDtoBean of url, content and type
 * strings; nothing here sets them, so unset fields read as false or null.
 */
package com.example.lejiaxueche.app.data.bean;

public class AppUpdateBean {
    private boolean result;
    private AppUpdateDtoBean appUpdateDto;

    public boolean isResult() {
        return result;
    }

    public AppUpdateDtoBean getAppUpdateDto() {
        return appUpdateDto;
    }

    /**
     * Null when absent; check it before calling its getters.
     */
    public static class AppUpdateDtoBean {
        private String url;
        private String content;
        private String type;

        public String getUrl() {
            return url;
        }

        public String getContent() {
            return content;
        }

        public String getType() {
            return type;
        }
    }
}
