/*
 * Describes one component entry shown in a toolbar-like area: its identity, text, extras and
 * state, the view and display spec that render it, the component type code, and flags that control
 * enabling, dismissal, removal, selection, interaction and the red dot.
 */
package app.ui;

import android.view.View;

import java.util.Map;

public interface ComponentItem {
    String getBusinessName();

    ComponentContent getContent();

    String getDescription();

    Map<String, String> getExtras();

    String getId();

    Boolean getPinned();

    ComponentStateData getState();

    String getTitle();

    long getTimestamp();

    ToolbarItem getUiSpec();

    View getView();

    boolean isDismissible();

    boolean isEnabled();

    boolean isInteractive();

    boolean isRedDotVisible();

    boolean isRemovable();

    boolean isSelectable();

    void reset();

    int getComponentType();
}
