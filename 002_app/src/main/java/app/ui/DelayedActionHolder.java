/*
 * Holds one pending action for a state value, its scheduled time and a handler on the main looper.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final public class DelayedActionHolder {
    public Function1<? super ContentState9, Unit> action;
    public final BPEAHandler handler = new BPEAHandler(Looper.getMainLooper());

    public long scheduledTime;
    public ContentState9 state;

    /**
     * Passing null to removeCallbacksAndMessages removes everything posted on this handler, so
     * nothing queued can run after the fields are cleared.
     */
    public final void reset() {
        this.handler.removeCallbacksAndMessages(null);
        this.scheduledTime = 0;
        this.state = null;
        this.action = null;
    }
}
