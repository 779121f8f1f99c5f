/*
 * Shared long-click listener that returns true for every view, marking each long press as
 * consumed.
 */
package app.ui;

import android.view.View;

public final class AlwaysTrueLongClickListener implements View.OnLongClickListener {
    public static final AlwaysTrueLongClickListener INSTANCE = new AlwaysTrueLongClickListener();

    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
