/*
 * Holds an immutable set of view transform values (pivot, scale and translation) together with
 * start and end layout params.
 */
package app.ui;

import android.view.ViewGroup;

public final class LayoutSpec4 {

    public final float pivotX;

    public final float pivotY;

    public final float scaleX;

    public final float scaleY;

    public final float translationX;

    public final float translationY;

    public final ViewGroup.LayoutParams startParams;

    public final ViewGroup.LayoutParams endParams;

    public LayoutSpec4(float pivotX, float pivotY, float scaleX, float scaleY, float translationX, float translationY, ViewGroup.LayoutParams startParams, ViewGroup.LayoutParams endParams) {
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.translationX = translationX;
        this.translationY = translationY;
        this.startParams = startParams;
        this.endParams = endParams;
    }

    /**
     * Mask 255 sets every bit, which gives scale 1 on both axes and match-parent params at both
     * ends.
     */
    public LayoutSpec4() {
        this(null, null, 255);
    }

    // Bits 0x4 and 0x8 select a unit scale, bits 0x40 and 0x80 replace the params with match-parent ones.
    public LayoutSpec4(ViewGroup.LayoutParams startParams, ViewGroup.LayoutParams endParams, int mask) {
        // Pivots and translations are always 0 here; -1 is LayoutParams.MATCH_PARENT, and a clear
        // bit keeps the given params, even null. Mask 0x4 alone gives scaleX 1 and scaleY 0.
        this(0.0f,
                0.0f,
                (mask & 0x4) != 0 ? 1.0f : 0.0f,
                (mask & 0x8) == 0 ? 0.0f : 1.0f,
                0.0f,
                0.0f,
                (mask & 0x40) != 0 ? new ViewGroup.LayoutParams(-1, -1) : startParams,
                (mask & 0x80) != 0 ? new ViewGroup.LayoutParams(-1, -1) : endParams);
    }
}
