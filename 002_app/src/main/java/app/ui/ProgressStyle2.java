/*
 * Default progress styling: no drawable, a style id of -1, and a color looked up from a resource
 * when constructed.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import online.lihon.tiktok.R;

public final class ProgressStyle2 {
    public Drawable progressDrawable;
    public int progressColor;
    public int progressStyleId;
    public ProgressStyle2() {
        progressDrawable = null;
        progressStyleId = -1;
        progressColor = DpUtils.getColor(R.color.ca);
    }
}
