// Stand-in for MPAndroidChart's Highlight: the selection a tap made, handed to the listener with the selected
// entry (this app only receives it).
package com.github.mikephil.charting.highlight;

public class Highlight {
}
