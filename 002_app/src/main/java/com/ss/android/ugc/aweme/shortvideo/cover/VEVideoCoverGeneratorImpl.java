/*
 * Samples frameCount evenly spaced frame positions across the video duration and hands extraction
 * to a FrameExtractTask queued on TaskExecutor. The constructor registers the instance as an
 * observer on the lifecycle owner. On ON_DESTROY, onStateChanged calls onDestroy, which queues a
 * CoverGeneratorCallable and, if timestamps has entries, logs them with their count and the scene
 * name. Computed indices are cached in frameIndices and rebuilt when that field is null or a new
 * duration is picked up. reset clears the cache.
 */
package com.ss.android.ugc.aweme.shortvideo.cover;

import app.ui.ContextUtil;
import app.ui.CoverGenerator;
import app.ui.EditorState4;
import app.ui.EventLogger;
import app.ui.EventParams3;
import app.ui.FrameCallback;
import app.ui.FrameExtractTask;
import app.ui.ListUtils3;
import app.ui.TaskExecutor;

import adapters.CoverGeneratorCallable;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.ss.android.vesdk.VEEditor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class VEVideoCoverGeneratorImpl implements CoverGenerator, GenericLifecycleObserver {
    public final EditorState4 videoSource;
    public final int frameCount;
    public final VEEditor.GET_FRAMES_FLAGS framesFlags;
    /**
     * Sent in onDestroy as the duration array of the performance event; an empty list means no
     * event is logged.
     */
    public final List<Long> timestamps = new ArrayList<>();
    /**
     * Zero at first and -1 after reset; any value of zero or less makes extractFrames read the
     * duration again while durationChanged is true.
     */
    public int lastDuration;
    public int[] frameIndices;
    /**
     * When false, extractFrames never refreshes lastDuration from the video source.
     */
    public boolean durationChanged = true;
    public final String sceneName;

    @Override
    public final int getFrameCount() {
        return frameCount;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Queued before the log check, so it runs whether or not timestamps is empty.
        TaskExecutor.execute(new CoverGeneratorCallable(this, 2));
        List<Long> durationList = timestamps;
        String scene = sceneName;
        if (!durationList.isEmpty()) {
            EventLogger logger = ContextUtil.getEventLogger();
            EventParams3 fetchFramesParams = new EventParams3();
            fetchFramesParams.putArray(ListUtils3.toJsonArray(durationList), "duration");
            fetchFramesParams.putInt(durationList.size(), "count");
            fetchFramesParams.putString("scene", scene);
            logger.log("tool_performance_fetch_frames", fetchFramesParams.data);
        }
    }

    @Override
    public final void reset() {
        // The next extractFrames recomputes indices because frameIndices is null. With
        // durationChanged true it also rereads the duration, since -1 is not positive.
        lastDuration = -1;
        frameIndices = null;
    }

    public int[] computeFrameIndices(int duration, int frameCount) {
        // A zero count yields an empty array without dividing; a negative count would make the
        // array allocation throw NegativeArraySizeException.
        if (frameCount == 0) {
            return new int[0];
        }
        int[] frameIndices = new int[frameCount];
        // Integer division drops the remainder. For duration 1000 and frameCount 3, the interval
        // is 333 and the indices are 0, 333 and 666.
        int interval = duration / frameCount;
        for (int i = 0; i < frameCount; i++) {
            frameIndices[i] = interval * i;
        }
        return frameIndices;
    }

    @Override
    public final void extractFrames(int startPts, int endPts, FrameCallback callback) {
        boolean updateIndices;
        int duration = videoSource.getDuration();
        // Example: with durationChanged true, a cached lastDuration of 5000 and a source now
        // reporting 6000, lastDuration becomes 6000 and the indices are rebuilt.
        if (durationChanged && (lastDuration <= 0 || lastDuration != duration)) {
            lastDuration = duration;
            updateIndices = true;
        } else {
            updateIndices = false;
        }
        if (frameIndices == null || updateIndices) {
            // Uses lastDuration rather than the freshly read duration, so when durationChanged is
            // false the seeded value is kept.
            frameIndices = computeFrameIndices(lastDuration, frameCount);
        }
        int[] indices = frameIndices;
        // Starts at zero and is handed to the task, which shares the counter object.
        AtomicInteger successCount = new AtomicInteger(0);
        // Only one of the two positions is passed on; the other becomes -1
        if (endPts > startPts && startPts != -1) {
            // Example: start 100 and end 500 give start 100 and end -1. Start 500 and end 100 give
            // start -1 and end 100. Both -1 stays unchanged.
            endPts = -1;
        } else if (endPts != -1) {
            startPts = -1;
        }
        // Captured just before the task is queued and passed to it with the indices and positions.
        long startTime = System.currentTimeMillis();
        TaskExecutor.execute(
            new FrameExtractTask(this, indices, startPts, endPts, callback, successCount, startTime)
        );
    }

    public VEVideoCoverGeneratorImpl(EditorState4 videoSource, LifecycleOwner lifecycleOwner, int frameCount, VEEditor.GET_FRAMES_FLAGS framesFlags, String sceneName) {
        // Registration happens before any field is assigned.
        lifecycleOwner.getLifecycle().addObserver(this);
        this.videoSource = videoSource;
        this.frameCount = frameCount;
        this.framesFlags = framesFlags;
        this.sceneName = sceneName;
    }

    @Override
    public void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Every other lifecycle event is ignored.
        if (event == Lifecycle.Event.ON_DESTROY) {
            onDestroy();
        }
    }
}
