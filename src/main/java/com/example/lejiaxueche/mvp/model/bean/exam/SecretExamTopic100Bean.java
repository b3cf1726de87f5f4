package com.example.lejiaxueche.mvp.model.bean.exam;

/**
 * ids is a comma-separated list of exercise ids.
 */
public class SecretExamTopic100Bean {
    private String ids;

    public String getIds() {
        return ids;
    }
}
