/*
 * Function0 factory that returns a new DefaultStateStore each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EmptyCallback implements Function0 {

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new DefaultStateStore<>();
    }
}
