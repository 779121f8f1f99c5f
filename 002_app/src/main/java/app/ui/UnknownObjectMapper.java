/*
 * One-argument function that returns the string ? for any argument, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class UnknownObjectMapper extends Lambda implements Function1 {
    public UnknownObjectMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return "?";
    }
}
