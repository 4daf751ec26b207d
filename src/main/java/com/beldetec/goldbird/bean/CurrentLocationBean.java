/*
 * Static holder for a latitude, longitude and timestamp, all starting at zero.
 */
package com.beldetec.goldbird.bean;

public class CurrentLocationBean {

    public static double latitude = 0;
    public static double longitude = 0;
    public static long locTime = 0;
}
