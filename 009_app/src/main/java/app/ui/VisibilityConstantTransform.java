/*
 * Function that returns the captured VisibilityState unchanged for any input, null included,
 * because the argument is never read.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class VisibilityConstantTransform extends LambdaBase implements Function1<VisibilityState, VisibilityState> {
    public final VisibilityState visibility;

    public VisibilityConstantTransform(VisibilityState visibility) {
        super(1);
        this.visibility = visibility;
    }

    @Override
    public final Object invoke(Object input) {
        return visibility;
    }
}
