/*
 * Holds one gift entry as plain fields with getters and setters, plus a local isSelected flag that
 * list code can toggle to mark an item. Amount, id, name, picture path, type and fee are strings.
 * index, probability and surplusNum are ints that read 0 when never set.
 */
package com.example.lejiaxueche.mvp.model.bean.exam;

public class CoachGiftBean {

    private String giftAmount;
    private String giftId;
    private String giftName;
    private String giftPicturePath;
    private String giftType;
    private int index;
    /**
     * probability and surplusNum are stored as given, with no range checks, so a negative or very
     * large value passes through unchanged.
     */
    private int probability;
    private int surplusNum;
    private String valueFee;

    /**
     * isSelected starts false on each new instance and is independent of every other item. Setting
     * it on one gift does not clear it on another, so a single-choice list must reset the
     * previously chosen item itself.
     */
    private boolean isSelected;
    // 判断item是否被选中
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getGiftAmount() {
        return giftAmount;
    }

    public void setGiftAmount(String giftAmount) {
        this.giftAmount = giftAmount;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftPicturePath() {
        return giftPicturePath;
    }

    public void setGiftPicturePath(String giftPicturePath) {
        this.giftPicturePath = giftPicturePath;
    }

    public String getGiftType() {
        return giftType;
    }

    public void setGiftType(String giftType) {
        this.giftType = giftType;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getProbability() {
        return probability;
    }

    public void setProbability(int probability) {
        this.probability = probability;
    }

    public int getSurplusNum() {
        return surplusNum;
    }

    public void setSurplusNum(int surplusNum) {
        this.surplusNum = surplusNum;
    }

    public String getValueFee() {
        return valueFee;
    }

    public void setValueFee(String valueFee) {
        this.valueFee = valueFee;
    }
}
