/*
 * Extends ExtendedLayoutParams2 with the LinearLayout-only weight and gravity, comparing and
 * copying them on top of what the superclass handles. matchesLayoutParams can only report a match
 * against LinearLayout.LayoutParams, and both copyFrom overloads read weight and gravity after the
 * superclass copy has run.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class LinearChildLayoutParams extends ExtendedLayoutParams2 {
    public float layoutWeight;
    public int layoutGravity;

    public LinearChildLayoutParams(LinearLayout.LayoutParams layoutParams) {
        super(layoutParams);
    }

    @Override
    public final boolean matchesLayoutParams(View view, ViewGroup.LayoutParams layoutParams) {
        // Null and any other params type count as a mismatch, so a view whose params are not
        // LinearLayout.LayoutParams never matches.
        if (layoutParams == null) {
            return false;
        }
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) layoutParams;
            // Weight is compared with exact float equality, alongside gravity and whatever the
            // superclass compares.
            if (super.matchesLayoutParams(view, layoutParams2) && this.layoutWeight == layoutParams2.weight && this.layoutGravity == layoutParams2.gravity) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final void copyFrom(ViewGroup.LayoutParams layoutParams) {
        // The cast is unchecked, so callers must pass LinearLayout.LayoutParams or get a
        // ClassCastException before anything is copied.
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) layoutParams;
        super.copyFrom(layoutParams2);
        this.layoutWeight = layoutParams2.weight;
        this.layoutGravity = layoutParams2.gravity;
    }

    @Override
    public final Class<? extends ViewGroup.LayoutParams> getLayoutParamsClass() {
        return LinearLayout.LayoutParams.class;
    }

    /**
     * Does the same as the other overload for callers holding a MarginLayoutParams reference, and
     * has the same cast precondition.
     */
    @Override
    public final void copyFrom(ViewGroup.MarginLayoutParams marginLayoutParams) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) marginLayoutParams;
        super.copyFrom(layoutParams);
        this.layoutWeight = layoutParams.weight;
        this.layoutGravity = layoutParams.gravity;
    }
}
