package com.github.mikephil.charting.components;

/*
 * Stand-in for MPAndroidChart (not served), under the names TimelineFragment uses.
 * It keeps what it is given; no renderer is rebuilt, so nothing is drawn.
 */
/** A chart part that can be switched off and has a text size: the legend, the description, an axis. */
public class ComponentBase {

    protected boolean enabled = true;
    protected float textSize;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * The size is kept as given, whereas MPAndroidChart clamps it to 6–24 dp and converts it to
     * pixels.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }
}
