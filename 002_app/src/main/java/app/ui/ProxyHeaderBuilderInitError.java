/*
 * Supplies the fixed "ProxyHeaderBuilder init error" text only when invoked, deferring the string
 * until needed.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ProxyHeaderBuilderInitError extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return "ProxyHeaderBuilder init error";
    }

    public ProxyHeaderBuilderInitError() {
        super(0);
    }
}
