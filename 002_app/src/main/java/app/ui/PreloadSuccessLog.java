/*
 * A zero-argument function that returns a fixed log message reporting that all preloads succeeded.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PreloadSuccessLog extends LambdaBase implements Function0 {
    public static final int arity = 0;

    static {
        new PreloadSuccessLog();
    }

    public PreloadSuccessLog() {
        super(0);
    }

    public final Object invoke() {
        return "preloadAllSuccess";
    }
}
