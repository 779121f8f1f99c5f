/*
 * Decides whether the shared background setting named in the playbook task has been applied. It
 * parses the task's JSON config as a SharedEffect and compares it with the state of the shared
 * background view model. getStatus checks once; on failure, it rechecks on each
 * ToolsTypeStateUpdateEvent from the data channel and on each select state change of the view
 * model, then calls scheduleRun. onTaskUpdate rechecks with callUpdate set to true. Both observers
 * are bound to lifecycleOwner.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playcondition

import app.ui.AbilityResolver
import app.ui.PlaybookConditionBase
import app.ui.PlaybookTask
import app.ui.PlaybookUtils
import app.ui.SharedBgSelectAnchor
import app.ui.ToolbarEventSource
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.ToolsTypeStateUpdateEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.anchor.MultiGuestSharedBgAnchorViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.common.ISharedBgAbility
import com.bytedance.android.livesdk.model.SharedEffect

class WallpaperFinishSettingCondition : PlaybookConditionBase() {

  override fun conditionName() = "wallpaper_finish_setting"

  override fun getStatus() {
    // The ability is resolved from the ToolbarEventSource in the data channel; when the source or
    // ability is missing, sharedBg is null and the state subscription below is skipped.
    val sharedBg = dataChannel
      ?.get(ToolbarEventSource::class.java)
      ?.let { host ->
        AbilityResolver.resolve(host, ISharedBgAbility::class.java, null)
      }
    if (matchCondition(
        source = "getStatus",
        callUpdate = false
      )
    ) {
      // An immediate match returns before any observer is registered.
      return
    }
    dataChannel
      ?.observe(lifecycleOwner, ToolsTypeStateUpdateEvent::class.java) {
        matchCondition(
          source = "onToolsTypeUpdateEvent",
          callUpdate = false
        )
      }
    sharedBg
      ?.viewModel
      ?.let {
        MultiGuestSharedBgAnchorViewModel
          .subscribeSelectState(
            viewModel = it,
            finder = SharedBgSelectAnchor.STATE,
            owner = lifecycleOwner,
            callback = {
              matchCondition(
                source = "onSharedBgStateChange, " +
                  "match if effectId not changed " +
                  "and enable changed from true to false",
                callUpdate = false
              )
            }
          )
      }
    scheduleRun()
  }

  override fun onTaskUpdate(playbookTask: PlaybookTask) {
    matchCondition(
      source = "onPlaybookTaskUpdate",
      callUpdate = true
    )
  }

  /**
   * Parses the config with an empty-id SharedEffect as the fallback. When the id is empty, any
   * enabled background state matches. When the id is set, the state must be enabled and its
   * stickerId must equal config.id. Example: config id "x" against an enabled state with stickerId
   * "y" returns false.
   */
  fun matchCondition(
    source: String,
    callUpdate: Boolean
  ): Boolean {
    val jsonStr = task?.configJson
    val config = PlaybookUtils.fromJson(
      SharedEffect::class.java,
      jsonStr,
      SharedEffect("", "", null)
    )
    // The ability is resolved again on every call, so each check reads the channel's current
    // contents.
    val sharedBg = dataChannel
      ?.get(ToolbarEventSource::class.java)
      ?.let { AbilityResolver.resolve(it, ISharedBgAbility::class.java, null) }
    if (config.id.isEmpty()) {
      val bg = sharedBg?.viewModel?.state
      if (bg != null && bg.enable) {
        logConditionMatch("true and parameter isEmpty source: $source")
        updater?.update(matched = true, callUpdate = callUpdate)
        return true
      }
    } else {
      if (sharedBg != null) {
        val bg = sharedBg.viewModel?.state
        // Both branches need an enabled state; only a non-empty config id also requires the
        // sticker id to match.
        if (bg != null && bg.enable && config.id == sharedBg.viewModel?.state?.stickerId) {
          logConditionMatch("true and parameter isNotEmpty, config.id: ${config.id}, source: $source")
          updater?.update(matched = true, callUpdate = callUpdate)
          return true
        }
      }
    }
    return false
  }
}
