/*
 * Suspend lambda whose body calls onAttach on the shared BoardStateManager once per run and
 * completes with Unit, between trace markers. It holds no state of its own. create and invoke each
 * build a new instance around the given continuation, and invoke also runs the body at once.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.anchor.NoticeboardController$attach$2", f = "NoticeboardController.kt", l = {}, m = "invokeSuspend")
public final class NoticeboardAttachCoroutine extends SuspendLambda implements Function2 {
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new NoticeboardAttachCoroutine((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        return new NoticeboardAttachCoroutine(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("NoticeboardController@d169.attach$2");
        CoroutineIntrinsics.coroutineSuspended();
        ResultChecks.throwOnFailure(obj);
        // Nothing here suspends, so onAttach has finished by the time invokeSuspend returns. An
        // exception from it propagates before the end trace marker is reached.
        BoardStateManager.shared.onAttach();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("NoticeboardController@d169.attach$2");
        return unit;
    }

    public NoticeboardAttachCoroutine(Continuation<? super NoticeboardAttachCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }
}
