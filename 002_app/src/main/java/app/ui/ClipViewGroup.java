/*
 * A view group that draws nothing itself and clips its children to a rectangle set on every layout
 * pass.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.ViewGroup;

public final class ClipViewGroup extends ViewGroup {

    public ClipViewGroup(Context context) {
        super(context);
        setWillNotDraw(true);
        setClipChildren(true);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        // The clip rectangle is built from the l, t, r, b values the parent passes, and no child
        // is measured or placed here.
        setClipBounds(new Rect(l, t, r, b));
    }

}
