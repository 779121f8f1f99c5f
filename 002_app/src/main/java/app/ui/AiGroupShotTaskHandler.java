/*
 * Implements the interactive task handler contract for the AI group shot kind. Every call is
 * passed unchanged to one TaskManager built for TaskKind.AI_GROUP_SHOT, and the shared INSTANCE
 * owns that manager, so task state lives as long as the class does.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.template.card.BaseInteractiveTaskTemplate;

public final class AiGroupShotTaskHandler implements InteractiveTaskHandler {

	public static final AiGroupShotTaskHandler INSTANCE = new AiGroupShotTaskHandler();

	public final TaskManager taskManager = new TaskManager(TaskKind.AI_GROUP_SHOT);

	@Override
	public final void updateTask(long stageId, String stageConfigKey) {
		taskManager.updateTask(stageId, stageConfigKey);
	}

	@Override
	public final boolean matchesTask(ChatMessage2 message, BaseInteractiveTaskTemplate stage) {
		return taskManager.matchesTask(message, stage);
	}

	@Override
	public final long parseTaskId(String contentJson) {
		return taskManager.parseTaskId(contentJson);
	}

}
