/*
 * Carries a String key, an int value, an exam flag and a topic id.
 */
package com.example.lejiaxueche.app.data.event;

public class SwitchEvent {
    public String key, topicId;
    public int value;
    public boolean isExam;

    /**
     * Arguments come in the order key, value, isExam, topicId, not in the order the fields are
     * declared.
     */
    public SwitchEvent(String key, int value, boolean isExam, String topicId) {
        this.key = key;
        this.value = value;
        this.isExam = isExam;
        this.topicId = topicId;
    }
}
