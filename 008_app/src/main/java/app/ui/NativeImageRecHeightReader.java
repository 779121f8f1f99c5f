/*
 * Reads the recognition input height from the task's string config. It tries "rec_height", then
 * "reshape_height", and returns 48 if neither parses as an int.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NativeImageRecHeightReader extends Lambda implements Function0 {
    public final OcrRecTask config;

    public NativeImageRecHeightReader(OcrRecTask config) {
        super(0);
        this.config = config;
    }

    @Override
    public final Object invoke() {
        // A non-String value under this key throws ClassCastException.
        String str = (String) config.taskConfig.config.get("rec_height");
        if (str != null) {
            Integer intOrNull = LongParser.parseIntOrNull(str);
            if (intOrNull != null) {
                return intOrNull;
            }
        }
        // Falls back to the reshape height, then to the default
        String str2 = (String) config.taskConfig.config.get("reshape_height");
        if (str2 != null) {
            Integer intOrNull2 = LongParser.parseIntOrNull(str2);
            if (intOrNull2 != null) {
                return intOrNull2;
            }
        }
        // For example, rec_height "abc" with reshape_height "64" gives 64, and an empty config
        // gives 48; a reshape_height of "0" returns 0 and never reaches this default.
        return Integer.valueOf(48);
    }
}
