/*
 * One-argument function that reads its argument as a long and returns the string ? whatever the
 * number. A non-Number argument throws ClassCastException.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class UnknownLongMapper extends Lambda implements Function1 {
    public UnknownLongMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ((Number) obj).longValue();
        return "?";
    }
}
