/*
 * Thread factory that wraps each runnable in a BPEAThread and applies one of eleven name, priority
 * and daemon setups, picked by the integer fixed at construction. newThread switches on that
 * value. Some variants name the thread through the constructor, and others rename it through
 * ThreadMethodProxy.setName after it is built. Priority or daemon status changes only where a
 * variant sets it. A value outside 0 to 10 yields null instead of a thread.
 */
package app.ui;

import com.bytedance.bpea.transmit.delegate.BPEAThread;
import com.ss.android.ugc.aweme.keepalive.KeepAliveReceiver;
import com.ss.android.ugc.bytex.pthread.base.convergence.hook.ThreadMethodProxy;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicBoolean;

// Thread factory whose thread name, priority and daemon flag are picked by $t.
public class NamedThreadFactory implements ThreadFactory {
    /**
     * Selector for the variant newThread uses, e.g. 7 gives a thread named gecko-io-thread at
     * priority 3.
     */
    public final int $t;

    public NamedThreadFactory(int type) {
        $t = type;
    }

    /**
     * Variant 0 sets the name in the constructor and priority 5, which is Thread.NORM_PRIORITY,
     * and keeps the daemon flag of the creating thread.
     */
    public static final Thread newThread$0(NamedThreadFactory factory, Runnable r) {
        BPEAThread thread = new BPEAThread(r, "MemLeakFix");
        ThreadMethodProxy.setPriority(thread, 5);
        return thread;
    }

    /**
     * Variants 1, 6, 7 and 10 build the thread unnamed and rename it afterwards; only 6 and 7
     * change the priority.
     */
    public static final Thread newThread$1(NamedThreadFactory factory, Runnable r) {
        BPEAThread thread = new BPEAThread(r);
        ThreadMethodProxy.setName(thread, "VECameraCapture-Background-Thread");
        return thread;
    }

    public static final Thread newThread$10(NamedThreadFactory factory, Runnable r) {
        BPEAThread thread = new BPEAThread(r);
        ThreadMethodProxy.setName(thread, "deximage_monitor");
        return thread;
    }

    /**
     * Variants 2 and 3 are daemon threads at priority 5, so they do not hold up VM exit.
     */
    public static final Thread newThread$2(NamedThreadFactory factory, Runnable r) {
        Thread thread = new BPEAThread(r, "pumbaa-perf-export");
        thread.setDaemon(true);
        ThreadMethodProxy.setPriority(thread, 5);
        return thread;
    }

    public static final Thread newThread$3(NamedThreadFactory factory, Runnable r) {
        Thread thread = new BPEAThread(r, "pumbaa-perf-sla-watchdog");
        thread.setDaemon(true);
        ThreadMethodProxy.setPriority(thread, 5);
        return thread;
    }

    /**
     * Daemon like variants 2 and 3, but priority is left as inherited from the creating thread.
     */
    public static final Thread newThread$4(NamedThreadFactory factory, Runnable r) {
        Thread thread = new BPEAThread(r, "PumbaaPerfSlaWatchdog");
        thread.setDaemon(true);
        return thread;
    }

    /**
     * Variants 5 and 8 set only the name, so priority and daemon flag come from the creating
     * thread.
     */
    public static final Thread newThread$5(NamedThreadFactory factory, Runnable r) {
        return new BPEAThread(r, "Apm_Log_Bypass_Store");
    }

    public static final Thread newThread$6(NamedThreadFactory factory, Runnable r) {
        BPEAThread thread = new BPEAThread(r);
        ThreadMethodProxy.setName(thread, "gecko-sub-package-cleanup-thread");
        ThreadMethodProxy.setPriority(thread, 2);
        return thread;
    }

    public static final Thread newThread$7(NamedThreadFactory factory, Runnable r) {
        BPEAThread thread = new BPEAThread(r);
        ThreadMethodProxy.setName(thread, "gecko-io-thread");
        ThreadMethodProxy.setPriority(thread, 3);
        return thread;
    }

    public static final Thread newThread$8(NamedThreadFactory factory, Runnable r) {
        return new BPEAThread(r, "lx_context_wrapper");
    }

    /**
     * Variant 9 builds a daemon thread named keep-alive-hold with inherited priority, after the
     * KeepAliveReceiver.holdFlag read.
     */
    public static final Thread newThread$9(NamedThreadFactory factory, Runnable r) {
        // Touches KeepAliveReceiver so its static state is initialized.
        AtomicBoolean holdFlag = KeepAliveReceiver.holdFlag;
        Thread thread = new BPEAThread(r, "keep-alive-hold");
        thread.setDaemon(true);
        return thread;
    }

    @Override
    public final Thread newThread(Runnable r) {
        switch ($t) {
            case 0:
                return newThread$0(this, r);
            case 1:
                return newThread$1(this, r);
            case 2:
                return newThread$2(this, r);
            case 3:
                return newThread$3(this, r);
            case 4:
                return newThread$4(this, r);
            case 5:
                return newThread$5(this, r);
            case 6:
                return newThread$6(this, r);
            case 7:
                return newThread$7(this, r);
            case 8:
                return newThread$8(this, r);
            case 9:
                return newThread$9(this, r);
            case 10:
                return newThread$10(this, r);
            // A null return is what ThreadPoolExecutor, for one, treats as a failure to add a
            // worker.
            default:
                return null;
        }
    }
}
