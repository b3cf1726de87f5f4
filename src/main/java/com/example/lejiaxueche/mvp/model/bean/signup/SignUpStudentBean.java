/*
 * Wraps a result list whose items each carry only an avatar URL.
 */
package com.example.lejiaxueche.mvp.model.bean.signup;

import java.util.List;

public class SignUpStudentBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String avatarUrl;

        public String getAvatarUrl() {
            return avatarUrl;
        }
    }
}
