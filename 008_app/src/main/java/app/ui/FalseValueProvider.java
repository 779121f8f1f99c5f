/*
 * A zero-argument function that always returns Boolean.FALSE, for callers needing a constant false
 * supplier.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * 假值 Provider
 */
public final class FalseValueProvider extends Lambda implements Function0<Boolean> {

    public FalseValueProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
