/*
 * Holds process-wide network-detection state as public static fields: a long run of AtomicBoolean
 * flags, a retry counter, a BitSet and one wrapped Handler guarded by a lock. setPendingNoNet
 * writes flag P, and updateNetRetry writes flag N and also feeds ids into the counter.
 * setCancelableHandler wraps a Handler in a static reference. The wrapper clears that shared
 * reference the first time it handles a message, so a new registration is needed after each
 * delivered message.
 */
package com.ss.android.ugc.aweme.feed.netdetector.fetchfeed;

import app.ui.CompileStateMachine;
import app.ui.FeatureToggle4;
import common.TraceLogger;

import android.os.Handler;
import android.os.Message;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.util.BitSet;
import java.util.concurrent.atomic.AtomicBoolean;

public final class NoNetDetectHelper {
    public static class NoNetDetectCancelableHandlerWrapper extends BPEAHandler {

        public final Handler handler;

        public NoNetDetectCancelableHandlerWrapper(Handler handler) {
            this.handler = handler;
        }

        @Override
        public final void handleMessage(Message msg) {
            TraceLogger.begin("NoNetDetectHelper$NoNetDetectCancelableHandlerWrapper@d218.handleMessage");
            super.handleMessage(msg);
            // The reference is cleared before delegating. If the wrapped handler registers a new
            // wrapper during its own handleMessage, that new registration is not wiped out
            // afterwards.
            cancelableHandler = null;
            handler.handleMessage(msg);
            TraceLogger.end("NoNetDetectHelper$NoNetDetectCancelableHandlerWrapper@d218.handleMessage");
        }
    }

    public static final AtomicBoolean netDetectFlagA = new AtomicBoolean(false);
    /**
     * Flags B, D, F, I, K and V start true; every other named flag starts false.
     */
    public static final AtomicBoolean netDetectFlagB = new AtomicBoolean(true);
    public static final AtomicBoolean netDetectFlagC = new AtomicBoolean(false);
    public static final AtomicBoolean netDetectFlagD = new AtomicBoolean(true);
    public static final AtomicBoolean netDetectFlagE = new AtomicBoolean(false);
    public static final AtomicBoolean netDetectFlagF = new AtomicBoolean(true);
    public static final AtomicBoolean netDetectFlagG = new AtomicBoolean(false);
    public static final AtomicBoolean netDetectFlagH = new AtomicBoolean(false);
    public static final AtomicBoolean netDetectFlagI = new AtomicBoolean(true);
    public static final AtomicBoolean netDetectFlagJ = new AtomicBoolean(false);
    public static final AtomicBoolean netDetectFlagK = new AtomicBoolean(true);
    public static final AtomicBoolean netDetectFlagL = new AtomicBoolean(false);
    public static final AtomicBoolean netDetectFlagM = new AtomicBoolean(false);
    public static final AtomicBoolean netDetectFlagN = new AtomicBoolean(false);
    public static final AtomicBoolean netDetectFlagO = new AtomicBoolean(false);
    public static final AtomicBoolean netDetectFlagP = new AtomicBoolean(false);

    // Flags that are allocated but never stored.
    static {
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    public static final AtomicBoolean netDetectFlagQ = new AtomicBoolean(false);
    public static final AtomicBoolean netDetectFlagR = new AtomicBoolean(false);
    public static final AtomicBoolean netDetectFlagS = new AtomicBoolean(false);

    static {
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    public static final AtomicBoolean netDetectFlagT = new AtomicBoolean(false);
    public static final AtomicBoolean netDetectFlagU = new AtomicBoolean(false);
    public static final AtomicBoolean netDetectFlagV = new AtomicBoolean(true);
    public static final AtomicBoolean netDetectFlagW = new AtomicBoolean(false);

    /**
     * Starts from 0, and in this class only updateNetRetry adds to it.
     */
    public static final CompileStateMachine netRetryCounter = new CompileStateMachine(0);

    public static final BitSet pendingRequestIds = new BitSet();
    public static final Object handlerLock = new Object();

    public static NoNetDetectCancelableHandlerWrapper cancelableHandler;

    /**
     * set takes a primitive, so the Boolean is unboxed and must not be null.
     */
    public static void setPendingNoNet(Boolean value) { netDetectFlagP.set(value); }

    public static void setCancelableHandler(Handler handler) {
        // When the toggle is off nothing is stored, and any earlier wrapper stays in place.
        if (FeatureToggle4.isEnabled()) {
            // The lock serialises concurrent registrations, and the last caller's handler is the
            // one kept.
            synchronized (handlerLock) {
                cancelableHandler = new NoNetDetectCancelableHandlerWrapper(handler);
            }
        }
    }

    public static void updateNetRetry(int id, Boolean isRetry) {
        // isRetry is unboxed here, so it must be non-null. For example, updateNetRetry(5, true)
        // adds 5 to the counter and sets N true, while updateNetRetry(5, false) leaves the counter
        // alone but still sets N false.
        if (isRetry) {
            netRetryCounter.add(id);
        }
        netDetectFlagN.set(isRetry);

    }
}
