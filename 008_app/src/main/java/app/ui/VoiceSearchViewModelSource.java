/*
 * Yields the AssemClass reference given at construction on every call, unchanged, letting that
 * view model class be supplied lazily through a zero-argument function.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.voice.voicesearch.settings.viewmodel.VoiceSearchLanguageSettingViewModel;

import kotlin.jvm.functions.Function0;

public final class VoiceSearchViewModelSource extends Lambda implements Function0<AssemClass<VoiceSearchLanguageSettingViewModel>> {
    public final AssemClass $viewModelRef;

    @Override
    public Object invoke() {
        return this.$viewModelRef;
    }

    public VoiceSearchViewModelSource(AssemClass assemClass) {
        super(0);
        this.$viewModelRef = assemClass;
    }
}
