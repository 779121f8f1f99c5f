/*
 * Wraps a string callback so that only the first fire call reaches it.
 */
package app.ui;

import Y.AObjectS306S0100000_18_I1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnceTrigger {

    public OnceTrigger(AObjectS306S0100000_18_I1 callback) {
        this.callback = callback;
    }

    public final Function1<String, Unit> callback;
    public boolean fired;

    /**
     * The flag is set before the callback runs, so a fire from inside the callback is ignored.
     */
    public final void fire(String method) {
        if (this.fired) {
            return;
        }
        this.fired = true;
        this.callback.invoke(method);
    }
}
