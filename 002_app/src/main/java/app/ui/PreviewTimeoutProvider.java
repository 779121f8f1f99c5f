/*
 * Returns the configured timeout in seconds, boxed, using 60 when the config holds 0. For example,
 * 0 gives 60 and 15 gives 15.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PreviewTimeoutProvider extends LambdaBase implements Function0 {

    @Override
    public Object invoke() {
        int seconds = TimeoutConfig.timeoutSeconds;
        if (seconds == 0) {
            seconds = 60;
        }
        return seconds;
    }

    public PreviewTimeoutProvider() {
        super(0);
    }
}
