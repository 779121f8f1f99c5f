/*
 * Lazy log-message supplier that returns a fixed text about a skipped invite route.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class InviteSkipLogMessage extends LambdaBase implements Function0 {

    public static final int DEFAULT_VALUE = 0;

    static { new InviteSkipLogMessage(); }
    public InviteSkipLogMessage() { super(0); }
    @Override
    public final Object invoke() { return "open invite route skipped: host unavailable; resume scan"; }
}
