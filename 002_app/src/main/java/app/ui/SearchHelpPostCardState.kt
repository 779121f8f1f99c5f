/*
 * Card view state: bound item and position plus pre-generation state, progress, file and color,
 * starting IDLE.
 */
package app.ui

data class SearchHelpPostCardState(
    @JvmField val itemData: FeedItemHolder2? = null,
    @JvmField val itemPosition: Int? = null,
    @JvmField val preGenState: PreGenState = PreGenState.IDLE,
    @JvmField val preGenProgress: Int = 0,
    @JvmField val preGenFilePath: String? = null,
    @JvmField val preGenDominantColor: Int = 0
) : ViewState
