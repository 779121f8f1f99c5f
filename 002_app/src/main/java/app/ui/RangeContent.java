/*
 * Immutable snapshot of a whole rendered layout: its key, the container view, the container
 * bounds, every window config and extra render data. Unlike ExternalLinkMicLayoutDiffInfo it
 * carries the full window set rather than changes, and it keeps the given list as is.
 */
package app.ui;

import android.graphics.RectF;
import android.widget.FrameLayout;

import java.util.List;

public final class RangeContent {
    /**
     * Identifies which layout this snapshot renders and is printed first in the log form.
     */
    public final String layoutKey;
    public final FrameLayout layoutContainerView;
    public final RectF layoutContainerViewRect;
    public final List<ElementConfig> windowsViews;
    public final RenderExtra layoutExtra;

    public RangeContent(String layoutKey,
                         FrameLayout layoutContainerView,
                         RectF layoutContainerViewRect,
                         List<ElementConfig> windowsViews,
                         RenderExtra layoutExtra) {
        this.layoutKey = layoutKey;
        this.layoutContainerView = layoutContainerView;
        this.layoutContainerViewRect = layoutContainerViewRect;
        this.windowsViews = windowsViews;
        this.layoutExtra = layoutExtra;
    }

    /**
     * The label printed is ExternalLinkMicLayoutRenderInfo, not RangeContent, so searches of the
     * logs must use that name.
     */
    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.obtain();
        builder.append("ExternalLinkMicLayoutRenderInfo(layoutKey=");
        builder.append(this.layoutKey);
        builder.append(", layoutContainerView=");
        builder.append(this.layoutContainerView);
        builder.append(", layoutContainerViewRect=");
        builder.append(this.layoutContainerViewRect);
        builder.append(", windowsViews=");
        builder.append(this.windowsViews);
        builder.append(", layoutExtra=");
        builder.append(this.layoutExtra);
        builder.append(')');
        return StringBuilderUtils.release(builder);
    }
}
