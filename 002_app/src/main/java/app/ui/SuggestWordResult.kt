/*
 * Immutable state for one search suggestion row: the word, its display text and index, highlight
 * positions, scope and selection flags. Every field has a default, so copies can override fields
 * selectively.
 */
package app.ui

import com.ss.android.ugc.aweme.discover.model.Position
import com.ss.android.ugc.aweme.discover.model.suggest.Word

data class SuggestWordResult(
    val enabled: Boolean = true,
    val scope: SearchScope = SearchScope.ALL,
    val isSelected: Boolean = false,
    val word: Word? = null,
    val keyword: String? = "",
    val text: String = "",
    val index: Int = -1,
    val positions: List<Position> = listOf(),
    val subPositions: List<Position> = listOf(),
    val sugId: String? = null,
    val extraInfo: String? = null
)
