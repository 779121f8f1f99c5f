/*
 * Kotlin function-reference object bound to a ChatroomEmojiPanelAssem. Each invoke reads that
 * assem's lazily held chat context at call time, so the key follows the current session.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.panel.ChatroomEmojiPanelAssem;

import kotlin.jvm.functions.Function0;

// Supplies the conversation id, or an empty string, as the sticker panel event view-model key.
public final class ChatroomStickerConversationIdProvider extends FunctionReferenceBase implements Function0 {
    public ChatroomStickerConversationIdProvider(Object assem) {
        super(0, assem, ChatroomEmojiPanelAssem.class, "provideStickerPanelEventVMKey", "provideStickerPanelEventVMKey()Ljava/lang/String;", 0);
    }

    @Override
    public final Object invoke() {
        String str;
        ChatContext value = (ChatContext) ((ChatroomEmojiPanelAssem) this.receiver).stateLazy.getValue();
        // A missing context, session info or id all fall through to the empty string, so callers
        // never receive null.
        if (!(value == null || value.sessionInfo == null || (str = value.sessionInfo.getConversationId()) == null)) {
            return str;
        }
        return "";
    }
}
