package app.ui;

import android.view.View;

/**
 * Click listener that does nothing
 */
public final class NoOpClickListener18 implements View.OnClickListener {
    /**
     * Shared stateless instance. onClick ignores the view and does nothing.
     */
    public static final NoOpClickListener18 INSTANCE = new NoOpClickListener18();

    @Override
    public final void onClick(View view) {
        // Empty implementation
    }
}
