/*
 * Turns a chunk into a String-keyed, null-free map and preloads its resources for the chat stream
 * path; any exception, such as a non-String key, is ignored.
 */
package app.ui

import com.google.gson.n_2
import com.ss.android.ugc.aweme.ecommerce.resource.EcomResourceBystander

/**
 * 提前预加载chunk中的图片
 */
private fun prefetchImageForChunk(chunkObj: n_2, conversationId: String) {
    try {
        val jsonMap = JsonObjectMap(chunkObj).filterValues { it != null }
            .entries.associate { it.key as String to it.value }
        EcomResourceBystander.preloadResources(
            jsonMap, "/aweme/v1/search_ecom/chat/stream/", null, conversationId
        ) {}
    } catch (e: Exception) {
    }
}
