package app.ui;

import android.view.View;

/**
 * {@link DebouncedClickListener} with a 300 ms interval that hides the play task on click.
 *
 * @see DebouncedClickListener
 */
public final class ThrottledViewClickListener extends DebouncedClickListener {
    public ThrottledViewClickListener() {
        super(300L);
    }

    @Override
    public void onDebouncedClick(View v) {
        // A null view hides nothing. Only clicks with a non-null view hide the play task.
        if (v != null) {
            PlayTaskController.setTaskVisible(false);
        }
    }
}
