/*
 * Reads "support_thai" from the task config as a strict boolean, defaulting to false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class NativeImageSupportThaiReader extends Lambda implements Function0 {
    public final OcrRecTask config;

    public NativeImageSupportThaiReader(OcrRecTask config) {
        super(0);
        this.config = config;
    }

    @Override
    public final Object invoke() {
        String str = (String) config.taskConfig.config.get("support_thai");
        if (str != null) {
            // Only the exact strings "true" and "false" parse, so "TRUE" or "1" gives null here
            // and the result falls to false.
            Boolean parsed = StringsKt.toBooleanStrictOrNull(str);
            if (parsed != null) {
                return parsed;
            }
        }
        return Boolean.valueOf(false);
    }
}
