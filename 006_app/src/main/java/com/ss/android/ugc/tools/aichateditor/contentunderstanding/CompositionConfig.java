/*
 * Holds immutable, serializable settings for composing output: how long each still image is shown,
 * the target frame width and height, and the frame rate, each written under the snake_case key
 * given by its SerializedName annotation.
 */
package com.ss.android.ugc.tools.aichateditor.contentunderstanding;

import app.ui.SerializedName;

import java.io.Serializable;

public final class CompositionConfig implements Serializable {
    @SerializedName("image_duration_ms")
    public final long imageDurationMs;
    @SerializedName("target_width")
    public final int targetWidth;

    @SerializedName("target_height")
    public final int targetHeight;
    @SerializedName("target_fps")
    public final int targetFps;

    public final long getImageDurationMs() {
        return this.imageDurationMs;
    }
    public final int getTargetFps() {
        return this.targetFps;
    }
    public final int getTargetHeight() {
        return this.targetHeight;
    }
    public final int getTargetWidth() {
        return this.targetWidth;
    }

    public CompositionConfig(long imageDurationMs, int targetWidth, int targetHeight, int targetFps) {
        this.imageDurationMs = imageDurationMs;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.targetFps = targetFps;
    }

    public CompositionConfig() {
        // The defaults are 2000 ms per image, a 960 by 540 frame and 1 frame per second, so at
        // that rate one image spans two frames.
        this(2000L, 960, 540, 1);
    }

}
