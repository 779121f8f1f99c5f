/*
 * Dispatch hook with an empty body, so the video handler is never called with the stream key or
 * frame info.
 */
package app.ui;

import com.ss.bytertc.engine.data.StreamKey;
import com.ss.bytertc.engine.data.VideoFrameInfo;
import com.ss.bytertc.engine.handler.IRTCVideoEventHandler;

public final class VideoEventDispatcher {
    public static void dispatchFrameInfo(IRTCVideoEventHandler videoHandler, StreamKey streamKey, VideoFrameInfo frameInfo) {
    }
}
