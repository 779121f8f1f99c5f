/*
 * Reports the host's cumulative sing-request count from a karaoke red-dot message to the helper's
 * view model. The helper and message are captured, and create copies them into a new instance for
 * each continuation. invoke runs that instance, and invokeSuspend sends a HostSingReqCountEvent
 * built from the message's hostSingReqCumulativeCount.
 */
package app.ui;

import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel;
import com.bytedance.android.livesdk.model.message.KaraokeRedDotMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Red-dot message processing coroutine.
 * Processes KaraokeRedDotMessage: emits the cumulative singing request count to the ViewModel.
 */
@DebugMetadata(c = "com.bytedance.android.live.effect.karaoke.KaraokeMessageHelper$processRedDotMessage$1", f = "KaraokeMessageHelper.kt", l = {}, m = "invokeSuspend")
public final class KaraokeRedDotMessageCoroutine extends SuspendLambda implements Function2 {
    // The helper is held rather than its view model, so the view model in place at run time is the
    // one that receives the event.
    public final KaraokeMessageHelper helper;
    public final KaraokeRedDotMessage message;

    public KaraokeRedDotMessageCoroutine(KaraokeMessageHelper karaokeMessageHelper, KaraokeRedDotMessage karaokeRedDotMessage, Continuation<? super KaraokeRedDotMessageCoroutine> continuation) {
        super(2, continuation);
        this.helper = karaokeMessageHelper;
        this.message = karaokeRedDotMessage;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        KaraokeRedDotMessageCoroutine karaokeRedDotMessageCoroutine = new KaraokeRedDotMessageCoroutine(this.helper, this.message, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) karaokeRedDotMessageCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((KaraokeRedDotMessageCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("KaraokeMessageHelper@2a72.processRedDotMessage$1");
        IntrinsicsMarker.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // viewModel is read at run time. When it is null, no event is built and the message is
        // ignored.
        KaraokeViewModel karaokeViewModel = this.helper.viewModel;
        if (karaokeViewModel != null) {
            // Only hostSingReqCumulativeCount is taken from the message; for a count of 5, the
            // view model receives an event whose count is 5.
            karaokeViewModel.sendAction(new HostSingReqCountEvent(this.message.hostSingReqCumulativeCount));
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("KaraokeMessageHelper@2a72.processRedDotMessage$1");
        return unit;
    }
}
