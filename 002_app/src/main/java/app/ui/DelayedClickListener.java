/*
 * Debounced click listener, given 300 by its base class, that runs the owning nav bar item's
 * onClick action when the clicked view is non-null.
 */
package app.ui;

import android.view.View;

public final class DelayedClickListener extends DebouncedClickListener {
    public final DecorationNavBarItem owner;

    public DelayedClickListener(DecorationNavBarItem owner) {
        super(300L);
        this.owner = owner;
    }

    @Override
    public void onDebouncedClick(View view) {
        if (view != null) {
            this.owner.onClick.invoke();
        }
    }
}
