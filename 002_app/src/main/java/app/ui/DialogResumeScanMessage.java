/*
 * Supplies the fixed message that the dialog closed and scanning resumes. The static block builds
 * one instance at class load.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DialogResumeScanMessage extends LambdaBase implements Function0 {
    public static final int DEFAULT_VALUE = 0;

    static {
        new DialogResumeScanMessage();
    }

    @Override
    public final Object invoke() {
        return "dialog dismissed; resume scan";
    }

    public DialogResumeScanMessage() {
        super(0);
    }
}
