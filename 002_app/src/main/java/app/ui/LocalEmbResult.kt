/*
 * Carries the tags from one scan together with the request's identifiers, and serializes only the
 * tags into a JSON object whose "c1500" key holds one entry per tag.
 */
package app.ui

import com.ss.android.ugc.aweme.music.understanding.ContentUnderstandingRequest
import com.ss.android.ugc.aweme.music.understanding.ContentUnderstandingResult
import org.json.JSONArray
import org.json.JSONObject

internal data class LocalEmbResult(
    val understandingKey: String,
    val creationId: String,
    val localEmb: EmbTags,
    val initRequest: ContentUnderstandingRequest?,
) : ContentUnderstandingResult {
    /**
     * Tags keep their list order, each becoming an object with confidence, tagId and tagName; an
     * empty tag list yields {"c1500":[]}.
     */
    fun toJson(): String {
        val items =
            JSONArray(
                localEmb.tags.map { tag ->
                    JSONObject().apply {
                        put("confidence", tag.confidence)
                        put("tagId", tag.tagId)
                        put("tagName", tag.tagName)
                    }
                },
            )

        return JSONObject()
            .apply {
                put("c1500", items)
            }.toString()
    }
}
