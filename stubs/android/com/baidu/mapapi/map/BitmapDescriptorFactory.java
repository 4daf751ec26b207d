package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK: builds overlay icons; kept to the members this app calls.
 */
public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
