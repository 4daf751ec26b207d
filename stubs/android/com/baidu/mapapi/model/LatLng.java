package com.baidu.mapapi.model;

/**
 * Stand-in for the Baidu map SDK: a geographic point in decimal degrees; kept to the members this
 * app calls.
 */
public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
