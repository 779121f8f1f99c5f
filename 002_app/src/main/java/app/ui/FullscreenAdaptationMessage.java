/*
 * Supplies the fixed message that fullscreen adaptation is not enabled. The static block
 * constructs one instance when the class loads, and DEFAULT_VALUE is 0.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FullscreenAdaptationMessage extends LambdaBase implements Function0 {
    public static final int DEFAULT_VALUE = 0;

    static {
        new FullscreenAdaptationMessage();
    }

    @Override
    public final Object invoke() {
        return "fullscreen adaptation not enabled";
    }

    public FullscreenAdaptationMessage() {
        super(0);
    }
}
