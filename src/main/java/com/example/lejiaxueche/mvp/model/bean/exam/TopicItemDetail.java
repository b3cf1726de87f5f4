/*
 * A stored question with its content, picture path, four option strings, answer and explanation.
 * As a LitePal entity each field maps to a column, and as a Serializable it can be put whole into
 * an Intent or Bundle. Only getters are declared, so values come from parsing or from LitePal
 * loading rows.
 */
package com.example.lejiaxueche.mvp.model.bean.exam;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * A question of the bank, cached with LitePal; rank_type, subject, chapterid and exerciseid are
 * the columns the queries select on.
 */
public class TopicItemDetail extends LitePalSupport implements Serializable {
    private String exerciseid;
    private String topicId;
    /**
     * rank_type, subject and chapterid have no getters, so Java code reaches them only through
     * LitePal queries; renaming any of them changes the column those queries name.
     */
    private int rank_type;
    private int subject;
    private String chapterid;
    private String type;
    private String content;
    private String picture_path;
    private String select_a;
    private String select_b;
    private String select_c;
    private String select_d;
    private String answer;
    private String answer_explain;
    private String pointName;
    private String difficulty;
    private String score;

    public String getExerciseid() {
        return exerciseid;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getPicture_path() {
        return picture_path;
    }

    public String getSelect_a() {
        return select_a;
    }

    public String getSelect_b() {
        return select_b;
    }

    public String getSelect_c() {
        return select_c;
    }

    public String getSelect_d() {
        return select_d;
    }

    public String getAnswer() {
        return answer;
    }

    public String getAnswer_explain() {
        return answer_explain;
    }

    public String getPointName() {
        return pointName;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public String getScore() {
        return score;
    }
}
