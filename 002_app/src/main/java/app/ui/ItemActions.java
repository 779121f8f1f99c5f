/*
 * Contract for a toolbar entry: duration, layout mode, optional icon and text resources, a show
 * check, and callbacks for actions, clicks, touches, expand, collapse and refresh.
 */
package app.ui;

import android.view.View;

public interface ItemActions {
    long getDurationMs();

    ToolbarPosition getLayoutMode();

    void onItemAction(ToolbarContext context, ButtonView view);

    void onItemClicked(ToolbarContext context, ItemData data);

    Integer getIconRes();

    Integer getTextRes();

    void onCollapse();

    void onExpand();

    void onRefresh();

    boolean canShow();

    boolean onViewTouched(View view);

    void onClick(View view);
}
