/*
 * Returns the captured AssemClass reference unchanged, so it can be handed where a deferred
 * supplier of the view model class is expected; the reference is fixed at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.voice.voicesearch.settings.viewmodel.VoiceSearchLanguageSettingViewModel;

import kotlin.jvm.functions.Function0;

public final class VoiceSearchViewModelHolder extends Lambda implements Function0<AssemClass<VoiceSearchLanguageSettingViewModel>> {
    public final AssemClass $viewModelRef;

    @Override
    public Object invoke() {
        return this.$viewModelRef;
    }

    public VoiceSearchViewModelHolder(AssemClass assemClass) {
        super(0);
        this.$viewModelRef = assemClass;
    }
}
