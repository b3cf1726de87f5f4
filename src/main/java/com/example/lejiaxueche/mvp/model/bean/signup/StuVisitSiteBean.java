package com.example.lejiaxueche.mvp.model.bean.signup;

import java.util.List;

/**
 * The students who signed up to visit a training ground: their number and each one's avatar.
 */
public class StuVisitSiteBean {
    private int sum;
    private List<ResultBean> result;

    public int getSum() {
        return sum;
    }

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
