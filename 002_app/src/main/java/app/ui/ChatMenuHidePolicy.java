/*
 * Message menu policy for conversations that ConversationFlags marks eligible. It finds the
 * conversation through the ChatMessageService from the service registry. When the conversation is
 * found and supported, it offers a fixed action set that adds like, translate, dislike, delete and
 * report to the debug actions. Whether the conversation is active decides how those actions show.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;

import java.util.Set;

public final class ChatMenuHidePolicy implements MessageMenuPolicy {

	public static final ChatMenuHidePolicy INSTANCE = new ChatMenuHidePolicy();

	public static final Set<GameActionType> ACTIONS = ArrayUtils2.setOf(new GameActionType[]{
		GameActionType.COPY, GameActionType.LIKE, GameActionType.SELECT_TEXT,
		GameActionType.TRANSLATE_HIDE, GameActionType.TRANSLATE_COPY, GameActionType.TRANSLATE,
		GameActionType.DISLIKE, GameActionType.DELETE, GameActionType.REPORT,
		GameActionType.DEBUG_STREAK_INLINE, GameActionType.DEBUG_UFC, GameActionType.DEBUG_VOICE, GameActionType.DEBUG,
		GameActionType.DEBUG_MESSAGE_CONTENT, GameActionType.DEBUG_STREAMING, GameActionType.DEBUG_REFRESH,
		GameActionType.DEBUG_NOTICE_CODE, GameActionType.DEBUG_TRANSLATE_CLEAR_CACHE, GameActionType.DEBUG_TYPING_FAKE_MSG
	});

	@Override
	public final int getPriority() {
		return 90;
	}

	@Override
	public final boolean matches(ChatMessage2 bag, SessionInfo context) {
		ChatMessageService factory = ServiceRegistry2.getService(ChatMessageService.KEY);
		Conversation conv;
		// The check short-circuits to false when the service is missing or the conversation id
		// finds nothing, so isEligible is never given null.
		return factory != null && (conv = factory.findMessage(bag.getConversationId())) != null && ConversationFlags.isEligible(conv);
	}

	@Override
	public final MenuPolicyResult resultFor(ChatMessage2 bag) {
		ChatMessageService factory = ServiceRegistry2.getService(ChatMessageService.KEY);
		Conversation conv;
		// resultFor repeats the lookup instead of trusting an earlier matches call, so a missing
		// service or conversation yields EMPTY here too.
		if (factory == null || (conv = factory.findMessage(bag.getConversationId())) == null) {
			return MenuPolicyResult.EMPTY;
		}
		if (!ConversationChecker.isSupported(conv)) {
			return MenuPolicyResult.EMPTY;
		}
		boolean active = ConversationFlags.isActive(conv);
		// An active conversation shows the actions always; otherwise a ConditionalDisplayMode
		// built with true governs display.
		return new MenuPolicyResult(ACTIONS, active ? DisplayMode.ALWAYS : new ConditionalDisplayMode(true));
	}
}
