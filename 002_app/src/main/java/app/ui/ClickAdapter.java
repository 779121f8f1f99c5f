/*
 * Accepts a ClickActionFn, stored as Function0<Unit>; each click runs it once, and the clicked
 * View is not passed on.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Adapts an action into a View.OnClickListener. */
public final class ClickAdapter implements android.view.View.OnClickListener {
    public final Function0<Unit> action;

    public ClickAdapter(final ClickActionFn action) {
        this.action = action;
    }

    @Override
    public final void onClick(final View v) {
        action.invoke();
    }
}
