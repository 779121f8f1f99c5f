/*
 * Zero-argument function that stores its captured string in the static SharedValueHolder.current
 * each time it is invoked, overwriting any earlier value.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetStringAction extends Lambda implements Function0<Unit> {
    public final String value;

    public SetStringAction(String str) {
        super(0);
        this.value = str;
    }

    public Unit invoke() {
        SharedValueHolder.current = this.value;
        return Unit.INSTANCE;
    }
}
