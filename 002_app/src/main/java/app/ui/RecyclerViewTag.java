/*
 * Immutable pairing of a RecyclerView with a string tag; both references are stored as given.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewTag {
    public final RecyclerView recyclerView;
    public final String tag;

    public RecyclerViewTag(RecyclerView recyclerView, String str) {
        this.recyclerView = recyclerView;
        this.tag = str;
    }
}
