/*
 * Reads the integer setting search_feedbar_version_revert, wraps the outcome as a success or a
 * failure, and returns the read value on success.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FeedbarVersionRevertInitializer extends Lambda implements Function0 {

    public FeedbarVersionRevertInitializer() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj;
        try {
            // Any Throwable from the settings read, including runtime errors, is caught here and
            // turned into a failure object.
            obj = SettingsManager2.getInstance().getIntValue(31744, 0, "search_feedbar_version_revert", true);
            Result2.constructor_impl(obj);
        } catch (Throwable th) {
            obj = new ResultFailure(th);
            Result2.constructor_impl(obj);
        }
        // Falls back to 0 when reading the setting failed
        Integer valueOf = 0;
        // On success the read value is returned unchanged.
        return Result2.isFailure_impl(obj) ? valueOf : obj;
    }
}
