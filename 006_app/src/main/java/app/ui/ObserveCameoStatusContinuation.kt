/*
 * Re-resolves the user's own mention entry when the cameo status changes and pushes it to both
 * mention panels and to the editor. A fresh fetch is stored in the component's selfMentionItem so
 * later runs can fall back to it. If the fetch yields nothing, the cached entry is reused with the
 * new status code. With no cache, the run ends with no UI change.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem
import kotlinx.coroutines.CoroutineScope

/**
 * [AICreationInputComponent.observeCameoStatus] — 继续体。按当前登录 uid 拉取自己的 MySelf 类型
 * @ 数据（带 cameo 状态），拉取不到时回退到缓存的自身数据；随后刷新两个 @ 面板，
 * 并同步编辑器中同 uid 的 @ 元素。
 */
internal class ObserveCameoStatusContinuation(
    private val status: CameoState,
    private val component: AICreationInputComponent,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(p1: CoroutineScope) {
    TraceLogger.begin("AICreationInputComponent@8873.observeCameoStatus$1$1")
    val cameoState: Int? = (status as? CameoStatus2)?.code
    var fetchedItem: MentionDataItem? = null
    val userIdNum = ServiceLocator.getInstance().getAccountService().currentUserID.toLongOrNull()
    if (userIdNum != null) {
      val service = component.mentionService
      if (service != null) {
        val dataList = service.fetchMentions(null, listOf(userIdNum), false)
        val found = dataList?.firstOrNull { it.uid == userIdNum.toString() }
        if (found != null) {
          fetchedItem = MentionDataItem.copyWithMask(found, null, "MySelf", null, null, cameoState, null, 7615)
        }
      }
    }
    val item: MentionDataItem
    if (fetchedItem != null) {
      item = fetchedItem
      // Caching here is what lets the fallback branch below work after a later fetch finds
      // nothing.
      component.selfMentionItem = item
    } else {
      val cached = component.selfMentionItem
      if (cached == null) {
        TraceLogger.end("AICreationInputComponent@8873.observeCameoStatus$1$1")
        return
      }
      // Reuses the cached entry with the new cameo code through a different mask than the fetched
      // path, passing no "MySelf" value.
      item = MentionDataItem.copyWithMask(cached, null, null, null, null, cameoState, null, 7679)
    }
    val forceMySelfAvailable = component.inputConfig.forceMySelfAvailable
    val mention = MentionElementFactory.createMentionElement(item, component.inputConfig.selfUid,
        null, null, forceMySelfAvailable)
    component.mentionPanelHolder?.panel()?.showSelected(listOf(mention))
    component.mentionEntrance?.panel?.showSelected(listOf(mention))
    val editor = component.editorHolder?.editor()
    val uid = item.uid
    // Every editor mention with the same uid is replaced in place and keeps its extraInfo, so
    // mentions already in the text show the new status.
    if (editor != null && uid != null) {
      editor.content.elements.filterIsInstance<MentionContent>().filter { it.mentionData?.uid == uid }
          .forEach { old ->
            editor.replaceElement(old.elementKey,
                MentionElementFactory.updateMentionElement(old, item, old.extraInfo))
          }
    }
    TraceLogger.end("AICreationInputComponent@8873.observeCameoStatus$1$1")
  }
}
