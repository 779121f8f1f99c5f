/*
 * Presents the paid-event preview card widget as a component item. The widget serves as the UI
 * spec and also supplies the view, the focus state and the component type. Timestamp and id are
 * the values fixed at construction. The business name is always "live_event", and no title,
 * subtitle, extras or pinned value is given.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.event.widget.LivePaidEventPreviewCardWidget;

import java.util.Map;

public final class PaidEventCardItem implements ComponentItem {
    public final LivePaidEventPreviewCardWidget widget;
    public final long timestamp;
    public final String id;

    public PaidEventCardItem(LivePaidEventPreviewCardWidget widget, long timestamp, String id) {
        this.widget = widget;
        this.timestamp = timestamp;
        this.id = id;
    }

    @Override
    public ToolbarItem getUiSpec() {
        return widget;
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
        return true;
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
        View view;
        // Content shows whether the widget's view exists and currently has window focus. When
        // there is no view, the result is false.
        return new ComponentContent((view = widget.getView()) != null && view.hasWindowFocus());
    }

    @Override
    public View getView() {
        View view = widget.getView();
        if (view != null) {
            // Returns the root of the widget's view hierarchy, not the widget's own view, and null
            // before that view exists.
            return view.getRootView();
        }
        return null;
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
        // Delegates to the widget. The cast holds because getUiSpec always returns the widget
        // field.
        return ((LivePaidEventPreviewCardWidget) getUiSpec()).getComponentType();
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
        return "live_event";
    }

    @Override
    public Map<String, String> getExtras() {
        return null;
    }

    @Override
    public String getId() {
        return id;
    }
}
