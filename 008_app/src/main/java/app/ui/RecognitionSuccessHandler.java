/*
 * Handles a successful recognition: it records the query and session id in the MusicRecognitionVM,
 * then sends RECOGNITION_SUCCESS. The state is updated through setStateImmediate before the event
 * is sent. SuccessStateUpdater keeps the existing status, so only the query and session id change.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.voice.musicsearch.viewmodel.MusicRecognitionVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecognitionSuccessHandler extends Lambda implements Function1<CallbackScope, Unit> {
    public final String query;
    public final String sessionId;
    public final MusicRecognitionVM vm;

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(CallbackScope callbackScope) {
        this.vm.setStateImmediate(new SuccessStateUpdater(this.query, this.sessionId));
        this.vm.sendEvent(RecognitionEvent.RECOGNITION_SUCCESS);
        return Unit.LIZ;
    }

    public RecognitionSuccessHandler(MusicRecognitionVM musicRecognitionVM, String query, String sessionId) {
        super(1);
        this.vm = musicRecognitionVM;
        this.query = query;
        this.sessionId = sessionId;
    }
}
