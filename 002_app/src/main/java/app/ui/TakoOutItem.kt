/*
 * Wraps a chat item and its video list, deriving the incremental id from both through
 * CardQueryFactory.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoVideoItem

internal data class TakoOutItem(
    private val awemelist:List<TakoVideoItem>,
    private val item:ChatItem2,
    private val immersiveStyle:Boolean
) : ChatItem2 {
    override fun retrieveIncrementalId(): String {
      return CardQueryFactory.retrieveIncrementalId(item,awemelist)
    }
    /**
     * Read once at construction, so later ScreenMetrics changes are not reflected.
     */
    override var messageTopMargin :Int = ScreenMetrics.msgTopPaddingUpdated
}
