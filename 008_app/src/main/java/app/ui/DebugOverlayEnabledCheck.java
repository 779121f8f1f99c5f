/*
 * Decides whether the AIGE debug overlay may be shown by combining a build-channel check with a
 * stored setting. Both must yield true, and a throw in either step counts as false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.text.v;

/* Lambda */
public final class DebugOverlayEnabledCheck extends kotlin.jvm.internal.Lambda
        implements Function0<Boolean> {

    public DebugOverlayEnabledCheck() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        boolean enabled = true;

        // Only local test builds may show the overlay
        Object isLocalTest;
        try {
            // The result of v.LJIJJLI over AppBuildInfo.channel and "local_test" is used as a
            // Boolean, and a throw here is captured as ResultFailure instead of escaping.
            isLocalTest = v.LJIJJLI(AppBuildInfo.channel, "local_test", true);
            Result2.constructor_impl(isLocalTest);
        } catch (Throwable e) {
            isLocalTest = new ResultFailure(e);
            Result2.constructor_impl(isLocalTest);
        }

        // A failed channel check reads as false, which skips the settings read entirely and leaves
        // the overlay disabled.
        if ((Boolean) (Result2.isFailure_impl(isLocalTest) ? Boolean.FALSE : isLocalTest)) {
            Object overlayEnabled;
            try {
                overlayEnabled = SettingsManager2.getInstance().getBoolean(
                        31744,
                        "ame_aige_debug_overlay_enabled",
                        true,
                        true);
                Result2.constructor_impl(overlayEnabled);
            } catch (Throwable e) {
                overlayEnabled = new ResultFailure(e);
                Result2.constructor_impl(overlayEnabled);
            }
            // A throw while reading "ame_aige_debug_overlay_enabled" from SettingsManager2 also
            // disables the overlay rather than propagating.
            if (Result2.isFailure_impl(overlayEnabled)) {
                overlayEnabled = Boolean.FALSE;
            }
            if (!(Boolean) overlayEnabled) {
                enabled = false;
            }
        } else {
            enabled = false;
        }

        return enabled;
    }
}
