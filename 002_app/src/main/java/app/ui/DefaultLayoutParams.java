/*
 * Builds a new value from TypefaceFactory on every call, passing 550 as its second argument;
 * nothing is cached here.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultLayoutParams extends Lambda implements Function0 {
    public DefaultLayoutParams() {
        super(0);
    }

    @Override
    public Object invoke() {
        return TypefaceFactory.create$default(0.0f, 550, 0.0f, 0.0f, null, 0.0f, 0, null, 253);
    }
}
