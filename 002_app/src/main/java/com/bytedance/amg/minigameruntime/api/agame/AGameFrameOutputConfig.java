/*
 * Mutable holder for where and how game frames are rendered: a target Surface, its pixel size and
 * a frame-rate cap. Every field can also be changed after construction through its setter.
 */
package com.bytedance.amg.minigameruntime.api.agame;

import android.view.Surface;

public final class AGameFrameOutputConfig {

    public Surface surface;

    public int width;

    public int height;

    public int maxFPS;

    public final int getHeight() {
        return this.height;
    }

    public final int getMaxFPS() {
        return this.maxFPS;
    }

    public final Surface getSurface() {
        return this.surface;
    }

    public final int getWidth() {
        return this.width;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final void setMaxFPS(int maxFPS) {
        this.maxFPS = maxFPS;
    }

    public final void setSurface(Surface surface) {
        this.surface = surface;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    /**
     * Delegates with a cap of 30, so new AGameFrameOutputConfig(surface, 1280, 720) produces
     * maxFPS 30.
     */
    public AGameFrameOutputConfig(Surface surface, int width, int height) {
        this(surface, width, height, 30);
    }

    public AGameFrameOutputConfig(Surface surface, int width, int height, int maxFPS) {
        this.surface = surface;
        this.width = width;
        this.height = height;
        this.maxFPS = maxFPS;
    }
}
