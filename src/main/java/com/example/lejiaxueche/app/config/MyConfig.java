package com.example.lejiaxueche.app.config;

/**
 * The current position kept for the running process. A failed location blanks all three.
 */
public class MyConfig {
    public static String curLat = "";
    public static String curLon = "";
    public static String address = "";
}
