/*
 * Reducer that copies a VoiceSearchState, passing 2 and a fresh RecognitionResult with empty text
 * fields and 1 as its last value. It also passes a Pair of the model's sessionKey with TRUE, using
 * mask 8. The key is read when the reducer runs, not when it is built.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.voice.voicesearch.core.viewmodel.VoiceSearchViewModel;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class SessionKeyStateUpdater extends Lambda implements Function1<VoiceSearchState, VoiceSearchState> {
    public final VoiceSearchViewModel model;

    @Override // kotlin.jvm.functions.Function1
    public final VoiceSearchState invoke(VoiceSearchState state) {
        RecognitionResult recognitionResult = new RecognitionResult("", "", "", 1);
        String sessionKey = this.model.sessionKey;
        Boolean flag = Boolean.TRUE;
        return VoiceSearchState.copy$default(state, 2, recognitionResult, new Pair(sessionKey, flag), null, 8);
    }

    public SessionKeyStateUpdater(VoiceSearchViewModel voiceSearchViewModel) {
        super(1);
        this.model = voiceSearchViewModel;
    }
}
