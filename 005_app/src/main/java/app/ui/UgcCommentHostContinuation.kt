/*
 * Passes a comment request to the carry-in host ability, doing nothing when there is none. An
 * aweme rejected by CommentDetailFilter triggers onFilteredAweme. A null or unfiltered aweme opens
 * the UGC comment host with the params' enter-from, search id, item id and extra values.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.pages.result.aigc.tako.Top1TakoCarryInAssem

/** Continuation of Top1TakoCarryInAssem#ugcCommentHost: hands the aweme to the carry-in host ability, if one is present. */
private suspend fun ugcCommentHostContinuation(
  assem: Top1TakoCarryInAssem,
  hostParams: CommentHostParams,
  aweme: Aweme?,
) {
  TraceLogger.beginSection("Top1TakoCarryInAssem@beb0.ugcCommentHost$2$2$1")
  assem.carryInAbilityBridge().hostAbility()?.let { host ->
    if (aweme != null && CommentDetailFilter.isFiltered(aweme)) {
      host.onFilteredAweme()
    } else {
      host.showUgcCommentHost(
        hostParams.enterFrom,
        hostParams.searchId,
        hostParams.itemId,
        hostParams.extraParams,
        aweme,
      )
    }
  }
  TraceLogger.endSection("Top1TakoCarryInAssem@beb0.ugcCommentHost$2$2$1")
}
