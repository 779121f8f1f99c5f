/*
 * Returns the same fixed integer resource id on every call, boxed as an Integer.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ColorResourceLambda extends LambdaBase implements Function0<Integer> {
    public ColorResourceLambda() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return 2131100571;
    }
}
