/*
 * One exam record from getScoreList; time, score and both counts are strings, so callers parse
 * them before any arithmetic.
 */
package com.example.lejiaxueche.app.data.bean;

public class ScoreListBean {
    private String examTime;
    private String score;
    private String rightCount;
    private String errorCount;

    public String getExamTime() {
        return examTime;
    }

    public String getScore() {
        return score;
    }

    public String getRightCount() {
        return rightCount;
    }

    public String getErrorCount() {
        return errorCount;
    }
}
