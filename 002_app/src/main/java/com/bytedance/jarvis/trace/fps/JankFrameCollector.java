/*
 * Detects janky frames by reflectively posting a callback into the Choreographer input queue each
 * frame, which records the frame start time, and by reading frame timing when the main-thread
 * message ends. start and stop flip enabled and add or remove the callback on the main thread.
 * While enabled, the callback re-posts itself and adds this to ListenerRegistry; onMessageEnd
 * removes it again, then reads frame info natively or from the Choreographer's FrameInfo array.
 * Frames at or over the configured threshold are snapshotted, posted to the event subscriber and
 * counted, then sampled by a configured probability.
 */
package com.bytedance.jarvis.trace.fps;

import app.runnable.FrameInfoRunnable;
import app.ui.ChoreographerReflect;
import app.ui.EventCenter;
import app.ui.ExecutorHolder;
import app.ui.ExecutorProvider;
import app.ui.FrameEndEvent;
import app.ui.FrameInfoHolder;
import app.ui.FrameInfoReflect;
import app.ui.FrameMonitor;
import app.ui.JankListener;
import app.ui.JankLogger;
import app.ui.ListenerRegistry;
import app.ui.MonitorMarker;
import app.ui.ReferenceHolder;
import app.ui.StringBuilderUtils;
import app.ui.TraceLogger;
import app.ui.ViewUtils;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Choreographer;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.lang.ref.Reference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class JankFrameCollector implements FrameMonitor {

    /**
     * Source of the sampling draw in hitProbability.
     */
    public static final SecureRandom RANDOM = new SecureRandom();
    public static final JankFrameCollector INSTANCE = new JankFrameCollector();

    /**
     * The compareAndSet on this flag lets each start and stop transition happen only once.
     */
    public final AtomicBoolean started = new AtomicBoolean();
    /**
     * Scratch buffer reused every frame and zeroed after each frame and on stop. A new
     * FrameInfoHolder built from it is posted instead of the buffer itself.
     */
    public final FrameInfoHolder curFrameInfo = new FrameInfoHolder();
    /**
     * Used to move Choreographer work onto the main thread when start or stop is called from
     * another thread.
     */
    public final Handler mainThreadHandler = new BPEAHandler(Looper.getMainLooper());

    // Runs in the Choreographer input phase: records the frame start and re-registers itself while enabled.
    public final Runnable doFrameInputCallback = () -> {
        TraceLogger.beginEx("JankFrameCollector@560d.<init>$1L");
        // Read by getFrameInfo as the native query time, and written into slot 2 of jank-frame
        // snapshots.
        this.currentFrameStartTime = System.nanoTime();
        ListenerRegistry.register(this);
        if (this.enabled) {
            // A posted Choreographer callback runs only once, so re-posting here keeps one
            // callback per frame until stop clears enabled.
            registerNextDoFrameListener();
        }
        TraceLogger.endEx("JankFrameCollector@560d.<init>$1L");
    };

    public JankListener jankListener;
    public MonitorMarker monitorMarker;
    public JankFrameMonitorConfig jankFrameMonitorConfig;
    public boolean enabled;
    public long currentFrameStartTime;

    @Override
    public void setJankListener(JankListener listener) {

    }

    @Override
    public void setMonitorMarker(MonitorMarker monitorMarker) {

    }

    public void start() {
        if (started.compareAndSet(false, true)) {
            JankLogger.log("JankFrameCollector is starting");
            enabled = true;
            // Registration always runs on the main thread: directly when already there, otherwise
            // through mainThreadHandler.
            if (ViewUtils.currentThread() == ExecutorHolder.mainThread) {
                registerNextDoFrameListener();
            } else {
                ViewUtils.post(mainThreadHandler, () -> {
                    TraceLogger.beginEx("JankFrameCollector@560d.start$1L");
                    registerNextDoFrameListener();
                    TraceLogger.endEx("JankFrameCollector@560d.start$1L");
                });
            }
        } else {
            JankLogger.log("JankFrameCollector is already started");
        }
    }

    public void stop() {
        if (started.compareAndSet(true, false)) {
            JankLogger.log("JankFrameCollector is stopping");
            enabled = false;
            // Clears leftover frame values so the next start begins from zeros.
            Arrays.fill(curFrameInfo.values, 0L);
            if (ViewUtils.currentThread() == ExecutorHolder.mainThread) {
                ChoreographerReflect.removeCallback(doFrameInputCallback);
            } else {
                ViewUtils.post(mainThreadHandler, () -> {
                    TraceLogger.beginEx("JankFrameCollector@560d.stop$1L");
                    ChoreographerReflect.removeCallback(doFrameInputCallback);
                    TraceLogger.endEx("JankFrameCollector@560d.stop$1L");
                });
            }
        } else {
            JankLogger.log("JankFrameCollector is not running");
        }
    }

    private void registerNextDoFrameListener() {
        // Each reflective member is looked up once and cached on ChoreographerReflect for later
        // calls.
        Field mFrameScheduledField = ChoreographerReflect.frameScheduledField;
        if (mFrameScheduledField == null) {
            try {
                mFrameScheduledField = Choreographer.class.getDeclaredField("mFrameScheduled");
                mFrameScheduledField.setAccessible(true);
                ChoreographerReflect.frameScheduledField = mFrameScheduledField;
            } catch (NoSuchFieldException ignored) {
            }
        }
        if (mFrameScheduledField != null) {
            boolean frameScheduled;
            try {
                Object o = mFrameScheduledField.get(ViewUtils.getChoreographer());
                if (o == null) {
                    // If the flag cannot be read, nothing is posted, and the per-frame chain stops
                    // until start runs again.
                    return;
                }
                frameScheduled = (Boolean) o;
            } catch (IllegalAccessException e) {
                return;
            }
            if (!frameScheduled) {
                // When no frame was scheduled, the flag is set to true only around the post and
                // restored to false afterwards.
                ChoreographerReflect.setFrameScheduled(true);
            }

            Runnable callback = doFrameInputCallback;
            Method mPostCallbackMethod = ChoreographerReflect.postCallbackMethod;
            if (mPostCallbackMethod == null) {
                try {
                    mPostCallbackMethod = Choreographer.class.getDeclaredMethod("postCallback", int.class, Runnable.class, Object.class);
                    mPostCallbackMethod.setAccessible(true);
                    ChoreographerReflect.postCallbackMethod = mPostCallbackMethod;
                } catch (NoSuchMethodException ignored) {
                }
            }
            if (mPostCallbackMethod != null) {
                try {
                    // 0 is Choreographer.CALLBACK_INPUT.
                    mPostCallbackMethod.invoke(ViewUtils.getChoreographer(),
                            0,
                            callback,
                            null);
                } catch (Exception ignored) {
                }
            }
            if (!frameScheduled) {
                ChoreographerReflect.setFrameScheduled(false);
            }
        }
    }

    private boolean getFrameInfo(long[] frameInfo) {
        // 使用 native 方法来获取帧数据
        long now = currentFrameStartTime;
        // The reflective path below is tried only when the native lookup returns false.
        if (nativeGetFrameInfo(now, frameInfo)) {
            return true;
        }

        Choreographer choreographer = ViewUtils.getChoreographer();
        Field mFrameInfoField = ChoreographerReflect.frameInfoField;
        if (mFrameInfoField == null) {
            try {
                mFrameInfoField = Choreographer.class.getDeclaredField("mFrameInfo");
                mFrameInfoField.setAccessible(true);
                ChoreographerReflect.frameInfoField = mFrameInfoField;
            } catch (NoSuchFieldException ignored) {
            }
        }
        if (mFrameInfoField != null) {
            Object o = null;
            try {
                o = mFrameInfoField.get(choreographer);
                if (o == null) {
                    return false;
                }
            } catch (IllegalAccessException ignored) {
                return false;
            }

            Field mInternalFrameInfo = FrameInfoReflect.frameInfoField;
            if (mInternalFrameInfo == null) {
                try {
                    mInternalFrameInfo = o.getClass().getDeclaredField("frameInfo");
                    mInternalFrameInfo.setAccessible(true);
                    FrameInfoReflect.frameInfoField = mInternalFrameInfo;
                } catch (NoSuchFieldException ignored) {
                }
            }
            if (mInternalFrameInfo != null) {
                long[] temp = null;
                try {
                    temp = (long[]) mInternalFrameInfo.get(o);
                } catch (IllegalAccessException ignored) {
                }
                if (temp != null && frameInfo != null) {
                    // The first two source slots depend on the platform version.
                    int firstIndex = 2;
                    int secondIndex;
                    if (Build.VERSION.SDK_INT > 30) {
                        secondIndex = 3;
                    } else {
                        secondIndex = 2;
                        firstIndex = 1;
                    }
                    // Slot 2 is not set here; onFrameEnd fills it. Slots 3 to 6 come from source
                    // slots 5 to 8, so the source array needs at least nine entries.
                    frameInfo[0] = temp[firstIndex];
                    frameInfo[1] = temp[secondIndex];
                    frameInfo[3] = temp[5];
                    frameInfo[4] = temp[6];
                    frameInfo[5] = temp[7];
                    frameInfo[6] = temp[8];
                    return true;
                }
            }
        }
        return false;
    }

    public void onMessageStart() {
    }

    public void onMessagePostStart(String origin, Message msg) {
    }

    public void onMessageEnd(Message msg) {
        // The registry set is replaced by a new set without this, rather than being changed in
        // place.
        if (ListenerRegistry.listeners.contains(this)) {
            HashSet<FrameMonitor> remove = new HashSet<>(ListenerRegistry.listeners);
            remove.remove(this);
            ListenerRegistry.listeners = remove;
        }
        if (enabled) {
            boolean success = getFrameInfo(curFrameInfo.values);
            if (!success) {
                return;
            }
            long frameEndTimeNs = System.nanoTime();
            // Slot 0 is taken as the frame start and nanoTime as the end.
            onFrameEnd(curFrameInfo.values[0], frameEndTimeNs);
            Arrays.fill(curFrameInfo.values, 0L);
        }
    }

    private void onFrameEnd(long start, long end) {
        // The raw difference is passed unchanged to isJankFrame.
        long totalFrameMs = end - start;
        JankFrameMonitorConfig config = this.jankFrameMonitorConfig ;
        if (isJankFrame(config, totalFrameMs)) {
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("Jank Frame detected. duration ").append(totalFrameMs));
            curFrameInfo.values[2] = currentFrameStartTime;
            curFrameInfo.values[8] = end;
            FrameInfoHolder snapshot = new FrameInfoHolder(curFrameInfo.values);
            // The snapshot is posted with kind 3, and jankCount is incremented only when a
            // subscriber is present.
            if (EventCenter.subscriber.get() != null) {
                long currentTimeMs = System.currentTimeMillis();
                if (EventCenter.subscriber.get() != null) {
                    ViewUtils.post(ExecutorProvider.getHandler(),new FrameInfoRunnable(snapshot,currentTimeMs,3));
                }
                EventCenter.jankCount.getAndIncrement();
            }
            // With the default probability of 0, no frame passes this check.
            if (!hitProbability(getProbability(config))) { // sample miss.
                JankLogger.log("Hit probability failed.");
                return;
            }
            Reference reference = ReferenceHolder.getInstance().currentReference;
            if (reference != null) {
                reference.get();
            }
            throw new NullPointerException();
        }
    }

    /**
     * Only the "default" entry is used. A missing config, map or entry yields 0.
     */
    public static double getProbability(JankFrameMonitorConfig jankFrameMonitorConfig) {
        if (jankFrameMonitorConfig != null) {
            Map<String, Double> sceneProbabilityMap = jankFrameMonitorConfig.getProbabilityMap();
            if (sceneProbabilityMap != null) {
                Double prob = sceneProbabilityMap.get("default");
                if (prob != null) {
                    return prob;
                }
            }
        }
        return 0d;
    }

    public static boolean hitProbability(double probability) {
        // nextDouble lies in [0, 1), so 0 never hits, 1 always hits, and 0.25 hits about one frame
        // in four.
        return RANDOM.nextDouble() < probability;
    }

    public static void notifyJankListener(JankListener listener, FrameEndEvent event) {
        TraceLogger.beginEx("JankFrameCollector@560d.onFrameEnd$1L");
        listener.onJankFrame();
        TraceLogger.endEx("JankFrameCollector@560d.onFrameEnd$1L");
    }

    public void updateConfig(JankFrameMonitorConfig config) {
        this.jankFrameMonitorConfig = config;
        // A null config tells native code the monitor is off.
        nativeUpdateConfig(config != null && config.isOpen());
    }

    public static boolean isJankFrame(JankFrameMonitorConfig config, long frameMs) {
        // The limit is threshold × 16666667; threshold 3 requires at least 50000001. A threshold
        // of 0 or below marks no frame as jank.
        return config != null && config.getFrameDropThreshold() > 0
                && frameMs >= (config.getFrameDropThreshold() * 16666667L);
    }

    /**
     * Fills outFrameInfo and reports whether it did. On false, getFrameInfo falls back to
     * reflection.
     */
    private native boolean nativeGetFrameInfo(long nowNs, long[] outFrameInfo);
    private native void nativeUpdateConfig(boolean enabled);

}
