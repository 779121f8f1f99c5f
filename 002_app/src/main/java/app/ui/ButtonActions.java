/*
 * Holds save and cancel callbacks as Kotlin no-argument functions, built from the two click-action
 * references passed in.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ButtonActions {
    public final Function0<Unit> save;
    public final Function0<Unit> cancel;

    public ButtonActions(SaveClickAction saveAction, CancelClickAction cancelAction) {
        this.save = saveAction;
        this.cancel = cancelAction;
    }
}
