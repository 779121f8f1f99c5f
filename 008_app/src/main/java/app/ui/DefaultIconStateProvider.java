/*
 * Supplies the starting IconState, built from a fixed resource id with the flag set to true, as a
 * new object on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultIconStateProvider extends LambdaBase implements Function0<IconState> {
    public DefaultIconStateProvider() {
        super(0);
    }

    @Override
    public final IconState invoke() {
        return new IconState(2131820853, true);
    }
}
