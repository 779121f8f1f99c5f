/*
 * Supplies the fixed message that preview fullscreen adaptation is not enabled. The static block
 * builds one instance at class load, and DEFAULT_VALUE is 0.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PreviewFullscreenAdaptationMessage extends LambdaBase implements Function0 {
    public static final int DEFAULT_VALUE = 0;

    static {
        new PreviewFullscreenAdaptationMessage();
    }

    @Override
    public final Object invoke() {
        return "preview fullscreen adaptation not enabled";
    }

    public PreviewFullscreenAdaptationMessage() {
        super(0);
    }
}
