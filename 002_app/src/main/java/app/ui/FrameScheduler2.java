/*
 * Owns the worker thread and the frame lists that FixedSizeHelper uses to queue texture frames off
 * the caller's thread. The constructor clamps the level, picks a thread priority and starts the
 * thread. The handler is fetched later, on first use.
 */
package app.ui;

import runnables.TargetRunnable;

import android.os.Handler;
import android.os.Process;

import com.ss.ttlivestreamer.core.utils.SafeHandlerThread;

import java.util.LinkedList;

public final class FrameScheduler2 {

    public final FramePool framePool;
    public LinkedList<FrameItem2> frames;
    public final DispatcherTarget owner;
    public int queueCapacity = 66;
    public int priority = 2;
    public SafeHandlerThread thread;
    public Handler handler;
    public TargetRunnable pendingStop;
    public boolean stopped;

    public FrameScheduler2(DispatcherRef target, int level) {
        this.owner = target;
        this.framePool = new FramePool();
        this.frames = new LinkedList<>();
        // Out-of-range levels fall back to 2; for example 0 or 7 become 2, while 4 is kept.
        if (level < 1 || level > 6) {
            level = 2;
        }
        this.priority = level;
        boolean useConfig = false;
        ThreadConfigMap configMap = ThreadConfigs.configs;
        ThreadConfig config = configMap == null ? null : configMap.configByKind.get(ThreadKind.WORK_THREAD);
        // The WORK_THREAD priority applies only when the entry exists, has a kind and is enabled;
        // otherwise the default priority is used.
        if (config != null && config.threadType != null) {
            useConfig = config.enabled;
        }
        this.thread = useConfig
                ? ThreadFactory2.newHandlerThread(config.priority, "TTLSRTCInputQueueThread")
                : ThreadFactory2.newHandlerThread(Process.THREAD_PRIORITY_DEFAULT, "TTLSRTCInputQueueThread");
        // Started here so that the thread's handler is available when onTexture first fetches it.
        this.thread.start();
    }
}
