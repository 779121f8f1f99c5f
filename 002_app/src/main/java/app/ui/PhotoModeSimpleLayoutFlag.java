/*
 * When invoked, reads the photomode_feed_content_layout_simple setting from SettingsManager2,
 * passing 0 and true with the key. PhotoModeLayoutConfigHolder wraps this lazily.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PhotoModeSimpleLayoutFlag extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return SettingsManager2.getInstance()
                .getFlag(31744, 0, "photomode_feed_content_layout_simple", true);
    }

    public PhotoModeSimpleLayoutFlag() {
        super(0);
    }
}
