package app.ui;

import android.view.View;

/**
 * Click listener that does nothing (no-op).
 */
public final class NoOpClickListener11 implements View.OnClickListener {

    /**
     * Setting any click listener makes a view clickable, so this still absorbs clicks.
     */
    public static final NoOpClickListener11 instance = new NoOpClickListener11();

    @Override
    public void onClick(View v) {
        // intentionally empty
    }
}
