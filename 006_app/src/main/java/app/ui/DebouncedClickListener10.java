/*
 * Handles clicks with a window of 300 passed to DebouncedClickListener, running the action of the
 * tool callback read from the binder as a BaseEditFragment.
 */
package app.ui;

import android.view.View;

public final class DebouncedClickListener10 extends DebouncedClickListener {

    public final ToolBinder binder;

    public final void onClick(View v) {
        // A null view skips the action.
        if (v != null) {
            ((ToolCallback) ((BaseEditFragment) binder).getToolCallback()).action.invoke();
        }
    }

    public DebouncedClickListener10(ToolBinder binder) {
        super(300L);
        this.binder = binder;
    }
}
