/*
 * Shared listener that calls clear on each context menu being built for a view, removing the items
 * added up to that point.
 */
package app.ui;

import android.view.ContextMenu;
import android.view.View;

public final class ClearContextMenuListener implements View.OnCreateContextMenuListener {
    public static final ClearContextMenuListener INSTANCE = new ClearContextMenuListener();

    @Override
    public final void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
        contextMenu.clear();
    }
}
