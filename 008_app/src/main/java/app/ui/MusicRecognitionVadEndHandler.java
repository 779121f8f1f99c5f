/*
 * Callback that, when invoked, sends an SDK_VAD_END event to the MusicRecognitionVM captured at
 * construction. The CallbackScope argument is ignored, so the event is the same whoever calls it.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.voice.musicsearch.viewmodel.MusicRecognitionVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MusicRecognitionVadEndHandler extends Lambda implements Function1<CallbackScope, Unit> {
    public final MusicRecognitionVM vm;

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(CallbackScope callbackScope) {
        this.vm.sendEvent(RecognitionEvent.SDK_VAD_END);
        return Unit.LIZ;
    }

    public MusicRecognitionVadEndHandler(MusicRecognitionVM musicRecognitionVM) {
        super(1);
        this.vm = musicRecognitionVM;
    }
}
