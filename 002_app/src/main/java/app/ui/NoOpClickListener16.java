/*
 * Debounced click listener whose click handler is empty.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener16 extends DebouncedClickListener2 {
    @Override
    public final void onDebouncedClick(View view) {
    }
}
