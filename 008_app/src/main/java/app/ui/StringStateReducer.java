/*
 * Reducer returning a copy of the LanguageSettingState whose first two properties are both the
 * captured id. Mask 12 keeps the third and fourth from the original, so the false passed here is
 * not applied.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class StringStateReducer extends LambdaBase implements Function1<LanguageSettingState, LanguageSettingState> {
    public final String $selectedId;

    public StringStateReducer(String str) {
        super(1);
        this.$selectedId = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final LanguageSettingState invoke(LanguageSettingState languageSettingState) {
        return LanguageSettingState.copy$default(languageSettingState, this.$selectedId, this.$selectedId, false, null, 12);
    }
}
