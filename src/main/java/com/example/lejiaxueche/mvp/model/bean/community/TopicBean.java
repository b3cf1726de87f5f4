/*
 * A community topic's id and name; built with the constructor, it has only a name and its id stays
 * null.
 */
package com.example.lejiaxueche.mvp.model.bean.community;

public class TopicBean {
    private String topicId;
    private String topicName;

    public TopicBean(String topicName) {
        this.topicName = topicName;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }
}
