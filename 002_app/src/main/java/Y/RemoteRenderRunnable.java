/*
 * Packages a uid with two integers for five deferred rendering tasks chosen by kind in run(). Kind
 * 0 sets the composer mode on a FilterManager and kind 1 does the same on a VideoEffectNode. Kinds
 * 2 and 4 notify a client listener or event handler with the uid, its view, its stream info and
 * the size, and kind 3 hands the size to the client behind a ClientCallback. The three-argument
 * constructors fix width to 1 and height to 0, which the composer paths pass to composerSetMode.
 * Kinds 0 and 4 filter exceptions through ExceptionFilter; the other kinds let them propagate.
 */
package Y;

import X.ClientCallback;
import X.ClientEventCallback;
import X.ClientEventHandler;
import X.ClientImplNative;
import X.ComposerHandle;
import X.EffectErrorListener;
import X.ExceptionFilter;
import X.FilterManager;
import X.InteractClient;
import X.LiveInteractClient;
import X.StringBuilderUtils;
import X.TraceLogger;
import X.VideoEffectNode;

import android.view.SurfaceView;
import android.view.View;

import com.ss.lyrax.stream.LyraxStreamIndex;
import com.ss.ttlivestreamer.core.utils.AVLog;

public class RemoteRenderRunnable implements Runnable {
    /**
     * The concrete type depends on kind: FilterManager (0), VideoEffectNode (1), ClientImplNative
     * (2), ClientCallback (3) or InteractClient (4); each path casts without checking.
     */
    public Object target;
    /**
     * Passed on unchanged to error listeners and client callbacks, and used as the key for view
     * and stream-info lookups.
     */
    public String uid;
    public int width;
    public int height;

    public final int kind;

    /**
     * Here width and height act as the two composerSetMode arguments, fixed at 1 and 0.
     */
    public RemoteRenderRunnable(FilterManager filterManager, String str, int kind) {
        this.kind = kind;
        this.target = filterManager;
        this.width = 1;
        this.height = 0;
        this.uid = str;
    }

    public RemoteRenderRunnable(VideoEffectNode videoEffectNode, String str, int kind) {
        this.kind = kind;
        this.target = videoEffectNode;
        this.width = 1;
        this.height = 0;
        this.uid = str;
    }

    /**
     * Stores width and height as given with no range check, so zero or negative sizes pass
     * straight through to listeners.
     */
    public RemoteRenderRunnable(Object obj, String str, int width, int height, int kind) {
        this.kind = kind;
        this.target = obj;
        this.uid = str;
        this.width = width;
        this.height = height;
    }

    /**
     * Skips the call entirely when the manager reports itself invalid; a nonzero return code from
     * composerSetMode is forwarded together with uid to the manager's errorListener.
     */
    public static final void setComposerMode(RemoteRenderRunnable remoteRenderRunnable) {
        TraceLogger.begin("FilterManager@d45d.composerSetMode$1");
        try {
            if (((FilterManager) remoteRenderRunnable.target).isValid()) {
                int result = ((FilterManager) remoteRenderRunnable.target).composer.composerSetMode(remoteRenderRunnable.width, remoteRenderRunnable.height);
                if (result != 0) {
                    ((FilterManager) remoteRenderRunnable.target).errorListener.onError(result, remoteRenderRunnable.uid);
                }
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("FilterManager@d45d.composerSetMode$1");
    }

    /**
     * Works only on an initialized node. Success (0) returns early, while a nonzero code or a
     * missing composer goes to errorListener when one is set. For example, a return of 3 gives
     * onError(3, uid), and a null composer gives onError(-1, uid).
     */
    public static final void setEffectComposerMode(RemoteRenderRunnable remoteRenderRunnable) {
        VideoEffectNode node = (VideoEffectNode) remoteRenderRunnable.target;
        int width = remoteRenderRunnable.width;
        int height = remoteRenderRunnable.height;
        String uid = remoteRenderRunnable.uid;
        TraceLogger.begin("VideoEffectNode@5e69.composerSetMode$1L");
        if (node.isInitialized()) {
            ComposerHandle composer = node.composer;
            int result;
            if (composer != null) {
                result = composer.composerSetMode(width, height);
                // The early return keeps the error report below from running on success, so the
                // trace end is repeated and both exits close the trace.
                if (result == 0) {
                    TraceLogger.end("VideoEffectNode@5e69.composerSetMode$1L");
                    return;
                }
            } else {
                // No composer available: report a generic failure
                result = -1;
            }
            EffectErrorListener errorListener = node.errorListener;
            if (errorListener != null) {
                errorListener.onError(result, uid);
            }
        }
        TraceLogger.end("VideoEffectNode@5e69.composerSetMode$1L");
    }

    /**
     * Looks up the view once so that the same object goes into the message and into the log line.
     * Message 14 carries its args in the order uid, view, stream info, width, height.
     */
    public final void sendFirstRemoteVideoRenderMessage() {
        View streamView = ((InteractClient) this.target).getStreamView(this.uid);
        InteractClient client = (InteractClient) this.target;
        ClientEventHandler handler = client.eventHandler;
        Object[] args = new Object[5];
        String uid = this.uid;
        args[0] = uid;
        args[1] = streamView;
        args[2] = client.streamHelper.getStreamInfo(uid);
        args[3] = this.width;
        args[4] = this.height;
        handler.sendMessage(client, 14, 0L, 0L, args);
        AVLog.ioi("ClientImpl",
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("MSG_INFO_FIRST_REMOTE_VIDEO_RENDER: uid ").append(this.uid)
                .append(", view ").append(streamView).append(", width ").append(this.width).append(", height ").append(this.height)));
    }

    /**
     * Returns without notifying when the client is disposed or has no listener. Otherwise it
     * builds the stream id for uid on the main stream index, looks up that SurfaceView and
     * dispatches message 17. The first long is 1 when the client is in single-view mode and 0
     * otherwise.
     */
    public static final void notifyInteractMixInfo(RemoteRenderRunnable remoteRenderRunnable) {
        ClientImplNative clientNative = (ClientImplNative) remoteRenderRunnable.target;
        String uid = remoteRenderRunnable.uid;
        int width = remoteRenderRunnable.width;
        int height = remoteRenderRunnable.height;
        TraceLogger.begin("ClientImplNative@bcbc.createInteractMixManager$1$onInfo$1L");
        if (clientNative.client.disposed) {
            TraceLogger.end("ClientImplNative@bcbc.createInteractMixManager$1$onInfo$1L");
            return;
        }
        ClientEventCallback listener = clientNative.client.listener;
        if (listener == null) {
            TraceLogger.end("ClientImplNative@bcbc.createInteractMixManager$1$onInfo$1L");
            return;
        }
        String streamId = LiveInteractClient.composeStreamId(LiveInteractClient.getIndexTag(LyraxStreamIndex.kMain), uid);
        SurfaceView view = clientNative.client.getSurfaceView(streamId);
        LiveInteractClient client = clientNative.client;
        listener.dispatchMessage(client, 17, client.singleView ? 1L : 0L, 0L, uid, view, clientNative.client.getUserStreamInfo(uid), width, height);
        TraceLogger.end("ClientImplNative@bcbc.createInteractMixManager$1$onInfo$1L");
    }

    public static final void notifyRemoteRenderInfo(RemoteRenderRunnable remoteRenderRunnable) {
        ClientCallback callback = (ClientCallback) remoteRenderRunnable.target;
        String uid = remoteRenderRunnable.uid;
        int width = remoteRenderRunnable.width;
        int height = remoteRenderRunnable.height;
        TraceLogger.begin("ClientImpl@5fd5.<init>$1$onInfo$1L");
        // consumeRemoteFrame takes width and height before uid, the reverse of how they are read
        // here.
        callback.client.consumeRemoteFrame(width, height, uid);
        TraceLogger.end("ClientImpl@5fd5.<init>$1$onInfo$1L");
    }

    /**
     * Runs the message send under trace markers, swallowing only the exceptions that
     * ExceptionFilter chooses to ignore.
     */
    public static final void runSendFirstRemoteVideoRenderMessage(RemoteRenderRunnable remoteRenderRunnable) {
        TraceLogger.begin("ClientImpl@5fd5.sendFirstRemoteVideoRenderMessage$1");
        try {
            remoteRenderRunnable.sendFirstRemoteVideoRenderMessage();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("ClientImpl@5fd5.sendFirstRemoteVideoRenderMessage$1");
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                setComposerMode(this);
                return;
            case 1:
                setEffectComposerMode(this);
                return;
            case 2:
                notifyInteractMixInfo(this);
                return;
            case 3:
                notifyRemoteRenderInfo(this);
                return;
            case 4:
                runSendFirstRemoteVideoRenderMessage(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Prefixes kind to the default Object string so logs show which rendering task a queued
        // instance will run.
        return kind + "_" + super.toString();
    }
}
