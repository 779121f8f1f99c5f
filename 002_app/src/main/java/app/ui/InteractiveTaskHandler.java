/*
 * Contract for task handlers: update a task by id, match a message against a template, and parse
 * an id from JSON.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.template.card.BaseInteractiveTaskTemplate;

public interface InteractiveTaskHandler {
    void updateTask(long id, String statusMessage);
    boolean matchesTask(ChatMessage2 bag, BaseInteractiveTaskTemplate template);
    long parseTaskId(String statusMessageJson);
}
