/*
 * Creates a new DefaultState each time it is invoked, so no two calls of this supplier share one.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultStateFactory5 extends Lambda implements Function0<DefaultState> {

    public DefaultStateFactory5() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final DefaultState invoke() {
        return new DefaultState();
    }
}
