/*
 * Reads "word_detect_support" from the task config as a strict boolean, defaulting to false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class NativeImageWordDetectReader extends Lambda implements Function0 {
    public final OcrRecTask config;

    public NativeImageWordDetectReader(OcrRecTask config) {
        super(0);
        this.config = config;
    }

    @Override
    public final Object invoke() {
        String str = (String) config.taskConfig.config.get("word_detect_support");
        if (str != null) {
            // Case-sensitive: "true" gives true, but "True" or "yes" falls through to false.
            Boolean parsed = StringsKt.toBooleanStrictOrNull(str);
            if (parsed != null) {
                return parsed;
            }
        }
        return Boolean.valueOf(false);
    }
}
