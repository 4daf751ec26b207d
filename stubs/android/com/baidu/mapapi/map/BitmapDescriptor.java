package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK: an icon for map overlays (the drawable resource id); the
 * stand-in map draws plain dots. Kept to the members this app calls.
 */
public final class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
