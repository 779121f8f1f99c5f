/*
 * Reducer that copies a VoiceSearchState, passing 0 and a fresh RecognitionResult with empty text
 * fields and 1 as its last value. It also passes a Pair of the model's secondarySessionKey with
 * TRUE, using mask 8. The key is read when the reducer runs, not when it is built. It differs from
 * SessionKeyStateUpdater in the 0 and in which key it reads.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.voice.voicesearch.core.viewmodel.VoiceSearchViewModel;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class SecondarySessionKeyStateUpdater extends Lambda implements Function1<VoiceSearchState, VoiceSearchState> {
    public final VoiceSearchViewModel model;

    @Override // kotlin.jvm.functions.Function1
    public final VoiceSearchState invoke(VoiceSearchState state) {
        RecognitionResult recognitionResult = new RecognitionResult("", "", "", 1);
        String sessionKey = this.model.secondarySessionKey;
        Boolean flag = Boolean.TRUE;
        return VoiceSearchState.copy$default(state, 0, recognitionResult, new Pair(sessionKey, flag), null, 8);
    }

    public SecondarySessionKeyStateUpdater(VoiceSearchViewModel voiceSearchViewModel) {
        super(1);
        this.model = voiceSearchViewModel;
    }
}
