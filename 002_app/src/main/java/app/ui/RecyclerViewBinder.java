/*
 * A single-method callback that receives a RecyclerView and returns nothing.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public interface RecyclerViewBinder {
    void bind(RecyclerView recyclerView);
}
