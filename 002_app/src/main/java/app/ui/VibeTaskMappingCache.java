/*
 * Keeps two string-to-long maps, task mappings and creation times, in concurrent maps. Both are
 * seeded at construction from JSON strings stored in a Keva repository. A separate static helper
 * marks a message's dynamic card as hidden in its local extension, and publishes that change to a
 * database when the media send service provides one.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.google.gson.Gson;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class VibeTaskMappingCache {

	public final Keva repo;
	public final ConcurrentHashMap<String, Long> taskMapping;
	public final ConcurrentHashMap<String, Long> createTimes;
	public final String mappingKey;
	public final String createTimeKey;

	public VibeTaskMappingCache() {
		this.repo = Keva.getRepo(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("vibe").append("_task_mapping")));
		this.mappingKey = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("vibe").append("_task_mapping_key"));
		this.createTimeKey = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("vibe").append("_task_create_time_key"));
		StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("vibe").append("_status_manager"));
		this.taskMapping = new ConcurrentHashMap<>();
		this.createTimes = new ConcurrentHashMap<>();
		try {
			Gson gson = GsonHolder.GSON;
			// A missing key reads as the empty string. Parsing runs in order, so a failure on the
			// mapping string leaves both maps empty, while a failure on the create-time string
			// keeps the mappings already loaded.
			taskMapping.putAll((Map) gson.fromJson(repo.getString(mappingKey, ""), new TaskMappingTypeToken().getType()));
			createTimes.putAll((Map) gson.fromJson(repo.getString(createTimeKey, ""), new TaskCreateTimeTypeToken().getType()));
		} catch (Exception e) {
			// Unreadable stored data is ignored
		}
	}

	public static void markDynamicCardHidden(ChatMessage2 message) {
		// The local flag is set first, so it stays on the message even when no service or database
		// can persist it.
		message.getLocalExt().put("local_ext_dynamic_hide_card", "1");
		MediaSendHandler sendHandler = ServiceLocator6.getService(MediaSendHandler.DEFAULT);
		if (sendHandler != null) {
			LocalExtOperator operator = sendHandler.getDatabase();
			if (operator != null) {
				// The change is published only when both a send handler and its database exist,
				// under the same key and value.
				ClickRevealPublisher.publish(operator, message, "local_ext_dynamic_hide_card", new ExtValue2("1"), new ChatConversation("check dynamic card center hide status"));
			}
		}
	}
}
