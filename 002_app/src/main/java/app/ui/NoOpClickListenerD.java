package app.ui;

import android.view.View;

/**
 * One shared no-op click listener; onClick returns immediately for any view, null included.
 */
public final class NoOpClickListenerD implements View.OnClickListener {
    public static final NoOpClickListenerD INSTANCE = new NoOpClickListenerD();

    @Override
    public final void onClick(View view) {
    }
}
