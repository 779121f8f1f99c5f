/*
 * Holds one float fixed at construction and, when invoked on a ViewStateConfig, returns the
 * ViewStateConfig.copy result with that float as the third argument; any other input fails the
 * cast.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Lambda updater: copies a ViewStateConfig with the given float value.
 */
public final class FloatValueUpdater extends LambdaBase implements Function1 {

    public final float value;

    public FloatValueUpdater(float newValue) {
        super(1);
        this.value = newValue;
    }

    @Override
    public final Object invoke(Object config) {
        ViewStateConfig original = (ViewStateConfig) config;
        return ViewStateConfig.copy(original, null, false, value, null, null, null, false, 123);
    }
}
