/*
 * Adds only getInvalidIndex, which always returns -1, to the PanelSmoothScroller base.
 */
package app.ui;

import android.content.Context;

public final class IndexedContextView extends PanelSmoothScroller {
    public IndexedContextView(Context context) {
        super(context);
    }

    public final int getInvalidIndex() {
        return -1;
    }
}
