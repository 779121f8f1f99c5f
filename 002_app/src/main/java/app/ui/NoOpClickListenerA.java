package app.ui;

import android.view.View;

/**
 * Shared click listener whose onClick does nothing; attaching it turns clicks into no-ops.
 */
public final class NoOpClickListenerA implements View.OnClickListener {
    public static final NoOpClickListenerA INSTANCE = new NoOpClickListenerA();

    @Override
    public final void onClick(View view) {
    }
}
