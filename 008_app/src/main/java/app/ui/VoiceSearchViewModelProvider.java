/*
 * Acts as a deferred supplier of the view model class: each call returns the AssemClass reference
 * captured in the constructor, never a new or different one.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.voice.voicesearch.settings.viewmodel.VoiceSearchLanguageSettingViewModel;

import kotlin.jvm.functions.Function0;

public final class VoiceSearchViewModelProvider extends Lambda implements Function0<AssemClass<VoiceSearchLanguageSettingViewModel>> {
    public final AssemClass $viewModelRef;

    @Override
    public Object invoke() {
        return this.$viewModelRef;
    }

    public VoiceSearchViewModelProvider(AssemClass assemClass) {
        super(0);
        this.$viewModelRef = assemClass;
    }
}
