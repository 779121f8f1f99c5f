/*
 * Immutable record tying a FusionBlock to an int position, a label, x and y offsets and an Aweme;
 * the offsets are boxed Floats and so may hold null.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class ItemPositionInfo {
    public final FusionBlock item;
    public final String label;
    public final Float offsetX;
    public final Float offsetY;
    public final int position;
    public final Aweme aweme;

    public ItemPositionInfo(FusionBlock item, Float offsetX, Float offsetY, String label, int position, Aweme aweme) {
        this.item = item;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.label = label;
        this.position = position;
        this.aweme = aweme;
    }
}
