/*
 * Immutable longitude and latitude in degrees. CoodinateCovertor.bd_decrypt reads both values and
 * returns a new pair instead of changing this one.
 */
package com.example.lejiaxueche.app.utils;

/**
 * A longitude and latitude pair in degrees.
 */
public class LngLat {
    private final double longitude;
    private final double lantitude;

    public LngLat(double longitude, double lantitude) {
        this.longitude = longitude;
        this.lantitude = lantitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLantitude() {
        return lantitude;
    }
}
