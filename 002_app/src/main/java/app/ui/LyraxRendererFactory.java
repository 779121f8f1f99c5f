/*
 * Creates video renderers for render ids. A trailing "_<index>" is removed when that index is the
 * main stream's, which yields the id used for render targets. Each renderer is wired to a frame
 * handler and a remote callback built on the stream key parsed from the full id, gets an abnormal
 * detector and two render targets, and has a task posted to the worker. It is then registered with
 * the interact client. A null or empty id instead yields a bare fallback renderer that still gets
 * the worker task.
 */
package app.ui;

import Y.ARunnableS70S0200000_19_I1;

import android.text.TextUtils;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.ss.bytertc.engine.data.StreamIndex;
import com.ss.bytertc.engine.data.StreamKey;
import com.ss.lyrax.video.ILyraxVideoRenderer;
import com.ss.lyrax.video.ILyraxVideoRendererFactory;
import com.ss.ttlivestreamer.core.utils.AVLog;

public final class LyraxRendererFactory implements ILyraxVideoRendererFactory {
    public final RendererBuilder rendererConfig;
    public final InteractClient interactClient;

    public LyraxRendererFactory(InteractClient interactClient, RendererBuilder rendererBuilder) {
        this.interactClient = interactClient;
        this.rendererConfig = rendererBuilder;
    }

    /**
     * For "user_<main index>" the id becomes "user". With another index, with a non-numeric suffix
     * such as "user_x", with a leading underscore as in "_3", or with a trailing underscore, the
     * id is kept whole. A null id stays null.
     */
    @Override
    public final ILyraxVideoRenderer createVideoRenderer(String renderId) {
        String cleanId = renderId;
        if (renderId != null) {
            int lastUnderscore = renderId.lastIndexOf('_');
            // Requires at least one character both before and after the last underscore.
            if (lastUnderscore > 0 && lastUnderscore < renderId.length() - 1) {
                try {
                    int streamIndex = CastIntegerProtector.parseInt(renderId.substring(lastUnderscore + 1));
                    if (streamIndex == StreamIndex.STREAM_INDEX_MAIN.value()) {
                        cleanId = renderId.substring(0, lastUnderscore);
                    }
                } catch (NumberFormatException e) {
                }
            }
        }
        // Stripping always leaves a non-empty prefix, so this branch is reached only when renderId
        // itself is null or empty.
        if (TextUtils.isEmpty(cleanId)) {
            AVLog.ioe("ClientImpl", StringBuilderUtils.build(StringBuilderUtils.acquire().append("LyraxRendererFactory invoked with unparsable renderId=").append(renderId)));
            LyraxVideoRendererWrapper fallbackRenderer = new LyraxVideoRendererWrapper(this.rendererConfig);
            InteractThreadUtils.postToWorker(new ARunnableS70S0200000_19_I1(fallbackRenderer, this.interactClient, 90));
            if (!TextUtils.isEmpty(renderId)) {
                this.interactClient.registerRemoteRenderer(fallbackRenderer, renderId);
            }
            return fallbackRenderer;
        }
        // The stream key comes from the full, unstripped renderId, while render targets use
        // cleanId.
        final StreamKey streamKeyFromRenderId = this.interactClient.parseStreamKey(renderId);
        LyraxVideoRendererWrapper ngRenderer = new LyraxVideoRendererWrapper(this.rendererConfig);
        VideoFrameHandler frameHandler = new VideoFrameHandler(this, streamKeyFromRenderId);
        // Assigned under the renderer's own monitor, so code that synchronizes on the renderer
        // sees the filter.
        synchronized (ngRenderer) {
            ngRenderer.frameFilter = frameHandler;
        }
        ngRenderer.setRemoteCallback(new RemoteRenderCallback(this, streamKeyFromRenderId));
        this.interactClient.attachAbnormalDetector(streamKeyFromRenderId, ngRenderer);

        // Two render targets are built for the same id, one with the flag false and one with it
        // true.
        ngRenderer.configure(this.interactClient.createRenderTarget(cleanId, false), this.interactClient.createRenderTarget(cleanId, true));
        // True only when a controller exists and reports audio enabled; a missing controller
        // leaves it false.
        boolean z = false;

        final BaseLiveEngine controller = this.interactClient.context.getController();
        if (controller == null) {
            z = false;
        } else if (controller.isAudioEnabled()) {
            z = true;
        }
        ngRenderer.useSingleViewForSub = z;
        ngRenderer.setActiveProcessor(ngRenderer.getActiveProcessor());
        ngRenderer.applyProcessorEnable();

        // Posted after configuration is complete, then the renderer is registered under the
        // original renderId.
        InteractThreadUtils.postToWorker(new ARunnableS70S0200000_19_I1(ngRenderer, this.interactClient, 90));

        this.interactClient.registerRemoteRenderer(ngRenderer, renderId);

        return ngRenderer;
    }
}
