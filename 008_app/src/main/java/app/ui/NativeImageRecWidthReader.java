/*
 * Reads the recognition input width from the task's string config. It tries "rec_width", then
 * "reshape_width", and returns 320 if neither parses as an int.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NativeImageRecWidthReader extends Lambda implements Function0 {
    public final OcrRecTask config;

    public NativeImageRecWidthReader(OcrRecTask config) {
        super(0);
        this.config = config;
    }

    @Override
    public final Object invoke() {
        // A value that is not a String throws ClassCastException here.
        String str = (String) config.taskConfig.config.get("rec_width");
        if (str != null) {
            Integer intOrNull = LongParser.parseIntOrNull(str);
            if (intOrNull != null) {
                return intOrNull;
            }
        }
        // Falls back to the reshape width, then to the default
        String str2 = (String) config.taskConfig.config.get("reshape_width");
        if (str2 != null) {
            Integer intOrNull2 = LongParser.parseIntOrNull(str2);
            if (intOrNull2 != null) {
                return intOrNull2;
            }
        }
        // For example, rec_width unset with reshape_width "256" gives 256, and both missing or
        // unparsable gives 320.
        return Integer.valueOf(320);
    }
}
