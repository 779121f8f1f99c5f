/*
 * Per-frame filter for one remote stream, in three stages. When the stream key has a user id, the
 * frame's extra data is decoded as UTF-8; if no renderer sink is bound or that data is non-empty,
 * the frame goes to the live engine via pushFrame with a fresh copy of the data, and non-empty
 * data is also parsed for a capture timestamp to report end-to-end delay. The return value is then
 * settled for missing or dropping renderers. Finally, an abnormal-frame detector, if present,
 * inspects texture frames on the render handler's thread or raw frames inline.
 */
package app.ui;

import android.os.Handler;
import android.text.TextUtils;

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;
import com.ss.bytertc.engine.data.StreamKey;
import com.ss.bytertc.engine.data.VideoFrameType;
import com.ss.bytertc.engine.data.VideoPixelFormat;
import com.ss.bytertc.engine.lyraxwrapper.LyraxVideoFrameWrapper;
import com.ss.ttlivestreamer.core.abnormal_detect.TTLHAbnormalDetectorJava;
import com.ss.ttlivestreamer.core.effect.EffectWrapper;
import com.ss.ttlivestreamer.core.utils.TimeUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * Lyrax video frame filter.
 */
public final class VideoFrameHandler implements FrameFilter {

    public final LyraxRendererFactory context;

    public final StreamKey streamKey;

    public VideoFrameHandler(LyraxRendererFactory context, StreamKey streamKey) {
        this.context = context;
        this.streamKey = streamKey;
    }

    @Override
    public boolean onVideoFrame(VideoRendererWrapper renderer, LyraxVideoFrameWrapper frame) {

        LyraxRendererFactory factory = this.context;
        StreamKey streamKey = this.streamKey;

        // Every cast of copier.binder here assumes a ClientKernelBinder, whose kernel supplies the
        // sink, engine state, size helper and stats host.
        ByteBufferCopier copier = factory.byteBufferHolder.copier;
        if (streamKey != null && !TextUtils.isEmpty(streamKey.getUserId())) {
            String external = "";
            ByteBuffer externalInfo = frame.getExternalDataInfo();
            if (externalInfo != null) {
                // Decodes a duplicate so the frame buffer's own position is left unchanged; a null
                // buffer leaves external as the empty string.
                String decoded = StandardCharsets.UTF_8.decode(externalInfo.duplicate()).toString();
                external = decoded;
            }
            // The push happens when no renderer sink is bound, or when extra data is present even
            // with a sink; a bound sink with no extra data skips both the push and the delay
            // parsing.
            if (((ClientKernelBinder) copier.binder).kernel.rendererSink == null || !external.isEmpty()) {
                ByteBuffer copy = ByteBufferCopier.copy(ByteBuffer.wrap(external.getBytes(StandardCharsets.UTF_8)));

                // Non-texture frames are pushed with texture id -1.
                int textureId = frame.getFrameType() == VideoFrameType.GL_TEXTURE ? frame.getTextureID() : -1;
                KernelBinder kernelBinder = copier.binder;
                // Falls back to index 0 when the kernel has no interact engine.
                int streamIndex = 0;
                String userId = streamKey.getUserId();
                InteractEngine state = ((ClientKernelBinder) kernelBinder).kernel.interactEngine;
                if (state != null) {
                    streamIndex = state.getStreamIndex(userId);
                }
                String str = streamKey.getUserId();
                int width = frame.getWidth();
                int height = frame.getHeight();
                // Converts microseconds to milliseconds by integer division, e.g. 1,234,567 µs
                // becomes 1234 ms.
                long timeStamp = frame.getTimeStampUs() / 1000L;
                FixedSizeHelper sizeHelper = ((ClientKernelBinder) copier.binder).kernel.sizeHelper;
                // The push is skipped silently unless both the size helper and its engine exist.
                if (sizeHelper != null) {
                    BaseLiveEngine client = sizeHelper.engine;
                    if (client != null) {
                        client.pushFrame(streamIndex, str, textureId, width, height, timeStamp, copy);
                    }
                }

                if (!external.isEmpty()) {
                    String userId2 = streamKey.getUserId();

                    // The string is parsed natively from a second copy of the same bytes.
                    String str2 = EffectWrapper.nativeParseStringFromByteBuffer(0, ByteBufferCopier.copy(ByteBuffer.wrap(external.getBytes(StandardCharsets.UTF_8))));
                    if (!TextUtils.isEmpty(str2)) {
                        try {
                            // Malformed JSON or a missing video_e2e_delay object throws and is
                            // swallowed below; a missing capture_ntp_ts reads as -1 and is not
                            // reported.
                            long capture_ntp_ts = JSONObjectProtectorUtils.getJSONObject(new JSONObject(str2), "video_e2e_delay").optLong("capture_ntp_ts", -1L);
                            StatsHost statsHost = ((ClientKernelBinder) copier.binder).kernel.statsHost;
                            if (capture_ntp_ts > 0 && statsHost != null) {
                                // Delay is server time minus capture time, narrowed to int; e.g.
                                // now at 50,120 ms and capture at 50,000 ms reports 120.
                                long nowTimeMs = TimeUtils.getServerTimeMSec();
                                RtcEventListener statsListener = statsHost.listener;
                                if (statsListener != null) {
                                    statsListener.onVideoDelayInfo(userId2, (int) (nowTimeMs - capture_ntp_ts));
                                }
                            }
                        } catch (Throwable unused) {
                        }
                    }
                }
            }
        }

        // Returns false only for a main-stream frame whose renderer has dropFrames set; a null
        // renderer returns true at once and skips detection for either stream type.
        if (InteractClient.isMainStream(streamKey)) {
            if (renderer == null) {
                return true;
            }
            if (renderer.dropFrames) {
                return false;
            }
        } else if (renderer == null) {
            return true;
        }

        // With no detector there is no detection, and every path from here returns true.
        TTLHAbnormalDetectorJava detector = renderer.abnormalDetector.get();
        if (detector != null) {
            if (frame.getFrameType() == VideoFrameType.GL_TEXTURE) {
                FrameProcessor activeGuard;
                // Same lock RemoteVideoRenderer takes when it reads the active processor.
                synchronized (renderer) {
                    activeGuard = renderer.getActiveProcessor();
                }
                if (activeGuard != null) {
                    RenderProcessor processor = activeGuard.getRenderProcessor();
                    if (processor != null) {
                        Handler handler = processor.getHandler();
                        if (handler != null) {
                            VideoPixelFormat pixelFormat = frame.getPixelFormat();
                            // The frame is retained before crossing to the render handler's
                            // thread; if the post fails, the matching release happens here.
                            frame.retain();
                            boolean posted = ViewUtils.post(handler, new NativeReleaser(pixelFormat, frame, detector, 50));
                            if (!posted) {
                                frame.release();
                                return true;
                            }
                        }
                    }
                }
            } else if (frame.getFrameType() == VideoFrameType.RAW_MEMORY) {
                // Raw frames are read as three planes with their strides and processed
                // synchronously on the calling thread.
                detector.processI420(
                        frame.getPlaneData(0),
                        frame.getPlaneData(1),
                        frame.getPlaneData(2),
                        frame.getWidth(),
                        frame.getHeight(),
                        frame.getPlaneStride(0),
                        frame.getPlaneStride(1),
                        frame.getPlaneStride(2));
            }
        }

        return true;
    }
}
