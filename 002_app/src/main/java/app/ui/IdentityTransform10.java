/*
 * Function1 that extends BaseLambda and returns its argument as it is.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityTransform10 extends BaseLambda implements Function1 {

    public IdentityTransform10() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return obj;
    }
}
