/*
 * Participant count plus avatar entries from participants; sum is its own field, not computed from
 * the size of result.
 */
package com.example.lejiaxueche.app.data.bean;

import java.util.List;

public class RedPackageJoinBean {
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
