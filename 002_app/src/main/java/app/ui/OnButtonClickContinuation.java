/*
 * A suspend lambda that runs a captured click callback inside a coroutine. Between its TraceLogger
 * enter and exit calls, it pushes a method id onto MethodIDManager, invokes onClick, and pops the
 * id only when the push reported success.
 */
package app.ui;

import com.bytedance.pumbaa.utility.method_id.MethodIDManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.live.liveevent.sticker.listener.LiveEventStickerClickListener$onButtonClick$1$1", f = "LiveEventStickerClickListener.kt", l = {}, m = "invokeSuspend")
public final class OnButtonClickContinuation extends SuspendLambda implements Function2 {
    public OnButtonClickContinuation(final Function0<Unit> onClick, Continuation<? super OnButtonClickContinuation> completion) {
        super(2, (Continuation) completion);
        this.onClick = onClick;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new OnButtonClickContinuation(onClick, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // create carries the captured onClick over to the new instance, which is then run with
        // Unit.
        return ((OnButtonClickContinuation) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.enter("LiveEventStickerClickListener@e09d.onButtonClick$1$1");
        // The returned flag records whether this push took effect. Only that flag decides the pop
        // below.
        boolean pushed = MethodIDManager.push(202533);
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        onClick.invoke();
        Unit unit = Unit.INSTANCE;
        // Popping only after a successful push keeps pushes and pops paired. If onClick throws,
        // both the pop and the trace exit are skipped.
        if (pushed) {
            MethodIDManager.pop();
        }
        TraceLogger.exit("LiveEventStickerClickListener@e09d.onButtonClick$1$1");
        return unit;
    }
    public final Function0<Unit> onClick;
}
