package app.ui;

import android.view.View;

/**
 * Single shared listener instance; its onClick ignores the view and does nothing at all.
 */
public final class NoOpClickListenerB implements View.OnClickListener {
    public static final NoOpClickListenerB INSTANCE = new NoOpClickListenerB();

    @Override
    public final void onClick(View view) {
    }
}
