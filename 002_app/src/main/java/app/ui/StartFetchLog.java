/*
 * A zero-argument function that returns a fixed log message marking the start of fetching resource
 * data from the network.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StartFetchLog extends LambdaBase implements Function0 {
    public static final int arity = 0;

    static {
        new StartFetchLog();
    }

    public StartFetchLog() {
        super(0);
    }

    public final Object invoke() {
        return "start getResourceData from net";
    }
}
