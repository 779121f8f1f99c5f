/*
 * Debounced click listener that, on each click the superclass accepts within its delayMillis
 * window, runs the ClickState's action with the ClickState's target.
 */
package app.ui;

import android.view.View;

public final class ClickActionListener extends DebouncedClickListener {

    public ClickActionListener(long delayMillis, ClickState clickState) {
        super(delayMillis);
        this.state = clickState;
    }

    @Override
    public void handleClick(View view) {
        ClickState action = this.state;
        action.action.invoke(action.target);
    }

    public final ClickState state;
}
