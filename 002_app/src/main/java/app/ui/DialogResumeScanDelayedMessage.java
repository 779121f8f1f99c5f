/*
 * Supplies the fixed message that the dialog closed and scanning resumes after a delay. The static
 * block constructs one instance when the class loads.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DialogResumeScanDelayedMessage extends LambdaBase implements Function0 {
    public static final int DEFAULT_VALUE = 0;

    static {
        new DialogResumeScanDelayedMessage();
    }

    @Override
    public final Object invoke() {
        return "dialog dismissed; resume scan after delay";
    }

    public DialogResumeScanDelayedMessage() {
        super(0);
    }
}
