/*
 * Immutable record of the difference between two layouts in one container. It lists windows added,
 * windows whose frame changed, with before and after frames, and windows removed, together with
 * the container view, its bounds and extra render data. It holds the lists it is given as they
 * are, with no copying or checks, so callers must not change them afterwards if the record is to
 * stay consistent.
 */
package app.ui;

import android.graphics.RectF;
import android.widget.FrameLayout;

import java.util.List;

public final class ExternalLinkMicLayoutDiffInfo {
    public final FrameLayout layoutContainerView;
    /**
     * Bounds of the container view, in float coordinates, taken with the diff.
     */
    public final RectF layoutContainerViewRect;
    public final List<ElementConfig> newWindowsInfo;
    /**
     * Each entry pairs a window config with its old and new frames. Added and removed windows
     * carry only their config.
     */
    public final List<ExternalLinkMicLayoutUpdatedInfo> updatedWindowsInfo;
    public final List<ElementConfig> removedWindowsInfo;
    public final RenderExtra layoutExtra;

    public ExternalLinkMicLayoutDiffInfo(
            FrameLayout layoutContainerView,
            RectF layoutContainerViewRect,
            List<ElementConfig> newWindowsInfo,
            List<ExternalLinkMicLayoutUpdatedInfo> updatedWindowsInfo,
            List<ElementConfig> removedWindowsInfo,
            RenderExtra layoutExtra) {
        this.layoutContainerView = layoutContainerView;
        this.layoutContainerViewRect = layoutContainerViewRect;
        this.newWindowsInfo = newWindowsInfo;
        this.updatedWindowsInfo = updatedWindowsInfo;
        this.removedWindowsInfo = removedWindowsInfo;
        this.layoutExtra = layoutExtra;
    }

    /**
     * The lists print through their own toString, so a large diff gives a long single log line.
     */
    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.obtain();
        builder.append("ExternalLinkMicLayoutDiffInfo(layoutContainerView=");
        builder.append(layoutContainerView);
        builder.append(", layoutContainerViewRect=");
        builder.append(layoutContainerViewRect);
        builder.append(", newWindowsInfo=");
        builder.append(newWindowsInfo);
        builder.append(", updatedWindowsInfo=");
        builder.append(updatedWindowsInfo);
        builder.append(", removedWindowsInfo=");
        builder.append(removedWindowsInfo);
        builder.append(", layoutExtra=");
        builder.append(layoutExtra);
        builder.append(')');
        return StringBuilderUtils.release(builder);
    }
}
