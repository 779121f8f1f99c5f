/*
 * Pairs an ActionItem with the handler to run when its view is clicked. The constructor stores the
 * handler with an unchecked narrowing cast.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClickBinding {
    public final ActionItem model;
    public final Function1<View, Unit> onClick;

    public ClickBinding(ActionItem model, Function1<? super View, Unit> function1) {
        this.model = model;
        this.onClick = (Function1<View, Unit>) function1;
    }
}
