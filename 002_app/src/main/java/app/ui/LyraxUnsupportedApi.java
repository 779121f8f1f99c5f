/*
 * Static adapters that take an ILyraxVideo but never call it. The two callback setters return with
 * no effect. setRenderer, addSink and removeSink report LyraxErrorCode.NOT_SUPPORT whatever their
 * arguments are.
 */
package app.ui;

import com.ss.lyrax.ILyraxVideo;
import com.ss.lyrax.LyraxErrorCode;
import com.ss.lyrax.video.ILyraxVideoFrameSink;
import com.ss.lyrax.video.LyraxVideoPixelFormat;
import com.ss.lyrax.video.LyraxVideoRendererType;
import com.ss.lyrax.video.bridge.AbsBmfBridgeCallback;
import com.ss.lyrax.video.bridge.AbsEffectBridgeCallback;

public final class LyraxUnsupportedApi {
    public static void setBmfCallback(ILyraxVideo video, AbsBmfBridgeCallback callback) {
    }

    public static void setEffectCallback(ILyraxVideo video, AbsEffectBridgeCallback callback) {
    }

    public static LyraxErrorCode setRenderer(ILyraxVideo video, LyraxVideoRendererType type) {
        return LyraxErrorCode.NOT_SUPPORT;
    }

    public static LyraxErrorCode removeSink(ILyraxVideo video, String sinkId) {
        return LyraxErrorCode.NOT_SUPPORT;
    }

    /**
     * Nothing here registers the sink, so callers must check the returned code rather than wait
     * for frames.
     */
    public static LyraxErrorCode addSink(ILyraxVideo video, String sinkId, ILyraxVideoFrameSink sink, LyraxVideoPixelFormat format, int flags) {
        return LyraxErrorCode.NOT_SUPPORT;
    }
}
