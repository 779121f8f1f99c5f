/*
 * Factory for the initial text template panel config. It reads the supported language list and the
 * current app language code. It picks a text style config based on a feature flag. These go into
 * the constructor alongside fixed values for every other argument.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class DefaultStateProvider3 extends LambdaBase implements Function0<TextTemplatePanelConfig> {
    public DefaultStateProvider3() {
        super(0);
    }

    @Override
    public final Object invoke() {
        List languages = SupportedLanguages.getSupportedLanguages();
        String currentLangCode = ServiceLocator.getInstance().getAppLanguage();
        // With the flag on, all four style options are true; with it off, all four are false.
        TextStyleConfig4 textStyleConfig = FeatureFlags14.isEnabled() ? new TextStyleConfig4(true, true, true, true, 16) : new TextStyleConfig4(false, false, false, false, 31);
        return new TextTemplatePanelConfig(null, false, false, false, null, null, null, false, false, true, null, false, false, null, false, languages, 0, 0, false, currentLangCode, textStyleConfig, null, true, false, false, false, false, 0.0f, false, false, false, false, false, -741347345, 16383);
    }
}
