/*
 * Adapts a ClickActionLambda into a View.OnClickListener: onClick invokes the action on every
 * click and never inspects its view argument.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionClickListener5 implements View.OnClickListener {
    public final Function0<Unit> action;

    public ActionClickListener5(ClickActionLambda clickAction) {
        this.action = clickAction;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.action.invoke();
    }
}
