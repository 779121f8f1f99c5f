/*
 * Contract for one cutout item tied to a track slot and a preview slot. It exposes observable load
 * state, brush mode and visibility, its resource path and item, and supports refresh, reset and
 * brush-mode changes.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.ugc.android.editor.base.resource.ResourceItem;

public interface CutoutItem extends ApiComponent, CutoutControl {
    @Override
    void dispose();

    ValueHolder3<LoadState41> getLoadStateHolder();

    ValueHolder3<BrushMode> getBrushModeHolder();

    NLETrackSlot getTrackSlot();

    NLETrackSlot getPreviewSlot();

    @Override
    ValueHolder3<Boolean> getVisible();

    void refresh();

    void setBrushMode(BrushMode brushMode);

    boolean isSelected();

    void reset();

    String getResourcePath();

    ResourceItem getResourceItem();
}
