/*
 * Frame sink that passes each frame and each render-elapse query to the owner's current renderer
 * wrapper.
 */
package app.ui;

import com.ss.lyrax.video.ILyraxVideoFrameSink;
import com.ss.lyrax.video.LyraxVideoFrame;

public final class VideoFrameSinkAdapter implements ILyraxVideoFrameSink {
    public final VideoSessionHolder owner;

    public VideoFrameSinkAdapter(VideoSessionHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onFrame(LyraxVideoFrame frame) {
        // Reading owner.renderer once and checking it again means a null, released or swapped
        // wrapper is skipped rather than rendering to the wrong one; getRenderElapse then reports
        // 0.
        LyraxVideoRendererWrapper wrapper = owner.renderer;
        if (wrapper != null && !wrapper.released && owner.renderer == wrapper) wrapper.renderFrame(frame);
    }

    @Override
    public int getRenderElapse() {
        LyraxVideoRendererWrapper wrapper = owner.renderer;
        if (wrapper != null && !wrapper.released && owner.renderer == wrapper) return wrapper.getRenderElapse();
        return 0;
    }
}
