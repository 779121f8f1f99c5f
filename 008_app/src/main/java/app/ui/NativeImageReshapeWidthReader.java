/*
 * Returns the "reshape_width" config value as an int, or 0 when it is absent or unparsable.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NativeImageReshapeWidthReader extends Lambda implements Function0 {
    public final OcrRecTask config;

    public NativeImageReshapeWidthReader(OcrRecTask config) {
        super(0);
        this.config = config;
    }

    @Override
    public final Object invoke() {
        // A non-String value under this key throws ClassCastException.
        String str = (String) config.taskConfig.config.get("reshape_width");
        if (str != null) {
            Integer intOrNull = LongParser.parseIntOrNull(str);
            if (intOrNull != null) {
                return intOrNull;
            }
        }
        // For example, "160" gives 160, while "" or a missing key gives 0.
        return Integer.valueOf(0);
    }
}
