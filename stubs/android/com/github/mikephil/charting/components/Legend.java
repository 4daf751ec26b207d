// Stand-in for MPAndroidChart's Legend: the chart's legend (this app only disables it).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
