/*
 * Re-validates the mention elements in an editor against fresh data fetched by cameo id and
 * rewrites only the elements whose data changed. Stale runs are discarded by comparing requestId
 * with the component's latestRefreshId. The content is replaced only when something changed, and
 * the cursor is restored afterwards. updateCapsuleAlpha runs for every non-null result that is not
 * stale.
 */
package app.ui

import com.ss.android.ugc.aweme.aikit.api.create.MentionService
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem
import kotlinx.coroutines.CoroutineScope

/**
 * [AICreationInputComponent.refreshValidMentionElements] — 继续体；
 * 按 [mentionList] 中的 cameo id 拉取有效的 @ 数据，回填并重写编辑器内容中的 @ 元素。
 */
internal class RefreshValidMentionElementsContinuation(
    private val inputComponent: AICreationInputComponent,
    private val mentionList: List<MentionDataItem>,
    private val requestId: Long,
    private val editor: EditorPanelView3,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(p1: CoroutineScope) {
    TraceLogger.begin("AICreationInputComponent@8873.refreshValidMentionElements$1")
    val service: MentionService? = inputComponent.mentionService
    if (service == null) {
      TraceLogger.end("AICreationInputComponent@8873.refreshValidMentionElements$1")
      return
    }
    val cameoIds = mutableListOf<String>()
    for (item in this.mentionList) {
      val cameoId = item.cameoId
      // Null or empty cameo ids are skipped, and the normalized list is sent as null when nothing
      // remains.
      if (cameoId != null && cameoId.length > 0) {
        cameoIds.add(cameoId)
      }
    }
    val normalizedIds = cameoIds.normalizedList()
    val result = service.fetchMentions(if (normalizedIds.isEmpty()) null else normalizedIds, null, false)
    if (result != null) {
      // 过期的刷新请求直接丢弃
      if (this.requestId != 0L && this.requestId != inputComponent.latestRefreshId) {
        TraceLogger.end("AICreationInputComponent@8873.refreshValidMentionElements$1")
        return
      }
      val content = editor.content
      // The cursor is read before setContent so that it can be put back after the content is
      // rebuilt.
      val cursor = editor.cursorPosition()
      var hasChanged = false
      val newElements = content.elements.map { element ->
        if (element !is MentionContent) {
          return@map element
        }
        val oldItem = element.mentionData ?: return@map element
        val uid = oldItem.uid
        if (uid == null || uid.length == 0) {
          return@map element
        }
        val matched = result.firstOrNull { it.uid == uid }
        val refreshed = if (matched != null) {
          MentionDataItem.copyWithMask(matched, null, oldItem.relationType ?: matched.relationType,
              null, null, null, null, 8127)
        } else {
          // With no match in the result, the element's own data goes through copyWithMask with a
          // different mask, and isMentionChanged then decides whether it counts as changed.
          MentionDataItem.copyWithMask(oldItem, null, null, null, null, null, null, 8159)
        }
        if (inputComponent.isMentionChanged(oldItem, refreshed)) {
          hasChanged = true
          MentionElementFactory.updateMentionElement(element, refreshed, element.extraInfo)
        } else {
          element
        }
      }
      if (hasChanged) {
        editor.setContent(EditorContent(newElements))
        editor.setStartIndex(cursor)
      }
      inputComponent.updateCapsuleAlpha()
    }
    TraceLogger.end("AICreationInputComponent@8873.refreshValidMentionElements$1")
  }
}
