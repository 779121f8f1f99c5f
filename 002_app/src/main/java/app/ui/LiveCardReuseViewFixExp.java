/*
 * Reads the live_card_reuse_view_fix integer setting, passing 0 as its default and the 31744 group
 * value that the other setting readers share.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LiveCardReuseViewFixExp extends LambdaBase implements Function0 {
    public LiveCardReuseViewFixExp() {
        super(0);
    }

    @Override
    public Object invoke() {
        return SettingsManager.getSettings()
                .getIntFlag(
                        31744,
                        0,
                        "live_card_reuse_view_fix",
                        true);
    }
}
