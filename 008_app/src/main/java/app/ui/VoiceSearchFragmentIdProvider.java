/*
 * Supplier that reads fragmentId from the captured VoiceSearchFragment on every call. The returned
 * value therefore reflects that field at invocation time, not when the supplier was created.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.voice.voicesearch.core.ui.VoiceSearchFragment;

import kotlin.jvm.functions.Function0;

public final class VoiceSearchFragmentIdProvider extends Lambda implements Function0<String> {
    public final VoiceSearchFragment fragment;

    @Override // kotlin.jvm.functions.Function0
    public final String invoke() {
        return this.fragment.fragmentId;
    }

    public VoiceSearchFragmentIdProvider(VoiceSearchFragment voiceSearchFragment) {
        super(0);
        this.fragment = voiceSearchFragment;
    }
}
