/*
 * A simulator booking record, Serializable so it can be passed to another screen, and read-only
 * after parsing.
 */
package com.example.lejiaxueche.mvp.model.bean.exam;

import java.io.Serializable;

public class SimulatorRecordBean implements Serializable {
    private String reserveId;
    private String machineId;
    private String name;
    private String signupName;
    /**
     * reserveTime, beginDate and endDate are kept as the response's strings; nothing here parses
     * or orders them.
     */
    private String reserveTime;
    private String beginDate;
    private String endDate;
    private String reserveFlag;
    /**
     * evaluateFlag is an int and reads 0 when absent, while reserveFlag is a string and reads
     * null.
     */
    private int evaluateFlag;

    public String getReserveId() {
        return reserveId;
    }

    public String getMachineId() {
        return machineId;
    }

    public String getName() {
        return name;
    }

    public String getSignupName() {
        return signupName;
    }

    public String getReserveTime() {
        return reserveTime;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getReserveFlag() {
        return reserveFlag;
    }

    public int getEvaluateFlag() {
        return evaluateFlag;
    }
}
