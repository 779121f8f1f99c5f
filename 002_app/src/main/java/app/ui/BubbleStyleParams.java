/*
 * Mutable holder for a bubble's text, subtitle, style resource and alpha.
 */
package app.ui;

public final class BubbleStyleParams {
    public String text = "";
    public int styleRes = -1;
    public String subtitle = "";
    public float alpha = 0.0f;
}
