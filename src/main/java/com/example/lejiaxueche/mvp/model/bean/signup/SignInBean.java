/*
 * Holds check-in data: a todayCheck string, a list of dates as strings, and a nested CheckDataBean
 * with the count of continuous days.
 */
package com.example.lejiaxueche.mvp.model.bean.signup;

import java.util.List;

public class SignInBean {
    private String todayCheck;
    private List<String> dateList;
    private CheckDataBean checkData;

    public String getTodayCheck() {
        return todayCheck;
    }

    public List<String> getDateList() {
        return dateList;
    }

    public CheckDataBean getCheckData() {
        return checkData;
    }

    /**
     * continueDays sits one level down under checkData, so getCheckData can return null before the
     * count is reached.
     */
    public static class CheckDataBean {
        private int continueDays;

        public int getContinueDays() {
            return continueDays;
        }
    }
}
