/*
 * Opens a trace section, then forwards every AI moji state emission to the given assem through an
 * emitter.
 */
package app.ui

import Y.AssemEmitter
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.chatnoticenew.assem.CommonChatNoticeAssem

suspend fun AiMojiStateCollector(assem: CommonChatNoticeAssem) {
  TraceLogger.begin("CommonChatNoticeAssem@3038.subscribeAiMojiState$1")
  val fv = AiMojiServices.stateService().stateFlow(null, false)
  fv.collect(AssemEmitter(assem, 99))
}
