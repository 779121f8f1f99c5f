/*
 * Defers four rendering callbacks through a single Runnable whose fields are reused by each task
 * type with different meanings. The constructor stores its first object argument in payload and
 * its second in receiver, and run picks a static body by taskType. Type 0 opens a like fragment on
 * a detail panel, and type 1 forwards a rendered frame to the client's frame listener. Types 2 and
 * 3 turn the first real-rendered main or auxiliary remote frame into a report and a listener
 * event. Each body brackets its work with a matching TraceLogger begin and end.
 */
package runnable;

import app.ui.AuxStreamManager;
import app.ui.ClientCallback;
import app.ui.ExceptionFilter;
import app.ui.LiveInteractClient;
import app.ui.RemoteRenderCallback;
import app.ui.StringBuilderUtils;
import app.ui.TraceLogger;

import android.view.SurfaceView;

import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.bytertc.engine.data.StreamIndex;
import com.ss.bytertc.engine.data.StreamKey;
import com.ss.lyrax.stream.LyraxStreamKey;

public class RenderTaskRunnable
        implements Runnable  {
    /**
     * Values 0 to 3 select renderPanel, renderFrame, renderFirstFrame and renderFirstAuxFrame in
     * that order; any other value makes run do nothing.
     */
    public final int taskType;

    /**
     * Holds a DetailFragmentPanel for type 0, a StreamKey for type 1, and a LyraxStreamKey for
     * types 2 and 3.
     */
    public Object payload;
    /**
     * Holds an Aweme for type 0, a RemoteRenderCallback for type 1, and a LiveInteractClient for
     * types 2 and 3.
     */
    public Object receiver;
    public String renderId;
    public int width;
    public int height;

    public RenderTaskRunnable(
            Object obj1,
            Object obj2,
            String message,
            int i1,
            int i2,
            int taskType
    ) {

        super();
        this.taskType = taskType;


        this.payload = obj1;
        this.receiver = obj2;

        this.renderId = message;
        this.width = i1;
        this.height = i2;
    }

    // Runs the task selected by taskType.
    @Override
    public final void run() {
        switch (this.taskType){
            case 0:
                renderPanel(this);
                break;
            case 1:
                renderFrame(this);
                break;
            case 2:
                renderFirstFrame(this);
                break;
            case 3:
                renderFirstAuxFrame(this);
                break;
        }
    }

    @Override
    public String toString() {
        return taskType+"_"+super.toString();
    }

    public static final void renderPanel(RenderTaskRunnable this$0) {
        TraceLogger.begin("DetailFragmentPanel@5b0b.makeSureViewHolderCreatedAndShowLikeFragment$1");
        // The field reads, casts and call all sit inside the try, so a ClassCastException also
        // goes through ExceptionFilter. height is passed incremented by one, so a task with width
        // 3 and height 4 calls showLikeFragment(3, 5, ...).
        try {Object obj1 = this$0.payload;
            Object obj2 = this$0.receiver;
            String message = this$0.renderId;
            int i1 = this$0.width;
            int i2 = this$0.height;
            ((DetailFragmentPanel) obj1).showLikeFragment(i1, i2 + 1, (Aweme) obj2, message);} catch (Throwable e) { if (!ExceptionFilter.shouldSuppress(e)) throw e; }
        TraceLogger.end("DetailFragmentPanel@5b0b.makeSureViewHolderCreatedAndShowLikeFragment$1");
    }

    public static final void renderFrame(RenderTaskRunnable this$0) {
        RemoteRenderCallback remoteRenderCallback = (RemoteRenderCallback) this$0.receiver;;
        Object payload = this$0.payload;
        String renderId
                = this$0.renderId;
        int width = this$0.width;
        int height = this$0.height;
            StreamKey streamKey = (StreamKey) payload;
        String streamId;
        TraceLogger.begin("ClientImpl$41@c916.createVideoRenderer$1$onFrameRendered$1L");

        // Main-stream frames go to onMainFrameRendered with the plain render id. Any other stream
        // index is forwarded only when the client has an auxStreamHandler; otherwise the frame is
        // dropped.
        if (streamKey.getStreamIndex() == StreamIndex.STREAM_INDEX_MAIN) {
            remoteRenderCallback.outer.client.frameListener
                    .onMainFrameRendered(width, height, renderId);

        }else if (remoteRenderCallback.outer.client
                .auxStreamHandler!= null){
            // The aux stream id is built from the numeric stream index and the render id, and is
            // passed along with the render id.
            streamId = AuxStreamManager.makeStreamId(
                    streamKey.getStreamIndex().value(),
                    renderId
            );
            remoteRenderCallback.outer.client.frameListener
                    .onAuxFrameRendered(width, height, renderId, streamId);
        }
                TraceLogger.end("ClientImpl$41@c916.createVideoRenderer$1$onFrameRendered$1L");
    }

    public static final void renderFirstFrame(RenderTaskRunnable this$0) {
                LiveInteractClient liveInteractClient = (LiveInteractClient) this$0.receiver;
                        String str1 = this$0.renderId;
                LyraxStreamKey key = (LyraxStreamKey) this$0.payload;
            int i1 = this$0.width;
            int i2 = this$0.height;

            SurfaceView it;
            ClientCallback callback2;
            long l1;
                        TraceLogger.begin("ClientImplNative@bcbc.notifyFirstRemoteVideoFrameRealRendered$1L");
                        if (liveInteractClient.disposed) {
                        TraceLogger.end("ClientImplNative@bcbc.notifyFirstRemoteVideoFrameRealRendered$1L");
                        } else {
                        // Unlike the first-decoded path, the renderer is created here only when
                        // setVideoPerformance has no entry for this render id.
                        if (!liveInteractClient.setVideoPerformance.containsKey(str1)) {
                        liveInteractClient.ensureRemoteRenderer(str1);
                        }

                    it = liveInteractClient.findRemoteView(str1);
                    callback2 = liveInteractClient.listener;
                    // With no listener the frame is neither reported nor notified; only the trace
                    // is closed.
                    if (callback2 == null) {
                        TraceLogger.end("ClientImplNative@bcbc.notifyFirstRemoteVideoFrameRealRendered$1L");
                    } else {
                        StringBuilder builder = StringBuilderUtils.acquire();
                        builder.append("uid=").append(key.userID);
                        builder.append(", stream_id=").append(key.streamID);
                        builder.append(", render_id=").append(str1);
                        builder.append(", width=").append(i1);
                        builder.append(", height=").append(i2);
                        builder.append(", single_view=").append(liveInteractClient.setSingleViewFlag);
                        // has_target_view records whether findRemoteView returned a view; the
                        // event below passes that view even when it is null.
                        builder.append(", has_target_view=").append(it != null);

                        liveInteractClient.reportApiCall(
                                "MSG_INFO_FIRST_REMOTE_VIDEO_REAL_RENDER",
                                StringBuilderUtils.release(builder)
                        );
                        // The single-view flag travels as a long, 1 or 0, in the event's third
                        // argument; unlike event 11, the view is always included.
                        long local = liveInteractClient.setSingleViewFlag  ? 1 : 0;
                               l1 = local;
                        callback2.notifyEvent(
                                liveInteractClient,
                                17,
                                l1,
                                0,
                                new Object[]{
                                        key.userID,
                                        it,
                                        liveInteractClient.getStreamSlot(key.userID),
                                        i1,
                                        i2
                                }
                        );
                        TraceLogger.end("ClientImplNative@bcbc.notifyFirstRemoteVideoFrameRealRendered$1L");
                    }
                             }
    }

    public static final void renderFirstAuxFrame(RenderTaskRunnable this$0) {
                LiveInteractClient liveInteractClient = (LiveInteractClient) this$0.receiver;
                        String str1 = this$0.renderId;
                LyraxStreamKey key = (LyraxStreamKey) this$0.payload;

            int i1 = this$0.width;
            int i2 = this$0.height;

            SurfaceView it;
            ClientCallback callback2;
                        TraceLogger.begin("ClientImplNative@bcbc.notifyFirstRemoteAuxVideoFrameRendered$1L");
                        if (liveInteractClient.disposed) {
                        TraceLogger.end("ClientImplNative@bcbc.notifyFirstRemoteAuxVideoFrameRendered$1L");
                        } else {
                        callback2 = liveInteractClient.listener;
            if (callback2 == null) {
                TraceLogger.end("ClientImplNative@bcbc.notifyFirstRemoteAuxVideoFrameRendered$1L");
            } else {
                // The view is looked up only after the listener check, and this path sets up no
                // renderer before the lookup.
                it = liveInteractClient.findRemoteView(str1);

                // Event 28 puts the render id in its arguments, unlike events 11 and 17, and fixes
                // the flag argument at 0.
                callback2.notifyEvent(
                        liveInteractClient,
                        28,
                        0,
                        0,
                        new Object[]{
                                key.userID,
                                str1,
                                it,
                                liveInteractClient.getStreamSlot(key.userID),
                                i1,
                                i2
                        }
                );
                                // Runs only after notifyEvent returns, so the listener is called
                                // before this layout update.
                                liveInteractClient.updateLayoutAndImage(true, false);
                TraceLogger.end("ClientImplNative@bcbc.notifyFirstRemoteAuxVideoFrameRendered$1L");
            }
                             }
    }
}
