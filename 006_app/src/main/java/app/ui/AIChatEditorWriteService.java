/*
 * Declares the write side of the editor service: drafts, deletion, message updates, read marks,
 * cache clearing, progress reports, cancelling, sending, flushing and renaming. Every method has
 * the suspend shape and a Continuation of Unit, so callers learn only that the call completed.
 */
package app.ui;

import kotlin.Unit;

public interface AIChatEditorWriteService extends ApiComponent {

    Object saveDraft(String conversationId, String draftText, Draft draft, Continuation<? super Unit> continuation);

    Object deleteConversation(ChatMessage2 request, Continuation<? super Unit> continuation);

    Object updateMessage(AIChatMessageUpdate req, String messageId, Continuation<? super Unit> continuation);

    Object markRead(String conversationId, Continuation<? super Unit> continuation);

    Object clearCache(String cacheKey, Continuation<? super Unit> continuation);

    /**
     * clientTimestamp, progress and total are boxed, so each of them may be passed as null.
     */
    Object reportProgress(MaterialPhase phase, Long clientTimestamp, String editorSessionId, Integer progress, Integer total, Continuation<? super Unit> continuation);

    Object cancelTask(String conversationId, Continuation<? super Unit> continuation);

    Object sendMessage(OutgoingMessage request, ChatMessage2 conversation, Continuation<? super Unit> continuation);

    Object flushPending(Continuation<? super Unit> continuation);

    Object renameItem(String itemId, String newName, Continuation<? super Unit> continuation);
}
