/*
 * Reacts to dm_chat_show changes by reading the current conversation list from the ttm_social_dm
 * producer. It then starts one asynchronous enter-chat prediction for each conversation ID absent
 * from the previous run. Finally it replaces ChatPredictRegistry.conversationCache with the
 * current IDs. That cache is the only state kept between calls, and ChatPredictRegistry clears it
 * on any account result, so every listed conversation is predicted again after that.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.resourcemanage.monitor.DMResourceManagementAiServiceMonitor
import org.json.JSONObject
import java.util.Collections

/**
 * 监听 dm_chat_show 开启后推理。
 */
class ChatShowFeatureListener : FeatureChangeListener {

    override fun onFeatureChanged(key: String) {
        try {
            val aiModel = ChatPredictRegistry.createPredictor()
            // If no model is created or it is disabled, nothing runs and the cache keeps its old
            // contents.
            if (aiModel != null && aiModel.enable()) {
                val raw: List<*>? =
                    FeatureServiceHolder.get().getProducer("ttm_social_dm", 2)
                        ?.getListFeature("dm_chat_show", null, "enter_chat_predict", null)
                var currentIds: Set<String> = emptySet()
                if (raw != null) {
                    val maps = ArrayList<Map<String, Any?>>()
                    for (item in raw) {
                        (item as? Map<String, Any?>)?.let { maps.add(it) }
                    }
                    // Entries that are not maps, or that lack a string conversation_id, are
                    // dropped; the set below removes duplicate IDs.
                    val list = maps.mapNotNull { it["conversation_id"] as? String }
                    currentIds = ListUtils3.toSet(list) ?: emptySet()
                }
                // Example: current {a, b, c} with cache {b} yields predictions for a and c only.
                val toInference = SetUtils2.minus(currentIds, ChatPredictRegistry.conversationCache.value as SafeSet<String>)
                for (conversationId in toInference) {
                    DMResourceManagementAiServiceMonitor.markConversation(conversationId)
                    if (PredictSettings.get().enable) {
                        // A fresh predictor is created for each conversation instead of reusing
                        // aiModel, and the setting is checked again for each one.
                        val predictor = ChatPredictRegistry.createPredictor()
                        if (predictor != null) {
                            val request = PredictRequest(0)
                            var payload: JSONObject? = request.payload
                            if (payload == null) {
                                payload = JSONObject()
                                request.payload = payload
                            }
                            payload.put("conversation_id", conversationId)
                            predictor.runAsync(request, ConversationCallback(conversationId))
                        }
                    }
                }
                (ChatPredictRegistry.conversationCache.value as SafeSet<String>).clear()
                (ChatPredictRegistry.conversationCache.value as SafeSet<String>).addAll(currentIds)
            }
        } catch (e: Throwable) {
            // Any failure, including a failed cast of a cached value, is logged and swallowed, so
            // the listener never throws to its caller.
            StringBuilderPool.release(
                StringBuilderPool.obtain().append("callBackWithProtect error: ").append(e)
            )
            Logger5.logError(e)
        }
    }

    override fun getKeys(): List<String> =
        Collections.singletonList("dm_chat_show")
}
