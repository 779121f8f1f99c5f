/*
 * A pending action that opens the chat effect camera for one effect in the given conversation when
 * perform() runs. The effect, session and activity are captured at construction. perform does
 * nothing if no IMMediaServiceInternalBridge instance is available.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.message.template.data.QuoteMode;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.camera.IMMediaServiceInternalBridge;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class OpenCameraEffectAction implements PendingAction {
    public final Effect effect;
    public final SessionInfo sessionInfo;
    public final Activity activity;

    public OpenCameraEffectAction(Effect effect, SessionInfo sessionInfo, HostActivity activity) {
        this.effect = effect;
        this.sessionInfo = sessionInfo;
        this.activity = activity;
    }

    @Override // app.ui.PendingAction
    public final void perform() {
        IMMediaServiceInternalBridge bridge = IMMediaServiceInternalBridge.Companion.getInstance();
        if (bridge != null) {
            Activity activity = this.activity;
            String conversationId = this.sessionInfo.getConversationId();
            int chatType = this.sessionInfo.getChatType();
            String singleChatFromUserId = this.sessionInfo.getSingleChatFromUserId();
            // The conversation id, chat type, sender id and display name all come from the
            // session. A null single-chat sender id is passed as an empty string, and
            // "dm_camera_effect" is a fixed string argument.
            bridge.openEffectCamera(activity, conversationId, chatType, singleChatFromUserId == null ? "" : singleChatFromUserId,
                    ChatInputCameraKt.getSessionDisplayName(this.sessionInfo), this.effect, null, "dm_camera_effect", null, null, false,
                    null, null, null, null, null, null, null, false, true, true, true, QuoteMode.None.INSTANCE);
        }
    }
}
