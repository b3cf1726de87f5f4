package com.example.lejiaxueche.app.data.event;

/**
 * A picked place: its name, its distance and its coordinates.
 */
public class AddressEvent {
    public String name;
    public double distance;
    public double latitude;
    public double longitude;

    public AddressEvent(String name, double distance, double latitude, double longitude) {
        this.name = name;
        this.distance = distance;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
