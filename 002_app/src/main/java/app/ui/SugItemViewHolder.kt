/*
 * Holds one suggestion row's views together with its bound entity and rank resolver, and builds
 * the tracking parameters for show and click events. The adapter replaces suggestionEntity and
 * rankResolver on each bind, so the parameters always describe the latest bound entity. Before any
 * bind, text fields fall back to empty strings, words_type to "sug" and the rank to -1.
 */
package app.ui

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.feed.drawerfeed.search.model.LiveSearchSugEntity

import online.lihon.tiktok.R

class SugItemViewHolder(
    itemView: View,
    val callback: SugCallback
) : RecyclerView.ViewHolder(itemView) {

    val leadingIconButton = itemView.findViewById<LiveIconView>(R.id.kfe)
    val suggestionTextView = itemView.findViewById<StyledTextView>(R.id.tv_content)
    val actionIconButton = itemView.findViewById<LiveIconView>(R.id.m5a)

    var suggestionEntity: LiveSearchSugEntity? = null
    var rankResolver: SugRankResolver? = null

    init {
        ViewAlphaUtils.applyAlpha(itemView, 0.0f)
    }

    /**
     * Sends the click event with the shared tracking parameters plus click_area, for example
     * "item" for a row tap.
     */
    fun reportClick(buttonType: String) {
        val builder = EventFactory.create("livesdk_trending_words_click")
        val mutableMap = buildTrackingParams()
        mutableMap["click_area"] = buttonType
        builder.putParams(mutableMap)
        builder.send()
    }

    fun buildTrackingParams(): MutableMap<String, String> {
        val suggestionEntity = suggestionEntity
        var value = "sug"
        // words_type is "history" only for history entries; anything else, including a missing
        // entity, reports "sug".
        if (suggestionEntity != null && suggestionEntity.sugType == "history") {
            value = "history"
        }
        // LinkedHashMap keeps the parameters in insertion order.
        val parameters: MutableMap<String, String> = LinkedHashMap()
        parameters["enter_from_merge"] = SearchTrackInfo.enterFromMerge()
        parameters["enter_method"] = SearchTrackInfo.enterMethod()
        parameters["action_type"] = "click"
        parameters["raw_query"] = suggestionEntity?.rawQuery ?: ""
        parameters["words_content"] = suggestionEntity?.content ?: ""
        parameters["words_type"] = value
        parameters["recall_source"] = suggestionEntity?.extra?.recallReason ?: ""
        val resolver = rankResolver
        // Without a resolver the rank falls back to DEFAULT_POSITION, which is -1.
        val rank = resolver?.rankOf(suggestionEntity) ?: DEFAULT_POSITION
        parameters["rank_index"] = rank.toString()
        parameters["impr_id"] = suggestionEntity?.imprId ?: ""
        // Unlike the other fields, a missing entity or session id is written as the text "null",
        // because toString is called on a nullable value.
        parameters["new_sug_session_id"] = suggestionEntity?.sugSessionId.toString()
        return parameters
    }

    companion object {

        /**
         * Only read as a bare expression in the adapters' onCreateViewHolder, where its value is
         * not used.
         */
        const val COMPANION_MARKER = 0

        private const val DEFAULT_POSITION = -1
    }
}
