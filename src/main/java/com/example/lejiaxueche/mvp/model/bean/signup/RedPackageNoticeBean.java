/*
 * Wraps a list under result, where each ResultBean holds a name, a packageName and a className as
 * strings.
 */
package com.example.lejiaxueche.mvp.model.bean.signup;

import java.util.List;

public class RedPackageNoticeBean {
    /**
     * result stays null when never filled, so callers must check it before iterating.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String name;
        private String packageName;
        private String className;

        public String getName() {
            return name;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getClassName() {
            return className;
        }
    }
}
