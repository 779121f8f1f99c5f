/*
 * Supplies the fixed skip-verify message for a missing link identifier when invoked. The static
 * block constructs one instance at class load.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SkipVerifyMessage extends LambdaBase implements Function0 {
    public static final int DEFAULT_VALUE = 0;

    static {
        new SkipVerifyMessage();
    }

    @Override
    public final Object invoke() {
        return "skip_verify: no link identifier, opening_fe=true";
    }

    public SkipVerifyMessage() {
        super(0);
    }
}
