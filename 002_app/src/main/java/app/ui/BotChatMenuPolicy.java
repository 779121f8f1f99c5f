/*
 * Message menu policy for bot chats. It applies whenever the session reports a bot chat, and then
 * it offers a fixed set of copy, reply, text selection and debug actions that always show.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;

import java.util.Set;

public final class BotChatMenuPolicy implements MessageMenuPolicy {

	public static final BotChatMenuPolicy INSTANCE = new BotChatMenuPolicy();

	public static final Set<GameActionType> ACTIONS = ArrayUtils2.setOf(new GameActionType[]{
		GameActionType.COPY, GameActionType.REPLY, GameActionType.SELECT_TEXT, GameActionType.DEBUG_STREAK_INLINE, GameActionType.DEBUG_UFC, GameActionType.DEBUG,
		GameActionType.DEBUG_MESSAGE_CONTENT, GameActionType.DEBUG_STREAMING, GameActionType.DEBUG_REFRESH,
		GameActionType.DEBUG_NOTICE_CODE, GameActionType.DEBUG_TRANSLATE_CLEAR_CACHE, GameActionType.DEBUG_TYPING_FAKE_MSG
	});

	@Override
	public final int getPriority() {
		// 100 ranks above the 90 returned by ChatMenuHidePolicy.
		return 100;
	}

	@Override
	public final boolean matches(ChatMessage2 bag, SessionInfo context) {
		return context.isBotChat();
	}

	@Override
	public final MenuPolicyResult resultFor(ChatMessage2 bag) {
		// The message argument is ignored, so every bot chat message gets the same actions.
		return new MenuPolicyResult(ACTIONS, DisplayMode.ALWAYS);
	}
}
