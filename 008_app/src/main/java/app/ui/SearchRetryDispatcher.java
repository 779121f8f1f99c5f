/*
 * Callback that, each time it is invoked, ignores its CallbackScope and calls retrySearch on the
 * captured VoiceSearchViewModel. It holds no state besides that model.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.voice.voicesearch.core.viewmodel.VoiceSearchViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchRetryDispatcher extends Lambda implements Function1<CallbackScope, Unit> {
    public final VoiceSearchViewModel model;

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(CallbackScope callbackScope) {
        this.model.retrySearch();
        return Unit.LIZ;
    }

    public SearchRetryDispatcher(VoiceSearchViewModel voiceSearchViewModel) {
        super(1);
        this.model = voiceSearchViewModel;
    }
}
