/*
 * Handles a picked KeyedSource. If the holder's filter accepts it, handling stops there. Otherwise
 * the item is added unless the store already matches it using the separator, and the search
 * results are then hidden.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class PanelFilterObserver<T> implements Observer {
    public final PanelFilterHolder owner;

    public final void onChanged(Object item) {
        KeyedSource keyedItem = (KeyedSource) item;
        PanelFilter filter = owner.filter;
        if (filter != null && filter.accepts(keyedItem, PanelType.PANEL)) {
            return;
        }
        PanelFilterHolder holder = owner;
        if (!holder.store.matchesElement(keyedItem, holder.separator)) {
            holder.store.addElement(keyedItem);
        }
        holder.searchView.hideResults();
    }

    public PanelFilterObserver(PanelFilterHolder owner) {
        this.owner = owner;
    }
}
