/*
 * Debounced click that runs a no-argument function, or does nothing when the function is null;
 * 2000L is passed to the base constructor.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class DebouncedFunctionClick extends DebouncedClickListener {
    public final Function0 action;

    public DebouncedFunctionClick(Function0 action) {
        super(2000L);
        this.action = action;
    }

    @Override
    public void onDebouncedClick(View view) {
        Function0 action = this.action;
        if (action != null) {
            action.invoke();
        }
    }
}
