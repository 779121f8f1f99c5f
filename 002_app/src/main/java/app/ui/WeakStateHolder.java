/*
 * Network listener that keeps the latest connection state in a shared reference and schedules work
 * when the connection leaves STRONG: a runnable is posted to run after 5 seconds, and it is
 * removed if STRONG returns first.
 */
package app.ui;

import app.lambda.StateResetRunnable;

import android.os.Handler;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class WeakStateHolder implements NetworkListener {

    public final ObjectRef<ConnectionState> state;

    public final Handler handler;

    public WeakStateHolder(final ObjectRef<ConnectionState> state, final BPEAHandler handler) {
        this.state = state;
        this.handler = handler;
    }

    @Override
    public void setState(ConnectionState newState) {
        ConnectionState oldState = state.element;

        // Only moves into or out of STRONG touch the handler; for example, going from WEAK to FAKE
        // just records the new state.
        boolean wasStrong = oldState == ConnectionState.STRONG;

        if (!wasStrong && newState == ConnectionState.STRONG) {
            // Back to STRONG -> drop any pending callback
            handler.removeCallbacksAndMessages(null);
        } else if (wasStrong && newState != ConnectionState.STRONG) {
            // Left STRONG -> post the delayed runnable after 5s
            handler.removeCallbacksAndMessages(null);
            ViewUtils.postDelayed(5000L, this.handler, new StateResetRunnable(this.handler, 9));
        }

        state.element = newState;
    }
}
