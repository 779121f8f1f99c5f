/*
 * Implements the interactive task handler contract for the game challenge kind. Every update,
 * match and id parse is forwarded unchanged to one TaskManager built for TaskKind.GAME_CHALLENGE,
 * held by the shared INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.template.card.BaseInteractiveTaskTemplate;

public final class GameChallengeTaskHandler implements InteractiveTaskHandler {

	public static final GameChallengeTaskHandler INSTANCE = new GameChallengeTaskHandler();

	public final TaskManager taskManager = new TaskManager(TaskKind.GAME_CHALLENGE);

	@Override
	public final void updateTask(long id, String statusMessage) {
		taskManager.updateTask(id, statusMessage);
	}

	@Override
	public final boolean matchesTask(ChatMessage2 message, BaseInteractiveTaskTemplate bean) {
		return taskManager.matchesTask(message, bean);
	}

	@Override
	public final long parseTaskId(String statusMessageJson) {
		return taskManager.parseTaskId(statusMessageJson);
	}

}
