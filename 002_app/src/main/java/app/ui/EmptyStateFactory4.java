/*
 * Function that ignores its argument and returns a new EmptyMaskView built from null, false and
 * zero arguments.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class EmptyStateFactory4 extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return new EmptyMaskView(null, null, false, null, 0, null);
    }

    public EmptyStateFactory4() {
        super(1);
    }
}
