/*
 * Reads the enable_report_live_feed integer setting with 2 as its default; LiveFeedReportExpHolder
 * wraps this provider in a LazyValue.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LiveFeedReportExpProvider extends LambdaBase implements Function0 {

    @Override
    public Object invoke() {
        return SettingsManager.getSettings().getIntValue(       // Get the 'enable_report_live_feed' Int setting
                0x7c00,
                2,
                "enable_report_live_feed",
                true,
                false
        );
    }

    public LiveFeedReportExpProvider() {
        super(0);
    }
}
