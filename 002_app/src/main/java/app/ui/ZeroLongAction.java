/*
 * No-argument function that returns a boxed Long zero on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ZeroLongAction extends FunctionBase implements Function0<Object> {

    @Override
    public final Object invoke() {
        return 0L;
    }

    public ZeroLongAction() {
        super(0);
    }
}
