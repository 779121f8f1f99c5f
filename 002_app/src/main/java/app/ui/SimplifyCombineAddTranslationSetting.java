/*
 * Reads a named boolean setting from SettingsManager2 each time it is invoked and returns it
 * boxed; it serves as the initializer of FeatureFlagHolder's lazy flag.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SimplifyCombineAddTranslationSetting extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SettingsManager2.getInstance().getBooleanValue(31744, "simplify_combine_add_translation_setting_in_desc", true, false);
    }

    public SimplifyCombineAddTranslationSetting() {
        super(0);
    }
}
