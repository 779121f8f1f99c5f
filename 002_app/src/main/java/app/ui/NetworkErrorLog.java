/*
 * A zero-argument function that returns a fixed log message reporting a network or server error.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NetworkErrorLog extends LambdaBase implements Function0 {
    public static final int arity = 0;

    static {
        new NetworkErrorLog();
    }

    public NetworkErrorLog() {
        super(0);
    }

    public final Object invoke() {
        return "network/server error";
    }
}
