/*
 * Function0 that writes a fixed "pre-check fails" message under the EnigmaPaywall tag and returns
 * Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Lambda that logs a pre-check failure message.
 */
public final class PreCheckFailureLogger extends LambdaBase implements Function0 {

    public PreCheckFailureLogger() {
        super(0);
    }

    @Override
    public Object invoke() {
        Logger13.log("EnigmaPaywall", "pre-check fails");
        return Unit.INSTANCE;
    }
}
