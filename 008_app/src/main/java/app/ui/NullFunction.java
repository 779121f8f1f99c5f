/*
 * A one-argument function that ignores its input and always returns null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class NullFunction extends LambdaBase implements Function1 {
    @Override
    public Object invoke(Object value) {
        return null;
    }

    public NullFunction() {
        super(1);
    }
}
