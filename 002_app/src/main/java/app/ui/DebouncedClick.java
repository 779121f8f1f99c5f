/*
 * Debounced click listener built with 300 that does nothing when a click reaches it.
 */
package app.ui;

import android.view.View;

public final class DebouncedClick extends DebouncedClickListener {
    public DebouncedClick() {
        super(300L);
    }

    @Override
    public void onDebouncedClick(View v) {
        // no-op
    }
}
