/*
 * Routes View focus changes to one of two callbacks given at construction: the first runs on
 * gaining focus, the second on losing it.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FocusChangeDispatcher implements View.OnFocusChangeListener {
    public final Function0<Unit> onFocus;
    public final Function0<Unit> onUnfocus;

    public FocusChangeDispatcher(Function0<Unit> function0, Function0<Unit> function02) {
        this.onFocus = function0;
        this.onUnfocus = function02;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        // Exactly one callback runs per change, and neither is null-checked, so both must be
        // supplied.
        if (z) {
            this.onFocus.invoke();
        } else {
            this.onUnfocus.invoke();
        }
    }
}
