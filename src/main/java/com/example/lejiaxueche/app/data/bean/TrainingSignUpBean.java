/*
 * Participant count and avatar list from getTrainingSignUp; the count is its own field, not the
 * list size.
 */
package com.example.lejiaxueche.app.data.bean;

import java.util.List;

public class TrainingSignUpBean {
    private int participantsCount;
    private List<String> avatarUrlList;

    public int getParticipantsCount() {
        return participantsCount;
    }

    public List<String> getAvatarUrlList() {
        return avatarUrlList;
    }
}
