// Stand-in for MPAndroidChart's YAxis: a y axis's settings; kept to the members this app calls.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT
    }
}
