/*
 * Passes its one argument straight back unchanged, acting as a one-argument identity function.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunctionB12 extends LambdaBase implements Function1 {
    @Override
    public Object invoke(Object model) {
        return model;
    }

    public IdentityFunctionB12() {
        super(1);
    }
}
