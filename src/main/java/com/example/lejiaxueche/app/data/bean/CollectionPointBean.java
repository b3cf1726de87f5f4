/*
 * Point record meant for sorting, with distance as the only sort key; the id, name and address
 * play no part in the order.
 */
package com.example.lejiaxueche.app.data.bean;

/**
 * A collection point. The natural order is by distance, nearest first.
 */
public class CollectionPointBean implements Comparable<CollectionPointBean> {
    private String signupId;
    private String registerName;
    private String address;
    private double distance;

    public String getSignupId() {
        return signupId;
    }

    public String getRegisterName() {
        return registerName;
    }

    public String getAddress() {
        return address;
    }

    public double getDistance() {
        return distance;
    }

    /**
     * Double.compare gives distances 1.5 and 3.0 a negative result, so 1.5 sorts first; NaN sorts
     * after every number, and equal distances compare as 0.
     */
    @Override
    public int compareTo(CollectionPointBean o) {
        return Double.compare(distance, o.distance);
    }
}
