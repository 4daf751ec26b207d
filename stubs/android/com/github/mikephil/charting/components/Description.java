// Stand-in for MPAndroidChart's Description: the chart's description label (this app only disables it).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
