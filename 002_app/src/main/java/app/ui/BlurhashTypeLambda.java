/*
 * Reads the string setting search_photo_background_blurhash_type with an empty default, and
 * returns an empty string if the read throws anything.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BlurhashTypeLambda extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        try {
            return SettingsManager2.getInstance().getString(31744, "search_photo_background_blurhash_type", "", true);
        } catch (Throwable e) {
            return "";
        }
    }

    public BlurhashTypeLambda() {
        super(0);
    }
}
