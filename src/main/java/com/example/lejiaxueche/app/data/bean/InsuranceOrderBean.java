/*
 * Reply with a boolean flag and a nested DataBean of status, usedMoney and totalMoney.
 */
package com.example.lejiaxueche.app.data.bean;

public class InsuranceOrderBean {
    private boolean flag;
    private DataBean data;

    public boolean isFlag() {
        return flag;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * data may be null; its two amounts are doubles that read 0.0 when unset, and status stays a
     * raw string.
     */
    public static class DataBean {
        private String status;
        private double usedMoney;
        private double totalMoney;

        public String getStatus() {
            return status;
        }

        public double getUsedMoney() {
            return usedMoney;
        }

        public double getTotalMoney() {
            return totalMoney;
        }
    }
}
