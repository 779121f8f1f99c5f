/*
 * Reads the integer setting enable_search_photo_background_blurhash with default 0, and returns 0
 * if the read throws anything at all.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BlurhashLambda extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        try {
            return SettingsManager2.getInstance().getInt(31744, 0, "enable_search_photo_background_blurhash", true);
        } catch (Throwable e) {
            return 0;
        }
    }

    public BlurhashLambda() {
        super(0);
    }
}
