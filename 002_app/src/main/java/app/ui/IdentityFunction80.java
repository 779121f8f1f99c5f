/*
 * Returns its single argument as is, so a model passes through unchanged and null yields null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction80 extends LambdaBase implements Function1 {
    @Override
    public Object invoke(Object model) {
        return model;
    }

    public IdentityFunction80() {
        super(1);
    }
}
