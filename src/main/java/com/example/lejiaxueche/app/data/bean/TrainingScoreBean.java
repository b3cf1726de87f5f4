/*
 * Subject and score pair from getTrainingScore, both held as unparsed strings.
 */
package com.example.lejiaxueche.app.data.bean;

public class TrainingScoreBean {
    private String subject;
    private String score;

    public String getSubject() {
        return subject;
    }

    public String getScore() {
        return score;
    }
}
