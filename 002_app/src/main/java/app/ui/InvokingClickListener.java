/*
 * Click listener that forwards every click to a stored no-argument action and ignores the clicked
 * view; the action runs once per click with no debouncing.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokingClickListener implements View.OnClickListener {
    public final Function0<Unit> action;

    public InvokingClickListener(ClickActionLambda clickAction) {
        this.action = clickAction;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.action.invoke();
    }
}
