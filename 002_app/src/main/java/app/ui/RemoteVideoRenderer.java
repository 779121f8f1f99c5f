/*
 * Handles the RTC engine's first-frame callbacks for remote video, one method for the main stream
 * and one for an aux stream. Each asks the client to adjust resolution, decides who supplies the
 * render view, dispatches a first-render event through callbackHelper (type 14 for main, 28 for
 * aux), posts a timing record to the main thread as an EventEmitTask, and ends with
 * requestMixStream(true, false). A view is either created here and bound to the engine, fetched
 * from the client, or left null while a worker task lays out direct rendering.
 */
package app.ui;

import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import com.ss.bytertc.engine.VideoCanvas;
import com.ss.bytertc.engine.data.StreamIndex;
import com.ss.bytertc.engine.data.StreamKey;
import com.ss.ttlivestreamer.core.utils.AVLog;

import org.json.JSONObject;

public final class RemoteVideoRenderer implements RemoteRenderEventHandler {

    public final InteractClient client;


    public RemoteVideoRenderer(InteractClient client) {
        this.client = client;
    }

    @Override
    public void onFirstRemoteVideoRender(int width, int height, String uid) {
        client.notifyAdjustResolution();
        StreamIndex index = StreamIndex.STREAM_INDEX_MAIN;
        new StreamKey(client.roomHolder, uid, index);

        // When the client renders directly or an aux stream task exists, no view is bound to the
        // engine here; the view comes from the client or a worker task, or is null for the mixed
        // single-view case.
        boolean syncStreamDisableRender = client.isDirectRender() || client.auxStreamTask != null;
        if (syncStreamDisableRender) {
            BaseLiveEngine liveEngine = client.liveEngineHolder.get();
            // All four checks must pass: engine present and ready, a mix strategy provider set,
            // and its state connected; a ready engine with a disconnected provider counts as
            // invalid and falls through to the per-view branches.
            boolean mixClientValid = liveEngine != null
                    && liveEngine.isEngineReady()
                    && client.mixStrategyProvider != null
                    && client.mixStrategyProvider.state.connected;
            if (!mixClientValid) {
                if (client.isDirectRender()) {
                    int finalWidth = width;
                    int finalHeight = height;
                    // Direct rendering defers both steps to the worker thread, where the host gets
                    // the layout event with a null view before setDirectRemoteStreamView draws; a
                    // stream raw key is passed only when isMainStream(null) is false.
                    InteractThreadUtils.postToWorker(new Runnable() {
                        @Override
                        public void run() {
                            // 通知 host 去布局
                            client.callbackHelper.dispatchEvent(client, 14, 0L, 0L, uid, null, client.interactEngine.getStreamIndex(uid), finalWidth, finalHeight);
                            // 绘制逻辑
                            client.setDirectRemoteStreamView(uid, finalWidth, finalHeight,
                                    client.isMainStream(null) ? null : StreamTypeWrapUtil.getStreamRawKey(uid));
                        }
                    });
                } else {
                    // Non-direct rendering passes along the view the client already keeps for this
                    // uid.
                    View view = client.getViewForStream(uid);
                    client.callbackHelper.dispatchEvent(client, 14, 0L, 0L, uid, view, client.interactEngine.getStreamIndex(uid), width, height);
                    AVLog.ioi("ClientImpl", "MSG_INFO_FIRST_REMOTE_VIDEO_RENDER: uid " + uid + ", view " + view + ", width " + width + ", height " + height);
                }
            } else {
                // With a valid mix client the event carries 1 as its first long argument and no
                // view, which the log marks as the single-view case.
                client.callbackHelper.dispatchEvent(client, 14, 1L, 0L, uid, null, client.interactEngine.getStreamIndex(uid), width, height);
                AVLog.ioi("ClientImpl", "MSG_INFO_FIRST_REMOTE_VIDEO_RENDER: uid " + uid + ", view " + null + "(singleView), width " + width + ", height " + height);
            }
            // render-ready-time
            JSONObject jObject = new JSONObject();
            try {
                jObject.put("key", "rtc_first_remote_video_render_msg_sent");
                jObject.put("rtc_channel_id", client.connected.channelId);
                jObject.put("timestamp", System.currentTimeMillis());
            } catch (Exception e) {
                // never excute
            }
            // In the direct-render case this is posted without waiting for the worker task, so
            // nothing here orders it against that layout event; codes 202, 204 and 205 tell the
            // three timing paths apart.
            InteractThreadUtils.postToMain(new EventEmitTask(jObject, 202));
        } else {
            // the RTC engine renders into a view created here
            View view;
            // Any view type other than SURFACE_VIEW gets a TextureView; either way the new view is
            // bound as the engine canvas under a StreamKey of the room holder, uid and main index
            // before the event hands that same view to the host.
            if (client.config.viewType == VideoViewType.SURFACE_VIEW) {
                SurfaceView surfaceView = new SurfaceView(client.config.context);
                view = surfaceView;
                StreamKey key = new StreamKey(client.roomHolder, uid, index);
                client.engineHolder.setRemoteVideoCanvas(key, new VideoCanvas(surfaceView, 1));
            } else {
                TextureView textureView = new TextureView(client.config.context);
                view = textureView;
                StreamKey key = new StreamKey(client.roomHolder, uid, index);
                client.engineHolder.setRemoteVideoCanvas(key, new VideoCanvas(textureView, 1));
            }
            client.callbackHelper.dispatchEvent(client, 14, 0L, 0L, uid, view, client.interactEngine.getStreamIndex(uid), width, height);
            // render-ready-time
            JSONObject jObject = new JSONObject();
            try {
                jObject.put("key", "rtc_first_remote_video_render_msg_sent");
                jObject.put("rtc_channel_id", client.connected.channelId);
                jObject.put("timestamp", System.currentTimeMillis());
            } catch (Exception e) {
                // never excute
            }
            InteractThreadUtils.postToMain(new EventEmitTask(jObject, 204));
            AVLog.ioi("ClientImpl", "MSG_INFO_FIRST_REMOTE_VIDEO_RENDER with rtc render video internal: uid " + uid + ", view " + view + ", width " + width + ", height " + height);
        }
        // Runs after every branch above, including the deferred direct-render case, so each first
        // main-stream frame is followed by a mix request.
        client.requestMixStream(true, false);
    }

    @Override
    public void onFirstRemoteAuxVideoRender(int width, int height, String uid, String roomId) {
        client.notifyAdjustResolution();

        // Each break out of this labeled block skips the first-render event and its timing record,
        // but the mix request after the block still runs.
        reportRender:
        {
            // With layer rendering the event carries a RenderProcessor instead of a view, taken
            // from the direct renderer's active frame processor or, otherwise, from the aux video
            // sink registered under roomId.
            if (client.auxLayerRender) {
                StreamKey key = client.ensureRemoteRenderer(roomId);
                RenderProcessor renderProcessor;
                if (client.isDirectRender()) {
                    VideoRendererWrapper adapter = client.findVideoRenderer(key);
                    if (adapter == null) {
                        AVLog.ioe("ClientImpl", "Consume user " + roomId + "'s aux render frame but callback layer is null, directRender:" + client.isDirectRender());
                        break reportRender;
                    }
                    FrameProcessor frameProcessor;
                    // Same lock VideoFrameHandler takes when it reads the active processor for
                    // each frame.
                    synchronized (adapter) {
                        frameProcessor = adapter.getActiveProcessor();
                    }
                    if (frameProcessor == null) {
                        AVLog.ioe("ClientImpl", "Consume user " + roomId + "'s aux render frame but callback layer is null, directRender:" + client.isDirectRender());
                        break reportRender;
                    }
                    renderProcessor = frameProcessor.getRenderProcessor();
                } else {
                    // A null or empty roomId ends the block before the sink lookup.
                    if (TextUtils.isEmpty(roomId)) {
                        AVLog.ioe("ClientImpl", "Consume user " + roomId + "'s aux render frame but callback layer is null, directRender:" + client.isDirectRender());
                        break reportRender;
                    }
                    VideoSinkWrapper videoSink = client.auxVideoSinks.get(roomId);
                    if (videoSink == null) {
                        AVLog.ioe("ClientImpl", "Consume user " + roomId + "'s aux render frame but callback layer is null, directRender:" + client.isDirectRender());
                        break reportRender;
                    }
                    renderProcessor = videoSink.getRenderStats();
                }
                if (renderProcessor == null) {
                    AVLog.ioe("ClientImpl", "Consume user " + roomId + "'s aux render frame but callback layer is null, directRender:" + client.isDirectRender());
                    break reportRender;
                }
                // Sent with 1 as the first long argument, roomId as the stream id and the
                // processor in place of a view.
                client.callbackHelper.dispatchEvent(client, 28, 1L, 0L, uid, roomId, renderProcessor, client.interactEngine.getStreamIndex(uid), width, height);
                AVLog.ioi("ClientImpl", "MSG_INFO_FIRST_REMOTE_AUXSTREAM_VIDEO_RENDER: uid " + uid + ", streamId " + roomId + ", layer" + ", width " + width + ", height " + height);
            } else if (client.isDirectRender()) {
                int finalWidth = width;
                int finalHeight = height;
                String finalKey = roomId;
                // As in the main-stream path, the worker first dispatches the layout event with a
                // null view, then draws with a null uid and roomId as the stream key.
                InteractThreadUtils.postToWorker(new Runnable() {
                    @Override
                    public void run() {
                        // 通知 host 去布局
                        client.callbackHelper.dispatchEvent(client, 28, 0L, 0L, uid, finalKey, null, client.interactEngine.getStreamIndex(uid), finalWidth, finalHeight);
                        // 绘制逻辑
                        client.setDirectRemoteStreamView(null, finalWidth, finalHeight, roomId);
                    }
                });
            } else {
                // Otherwise the client's preview view for roomId goes out with the event.
                View view = client.getPreviewView(roomId);
                client.callbackHelper.dispatchEvent(client, 28, 0L, 0L, uid, roomId, view, client.interactEngine.getStreamIndex(uid), width, height);
                AVLog.ioi("ClientImpl", "MSG_INFO_FIRST_REMOTE_AUXSTREAM_VIDEO_RENDER: uid " + uid + ", streamId " + roomId + ", view " + view + ", width " + width + ", height " + height);
            }
            // render-ready-time
            JSONObject jObject = new JSONObject();
            try {
                jObject.put("key", "rtc_first_remote_video_render_msg_sent");
                jObject.put("rtc_channel_id", client.connected.channelId);
                jObject.put("timestamp", System.currentTimeMillis());
            } catch (Exception e) {
                // never excute
            }
            // Every branch that does not break posts this aux timing record with code 205.
            InteractThreadUtils.postToMain(new EventEmitTask(jObject, 205));
        }
        client.requestMixStream(true, false);
    }
}
