package app.ui;

/**
 * Whether dynamic rate is enabled. While DynamicRateGate is set the value is
 * read once and cached; otherwise the setting is read on each call.
 */
public final class DynamicRateSwitch {
    public static boolean isDynamicRateEnabled;
    public static boolean needsRefresh = true;

    public static boolean isDynamicRateEnabled() {
        if (DynamicRateGate.active) {
            // needsRefresh starts true, so the first gated call reads the setting. Set it true
            // again to force a re-read.
            if (needsRefresh) {
                isDynamicRateEnabled = DynamicRateChecker.isDynamicRateOn();
                needsRefresh = false;
            }
            return isDynamicRateEnabled;
        }
        return DynamicRateChecker.isDynamicRateOn();
    }
}
