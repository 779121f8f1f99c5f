/*
 * Reads the integer setting search_photo_use_primary_color_bg with default 0, and returns 0 if the
 * read throws anything at all.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PrimaryColorBgLambda extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        try {
            return SettingsManager2.getInstance().getInt(31744, 0, "search_photo_use_primary_color_bg", true);
        } catch (Throwable e) {
            return 0;
        }
    }

    public PrimaryColorBgLambda() {
        super(0);
    }
}
