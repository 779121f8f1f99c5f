/*
 * Always returns the boxed integer zero, regardless of any state.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ZeroIntProvider extends LambdaBase implements Function0<Integer> {
    public ZeroIntProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return 0;
    }
}
