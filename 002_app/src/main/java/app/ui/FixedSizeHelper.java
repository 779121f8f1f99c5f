/*
 * Fans out video frames and raw frame buffers from the live engine to registered receivers. The
 * constructor picks one of two listener stores for good: ListenerHolder snapshots when the memory
 * option is on, or ArrayLists guarded by locks otherwise. onTexture picks a route for each texture
 * frame: delay it on the engine handler until its presentation time, queue it on the
 * FrameScheduler2 worker thread, or deliver it inline through dispatchVideoFrame. addListener and
 * removeListener also tell the engine whether frames are wanted, through setFrameRequest. release
 * detaches from the engine and cancels any delayed frame.
 */
package app.ui;

import runnables.FrameArgsRunnable;
import runnables.TargetRunnable;

import android.os.Handler;

import com.ss.lyrax.video.MemoryConfig;
import com.ss.ttlivestreamer.core.utils.TimeUtils;
import com.ss.ttlivestreamer.livestreamv2.sdkparams.TTLHABSettingsConfigs;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.egl.EGLContext;

public final class FixedSizeHelper implements TextureFrameReceiver, BufferListener {
    public final BaseLiveEngine engine;

    /**
     * Guards listeners in the list mode; bufferListeners is guarded by sinkLock instead.
     */
    public final Object listLock = new Object();
    public final Object sinkLock = new Object();
    public final List<TextureFrameReceiver> listeners = new ArrayList<>();
    public final List<BufferListener> bufferListeners = new ArrayList<>();
    /**
     * Gates the delayed route in onTexture and is part of isActive; release clears it.
     */
    public boolean running;
    /**
     * Holds at most one delayed frame: the runnable that will dispatch it and the retained
     * FrameBuffer it refers to.
     */
    public final PendingTask3 pendingTask = new PendingTask3(this);
    public ConnectivityMonitor settings;
    /**
     * Fixed after construction; every dispatch and registration method reads it to choose between
     * the holder queues and the locked lists.
     */
    public boolean frameListenerOpt;
    public Service service;
    public final RtcFrameSink frameSink;
    public final InteractContext renderConfig;
    /**
     * frameQueue and bufferQueue stay null unless frameListenerOpt is true.
     */
    public ListenerHolder<TextureFrameReceiver> frameQueue;
    public ListenerHolder<BufferListener> bufferQueue;
    /**
     * Stays null unless the session feature flag is on, and then onTexture has no worker queue to
     * use.
     */
    public FrameScheduler2 inputQueue;
    public RenderAdapter adapter;
    public DataChannel channel;

    public FixedSizeHelper(InteractEngine interactEngine, BaseLiveEngine liveEngine, InteractContext interactContext) {
        this.engine = liveEngine;
        if (liveEngine != null) {
            settings = liveEngine.getConnectivityMonitor();
            MemoryConfig memoryConfig = TTLHABSettingsConfigs.LJI;
            // Both settings must agree: memory optimisation on, and the frame-listener
            // optimisation not disabled.
            frameListenerOpt = memoryConfig.getEnableMemoryOpt()
                    && !memoryConfig.getDisableFrameListenerOpt();
            ServiceManager2 serviceManager = liveEngine.getServiceManager();
            if (serviceManager != null) {
                this.service = serviceManager.getService(Service.class);
            }
        }

        liveEngine.getSessionState().initFrameSource();
        liveEngine.getSessionState().initBufferSource();

        frameSink = new RtcFrameSink();
        renderConfig = interactContext;

        adapter = new RenderAdapter(this);
        channel = new DataChannel(this);

        if (liveEngine.getSessionState().featureFlags.enabled) {
            // The session's queue size is passed as the scheduler level, which FrameScheduler2
            // clamps into 1..6.
            inputQueue = new FrameScheduler2(new DispatcherRef(this), liveEngine.getSessionState().frameQueueSize);
        }

        if (frameListenerOpt) {
            frameQueue = new ListenerHolder<>();
            bufferQueue = new ListenerHolder<>();
        }
    }

    @Override
    public final void onFrameBuffer(Buffer frameBuffer, int width, int height, int bufferSize, long timestamp) {
        if (frameListenerOpt) {
            ListenerHolder<BufferListener> holder = bufferQueue;
            if (holder != null) {
                // Iterating a snapshot lets listeners register or unregister from inside the
                // callback.
                List<BufferListener> snapshot = holder.snapshot();

                for (BufferListener listener : snapshot) {
                    listener.onFrameBuffer(frameBuffer, width, height, bufferSize, timestamp);
                }
            }
        } else {
            List<BufferListener> snapshot;
            // The list is copied under the lock and the callbacks run after the lock is released,
            // so a listener can add or remove itself mid-dispatch without a
            // ConcurrentModificationException.
            synchronized (sinkLock) {
                snapshot = new ArrayList<>(bufferListeners);
            }
            for (BufferListener sink : snapshot) {
                sink.onFrameBuffer(frameBuffer, width, height, bufferSize, timestamp);
            }
        }
    }


    @Override
    public final void onFrame(ByteBuffer buffer, int width, int height, long timestamp, Object... extras) {
        if (frameListenerOpt) {
            ListenerHolder<TextureFrameReceiver> holder = frameQueue;
            if (holder != null) {
                List<TextureFrameReceiver> snapshot = holder.snapshot();
                for (TextureFrameReceiver listener : snapshot) {
                    listener.onFrame(buffer, width, height, timestamp, extras);
                }
            }
        } else {
            List<TextureFrameReceiver> snapshot;
            synchronized (listLock) {
                // Same copy-then-call pattern as onFrameBuffer; null entries are skipped below.
                snapshot = new ArrayList<>(listeners);
            }
            for (TextureFrameReceiver listener : snapshot) {
                if (listener != null) {
                    listener.onFrame(buffer, width, height, timestamp, extras);
                }
            }
        }
    }

    /**
     * Delivers one texture frame at once, on the calling thread, to every registered receiver.
     * onTexture calls it directly, and its delayed runnable calls it later.
     */
    public final void dispatchVideoFrame(EGLContext eglContext,
                                         int textureId, boolean mirror,
                                         FrameBuffer buffer,
                                         int width, int height, long byteCount,
                                         float[] flags, long clockOffset,
                                         Object... extras) {
        if (frameListenerOpt) {
            ListenerHolder<TextureFrameReceiver> holder = frameQueue;
            if (holder != null) {
                // Receivers are called through onVideoFrame, the FrameListener2 callback, with
                // every argument passed through unchanged.
                List<FrameListener2> snapshot = (List) holder.snapshot();

                for (FrameListener2 trackTransform : snapshot) {
                    trackTransform.onVideoFrame(eglContext,
                            textureId, mirror,
                            buffer, width, height, byteCount, flags,
                            clockOffset, extras);
                }

            }
        } else {
            List<FrameListener2> snapshot;
            synchronized (listLock) {
                snapshot = (List) new ArrayList<>(listeners);
            }
            for (FrameListener2 listener : snapshot) {
                if (listener != null) {
                    listener.onVideoFrame(eglContext,
                            textureId, mirror,
                            buffer, width, height, byteCount, flags,
                            clockOffset, extras);
                }
            }
        }
    }

    @Override
    public final void onTexture(EGLContext eglContext, final int textureId, boolean mirror,
                                FrameBuffer buffer, int width, int height, long byteCount, float[] flags,
                                long clockOffset, Object... extras) {
        // There are three routes. The delayed route on the engine handler is used when the monitor
        // flag is on and running is set. The worker queue is used when isActive. Otherwise, or if
        // the delayed route posts nothing, the frame is dispatched inline at the end.
        ConnectivityMonitor markerRef = settings;
        if (markerRef != null
                && markerRef.flags.enabled && running) {
            final long persistentFlag = TimeUtils.currentTimeMs();
            long delayMs;
            // byteCount is read as a presentation time in nanoseconds. Example: 5_050_000_000 ns
            // is 5050 ms; with the clock at 5000 ms it is more than 10 ms ahead, so delayMs is 50.
            long videoTimeNs = byteCount;
            long videoTimeMs = TimeUnit.NANOSECONDS.toMillis(videoTimeNs);
            if (videoTimeMs > 10 + persistentFlag) {
                delayMs = videoTimeMs - persistentFlag;
            } else if (pendingTask.runnable != null) {
                delayMs = 0;
            } else {
                // -1 means nothing is posted, and control falls through to the inline dispatch at
                // the end.
                delayMs = -1;
            }
            Handler handler = engine.getHandler();
            if (handler != null && delayMs >= 0) {
                // Only one delayed frame is kept: the older one is cancelled and its buffer
                // reference is dropped.
                if (pendingTask.runnable != null) {
                    if (pendingTask.frame != null) {
                        pendingTask.frame.release();
                    }
                    handler.removeCallbacks(pendingTask);
                }
                // The arguments are copied into final locals so the anonymous runnable can capture
                // them.
                final Object[] becomeStartFlag = extras;
                final FrameBuffer bufferFlags = buffer;
                final EGLContext extrasRef = eglContext;
                final float[] frameCounter = flags;
                final int textureIdCache = textureId;
                final boolean mirrorFlag = mirror;
                final int frameIndex = width;
                final int metricStatus = height;
                final long publishSeq = byteCount;
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        dispatchVideoFrame(extrasRef, textureIdCache, mirrorFlag,
                                bufferFlags, frameIndex, metricStatus, publishSeq, frameCounter,
                                clockOffset, becomeStartFlag);
                    }
                };
                pendingTask.runnable = runnable;
                pendingTask.frame = bufferFlags;
                // The pending task takes its own reference so the buffer outlives this call.
                pendingTask.frame.retain();
                if (ViewUtils.postDelayed(delayMs, handler, pendingTask)) {
                    return;
                }
                // Posting failed, so the retain is undone and the slot cleared; the frame is then
                // dispatched inline below.
                pendingTask.frame.release();
                pendingTask.runnable = null;
                pendingTask.frame = null;
            }
        } else if (isActive()) {
            FrameScheduler2 scheduler = inputQueue;
            if (scheduler != null) {
                // The scheduler's owner is the DispatcherRef built around this helper in the
                // constructor.
                FixedSizeHelper owner = ((DispatcherRef) scheduler.owner).dispatcher;
                ListenerHolder<TextureFrameReceiver> holder = owner.frameQueue;
                // Parses as (opt && holder != null) ? holder non-empty : list non-empty. With no
                // receivers, frame production is switched off below and this frame is dropped.
                if (owner.frameListenerOpt && holder != null
                        ? !holder.snapshot().isEmpty()
                        : owner.listeners.size() > 0) {
                    owner.engine.setFrameRequest(1);
                    synchronized (scheduler) {
                        // Once the scheduler is stopped, frames are dropped here before any
                        // retain, so nothing needs releasing.
                        if (scheduler.stopped) {
                            return;
                        }
                        // The handler is fetched from the worker thread on first use; the thread
                        // was already started in the FrameScheduler2 constructor.
                        if (scheduler.handler == null) {
                            scheduler.handler = scheduler.thread.getHandler();
                        }
                        // Retained for the queued FrameArgsRunnable, and released again if the
                        // post is refused.
                        buffer.retain();
                        if (!ViewUtils.post(scheduler.handler,
                                new FrameArgsRunnable(scheduler, buffer, eglContext, textureId, mirror, width, height,
                                        byteCount, flags, clockOffset, extras, 0))) {
                            buffer.release();
                        }
                        // pendingStop is created and posted only while the field is null, so later
                        // frames reuse the existing task.
                        if (scheduler.pendingStop == null) {
                            TargetRunnable pendingStop = scheduler.pendingStop = new TargetRunnable(scheduler, 234);
                            ViewUtils.post(scheduler.handler, pendingStop);
                        }
                        return;
                    }
                }
                // No receivers remain, so the engine is told to stop producing frames.
                owner.engine.setFrameRequest(0);
            }
            return;
        }
        dispatchVideoFrame(eglContext, textureId, mirror,
                buffer, width, height, byteCount, flags,
                clockOffset, extras);
    }

    @Override
    public final void onFrameSkipped(EGLContext eglContext, int textureId, boolean mirror, int width, int height, long timestamp, float[] matrix, Object... extras) {

    }

    /**
     * True only with an engine, the session feature flag on, and running set; registration changes
     * touch setFrameRequest only in this state.
     */
    public final boolean isActive() {
        BaseLiveEngine liveEngine = this.engine;
        return liveEngine != null && liveEngine.getSessionState().featureFlags.enabled && this.running;
    }

    /**
     * Registering a receiver asks the engine for frames while active. In the list mode, null and
     * duplicate receivers are ignored and trigger no request.
     */
    public final void addListener(TextureFrameReceiver listener) {
        if (frameListenerOpt) {
            ListenerHolder<TextureFrameReceiver> holder = frameQueue;
            if (holder != null) {
                holder.add(listener);
                if (this.isActive()) {
                    engine.setFrameRequest(1);
                }
            }
        } else {
            synchronized (listLock) {
                if (listener != null && !listeners.contains(listener)) {
                    listeners.add(listener);
                    if (this.isActive()) {
                        engine.setFrameRequest(1);
                    }
                }
            }
        }
    }

    /**
     * When the last receiver leaves while active, frame production is switched off. The list mode
     * ignores a null receiver.
     */
    public final void removeListener(TextureFrameReceiver listener) {
        if (frameListenerOpt) {
            ListenerHolder<TextureFrameReceiver> holder = frameQueue;
            if (holder != null) {
                holder.remove(listener);
                List<TextureFrameReceiver> snapshot = holder.snapshot();
                if (snapshot.isEmpty() && this.isActive()) {
                    engine.setFrameRequest(0);
                }
            }
        } else {
            synchronized (listLock) {
                if (listener != null) {
                    listeners.remove(listener);
                    if (listeners.size() == 0 && this.isActive()) {
                        engine.setFrameRequest(0);
                    }
                }
            }
        }
    }
    /**
     * Detaches from the engine and frees the service's dataChannel slot only if it still points
     * here. It then cancels a queued delayed frame before posting a follow-up task. running is
     * cleared even when there is no engine.
     */
    public final void release() {
        BaseLiveEngine requestRef = this.engine;
        if (requestRef != null) {
            requestRef.detachListener(this);
            requestRef.detachSink(this);

            Service serviceRef = this.service;
            if (serviceRef != null && serviceRef.dataChannel == this) {
                serviceRef.dataChannel = null;
            }
            Handler workerRef = requestRef.getHandler();
            if (workerRef != null) {
                if (pendingTask.runnable != null) {
                    // A delayed frame is outstanding, so its callbacks are removed and a
                    // TargetRunnable is queued on the same handler.
                    workerRef.removeCallbacksAndMessages(pendingTask);
                    ViewUtils.post(workerRef, new TargetRunnable(this, 236));
                }
            }
        }
        this.running = false;
    }

}
