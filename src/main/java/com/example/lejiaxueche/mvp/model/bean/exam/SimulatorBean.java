/*
 * A simulator entry parsed from a response: machineId, names and picture as strings, restFlag and
 * finishFlag as strings, and alreadyReserved and canReserved as ints that read 0 when absent.
 * There are no setters, so the counts change only when new data is parsed.
 */
package com.example.lejiaxueche.mvp.model.bean.exam;

public class SimulatorBean {
    private String machineId;
    private String name;
    private String signupName;
    private String pictureUrl;
    private String restFlag;
    private String finishFlag;
    private int alreadyReserved;
    private int canReserved;

    public String getMachineId() {
        return machineId;
    }

    public String getName() {
        return name;
    }

    public String getSignupName() {
        return signupName;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getRestFlag() {
        return restFlag;
    }

    public String getFinishFlag() {
        return finishFlag;
    }

    public int getAlreadyReserved() {
        return alreadyReserved;
    }

    public int getCanReserved() {
        return canReserved;
    }
}
