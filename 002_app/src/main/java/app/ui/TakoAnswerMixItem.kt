/*
 * Builds a list-row model from one server answer message, reading hint, sources, text and
 * thinking-process data through activityDelegate. Initialized properties are evaluated once, in
 * declaration order, so placeholders can read text and placeholderSources that are already set;
 * thinkingTitle and isMultiTurn are recomputed on each read. Placeholders pair each distinct
 * parsed entity with its placeholder source and that source's videos. The diff methods match rows
 * by item and compare contents by text, abilityContainer, defaultResult and placeholders.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPlaceholderSource
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSourceItem

internal data class TakoAnswerMixItem(
    private val message:TakoServerMessage
):AnswerState(message),ListItem2,Identifiable, HintedItem {

    override val hint:String? = activityDelegate?.hint
    override val placeholderSources:Map<String, TakoPlaceholderSource>? = activityDelegate?.placeholderSources

    /**
     * Get the hint in text
     */
    override val hintInText: String? = activityDelegate?.hintInText

    /**
     * 是否是多轮对话面板
     */
    override val isMultiTurn:Boolean get() = multiTurn

    /* Get thinking process title, return null if not available */
    override val thinkingTitle: String?
        get() {
            // Only the last thinking-process entry counts; without one the title is null.
            val info = activityDelegate?.processInfo?.lastOrNull { it.isThinkingProcess() } ?: return null
            val thinking_info_list = info.thinkingProcessInfo ?: return null
            // For example, an empty entryTitle with currentTitle "Searching" returns "Searching".
            return if (thinking_info_list.entryTitle.isEmpty()) thinking_info_list.currentTitle else thinking_info_list.entryTitle
        }

    override val sources:List<TakoSourceItem>? = activityDelegate?.sources
    override val text:String? = activityDelegate?.text

    /**
     * Get placeholder list from text
     */
    val placeholders:List<PlaceholderSourceItem>? = run {
        // Must stay below text and placeholderSources, or their backing fields would still be null
        // here.
        val textRef = text
        // Text that needs no truncation yields null rather than an empty list; null text is parsed
        // as "".
        if (textParser.value.needsTruncation(textRef ?: "")) {
            val result = textParser.value.parse(textRef ?: "")
            val entityTextList = mutableListOf<String>()
            result.ranges.forEach {
                it.entity?.text?.let { text ->
                    entityTextList.add(text)
                }
            }

            // 去重
            val uniqueEntityList = entityTextList.toSet().toList()

            // For example, entities "a", "b", "a" reduce to "a", "b", and if only "a" has a
            // source, one item results.
            uniqueEntityList.mapNotNull { entityText ->
                val source = placeholderSources?.get(entityText)
                // The ids come from identity hash codes, so equal content from different object
                // instances usually gets different ids.
                source?.let { tako ->
                    PlaceholderSourceItem(
                        sourceId = System.identityHashCode(tako),
                        type = tako.sourceType,
                        entityText = entityText,
                        resolvedItems = tako.itemList?.map { video ->
                            TakoVideoEntry(
                                awemeId = video.awemeId,
                                coverUrlList = video.cover.urlList.toList(),
                                itemId = System.identityHashCode(video),
                                coverId = System.identityHashCode(video.cover),
                                imageId = video.cover.imageId,
                                keyframeUrl = video.keyframeList?.firstOrNull()?.url
                            )
                        }
                    )
                }
            }
        } else null
    }

    /**
     * Check if thinking process is multi-turn chat panel mode
     * 思考过程是否为多轮对话面板模式
     * 需要同时满足：
     * 1. is_multi_turn_panel = true
     * 2. nodes 列表不为空
     */
    val multiTurn:Boolean = run {
        val thinking_last_thinking_item = activityDelegate?.processInfo?.lastOrNull { it.isThinkingProcess() }
        val multi_turn = thinking_last_thinking_item?.thinkingProcessInfo?.isMultiTurnPanel ?: false
        val nodes = thinking_last_thinking_item?.thinkingProcessInfo?.nodes
        // For example, isMultiTurnPanel true with an empty or null nodes list gives false.
        multi_turn && nodes.isNullOrEmpty().not()
    }

    override fun areContentsTheSame(u:ListItem2):Boolean {
        if (u is TakoAnswerMixItem) {
            val samePlaceholders = (this.placeholders == null && u.placeholders == null) || this.placeholders == u.placeholders
            return areItemTheSame(u) && this.text == u.text && this.abilityContainer == u.abilityContainer && defaultResult == u.defaultResult && samePlaceholders
        }
        // Any other row type falls back to data-class equality.
        return u == this
    }

    override fun isSticky(): Boolean {
        return false
    }

    override fun getChangePayload(u:ListItem2): Any? {
        return null
    }

    override fun areItemTheSame(u:ListItem2): Boolean {
        if (u is AnswerState) {
            // Any AnswerState with an equal item counts as the same row, even if it is another
            // subtype.
            return this.item == u.item
        }
        return u == this
    }

    companion object {
        /**
         * A single parser holder shared by every instance.
         */
        val textParser = LazyRendererHolder
    }
}
