/*
 * Adapts a Kotlin no-argument callback to Listener4: every run call invokes it and ignores the
 * dialog.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionListener10 implements Listener4 {

    public final Function0<Unit> action;

    public ActionListener10(Function0<Unit> action) {
        this.action = action;
    }

    @Override
    public final void run(BaseDialog2 dialog) {
        action.invoke();
    }
}
