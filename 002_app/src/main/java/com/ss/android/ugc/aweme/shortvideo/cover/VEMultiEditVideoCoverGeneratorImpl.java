/*
 * Cover frame generator variant that shifts every sampled frame position by startOffset. Because
 * the base extractFrames calls computeFrameIndices, this override applies to every extraction.
 * Both constructors seed lastDuration with a caller-given duration. The seven-argument constructor
 * also clears durationChanged, so extractFrames keeps that duration and never rereads the source.
 */
package com.ss.android.ugc.aweme.shortvideo.cover;

import app.ui.EditorState4;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.ss.android.vesdk.VEEditor;

public class VEMultiEditVideoCoverGeneratorImpl extends VEVideoCoverGeneratorImpl {
    public final int startOffset;

    @Override
    public final int[] computeFrameIndices(int duration, int frameCount) {
        if (frameCount == 0) {
            return new int[0];
        }
        int[] frameIndices = new int[frameCount];
        // Integer division. For duration 1000, frameCount 4 and startOffset 200, the interval is
        // 250 and the indices are 200, 450, 700 and 950.
        int interval = duration / frameCount;
        for (int i = 0; i < frameCount; i++) {
            frameIndices[i] = interval * i + startOffset;
        }
        return frameIndices;
    }

    public VEMultiEditVideoCoverGeneratorImpl(
        EditorState4 videoSource,
        LifecycleOwner lifecycleOwner,
        int frameCount,
        int duration,
        int startOffset,
        VEEditor.GET_FRAMES_FLAGS flags
    ) {
        super(videoSource, lifecycleOwner, frameCount, flags, "choose_cover");
        // durationChanged stays true here, so extractFrames still replaces this value if the
        // source reports a different duration.
        this.lastDuration = duration;
        this.startOffset = startOffset;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        super.onStateChanged(lifecycleOwner, event);
    }

    public VEMultiEditVideoCoverGeneratorImpl(
        EditorState4 videoSource,
        LifecycleOwner lifecycleOwner,
        int frameCount,
        int duration,
        int startOffset,
        VEEditor.GET_FRAMES_FLAGS flags,
        int mode
    ) {
        super(videoSource, lifecycleOwner, frameCount, flags, "choose_cover");
        this.lastDuration = duration;
        // With this cleared, lastDuration changes only through reset.
        this.durationChanged = false;
        this.startOffset = startOffset;
    }
}
