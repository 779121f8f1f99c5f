/*
 * Reports an outgoing call that failed for lack of microphone permission. It uses the room, user,
 * conversation and session ids captured at construction, with the fixed "chat" scene.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.callroom.service.IMCallRoomServiceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MicPermissionFailAction extends LambdaBase implements Function0<Unit> {
    public final IMCallRoomServiceImpl callRoomService;
    public final String roomId;
    public final String userId;
    public final String scene;
    public final String conversationId;
    public final String sessionId;

    @Override
    public final Object invoke() {
        // The report takes room, user, scene, conversation and session in that order, which
        // differs from the constructor, where the scene is not passed at all.
        IMCallRoomServiceImpl.reportOutgoingCallResult("fail_mic_permission", this.roomId, this.userId, this.scene, this.conversationId, this.sessionId);
        return Unit.INSTANCE;
    }

    public MicPermissionFailAction(IMCallRoomServiceImpl callRoomService, String roomId,
                                   String userId, String conversationId, String sessionId) {
        super(0);
        this.callRoomService = callRoomService;
        this.roomId = roomId;
        this.userId = userId;
        this.scene = "chat";
        this.conversationId = conversationId;
        this.sessionId = sessionId;
    }
}
