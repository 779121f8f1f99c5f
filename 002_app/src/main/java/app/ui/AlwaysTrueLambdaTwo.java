/*
 * A second zero-argument function object; just like the first one, its invoke always yields
 * Boolean.TRUE.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AlwaysTrueLambdaTwo extends Lambda implements Function0 {
    public AlwaysTrueLambdaTwo() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.TRUE;
    }
}
