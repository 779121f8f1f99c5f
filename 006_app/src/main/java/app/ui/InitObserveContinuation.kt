/*
 * Fetches the signed-in user's own mention entry with the given cameo status attached, then
 * refreshes the input state and hands the cameo state plus that entry to the cameo view. The fetch
 * is skipped when the uid is not numeric or no mention service exists, yet the refresh and view
 * update still run, with a null mention.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem
import kotlinx.coroutines.CoroutineScope

/**
 * [AICreationInputLogicComponent.initObserve] — 继续体。按当前登录 uid 拉取自己的
 * MySelf 类型 @ 数据（带 cameo 状态），刷新输入状态后连同 [cameoState] 交给 cameo 视图更新。
 */
internal class InitObserveContinuation(
    private val logicComponent: AICreationInputLogicComponent,
    private val cameoState: CameoState,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(p1: CoroutineScope) {
    TraceLogger.begin("AICreationInputLogicComponent@741f.initObserve$1$1")
    var mention: MentionDataItem? = null
    val userIdNum = ServiceLocator.getInstance().getAccountService().currentUserID.toLongOrNull()
    if (userIdNum != null) {
      val service = logicComponent.inputContext.mentionService
      val current = if (service == null) {
        null
      } else {
        service.fetchMentions(null, listOf(userIdNum), false)
      }
      // Only a CameoStatus2 carries a code; any other state yields null here.
      val cameoStatusInt: Int? = (this.cameoState as? CameoStatus2)?.code
      if (current != null) {
        val found = current.firstOrNull { it.uid == userIdNum.toString() }
        if (found != null) {
          mention = MentionDataItem.copyWithMask(found, null, "MySelf", null, null, cameoStatusInt, null, 7615)
        }
      }
    }
    logicComponent.inputState().refresh()
    logicComponent.cameoView().updateCameo(cameoState, mention)
    TraceLogger.end("AICreationInputLogicComponent@741f.initObserve$1$1")
  }
}
