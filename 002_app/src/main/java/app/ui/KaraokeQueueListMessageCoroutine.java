/*
 * Forwards a karaoke queue-list message to the helper's view model as an action. create copies the
 * helper and message into a new instance for the given continuation, and invoke runs it with Unit.
 * invokeSuspend wraps the message in a KaraokeQueueListMessageAction and sends it, or does nothing
 * when the helper has no view model.
 */
package app.ui;

import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel;
import com.bytedance.android.livesdk.model.message.KaraokeQueueListMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Queue-list message processing coroutine.
 * Processes KaraokeQueueListMessage: wraps it in a queue-list action and emits it
 * to the ViewModel.
 */
@DebugMetadata(c = "com.bytedance.android.live.effect.karaoke.KaraokeMessageHelper$processQueueListMessage$1", f = "KaraokeMessageHelper.kt", l = {}, m = "invokeSuspend")
public final class KaraokeQueueListMessageCoroutine extends SuspendLambda implements Function2 {
    // The helper itself is kept, rather than its view model, so viewModel is read when the body
    // runs, not when the coroutine is built.
    public final KaraokeMessageHelper helper;
    public final KaraokeQueueListMessage message;

    public KaraokeQueueListMessageCoroutine(KaraokeMessageHelper karaokeMessageHelper, KaraokeQueueListMessage karaokeQueueListMessage, Continuation<? super KaraokeQueueListMessageCoroutine> continuation) {
        super(2, continuation);
        this.helper = karaokeMessageHelper;
        this.message = karaokeQueueListMessage;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        KaraokeQueueListMessageCoroutine karaokeQueueListMessageCoroutine = new KaraokeQueueListMessageCoroutine(this.helper, this.message, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) karaokeQueueListMessageCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((KaraokeQueueListMessageCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("KaraokeMessageHelper@2a72.processQueueListMessage$1");
        IntrinsicsMarker.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // A view model set or cleared between construction and execution changes the outcome. If
        // it is null, the message is dropped without an error.
        KaraokeViewModel karaokeViewModel = this.helper.viewModel;
        if (karaokeViewModel != null) {
            // The message is wrapped as it is; no check of its contents happens here.
            karaokeViewModel.sendAction(new KaraokeQueueListMessageAction(this.message));
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("KaraokeMessageHelper@2a72.processQueueListMessage$1");
        return unit;
    }
}
