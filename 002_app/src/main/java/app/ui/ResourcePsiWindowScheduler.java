/*
 * Runs periodic delta reporting on its own HandlerThread. start takes a baseline from
 * ResourcePsiSampler.collectSnapshot and posts a delayed runnable carrying the current generation.
 * dispatchWindow ignores every generation but the latest; for a match it collects a new window,
 * turns the pair into a ResourceContentionSnapshot through ResourcePsiWindow.computeDelta, passes
 * it to the listener and posts the next runnable. windowLock keeps lastWindow and windowSeq
 * consistent.
 */
package app.ui;

import Y.ARunnableS40S0101000_39_I1;

import android.os.HandlerThread;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.otis.resource.psi.ResourceContentionConfig;
import com.bytedance.otis.resource.psi.ResourceContentionSnapshot;

/**
 * 全局固定窗口采样调度器 — 每 globalWindowMs 收集一帧 snapshot 并回调。
 */
public final class ResourcePsiWindowScheduler {
    public final ResourcePsiSampler monitorSampler;
    public final ResourceContentionConfig config;
    public final com.bytedance.otis.resource.psi.ResourcePsiListener listener;

    public final Object windowLock = new Object();
    public HandlerThread handlerThread;
    public BPEAHandler handler;
    public ResourcePsiWindow lastWindow;
    public long windowSeq;
    public volatile int generation;
    public volatile boolean running;
    public volatile boolean firstRun = true;
    public volatile boolean foregroundPending = false;
    public volatile ResourceContentionSnapshot lastSnapshot;

    public ResourcePsiWindowScheduler(ResourcePsiSampler monitorSampler,
                                      ResourceContentionConfig config,
                                      ResourcePsiListenerBridge listener) {
        this.monitorSampler = monitorSampler;
        this.config = config;
        this.listener = listener;
    }

    public final void start() {
        if (running) return;
        running = true;
        // Bumping generation makes dispatchWindow return early for runnables posted under an
        // earlier start.
        int gen = ++generation;
        handlerThread = new HandlerThread("resource-psi-global");
        handlerThread.start();
        handler = new BPEAHandler(ViewUtils.getLooper(handlerThread));
        synchronized (windowLock) {
            // Baseline that the next dispatchWindow diffs against.
            lastWindow = monitorSampler.collectSnapshot();
        }
        BPEAHandler h = handler;
        ViewUtils.postDelayed(config.globalWindowMs, h, new ARunnableS40S0101000_39_I1(this, gen, 3));
    }

    public final void dispatchWindow(int gen) {
        if (!running || gen != generation) return;

        boolean dispatch;
        try {
            ResourcePsiWindow current = monitorSampler.collectSnapshot();
            ResourceContentionSnapshot snapshot = null;
            // forceFlush holds while firstRun is set and no foreground event is pending; each tick
            // consumes foregroundPending.
            boolean forceFlush = firstRun && !foregroundPending;
            foregroundPending = false;
            // When true, no delta is built this tick, yet lastWindow still advances, so the
            // skipped window is not folded into the next delta.
            dispatch = config.foregroundOnly && !forceFlush;
            synchronized (windowLock) {
                ResourcePsiWindow previous = lastWindow;
                if (!dispatch && previous != null) {
                    // windowSeq rises only when a snapshot is built.
                    long seq = ++windowSeq;
                    snapshot = ResourcePsiWindow.computeDelta(
                            previous, current, config, "__global__", seq, forceFlush);
                    lastSnapshot = snapshot;
                }
                lastWindow = current;
            }
            if (snapshot != null) {
                com.bytedance.otis.resource.psi.ResourcePsiListener l = listener;
                if (l != null) {
                    // A throwing listener is ignored; lastWindow was already updated above.
                    try {
                        l.onSnapshot(snapshot);
                    } catch (Throwable ignored) {
                    }
                }
            }
        } catch (Throwable ignored) {
        } finally {
            // Rescheduling sits in finally, so a failing tick still posts the next one, but only
            // while running under the same generation with a handler.
            BPEAHandler h = handler;
            if (running && gen == generation && h != null) {
                ViewUtils.postDelayed(
                        config.globalWindowMs,
                        h,
                        new ARunnableS40S0101000_39_I1(this, gen, 4)
                );
            }
        }
    }
}
