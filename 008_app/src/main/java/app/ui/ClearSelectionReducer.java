/*
 * Reducer returning a copy of the given LanguageSettingState where only the fourth property
 * becomes EmptySelectionFactory.empty(); mask 7 keeps the first three from the original.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ClearSelectionReducer extends LambdaBase implements Function1<LanguageSettingState, LanguageSettingState> {
    public ClearSelectionReducer() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final LanguageSettingState invoke(LanguageSettingState languageSettingState) {
        return LanguageSettingState.copy$default(languageSettingState, null, null, false, EmptySelectionFactory.empty(), 7);
    }
}
