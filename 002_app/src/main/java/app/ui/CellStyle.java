/*
 * Describes how a cell is drawn: width, height, corner radius, text colour, background drawable
 * and two ScaleTypes values.
 */
package app.ui;

import android.graphics.drawable.Drawable;

public interface CellStyle {
    public int getCornerRadius();
    public Drawable getBackground();
    public ScaleTypes getEndIcon();
    public ScaleTypes getStartScaleType();
    public int getTextColor();
    public int getHeight();
    public int getWidth();
}
