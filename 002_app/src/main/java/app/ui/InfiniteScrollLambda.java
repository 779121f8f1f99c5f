/*
 * Reads the integer setting search_photo_enable_infinite_scroll with default 0, falling back to 0
 * only when an Exception is thrown.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class InfiniteScrollLambda extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        try {
            return SettingsManager2.getInstance().getInt(31744, 0, "search_photo_enable_infinite_scroll", true);
        } catch (Exception e) {
            return 0;
        }
    }

    public InfiniteScrollLambda() {
        super(0);
    }
}
