/*
 * Carries a topic id and an exam flag in public fields that stay reassignable.
 */
package com.example.lejiaxueche.app.data.event;

public class ChangeTopicEvent {
    public String topicId;
    public boolean isExam;

    public ChangeTopicEvent(String topicId, boolean isExam) {
        this.topicId = topicId;
        this.isExam = isExam;
    }
}
