/*
 * Defers one of two remote-video callbacks of a live interaction client. Type 0 expects receiver
 * to be a LiveInteractClient and payload a Map, and asks the client to schedule a renderer
 * teardown. Type 1 expects receiver to be an InteractListenerAdapter and payload a LyraxStreamKey,
 * and turns a first decoded remote frame into a client report and a listener event. Each body
 * reads and casts the shared fields and brackets its work with matching TraceLogger begin and end
 * calls.
 */
package runnable;

import app.ui.ClientCallback;
import app.ui.InteractListenerAdapter;
import app.ui.LiveInteractClient;
import app.ui.StringBuilderUtils;
import app.ui.TraceLogger;

import android.view.SurfaceView;

import com.ss.lyrax.stream.LyraxStreamIndex;
import com.ss.lyrax.stream.LyraxStreamKey;

import java.util.Map;

public class RemoteRendererRunnable
        implements Runnable  {
    /**
     * 0 runs teardownRemoteRenderers and 1 runs renderFirstVideoDecoded; other values do nothing.
     */
    public final int taskType;
    public Object receiver;
    public String renderId;
    public Object payload;
    public int width;
    public int height;
    /**
     * Type 1 only logs this value; type 0 passes it on incremented by one.
     */
    public int elapsed;

    public RemoteRendererRunnable(Object receiver,
            String renderId,
            Object key,
            int width,
            int height,int elapsed,
            int taskType
    ) {

        super();
        this.taskType = taskType;

        this.receiver = receiver;
        this.renderId = renderId;
        this.payload = key;
        this.width = width;
        this.height = height;
        this.elapsed = elapsed;
    }

    // Runs the task selected by taskType.
    @Override
    public final void run() {
        switch (this.taskType){
            case 0:
                teardownRemoteRenderers(this);
                break;
            case 1:
                renderFirstVideoDecoded(this);
                break;

        }
    }

    @Override
    public String toString() {
        return taskType+"_"+super.toString();
    }
    public static final void renderFirstVideoDecoded(RemoteRendererRunnable this$0) {
        InteractListenerAdapter adapter;
                LiveInteractClient client;
                        LyraxStreamKey key;
                        String str1;
                        int w;int h;int elapsed;

                        SurfaceView it;
                        ClientCallback callback2;
                        adapter = (InteractListenerAdapter) this$0.receiver;
                        str1 = this$0.renderId;
                        key = (LyraxStreamKey) this$0.payload;
                            w = this$0.width;
                            h = this$0.height;
                            elapsed = this$0.elapsed;
                        client = adapter.room;
                TraceLogger.begin("ClientImplNative@bcbc.<field>$1$onFirstRemoteVideoDecoded$1L");
                final boolean status = client.disposed;
                // A disposed client only ends the trace and returns, without touching renderers or
                // the listener.
                if (status) {
                    TraceLogger.end("ClientImplNative@bcbc.<field>$1$onFirstRemoteVideoDecoded$1L");
                } else {
                    // Runs before findRemoteView so that the renderer for this id is set up before
                    // its view is looked up.
                    client.ensureRemoteRenderer(str1);
                    client = adapter.room;
                    // The lookup result is not used.
                    client.setVideoPerformance.containsKey(str1);
                    it = adapter.room.findRemoteView(str1);
                    callback2 = adapter.room.listener;
                    // Only the main stream reaches the listener; other stream indexes are skipped
                    // without a report. The report string lists uid, stream id, render id, size,
                    // elapsed and the single-view flag.
                    if (callback2 != null && key.streamIndex == LyraxStreamIndex.kMain) {
                        StringBuilder builder = StringBuilderUtils.acquire();
                        builder.append("uid=").append(key.userID);
                        builder.append(", stream_id=").append(key.streamID);
                        builder.append(", render_id=").append(str1);
                        builder.append(", width=").append(w);
                        builder.append(", height=").append(h);
                        builder.append(", elapsed=").append(elapsed);
                        builder.append(", single_view=").append(adapter.room.setSingleViewFlag);
                        String s = StringBuilderUtils.release(builder);
                        adapter.room.reportApiCall("MSG_INFO_FIRST_REMOTE_VIDEO", s);
                        LiveInteractClient liveClient = adapter.room;
                        // Event 11 carries 1 or 0 for the single-view flag and passes the view
                        // only when single view is off, null otherwise; the stream slot and frame
                        // size follow.
                        callback2.notifyEvent(
                                liveClient,
                                11,
                                (liveClient.setSingleViewFlag ? 1 : 0),
                                0,
                                key.userID,
                                liveClient.setSingleViewFlag ? null : it,
                                adapter.room.getStreamSlot(key.userID),
                                w,
                                h
                        );
                    }
                    TraceLogger.end("ClientImplNative@bcbc.<field>$1$onFirstRemoteVideoDecoded$1L");
                }
    }
    /**
     * Passes elapsed plus one and a fixed false to the client, so a task built with elapsed 2
     * schedules with 3. width and height go through unchanged as the two int arguments.
     */
    public static final void teardownRemoteRenderers(RemoteRendererRunnable this$0) {
        String str1;
        LiveInteractClient client
                = (LiveInteractClient)this$0.receiver;
        String message1 = this$0.renderId;
        int i1 = this$0.width;
        int i2 = this$0.height;
        Map map1 = (Map)this$0.payload;
        int i3=this$0.elapsed;
        str1="ClientImplNative@bcbc.scheduleTeardownRemoteRenderersIfMatch$1L";
        TraceLogger.begin(str1);
        client.scheduleTeardownRemoteRenderersIfMatch(message1,i1,i2,map1,false,i3+1);
        TraceLogger.end(str1);
    }
}
