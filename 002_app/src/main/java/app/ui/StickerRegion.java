/*
 * Immutable record pairing an action item with a label and its on-screen bounds.
 */
package app.ui;

import android.graphics.Rect;

public final class StickerRegion {
    public final ActionItem2 target;
    public final String label;
    /**
     * The Rect is stored as passed, so later changes to that object show through here.
     */
    public final Rect bounds;

    public StickerRegion(final ActionItem2 target, final String label,
                         final String contentDescription, final Rect bounds) {
        this.target = target;
        this.label = label;
        this.bounds = bounds;
    }
}
