/*
 * A zero-argument function that returns a fixed log message stating that OperaResManager has
 * ended.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EndLog extends LambdaBase implements Function0 {
    public static final int arity = 0;

    static {
        new EndLog();
    }

    public EndLog() {
        super(0);
    }

    public final Object invoke() {
        return "OperaResManager end";
    }
}
