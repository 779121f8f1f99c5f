/*
 * Turns an anchor record into a component item that can be dismissed and removed. Its view, focus
 * state and UI spec all come from the shared AnchorWidgetHolder, not from the item itself. Only
 * the id and the business name are read from the anchor, and the timestamp is the one passed to
 * the constructor. View and focus lookups read AnchorWidgetHolder.currentWidget at call time, so
 * they follow whichever widget is current then and give null or false when none is set.
 */
package app.ui;

import android.view.View;

import java.util.Map;

import kotlin.Pair;

public final class AnchorPreviewCardItem implements ComponentItem {
    public final AnchorInfo2 anchor;
    public final long timestamp;

    public AnchorPreviewCardItem(AnchorInfo2 anchor, long timestamp) {
        this.anchor = anchor;
        this.timestamp = timestamp;
    }

    @Override
    public ToolbarItem getUiSpec() {
        return AnchorWidgetHolder.INSTANCE;
    }

    @Override
    public View getView() {
        // The holder's current widget is read on every call. The result is null while no widget is
        // set, and otherwise the root of that widget's view hierarchy.
        AnchorWidget anchorWidget = AnchorWidgetHolder.currentWidget;
        if (anchorWidget != null) {
            return anchorWidget.getRootView();
        }
        return null;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public boolean isDismissible() {
        return true;
    }

    @Override
    public ComponentStateData getStateData() {
        return ComponentStateFactory.create(this);
    }

    @Override
    public boolean isInteractive() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isRedDotVisible() {
        return true;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void reset() {}

    @Override
    public ComponentContent getContent() {
        AnchorWidget anchorWidget;
        // The content flag is true only when a current widget exists and has window focus. A
        // missing widget gives false, not an exception.
        return new ComponentContent((anchorWidget = AnchorWidgetHolder.currentWidget) != null && anchorWidget.hasWindowFocus());
    }

    @Override
    public Boolean getPinned() {
        return null;
    }

    @Override
    public boolean isRemovable() {
        return true;
    }

    @Override
    public int getComponentType() {
        getUiSpec();
        AnchorWidgetHolder holder = AnchorWidgetHolder.INSTANCE;
        // Every anchor item reports the fixed type 11, whatever the anchor holds.
        return 11;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public String getBusinessName() {
        return anchor.getBizType();
    }

    @Override
    public Map<String, String> getExtras() {
        return MapUtils.mapOf(new Pair<>("component_source", "anchor"));
    }

    @Override
    public String getId() {
        return anchor.getIdentify();
    }
}
