/*
 * Keeps a pixel format and a pool configuration fixed at construction, next to a mutable
 * VideoFramePool reference and an initialized flag that start as null and false.
 */
package app.ui;

import com.ss.bytertc.engine.data.VideoPixelFormat;
import com.ss.bytertc.engine.video.impl.VideoFramePool;
import com.ss.lyrax.video.RtcVideoFramePoolConfig;

public final class FramePoolHolder {
    public final VideoPixelFormat pixelFormat;
    public final RtcVideoFramePoolConfig.PoolConfig poolConfig;
    public VideoFramePool framePool;
    public boolean initialized;

    public FramePoolHolder(VideoPixelFormat videoPixelFormat, RtcVideoFramePoolConfig.PoolConfig poolConfig) {
        this.pixelFormat = videoPixelFormat;
        this.poolConfig = poolConfig;
    }
}
