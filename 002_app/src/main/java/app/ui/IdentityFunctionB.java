/*
 * Identity function: returns whatever it receives, including null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunctionB extends LambdaBase implements Function1<Object, Object> {
    public IdentityFunctionB() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return obj;
    }
}
