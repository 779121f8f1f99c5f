/*
 * Callback interface that reports ranges of items added to or removed from a RecyclerView.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemRangeListener {
    void onRangeAdded(RecyclerView recyclerView, int i, int i2);

    void onRangeRemoved(RecyclerView recyclerView, int i, int i2);
}
