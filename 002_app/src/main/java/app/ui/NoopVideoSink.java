/*
 * Video sink that ignores every frame and every discarded-frame notice, for code that needs a sink
 * but no output.
 */
package app.ui;

import com.ss.ttlivestreamer.core.buffer.VideoFrame;
import com.ss.ttlivestreamer.core.engine.VideoSink;

public final class NoopVideoSink extends VideoSink {
    @Override // com.ss.ttlivestreamer.core.engine.VideoSink
    public final void OnDiscardedFrame() {
    }

    @Override // com.ss.ttlivestreamer.core.engine.VideoSink
    public final void onFrame(VideoFrame videoFrame) {
    }
}
