/*
 * Zero-argument provider that returns Boolean.FALSE on every call, as a default flag.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultFlagProvider extends LambdaBase implements Function0<Boolean> {
    public DefaultFlagProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
