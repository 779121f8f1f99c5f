/*
 * Runs a stored Function1 with the clicked view whenever onDebouncedClick gets a non-null view;
 * 700L goes to the base class constructor.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class DebouncedClickListener7 extends DebouncedClickListener3 {
    public final Function1 clickAction;

    public DebouncedClickListener7(Function1 clickAction) {
        super(700L);
        this.clickAction = clickAction;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (v != null) {
            clickAction.invoke(v);
        }
    }
}
