/*
 * Passes 300 to the DebouncedClickListener base; the debounced click handler is empty.
 */
package app.ui;

import android.view.View;

public final class DebounceClickA extends DebouncedClickListener {
    public DebounceClickA() {
        super(300L);
    }

    @Override
    public final void onDebouncedClick(View v) {
    }
}
