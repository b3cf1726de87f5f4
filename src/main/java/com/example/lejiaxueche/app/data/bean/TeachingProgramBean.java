/*
 * The outer class has no members and only groups StepListBean, a mutable pair of a step's picture
 * string and description that any holder can overwrite.
 */
package com.example.lejiaxueche.app.data.bean;

public class TeachingProgramBean {
    public static class StepListBean {
        private String stepPic;
        private String stepDesc;

        public String getStepPic() {
            return stepPic;
        }

        public void setStepPic(String stepPic) {
            this.stepPic = stepPic;
        }

        public String getStepDesc() {
            return stepDesc;
        }

        public void setStepDesc(String stepDesc) {
            this.stepDesc = stepDesc;
        }
    }
}
