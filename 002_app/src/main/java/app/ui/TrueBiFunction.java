/*
 * Two-argument function that ignores both arguments and always returns Boolean.TRUE, which makes
 * it an accept-all test.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public final class TrueBiFunction extends Lambda implements Function2 {
    public TrueBiFunction() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        return Boolean.TRUE;
    }
}
