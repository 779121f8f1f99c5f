/*
 * Decides whether the noticeboard condition of a playbook task is met. It compares the task's JSON
 * config against the current media chunk and the noticeboard channel's id, and reports a match
 * through the updater. getStatus checks once; if that fails, it rechecks matchCondition on every
 * noticeboard channel event and every chunk update, then calls scheduleRun. The chunk subscription
 * is held in disposables, which release disposes. Only onTaskUpdate passes callUpdate as true.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playcondition

import app.ui.ChunkRequest
import app.ui.DisposableBag
import app.ui.NoticeboardParams
import app.ui.ObservableWrapper
import app.ui.PlaybookConditionBase
import app.ui.PlaybookTask
import app.ui.RoomInfoParser
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.anchor.NoticeboardCreateAndUpdateChannel

class NoticeboardStartSettingCondition : PlaybookConditionBase() {

  @JvmField
  var disposables: DisposableBag = DisposableBag()

  override fun conditionName() = "noticeboard_start_setting"

  override fun getStatus() {
    // A fresh bag is made on each getStatus call and receives this call's chunk subscription;
    // release disposes whichever bag is current.
    disposables = DisposableBag()
    if (matchCondition(
        source = "getStatus",
        mediaNodeId = ChunkRequest.currentId,
        callUpdate = false
      )
    ) {
      // An immediate match returns before any observer or subscription is set up.
      return
    }
    dataChannel
      ?.observe(lifecycleOwner, NoticeboardCreateAndUpdateChannel::class.java) {
        matchCondition("onUpdateChannel", mediaNodeId = it?.id, callUpdate = false)
      }
    val chunkChanges = ChunkRequest.chunkUpdates.doOnChange {
      matchCondition("onMediaChunkChange", it.id, false)
    }
    // Success and error handlers are empty because the recheck runs in doOnChange; the disposable
    // is kept so release can stop it.
    ObservableWrapper(chunkChanges)
      .subscribe({ }, { })
      .also {
        disposables.add(it)
      }
    scheduleRun()
  }

  /**
   * Returns true and notifies the updater on a match. With a non-blank config,
   * ChunkRequest.currentId must equal the channel's id and be non-empty, and then either the
   * template id or the media node id must match. Without a config, any non-empty mediaNodeId
   * matches.
   */
  fun matchCondition(
    source: String,
    mediaNodeId: String?,
    callUpdate: Boolean
  ): Boolean {
    val jsonStr = task?.configJson
    if (!jsonStr.isNullOrBlank()) {
      val params = NoticeboardParams.create(
        RoomInfoParser.parse(jsonStr)
      )
      val currentId = ChunkRequest.currentId
      val currentById = dataChannel
        ?.get(NoticeboardCreateAndUpdateChannel::class.java)
        ?.id
      // Example: current chunk "a" and channel id "b" return false here, even when the template
      // ids agree.
      if (currentId != currentById) {
        return false
      }
      if (ChunkRequest.currentId.isNullOrEmpty()) {
        return false
      }
      val currentTemplateId = NoticeboardParams.currentTemplateId()
      // Either test is enough: a template id match succeeds even when the passed node id differs.
      if ((currentTemplateId == params.templateId) || (params.mediaNodeId == mediaNodeId)) {
        logConditionMatch(
          "true " +
            "and parameter isNotNull, " +
            "mediaNodeId: ${params.mediaNodeId}, " +
            "templateType: ${params.templateType}, " +
            "templateId: ${params.templateId}, " +
            "source: $source"
        )
        updater?.update(matched = true, callUpdate = callUpdate)
        return true
      }
    } else {
      if (!mediaNodeId.isNullOrEmpty()) {
        logConditionMatch("true and parameter isNullOrBlank source: $source")
        updater?.update(matched = true, callUpdate = callUpdate)
        return true
      }
    }
    return false
  }

  override fun onTaskUpdate(playbookTask: PlaybookTask) {
    matchCondition(
      source = "onPlaybookTaskUpdate",
      mediaNodeId = ChunkRequest.currentId,
      callUpdate = true
    )
  }

  override fun release() {
    super.release()
    disposables.dispose()
  }
}
