/*
 * Debounced click listener that runs the click action of the holder's action holder.
 */
package app.ui;

import android.view.View;

public final class DelayedClickListener2 extends DebouncedClickListener {
    public final CutoutHolderHost holder;

    public DelayedClickListener2(CutoutHolderHost holder) {
        super(800, true);
        this.holder = holder;
    }

    /**
     * An action holder that is not a CutoutActionHolder throws ClassCastException.
     */
    @Override
    public final void onDebouncedClick(View view) {
        ((CutoutActionHolder) holder.getActionHolder()).clickAction.invoke();
    }
}
