/*
 * One-argument function that ignores its input and always returns null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class NullResultFunction extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object input) {
        return null;
    }

    public NullResultFunction() {
        super(1);
    }
}
