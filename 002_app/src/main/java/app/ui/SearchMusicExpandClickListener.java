/*
 * Debounced click listener that forwards each accepted click to the holder's onExpandClick. The
 * clicked view is ignored.
 */
package app.ui;

import android.view.View;

public final class SearchMusicExpandClickListener extends DebouncedClickListener2 {

    public final SearchMusicExpandViewHolder holder;

    public SearchMusicExpandClickListener(SearchMusicExpandViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onDebouncedClick(View view) {
        holder.onExpandClick();
    }
}
