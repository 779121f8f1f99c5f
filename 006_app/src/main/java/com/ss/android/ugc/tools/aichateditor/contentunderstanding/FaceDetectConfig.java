/*
 * Holds immutable, serializable face-detection settings: the gap between sampled frames, a cap on
 * frames taken per video, and a timeout, each mapped to a snake_case key.
 */
package com.ss.android.ugc.tools.aichateditor.contentunderstanding;

import app.ui.SerializedName;

import java.io.Serializable;

public final class FaceDetectConfig implements Serializable {
    @SerializedName("frame_interval_ms")
    public final long frameIntervalMs;
    @SerializedName("max_frames_per_video")
    public final int maxFramesPerVideo;

    @SerializedName("detect_timeout_ms")
    public final long detectTimeoutMs;

    public final long getDetectTimeoutMs() {
        return this.detectTimeoutMs;
    }
    public final long getFrameIntervalMs() {
        return this.frameIntervalMs;
    }
    public final int getMaxFramesPerVideo() {
        return this.maxFramesPerVideo;
    }

    public FaceDetectConfig(long frameIntervalMs, int maxFramesPerVideo, long detectTimeoutMs) {
        this.frameIntervalMs = frameIntervalMs;
        this.maxFramesPerVideo = maxFramesPerVideo;
        this.detectTimeoutMs = detectTimeoutMs;
    }

    public FaceDetectConfig() {
        // The defaults are one frame every 1000 ms with at most 60 frames, so 60 frames cover 60 s
        // of video at that interval, and a 30000 ms (30 s) timeout.
        this(1000L, 60, 30000L);
    }

}
