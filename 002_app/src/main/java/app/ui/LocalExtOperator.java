/*
 * Declares the local-ext operations on a chat message: putting, updating, batch-updating and
 * removing string values in the message's local extension map, with an option to notify observers.
 * Every operation except isEnabled carries ObsoleteMarker. Suspend variants return their outcome
 * through a SuspendContinuation, and callback variants return it through a ResultCallback.
 */
package app.ui;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface LocalExtOperator {

    /**
     * Each list element is a Pair of a message and a map of its new ext values.
     */
    @ObsoleteMarker
    void batchUpdateLocalExt(List pairs, boolean shouldNotify, ChatConversation chatConversation);

    @ObsoleteMarker
    void removePairedMessageId(ChatMessage2 chatMessage, ChatConversation chatConversation, boolean shouldNotify, ResultCallback callback);

    @ObsoleteMarker
    void putLocalExt(ChatMessage2 chatMessage, String str, ExtValue2 extValue2, ChatConversation chatConversation, boolean z);

    @ObsoleteMarker
    void updateLocalExtAsync(ChatMessage2 chatMessage, Map<String, ? extends ExtValue> ext, ChatConversation chatConversation, boolean shouldNotify, ResultCallback<ChatMessage2> callback);

    @ObsoleteMarker
    Object updateLocalExt(ChatMessage2 chatMessage, Map<String, ? extends ExtValue> ext, ChatConversation chatConversation, boolean shouldNotify, SuspendContinuation<? super ApiResult<ChatMessage2>> continuation);

    /**
     * Tells which update mode the implementation uses.
     */
    boolean isEnabled();

    @ObsoleteMarker
    Object removeLocalExtKeysSuspend(ChatMessage2 chatMessage, Set<String> keys, ChatConversation chatConversation, boolean shouldNotify, SuspendContinuation<? super ApiResult<ChatMessage2>> continuation);

    @ObsoleteMarker
    void removeLocalExtKeys(ChatMessage2 chatMessage, Set<String> keys, ChatConversation chatConversation, boolean shouldNotify, ResultCallback<ChatMessage2> callback);
}
