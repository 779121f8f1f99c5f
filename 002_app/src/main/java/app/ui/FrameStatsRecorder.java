/*
 * Collects frame and drop counts per duration type and passes them to a VideoFrameStaticsManager.
 * The constructor registers a DurationCounter for five capture and effect types. When a
 * RecorderLooper service exists, the constructor also starts workTask on the looper, repeating
 * every windowMs. updateDuration stores counts for registered types or records live and link-mic
 * counts at once, and flushDuration records a counter and then zeroes it. onRelease posts cleanup
 * to the looper and releases the manager.
 */
package app.ui;

import Y.RunnableAdapter115;
import Y.RunnableAdapter70;

import android.os.Handler;

import com.ss.ttlivestreamer.core.statics.VideoFrameStaticsManager;
import com.ss.ttlivestreamer.core.utils.SafeHandlerThread;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FrameStatsRecorder implements Releasable {
    /**
     * Null when the service lookup finds none, in which case no repeating task is set up or torn
     * down.
     */
    public final RecorderLooper looperService;
    /**
     * Fixed at 2000 ms. It is both the repeat delay and the window passed with live and link-mic
     * records.
     */
    public final double windowMs;
    /**
     * Only types passed to registerDuration have counters, and other types are ignored by
     * flushDuration and by the stored branch of updateDuration.
     */
    public final Map<DurationType, DurationCounter> durations;
    /**
     * Nulled by onRelease, after which recordDuration drops every record.
     */
    public VideoFrameStaticsManager statsManager;
    /**
     * Chooses whether the live branch of updateDuration records DURATION_TYPE_LIVE (true) or
     * DURATION_TYPE_LINKMIC (false).
     */
    public boolean isLive;
    public final RunnableAdapter115 workTask;

    public FrameStatsRecorder(ConnectivityMonitor connectivityMonitor) {
        this.looperService = connectivityMonitor.services.getService(RecorderLooper.class);
        // getClass makes the call throw NullPointerException if the settings object is null.
        connectivityMonitor.config.ttlhABSettingsConfigs.getClass();
        this.windowMs = 2000.0d;
        connectivityMonitor.config.ttlhABSettingsConfigs.getClass();
        this.durations = new LinkedHashMap<>();
        this.statsManager = new VideoFrameStaticsManager();
        this.isLive = true;
        this.workTask = new RunnableAdapter115(this, 212);
        registerDuration(DurationType.DURATION_TYPE_CAPTURE);
        registerDuration(DurationType.DURATION_TYPE_PRE_EFFECT);
        registerDuration(DurationType.DURATION_TYPE_PRE_ENCODE);
        registerDuration(DurationType.DURATION_TYPE_AUX_PRE_EFFECT);
        registerDuration(DurationType.DURATION_TYPE_AUX_PREVIEW);
        if (this.looperService != null) {
            // 2000.0 becomes 2000 ms for the handler delay.
            long j = (long) this.windowMs;
            RecorderLooper recorderLooper = this.looperService;
            // The looper thread is created lazily by whichever recorder needs it first.
            if (recorderLooper.handler == null) {
                // Checks again under the lock so that two recorders racing here create only one
                // thread.
                synchronized (RecorderLooper.class) {
                    if (recorderLooper.handler == null) {
                        SafeHandlerThread createHandlerThread = ThreadFactory2.createHandlerThread(0, recorderLooper.threadName);
                        createHandlerThread.start();
                        recorderLooper.handler = createHandlerThread.getHandler();
                    }
                }
            }
            DelayedTask3 wrapper = new DelayedTask3(j, recorderLooper.handler, this.workTask);
            // Keyed by the raw task, so the wrapper can be found from workTask alone.
            recorderLooper.pendingTasks.put(this.workTask, wrapper);
            Handler handler = recorderLooper.handler;
            if (handler != null) {
                // The first run comes after one full window, and DelayedTask3 then reschedules
                // itself.
                ViewUtils.postDelayed(j, handler, wrapper);
            }
        }
    }

    public final void registerDuration(DurationType durationType) {
        durationType.getType();
        // Registering a type again replaces its counter, which discards any counts not yet
        // flushed.
        this.durations.put(durationType, new DurationCounter());
    }

    public final void flushDuration(DurationType durationType, long j) {
        DurationCounter counter = this.durations.get(durationType);
        if (counter == null) {
            return;
        }
        // The lock makes the record and the reset one step, so counts stored by updateDuration in
        // between are not lost.
        synchronized (counter) {
            recordDuration(durationType, counter.frameCount, counter.dropCount, j);
            counter.frameCount = 0;
            counter.dropCount = 0;
        }
    }

    public final void updateDuration(DurationType durationType, int frameCount, int dropCount) {
        // Any type with LIVE's code goes here. When isLive is true, only LIVE itself is recorded
        // and LINKMIC is dropped; when it is false, only LINKMIC is recorded.
        if (durationType.getType() == DurationType.DURATION_TYPE_LIVE.getType()) {
            if (this.isLive) {
                if (durationType == DurationType.DURATION_TYPE_LIVE) {
                    recordDuration(durationType, frameCount, dropCount, (long) this.windowMs);
                }
            } else if (durationType == DurationType.DURATION_TYPE_LINKMIC) {
                recordDuration(durationType, frameCount, dropCount, (long) this.windowMs);
            }
            return;
        }
        // Stored counts replace earlier ones and are not added to them. Example: updates of (30,2)
        // then (28,1) leave (28,1) to flush.
        DurationCounter durationCounter = this.durations.get(durationType);
        if (durationCounter != null) {
            synchronized (durationCounter) {
                durationCounter.frameCount = frameCount;
                durationCounter.dropCount = dropCount;
            }
        }
    }

    public final void recordDuration(DurationType durationType, int i, int i2, long j) {
        // Both counts must be positive, so a window of 30 frames and 0 drops is not recorded.
        if (i > 0 && i2 > 0) {
            VideoFrameStaticsManager videoFrameStaticsManager = this.statsManager;
            if (videoFrameStaticsManager != null) {
                videoFrameStaticsManager.record(durationType.getType(), i, i2, j);
            }
        }
    }

    @Override
    public final void onRelease() {
        if (this.looperService != null) {
            RunnableAdapter115 runnableAdapter115;
            RecorderLooper recorderLooper = this.looperService;
            runnableAdapter115 = this.workTask;
            Handler handler = recorderLooper.handler;
            if (handler != null) {
                // The looper cleanup is posted, so it runs on the looper thread after messages
                // already queued.
                ViewUtils.post(handler, new RunnableAdapter70(recorderLooper, runnableAdapter115, 95));
            }
        }
        VideoFrameStaticsManager videoFrameStaticsManager = this.statsManager;
        if (videoFrameStaticsManager != null) {
            videoFrameStaticsManager.release();
        }
        this.statsManager = null;
    }
}
