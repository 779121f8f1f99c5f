/*
 * Provides one shared default VideoEncoderConfig, created once when the class loads and read by
 * callers through DEFAULT_CONFIG.
 */
package app.ui;

import com.ss.bytertc.engine.VideoEncoderConfig;

public final class VideoEncoderPresets {

    /**
     * Default encoder preset: 368×640 @ 15 fps, 800 kbps.
     */
    public static final VideoEncoderConfig DEFAULT_CONFIG =
            new VideoEncoderConfig(368, 640, 15, 800, 0);

    static {
        new VideoEncoderConfig(368, 640, 15, 800, 0);
        new VideoEncoderConfig(272, 480, 15, 500, 0);
    }
}
