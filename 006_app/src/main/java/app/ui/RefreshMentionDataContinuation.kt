/*
 * Re-fetches the given mention items by numeric uid and shows the results as selected elements on
 * the callback view. Each fetched item takes its relation type from the original item with the
 * same uid, falling back to its own, so the caller's relation survives the refresh.
 */
package app.ui

import com.ss.android.ugc.aweme.aikit.api.create.MentionService
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem
import kotlinx.coroutines.CoroutineScope

/**
 * [AICreationInputComponent.refreshMentionData] — 继续体。
 */
internal class RefreshMentionDataContinuation(
    private val inputComponent: AICreationInputComponent,
    private val mentionList: List<MentionDataItem>,
    private val callback: AIPortraitView,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(p1: CoroutineScope) {
    TraceLogger.begin("AICreationInputComponent@8873.refreshMentionData$1")
    val service: MentionService? = inputComponent.mentionService
    val idList = mutableListOf<Long>()
    for (item in this.mentionList) {
      // Items with a null or non-numeric uid are dropped from the request; for example, uids "12"
      // and "x" yield a request for [12].
      val uidLong = item.uid?.toLongOrNull()
      if (uidLong != null) {
        idList.add(uidLong)
      }
    }
    val result = service!!.fetchMentions(null, idList, false)
    if (result != null) {
      val list = result.map { item ->
        val original = mentionList.firstOrNull { it.uid == item.uid }
        val updated = MentionDataItem.copyWithMask(item, null, original?.relationType ?: item.relationType,
            null, null, null, null, 8127)
        val forceMySelfAvailable = inputComponent.inputConfig.forceMySelfAvailable
        MentionElementFactory.createMentionElement(updated, inputComponent.inputConfig.selfUid,
            null, null, forceMySelfAvailable)
      }
      // When the fetch returns null, nothing is shown and only the trace is closed.
      this.callback.showSelected(list)
    }
    TraceLogger.end("AICreationInputComponent@8873.refreshMentionData$1")
  }
}
