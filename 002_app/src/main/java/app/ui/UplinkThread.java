/*
 * Looper thread that, once its looper is ready, gives its UplinkHost three WeakHandlers bound to
 * that looper, each built with the host, all inside a pushed trace context.
 */
package app.ui;

import com.ss.ugc.live.sdk.msg.utils.WeakHandler;

import handlerthread.AppContextHolder6;

public final class UplinkThread extends AppContextHolder6 {
    public final UplinkHost owner;

    public UplinkThread(UplinkHost owner) {
        super("UplinkClient");
        this.owner = owner;
    }

    public final void bpea_origin_onLooperPrepared() {
        super.onLooperPrepared();
        UplinkHost uplinkHost = this.owner;
        // These handler fields stay null until this thread's looper is prepared, so code must not
        // expect them to be set right after the thread starts.
        uplinkHost.messageHandler = new WeakHandler(getLooper(), uplinkHost);
        UplinkHost uplinkHost2 = this.owner;
        uplinkHost2.pingHandler = new WeakHandler(getLooper(), uplinkHost2);
        UplinkHost uplinkHost3 = this.owner;
        uplinkHost3.retryHandler = new WeakHandler(getLooper(), uplinkHost3);
    }

    @Override
    public final void onLooperPrepared() {
        // The context is popped only when the push reported it enabled; the finally block pops it
        // even if the body throws.
        boolean isBPEAEnabled = ServiceLocator.pushTraceContext(this.bpeaTraceContext);
        try {
            bpea_origin_onLooperPrepared();
        } finally {
            if (isBPEAEnabled) {
                ServiceLocator.popTraceContext();
            }
        }
    }
}
