/*
 * A Runnable that stores one target object plus a uid, width, height and stream id, and in run()
 * performs one of three actions chosen by kind: it pushes input text into an effect wrapper,
 * reports the first rendered remote video frame to a client listener, or dispatches a first-render
 * message for a secondary stream. Each action casts target to the type it needs, so the kind
 * passed to the constructor must match the target's type or the cast throws ClassCastException.
 * Each static helper opens and closes a TraceLogger section under one label.
 */
package Y;

import X.TraceLogger;
import X.StringBuilderUtils;
import X.ExceptionFilter;
import X.EffectManager3;
import X.InteractClient;
import X.LiveInteractClient;
import X.InteractListenerAdapter;
import X.ClientCallback;

import android.view.View;

import com.ss.ttlivestreamer.core.effect.EffectWrapper;
import com.ss.ttlivestreamer.core.utils.AVLog;

public class ARunnableS0S2102000_19_I1 implements Runnable {
    /**
     * Selects the action in run(): 0, 1 and 2 are handled, and any other value makes run() return
     * without doing anything.
     */
    public final int kind;
    public Object target;
    public String uid;
    public int width;
    public int height;
    public String streamId;

    /**
     * Calls the wrapper only when isValid() holds. A non-zero result code is passed to
     * trackContainer.onError tagged "setInputText", and so is -1 when there is no wrapper. With an
     * invalid manager only the trace section is recorded.
     */
    public static final void runSetInputText(ARunnableS0S2102000_19_I1 runnable) {
        EffectManager3 effectManager3 = (EffectManager3) runnable.target;
        String uid = runnable.uid;
        int width = runnable.width;
        int height = runnable.height;
        String streamId = runnable.streamId;
        TraceLogger.beginSection("EffectManager@a3e3.setInputText$1L");
        if (effectManager3.isValid()) {
            EffectWrapper wrapper = effectManager3.effectWrapper;
            int code;
            if (wrapper != null) {
                code = wrapper.setInputText(uid, width, height, streamId);
                if (code != 0) {
                    effectManager3.trackContainer.onError(code, "setInputText");
                }
            } else {
                code = -1;
                effectManager3.trackContainer.onError(code, "setInputText");
            }
        }
        TraceLogger.endSection("EffectManager@a3e3.setInputText$1L");
    }

    /**
     * Reports the frame to the room's listener as message 14, then refreshes the layout; a
     * disposed room or a null listener stops it earlier.
     */
    public static final void runFirstRemoteVideoRender(ARunnableS0S2102000_19_I1 runnable) {
        InteractListenerAdapter interactListenerAdapter = (InteractListenerAdapter) runnable.target;
        String uid = runnable.uid;
        String streamId = runnable.streamId;
        int width = runnable.width;
        int height = runnable.height;
        TraceLogger.beginSection("ClientImplNative@bcbc.<field>$1$onFirstRemoteVideoFrameRendered$1L");
        // Each early return closes the trace section itself, because the endSection call at the
        // bottom is skipped. Each return also records a ".skipped" api call that names the reason.
        if (interactListenerAdapter.room.disposed) {
            interactListenerAdapter.room.reportApiCall("MSG_INFO_FIRST_REMOTE_VIDEO_RENDER.skipped", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("reason=session_stopped, uid=").append(uid).append(", render_id=").append(streamId)));
            TraceLogger.endSection("ClientImplNative@bcbc.<field>$1$onFirstRemoteVideoFrameRendered$1L");
            return;
        }
        ClientCallback clientCallback = interactListenerAdapter.room.listener;
        if (clientCallback == null) {
            interactListenerAdapter.room.reportApiCall("MSG_INFO_FIRST_REMOTE_VIDEO_RENDER.skipped", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("reason=listener_null, uid=").append(uid).append(", render_id=").append(streamId)));
            TraceLogger.endSection("ClientImplNative@bcbc.<field>$1$onFirstRemoteVideoFrameRendered$1L");
            return;
        }
        // The view lookup can return null; the report writes it as-is and guards the
        // isAttachedToWindow check, so null reports attached=false.
        View findView = interactListenerAdapter.room.findView(streamId);
        interactListenerAdapter.room.reportApiCall("MSG_INFO_FIRST_REMOTE_VIDEO_RENDER", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("uid=").append(uid).append(", render_id=").append(streamId).append(", width=").append(width).append(", height=").append(height).append(", single_view=").append(interactListenerAdapter.room.setSingleViewFlag).append(", target_view=").append(findView).append(", attached=").append(findView != null && findView.isAttachedToWindow())));
        LiveInteractClient liveInteractClient = interactListenerAdapter.room;
        // In single view mode no target view is passed along
        clientCallback.dispatch(liveInteractClient, 14, liveInteractClient.setSingleViewFlag ? 1L : 0L, 0L, uid, liveInteractClient.setSingleViewFlag ? null : findView, liveInteractClient.getStreamSlot(uid), width, height);
        // Runs only after the listener has been dispatched to, never on either skipped path.
        interactListenerAdapter.room.updateLayoutAndImage(true, false);
        TraceLogger.endSection("ClientImplNative@bcbc.<field>$1$onFirstRemoteVideoFrameRendered$1L");
    }

    /**
     * Throwables that ExceptionFilter.isExpected accepts are swallowed; others are rethrown, and
     * endSection is then not reached.
     */
    public static final void runSendFirstRemoteVideoRender(ARunnableS0S2102000_19_I1 runnable) {
        TraceLogger.beginSection("ClientImpl@5fd5.sendFirstRemoteVideoRenderMessage$4");
        try {
            runnable.sendFirstRemoteVideoRenderMessage();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.isExpected(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.endSection("ClientImpl@5fd5.sendFirstRemoteVideoRenderMessage$4");
    }

    /**
     * Dispatches message 28 with the preview view found by streamId and the stream found by uid,
     * boxing width and height as Integer, then logs the same values.
     */
    public final void sendFirstRemoteVideoRenderMessage() {
        View previewView = ((InteractClient) this.target).getPreviewView(this.streamId);
        InteractClient interactClient = (InteractClient) this.target;
        interactClient.callbackHelper.dispatch(interactClient, 28, 0L, 0L, this.uid, this.streamId, previewView, interactClient.remoteStreamHolder.findStream(this.uid), Integer.valueOf(this.width), Integer.valueOf(this.height));
        AVLog.ioi("ClientImpl", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("MSG_INFO_FIRST_REMOTE_AUXSTREAM_VIDEO_RENDER: uid ").append(this.uid).append(", streamId ").append(this.streamId).append(", view ").append(previewView).append(", width ").append(this.width).append(", height ").append(this.height)));
    }

    /**
     * Argument order is target, uid, width, height, streamId, kind, so width comes before height.
     */
    public ARunnableS0S2102000_19_I1(Object target, String uid, int width, int height, String streamId, int kind) {
        this.kind = kind;
        this.target = target;
        this.uid = uid;
        this.width = width;
        this.height = height;
        this.streamId = streamId;
    }

    @Override // java.lang.Object
    public String toString() {
        // Prefixes the default identity string with kind, e.g. "2_" for a first-render message.
        return this.kind + "_" + super.toString();
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                runSetInputText(this);
                return;
            case 1:
                runFirstRemoteVideoRender(this);
                return;
            case 2:
                runSendFirstRemoteVideoRender(this);
                return;
            default:
                return;
        }
    }
}
