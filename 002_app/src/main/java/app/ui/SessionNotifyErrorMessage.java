/*
 * Supplies the fixed "session notify error..." text only when invoked, so it is built on demand.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SessionNotifyErrorMessage extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return "session notify error...";
    }

    public SessionNotifyErrorMessage() {
        super(0);
    }
}
