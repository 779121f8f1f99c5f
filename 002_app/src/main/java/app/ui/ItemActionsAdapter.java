/*
 * Presents a ToolbarItem through ItemActions. Lifecycle, visibility, touch and click calls go
 * straight to the delegate, while layout mode, duration and resources are fixed here.
 */
package app.ui;

import android.view.View;

public final class ItemActionsAdapter implements ItemActions {
    public final ToolbarItem delegate;

    public ItemActionsAdapter(ToolbarItem delegate) {
        this.delegate = delegate;
    }

    @Override // app.ui.ItemActions
    public final ToolbarPosition getLayoutMode() {
        return ToolbarPosition.FIXED;
    }

    @Override // app.ui.ItemActions
    public final long getDurationMs() {
        return 500L;
    }

    @Override // app.ui.ItemActions
    public final void onItemAction(ToolbarContext context, ButtonView itemView) {
        this.delegate.onItemAction(itemView, context.container);
    }

    @Override // app.ui.ItemActions
    public final void onItemClicked(ToolbarContext context, ItemData itemView) {
        this.delegate.onItemClicked(itemView, context.container);
    }

    @Override // app.ui.ItemActions
    public final Integer getIconRes() {
        return null;
    }

    @Override // app.ui.ItemActions
    public final Integer getTextRes() {
        return null;
    }

    @Override // app.ui.ItemActions
    public final void onCollapse() {
        this.delegate.onCollapse();
    }

    @Override // app.ui.ItemActions
    public final void onExpand() {
        this.delegate.onExpand();
    }

    @Override // app.ui.ItemActions
    public final void onRefresh() {
        this.delegate.onRefresh();
    }

    @Override // app.ui.ItemActions
    public final boolean canShow() {
        return this.delegate.canShow();
    }

    @Override // app.ui.ItemActions
    public final boolean onViewTouched(View event) {
        return this.delegate.onViewTouched(event);
    }

    @Override // app.ui.ItemActions
    public final void onClick(View view) {
        this.delegate.onClick(view);
    }
}
