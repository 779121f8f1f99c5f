/*
 * Suspend lambda run on each timer step. It converts its captured duration to whole seconds, then
 * dispatches a countdown event to the owning timer's listener, or a timeout event when no whole
 * second is left. Both branches log, set the timer's shared flag to true and handle only the
 * INVITE action.
 */
package app.ui;

import X._03X3;
import X._03X7;
import X._03Y4;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import muq.a;

@CoroutineMeta(c = "com.bytedance.android.live.liveinteract.multihost.core.linkmic.timer.Timer$start$jobId$1$1$1", f = "Timer.kt", l = {}, m = "invokeSuspend")
public final class TimerStartCoroutine extends _03X7 implements Function2 {
    public final long durationMillis;
    public final Timer timer;

    public TimerStartCoroutine(long durationMillis, Timer timer, _03X3<? super TimerStartCoroutine> continuation) {
        this.durationMillis = durationMillis;
        this.timer = timer;
        super(2, continuation);
    }

    @Override
    public final _03X3<Unit> create(Object value, _03X3<?> continuation) {
        // The value argument is not used; the new instance keeps the same duration and timer.
        return (_03X3<Unit>) (_03X3) new TimerStartCoroutine(this.durationMillis, this.timer, (_03X3) continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((a) (Object) create(value, (_03X3) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("Timer@6c79.start$jobId$1$1$1");
        _03Y4.LJFF();
        ResultUtils.throwOnFailure(result);
        // Integer division truncates, e.g. 2500 ms gives 2 while 999 ms gives 0, which takes the
        // timeout branch.
        long text = this.durationMillis / 1000;
        String FieldString;
        if (text > 0) {
            FieldString = StringBuilderPool.toText(StringBuilderPool.newBuilder().append("Dispatch countdown event. timeLeft=").append(text).append(". listener=").append(this.timer.listener));
            this.timer.logger.d("Timer", FieldString);
            Timer timer = this.timer;
            InviteAction point = timer.type;
            switch (point) {
                case INVITE:
                    timer.flag.value = Boolean.TRUE;
                    // The listener receives the timer's full configured duration together with the
                    // seconds left, which were computed from this step's own duration.
                    this.timer.listener.onCountdown(this.timer.durationMillis, text);
                    break;
                default:
                    // Any action other than INVITE throws UnknownStateException, in this branch
                    // and in the timeout branch alike.
                    throw new UnknownStateException();
            }
        } else {
            String str = StringBuilderPool.toText(StringBuilderPool.newBuilder().append("Dispatch timeout event. listener=").append(this.timer.listener));
            this.timer.logger.d("Timer", str);
            Timer timer = this.timer;
            InviteAction point = timer.type;
            switch (point) {
                case INVITE:
                    timer.flag.value = Boolean.TRUE;
                    timer.listener.onTimeout(timer.durationMillis);
                    break;
                default:
                    throw new UnknownStateException();
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("Timer@6c79.start$jobId$1$1$1");
        return unit;
    }
}
