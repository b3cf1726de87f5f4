/*
 * Wraps one nested record of class details in an outer holder that only stores a reference to it.
 * Both classes implement Serializable, so they can pass through Java serialization together. The
 * nested record mixes string codes, four double fee values and a selected flag, all behind plain
 * accessors with no arithmetic between them.
 */
package com.example.lejiaxueche.mvp.model.bean.signup;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding or
 * removing a field changes it, and forms written earlier can then no longer be read back.
 */
public class ClassTypeBean implements Serializable {

    /**
     * Null until setClassInfo runs, and getClassInfo then returns null, so callers check it before
     * reading nested fields.
     */
    private ClassInfoBean classInfo;

    public ClassInfoBean getClassInfo() {
        return classInfo;
    }

    public void setClassInfo(ClassInfoBean classInfo) {
        this.classInfo = classInfo;
    }

    /**
     * Static, so it needs no outer instance; it must be Serializable itself because serializing
     * the outer object also writes this field, and a non-serializable value there would throw
     * NotSerializableException.
     */
    public static class ClassInfoBean implements Serializable {

        private String class_instance_id;
        private String class_type;
        /**
         * displayFee, enrollFee, price and trainFee are separate doubles; nothing here sums or
         * compares them, so price is not computed from the other fees.
         */
        private double displayFee;
        private String driver_number;
        private String driver_type;
        private double enrollFee;
        private double price;
        private String remarks;
        /**
         * Starts false; isSelected and setSelected follow the boolean bean naming for it.
         */
        private boolean selected;
        private double trainFee;
        private String transfer_type;
        private String rankId;
        private String professionName;

        /**
         * professionName and professtionType are independent fields; setting one does not fill the
         * other.
         */
        public String getProfessionName() {
            return professionName;
        }

        public void setProfessionName(String professionName) {
            this.professionName = professionName;
        }

        public String getProfesstionType() {
            return professtionType;
        }

        public void setProfesstionType(String professtionType) {
            this.professtionType = professtionType;
        }

        /**
         * Declared after its accessors, which Java allows; the accessor names keep this exact
         * spelling, so renaming the field alone leaves getProfesstionType and setProfesstionType
         * as they are.
         */
        private String professtionType;

        public String getRankId() {
            return rankId;
        }

        public void setRankId(String rankId) {
            this.rankId = rankId;
        }

        /**
         * Accessor names keep the underscored field names, e.g. getDriver_number for
         * driver_number, so renaming a field means renaming its pair of accessors as well.
         */
        public String getDriver_number() {
            return driver_number;
        }

        public void setDriver_number(String driver_number) {
            this.driver_number = driver_number;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getClass_instance_id() {
            return class_instance_id;
        }

        public void setClass_instance_id(String class_instance_id) {
            this.class_instance_id = class_instance_id;
        }

        public String getClass_type() {
            return class_type;
        }

        public void setClass_type(String class_type) {
            this.class_type = class_type;
        }

        public double getDisplayFee() {
            return displayFee;
        }

        public void setDisplayFee(double displayFee) {
            this.displayFee = displayFee;
        }

        public String getDriver_type() {
            return driver_type;
        }

        public void setDriver_type(String driver_type) {
            this.driver_type = driver_type;
        }

        public double getEnrollFee() {
            return enrollFee;
        }

        public void setEnrollFee(double enrollFee) {
            this.enrollFee = enrollFee;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }


        public double getTrainFee() {
            return trainFee;
        }

        public void setTrainFee(double trainFee) {
            this.trainFee = trainFee;
        }

        public String getTransfer_type() {
            return transfer_type;
        }

        public void setTransfer_type(String transfer_type) {
            this.transfer_type = transfer_type;
        }
    }
}
