/*
 * Wraps the captured AssemClass reference in a zero-argument function; each invocation returns
 * that same reference as is, with no lookup or creation involved.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.voice.voicesearch.settings.viewmodel.VoiceSearchLanguageSettingViewModel;

import kotlin.jvm.functions.Function0;

public final class VoiceSearchViewModelSupplier extends Lambda implements Function0<AssemClass<VoiceSearchLanguageSettingViewModel>> {
    public final AssemClass $viewModelRef;

    @Override
    public Object invoke() {
        return this.$viewModelRef;
    }

    public VoiceSearchViewModelSupplier(AssemClass assemClass) {
        super(0);
        this.$viewModelRef = assemClass;
    }
}
