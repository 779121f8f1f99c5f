/*
 * Default buffer styling: no drawable, a style id of -1, and a color read from a resource when
 * constructed.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import online.lihon.tiktok.R;

public final class BufferStyle {
    public int bufferColor;
    public Drawable bufferDrawable;
    public int bufferStyleId;
    public BufferStyle() {
        bufferDrawable = null;
        bufferStyleId = -1;
        bufferColor = DpUtils.getColor(R.color.cg);
    }
}
