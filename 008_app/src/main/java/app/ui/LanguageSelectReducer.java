/*
 * Callback that ignores the LanguageSettingState it receives. It instead passes a new
 * LanguageSelectState, built from the captured language, to the view model's setState. Unlike the
 * copy-based reducers, it returns Unit, so its only effect is through setState.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.voice.voicesearch.settings.viewmodel.VoiceSearchLanguageSettingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LanguageSelectReducer extends LambdaBase implements Function1<LanguageSettingState, Unit> {
    public final VoiceSearchLanguageSettingViewModel $viewModel;
    public final String $language;

    public LanguageSelectReducer(VoiceSearchLanguageSettingViewModel voiceSearchLanguageSettingViewModel, String str) {
        super(1);
        this.$viewModel = voiceSearchLanguageSettingViewModel;
        this.$language = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(LanguageSettingState languageSettingState) {
        this.$viewModel.setState(new LanguageSelectState(this.$language));
        return Unit.INSTANCE;
    }
}
