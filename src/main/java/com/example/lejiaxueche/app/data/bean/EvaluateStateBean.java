/*
 * Single flag, schoolEvaluateStage, which reads false when never set.
 */
package com.example.lejiaxueche.app.data.bean;

public class EvaluateStateBean {
    private boolean schoolEvaluateStage;

    public boolean isSchoolEvaluateStage() {
        return schoolEvaluateStage;
    }
}
