package app.ui;

import android.view.View;

/**
 * Shared click listener instance whose click handler is empty, so every click has no effect.
 */
public final class NoOpClickListenerC implements View.OnClickListener {
    public static final NoOpClickListenerC INSTANCE = new NoOpClickListenerC();

    @Override
    public final void onClick(View view) {
    }
}
