/*
 * Defines the callbacks for one link session, and every method receives the LinkRoomInfo it
 * applies to. Methods that send, report, transfer or update take a ResultCallback22 for their
 * outcome. The audio, video and screen state methods give isOn together with isLocal, and the
 * config-change methods give the old and new config objects side by side.
 */
package app.ui;

import java.util.List;

import org.json.JSONException;

public interface LinkEventCallback2 {

    /**
     * Unlike the other callback-taking methods, this one also returns a BusinessPayload directly.
     */
    BusinessPayload filterPayload(LinkRoomInfo session, BusinessPayload payload, ResultCallback22 callback);

    void onMessageBatch(LinkRoomInfo session, List<MessageItem4> list, MessageInfo2 messageInfo, ResultCallback22 callback);

    void onAudioStateChanged(LinkRoomInfo session, LinkMicKey linkMicKey, boolean isOn, boolean isLocal);

    /**
     * Declares JSONException, so callers must catch it or pass it on, and the same holds for
     * sendRoomMessageAck.
     */
    void sendRoomMessage(LinkRoomInfo session, RoomMessage4 roomMessage, ResultCallback22 callback) throws JSONException;

    void sendStringEvent(LinkRoomInfo session, String event, ResultCallback22 callback);

    void onVideoStateChanged(LinkRoomInfo session, LinkMicKey linkMicKey, boolean isOn, boolean isLocal);

    void sendTextEvent(LinkRoomInfo session, String text, ResultCallback22 callback);

    void onScreenStateChanged(LinkRoomInfo session, LinkMicKey linkMicKey, boolean isOn, boolean isLocal);

    /**
     * Takes both the source and the target session, as forwardSession does.
     */
    void transferSession(LinkRoomInfo fromSession, LinkRoomInfo toSession, ResultCallback22 callback);

    /**
     * Receives the user list together with a separate participant list.
     */
    void updateUserList(LinkRoomInfo session, UserList userList, List<Participant> participants, ResultCallback22 callback);

    void sendRoomMessageAck(LinkRoomInfo session, RoomMessage4 roomMessage, ResultCallback22 callback) throws JSONException;

    void sendPayload(LinkRoomInfo session, String payload, ResultCallback22 callback);

    void onAudioConfigChanged(LinkRoomInfo session, LinkMicKey linkMicKey, AudioState oldConfig, AudioState newConfig);

    void forwardSession(LinkRoomInfo fromSession, LinkRoomInfo toSession, ResultCallback22 callback);

    void onVideoConfigChanged(LinkRoomInfo session, LinkMicKey linkMicKey, VideoState oldConfig, VideoState newConfig);

    /**
     * Errors and warnings share ErrorInfo13, and reportWarning is the parallel path.
     */
    void reportError(LinkRoomInfo session, ErrorInfo13 errorInfo, ResultCallback22 callback);

    void onScreenConfigChanged(LinkRoomInfo session, LinkMicKey linkMicKey, ScreenState oldConfig, ScreenState newConfig);

    void reportWarning(LinkRoomInfo session, ErrorInfo13 warningInfo, ResultCallback22 callback);

    void onCameraConfigChanged(LinkRoomInfo session, LinkMicKey linkMicKey, CameraState oldConfig, CameraState newConfig);

    void sendCommand(LinkRoomInfo session, String command, ResultCallback22 callback);
}
