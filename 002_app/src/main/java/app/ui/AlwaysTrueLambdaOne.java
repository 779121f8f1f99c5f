/*
 * A Kotlin function object taking no arguments, whose invoke returns Boolean.TRUE every time.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AlwaysTrueLambdaOne extends Lambda implements Function0 {
    public AlwaysTrueLambdaOne() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // The result is boxed as Object, because that is what the Function0 contract returns.
        return Boolean.TRUE;
    }
}
