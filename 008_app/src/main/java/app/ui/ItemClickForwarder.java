/*
 * Forwards a click to the listener of the panel item at a fixed index. The item is looked up in
 * panel.items at click time, so later changes to that list take effect.
 */
package app.ui;

import android.view.View;

import com.bytedance.mt.protector.impl.collections.ListProtector;

public final class ItemClickForwarder implements View.OnClickListener {
    public final ToolbarPanel panel;
    public final int index;

    public ItemClickForwarder(ToolbarPanel toolbarPanel, int index) {
        this.panel = toolbarPanel;
        this.index = index;
    }

    @Override
    public final void onClick(View it) {
        ToolbarItem5 item = (ToolbarItem5) ListProtector.get(this.panel.items, this.index);
        item.listener.onClick(it);
    }
}
