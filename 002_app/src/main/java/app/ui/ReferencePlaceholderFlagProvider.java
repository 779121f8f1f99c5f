/*
 * Reads the integer setting for ReferencePlaceholderFlag; any Throwable yields 0, which makes
 * PlaceholderDrawableBinder filter out a null icon layer.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ReferencePlaceholderFlagProvider extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        try {
            return SettingsManager2.getInstance().getIntValue(31744, 0, "search_reference_placeholder_drawable_fix", true);
        } catch (Throwable unused) {
            return 0;
        }
    }

    public ReferencePlaceholderFlagProvider() {
        super(0);
    }
}
