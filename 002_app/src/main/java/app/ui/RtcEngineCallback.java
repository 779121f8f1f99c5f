/*
 * Callback surface for an RTC engine. It covers view binding and layout by user id and
 * SurfaceView, and stream add, remove, update and error events. It also covers connection and
 * reconnection state, preview and publish control, and join and start results. getClientData is
 * its only member that returns a value, handing RTCClientData back to the caller.
 */
package app.ui;

import android.view.SurfaceView;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError;
import com.bytedance.android.livesdk.comp.api.linkcore.model.RTCClientData;
import com.bytedance.android.livesdk.comp.api.linkcore.model.RtcStartResultMessage;

public interface RtcEngineCallback {
    void bindRemoteView(String userId, SurfaceView surfaceView);

    void setVideoSize(int width, int height);

    void onConnected();

    void onEngineReady();

    void unbindView(String userId, SurfaceView surfaceView);

    void configureView(String userId, SurfaceView surfaceView);

    void setLayout(int i, int i2, int i3);

    void onStreamAdded(String userId, String streamId);

    void onStreamRemoved(String userId, String streamId);

    void onStreamUpdated(String userId, String streamId);

    /**
     * User ids, flags and states arrive as separate arrays, and the signature does not tie their
     * lengths together.
     */
    void updateStreamStates(String[] userIds, boolean[] flags, int[] states);

    void setStreamTimestamp(String streamId, long timestamp);

    /**
     * Width and height come first and the user id last, the reverse of the other view methods, so
     * check the argument order when calling it.
     */
    void bindLocalView(int width, int height, SurfaceView surfaceView, String userId);

    void onReconnecting();

    void onReconnected();

    void attachView(String userId, SurfaceView surfaceView);

    void setPosition(String userId, float x, float y);

    void onRoomClosed();

    void onDisconnected(String str);

    void resetEngine();

    void onStreamError(String userId, RenderSurface renderSurface);

    void onStreamInfo(int i, int i2, String str);

    void releaseEngine();

    void onUserLeft(String userId);

    RTCClientData getClientData();

    void onStartResult(RtcStartResultMessage message);

    void onJoinResult(boolean success, LinkCoreError error);

    void startPreview();

    void onMuteChanged(String userId, boolean muted);

    void stopPreview();

    void onSpeakingChanged(String userId, boolean speaking);

    void onPublishStarted();

    void onPublishStopped();

    void onError(LinkCoreError error);

    void onUserJoined(String userId);
}
