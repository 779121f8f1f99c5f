/*
 * Yields Boolean.FALSE when the integer setting equals 1, so the icon stays a plain drawable;
 * otherwise it defers to IdGenerator2.isPlaceholderIconEnabled.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PlaceholderIconFlagProvider extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SettingsManager2.getInstance().getIntValue(31744, 0, "search_ref_placeholder_icon_v2", true) == 1 ? Boolean.FALSE : IdGenerator2.isPlaceholderIconEnabled();
    }

    public PlaceholderIconFlagProvider() {
        super(0);
    }
}
