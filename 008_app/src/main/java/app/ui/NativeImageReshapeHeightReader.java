/*
 * Returns the "reshape_height" config value as an int, or 0 when it is missing or does not parse.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NativeImageReshapeHeightReader extends Lambda implements Function0 {
    public final OcrRecTask config;

    public NativeImageReshapeHeightReader(OcrRecTask config) {
        super(0);
        this.config = config;
    }

    @Override
    public final Object invoke() {
        // A non-String value under this key throws ClassCastException.
        String str = (String) config.taskConfig.config.get("reshape_height");
        if (str != null) {
            Integer intOrNull = LongParser.parseIntOrNull(str);
            if (intOrNull != null) {
                return intOrNull;
            }
        }
        // 0 is the unset value; for example, "x" and a missing key both give 0.
        return Integer.valueOf(0);
    }
}
