package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK: the callback that receives location results; kept to the
 * members this app calls.
 */
public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
