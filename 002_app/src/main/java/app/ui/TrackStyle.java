/*
 * Default track styling: no drawable, a style id of -1 and a resource color. The visible flag is
 * not set here, so it starts false.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import online.lihon.tiktok.R;

public final class TrackStyle {
    public Drawable trackDrawable;
    public boolean visible;
    public int trackColor;
    public int trackStyleId;
    public TrackStyle() {
        trackDrawable = null;
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, Resources.getSystem().getDisplayMetrics());
        trackStyleId = -1;
        trackColor = DpUtils.getColor(R.color.ch);
    }
}
