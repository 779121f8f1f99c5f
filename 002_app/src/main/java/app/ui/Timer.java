/*
 * Tracks one countdown job for an invite action and notifies a listener. cancel acts only while
 * the job is active: it stops the job, logs, sets the shared flag to true and passes the
 * configured duration to onCancelled. The job reference is then cleared, so a second cancel does
 * nothing.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.JobSupport;

public final class Timer {
    public CoroutineJob job;

    public final InviteAction type;
    public final long durationMillis;
    public final TimerListener listener;
    public final Function0<Long> nowMillis;
    public final LiveLogger logger;
    public final MutableFlag<Boolean> flag;

    public Timer(InviteAction type,
                 long durationMillis,
                 int unused,
                 TimerListener listener,
                 Function0<Long> nowMillis,
                 LiveLogger logger,
                 MutableFlag<Boolean> flag) {
        this.type = type;
        this.durationMillis = durationMillis;
        this.listener = listener;
        this.nowMillis = nowMillis;
        this.logger = logger;
        this.flag = flag;
    }

    public final void cancel() {
        JobSupport jobSupport = job;
        if (jobSupport != null && jobSupport.isActive()) {
            JobSupport jobRef = job;
            if (jobRef != null) {
                jobRef.LIZ(null);
            }

            InviteAction type = this.type;
            String result;
            // Only INVITE is handled. Any other action throws UnknownStateException before the job
            // reference is cleared.
            switch (type) {
                case INVITE:
                    result = StringBuilderPool.toText(StringBuilderPool.newBuilder().append("Emit timer cancel event. listener=").append(this.listener));
                    this.logger.d("Timer", result);
                    this.flag.value = Boolean.TRUE;
                    this.listener.onCancelled(this.durationMillis);
                    break;
                default:
                    throw new UnknownStateException();
            }
        }
        job = null;
    }
}
