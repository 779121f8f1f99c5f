/*
 * Wraps one SUG entry as a list item and works out the word and word id it shows. When an
 * experiment flag is on, these come from the structured SUG data, and otherwise they come from the
 * adapter's plain lists. Item identity rests on the index alone, while content equality also
 * compares the SUG and the loading state.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSugStruct
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSugWordIcon

/**
 * List item model for the middle page SUG list.
 *
 * @param sug SUG data
 * @param sugIndex index of this card's SUG, used to tell items apart
 * @param isLoading Whether showing loading state
 */
data class TakoMiddlePageSugCardItem(
    val sug: SugItem2,
    val sugIndex: Int,
    val totalSugCount: Int,
    val isLoading: Boolean,
) : BaseSugItem(sug, sugIndex), ListItem {

    /**
     * sugStruct is nullable, so every field derived from it below either falls back to another
     * value or becomes null.
     */
    private val sugStruct: TakoSugStruct? = safeGet(sugIndex, adapter.sugStructList)
    private val displayEnabled: Boolean = (ExperimentFlag44.valueLazy.value as Boolean)
    /**
     * With the flag on, an empty or missing struct word falls back to sugList at sugIndex, so a
     * struct word of "" still shows the list entry.
     */
    private val displayWord: String? = if (displayEnabled) (sugStruct?.word?.takeIf { it.isNotEmpty() } ?: safeGet(sugIndex, adapter.sugList)) else safeGet(sugIndex, adapter.sugList)
    private val displayWordId: String? = if (displayEnabled) (sugStruct?.wordId?.takeIf { it.isNotEmpty() } ?: safeGet(sugIndex, adapter.sugIdList)) else safeGet(sugIndex, adapter.sugIdList)

    override fun getWord(): String? = displayWord
    override fun getWordId(): String? = displayWordId
    val wordSource: String? = sugStruct?.wordSource
    val wordIcon: TakoSugWordIcon? = sugStruct?.wordIcon
    val prefixBgUrl: String? = wordIcon?.prefixBgUrl

    /**
     * Items count as the same when their indexes match, so a changed word at the same index is
     * updated in place.
     */
    override fun areItemTheSame(other: ListItem): Boolean = when (other) {
        is TakoMiddlePageSugCardItem -> sugIndex == other.sugIndex
        else -> other == this
    }

    /**
     * A switch from loading to loaded at the same index counts as a content change.
     */
    override fun areContentsTheSame(other: ListItem): Boolean = when (other) {
        is TakoMiddlePageSugCardItem -> areItemTheSame(other) && sug == other.sug && isLoading == other.isLoading
        else -> other == this
    }

    /**
     * Returning null means changed items get no partial payload.
     */
    override fun getChangePayload(other: ListItem?): Any? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
