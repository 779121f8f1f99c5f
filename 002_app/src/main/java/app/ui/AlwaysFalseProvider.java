/*
 * Zero-argument function that returns false on every call, boxed as an Object, and reads no state.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AlwaysFalseProvider extends Lambda implements Function0 {
    public AlwaysFalseProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return false;
    }
}
