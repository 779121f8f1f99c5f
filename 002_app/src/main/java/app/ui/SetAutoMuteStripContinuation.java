/*
 * A suspend lambda that delivers a captured int to a captured one-argument callback when it runs,
 * boxing the int as an Integer. Between its TraceLogger enter and exit calls, that call is its
 * only effect, and it completes with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.audio.copyrightdetect.MuteStripSettingService$setAutoMuteStripSetting$1$1", f = "MuteStripSettingService.kt", l = {}, m = "invokeSuspend")
public final class SetAutoMuteStripContinuation extends SuspendLambda implements Function2 {
    // The parameter order is value, then completion, then callback. create must keep this order.
    public SetAutoMuteStripContinuation(final int value, Continuation completion, final Function1 callback) {
        super(2, completion);
        this.callback = callback;
        this.value = value;
    }

    // The value parameter here is the coroutine's input and is ignored. The new instance reuses
    // this lambda's own int field and callback.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Function1<Integer, Unit> callback = this.callback;
        SetAutoMuteStripContinuation setAutoMuteStripContinuation = new SetAutoMuteStripContinuation(this.value, completion, callback);
        return (Continuation<Unit>) (Continuation) setAutoMuteStripContinuation;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SetAutoMuteStripContinuation) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.enter("MuteStripSettingService@968e.setAutoMuteStripSetting$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // Runs on the dispatcher of the coroutine that launched this lambda. A throw from the
        // callback skips the trace exit.
        callback.invoke(BoxingUtils.boxInt(value));
        Unit unit = Unit.INSTANCE;
        TraceLogger.exit("MuteStripSettingService@968e.setAutoMuteStripSetting$1$1");
        return unit;
    }

    public final Function1<Integer, Unit> callback;
    public final int value;
}
