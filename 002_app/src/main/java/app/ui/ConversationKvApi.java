/*
 * Suspend-style API for per-conversation key-value data and drafts. Each method takes a
 * Continuation and returns Object, which is either the result or the coroutine-suspended marker.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public interface ConversationKvApi {
   /**
    * Keyed first by conversation id, then by key; the answer arrives wrapped in ApiResult.
    */
   Object checkBatchAvailability(Map<String, ? extends Map<String, ? extends KvValue>> kvsByConversation, Continuation<? super ApiResult<Boolean>> continuation);

   Object fetchKvs(List<String> conversationIds, List<String> keys, Continuation<? super ApiResult<Map<String, Map<String, String>>>> continuation);

   Object getDraft(String conversationId, String key, Continuation<? super ApiResult<String>> continuation);

   Object saveDraft(String conversationId, String key, StringKvValue value, Continuation continuation);

   Object saveKvs(String conversationId, Map<String, ? extends KvValue> kvs, Continuation<? super ApiResult<Boolean>> continuation);
}
