/*
 * Layout params that hold gravity, offset, anchor, floating and weight values. Only gravity is
 * read from XML, and the no-argument constructor matches the parent in both directions.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

public final class GravityLayoutParams extends ViewGroup.LayoutParams {

    public int gravity;

    public int offsetY;

    public boolean isAnchored;

    public int anchorId;

    public boolean isFloating;

    public float weight;

    public GravityLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
        TypedArray a =
            c.obtainStyledAttributes(attrs, StyleableAttrs.GRAVITY_LAYOUT_ATTRS);
        // Index 0 of GRAVITY_LAYOUT_ATTRS falls back to Gravity.TOP when the attribute is absent;
        // the array is recycled right after.
        this.gravity = a.getInteger(0, Gravity.TOP);
        a.recycle();
    }

    public GravityLayoutParams() {
        super(MATCH_PARENT, MATCH_PARENT);
    }
}
