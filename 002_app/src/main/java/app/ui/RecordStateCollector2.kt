/*
 * Resolves the album guide presenter from the assem's ability host once, then maps its record
 * state flow and forwards each value to the assem through an emitter.
 */
package app.ui

import Y.AssemEmitter
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.chatnoticenew.assem.CommonChatNoticeAssem

suspend fun RecordStateCollector2(assem: CommonChatNoticeAssem) {
  TraceLogger.begin("CommonChatNoticeAssem@3038.subscribeRecordState$1")
  // Resolves the ability once, guarded by the assem's monitor.
  val vl = assem.albumGuidePresenter ?: synchronized(assem) {
    // Re-reading inside the lock reuses a presenter another caller already stored instead of
    // replacing it.
    var vl = assem.albumGuidePresenter
    if (vl == null) {
      // With no ability host, null is stored, so the next call tries again.
      vl = assem.abilityHost()?.let { host ->
        host.getAbility(AlbumUpdateGuidePresenter::class.java)
          .also { ScopeChecker.checkAbility(it, AlbumUpdateGuidePresenter::class.java) }
      }
      assem.albumGuidePresenter = vl
    }
    vl
  }

  // The !! throws if no presenter could be resolved.
  val fu = FlowUtils.convert(FlowMapper(FlowWrapper(vl!!.recordStateFlow()), 35))
  fu.collect(AssemEmitter(assem, 102))
  TraceLogger.end("CommonChatNoticeAssem@3038.subscribeRecordState$1")
}
