/*
 * Defers a focus-change notification: it captures a listener, an edit text and a focus flag, and
 * invoke later calls listener.onFocusChange with them. invoke takes no arguments, matching the 0
 * passed to the superclass.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FocusChangeRunner extends ArityLambda implements Function0<Unit> {
    public final View.OnFocusChangeListener listener;
    public final BaseEditText view;
    public final boolean focused;

    public FocusChangeRunner(View.OnFocusChangeListener listener, BaseEditText stroke, boolean focused) {
        super(0);
        this.listener = listener;
        this.view = stroke;
        this.focused = focused;
    }

    @Override
    public Unit invoke() {
        this.listener.onFocusChange(this.view, focused);
        return Unit.INSTANCE;
    }
}
