/*
 * Reads the search_saf_opt_keyboard integer setting; any Throwable from the lookup is swallowed
 * and 0 is returned in its place.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SafKeyboardOptProvider extends LambdaBase implements Function0 {
    public SafKeyboardOptProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        int value = 0;
        try {
            value = SettingsManager2.getInstance().getIntValue(31744, 0, "search_saf_opt_keyboard", true);
        } catch (Throwable unused) {
        }
        return value;
    }
}
