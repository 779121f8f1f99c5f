/*
 * Sets the given layer's alpha to 0.99, just below fully opaque, and returns Unit.INSTANCE. It
 * keeps no state between calls.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlphaNearOpaque extends LambdaBase implements Function1 {
    public AlphaNearOpaque() {
        super(1);
    }

    @Override
    public final Object invoke(Object layerObject) {
        ((ActionBuilder) layerObject).setAlpha(0.99f);
        return Unit.INSTANCE;
    }
}
