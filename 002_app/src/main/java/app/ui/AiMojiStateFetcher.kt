/*
 * Forwards the task state flow of one sticker id to the assem through an emitter, inside a trace
 * section.
 */
package app.ui

import Y.AssemEmitter
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.chatnoticenew.assem.CommonChatNoticeAssem

suspend fun AiMojiStateFetcher(stickerId: String?, assem: CommonChatNoticeAssem) {
  TraceLogger.begin("CommonChatNoticeAssem@3038.subscribeAiMojiState$2")
  val fv = AiMojiServices.taskService().taskStateFlow(stickerId)
  // If there is no flow for this id, it closes the trace and returns without collecting.
  if (fv == null) {
    TraceLogger.end("CommonChatNoticeAssem@3038.subscribeAiMojiState$2")
    return
  }
  fv.collect(AssemEmitter(assem, 100))
}
