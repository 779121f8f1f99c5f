/*
 * Reports a match while the shared background selection is ongoing. getStatus matches at once when
 * the view model state exists and is enabled. Otherwise it subscribes to the SharedBgSelectOngoing
 * state through lifecycleOwner and reports the match from the callback. When the ability cannot be
 * resolved from the data channel, nothing is subscribed and only scheduleRun runs.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playcondition

import app.ui.AbilityResolver
import app.ui.PlaybookConditionBase
import app.ui.SharedBgSelectOngoing
import app.ui.ToolbarEventSource
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.anchor.MultiGuestSharedBgAnchorViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.common.ISharedBgAbility

class WallpaperOngoingCondition : PlaybookConditionBase() {

  override fun conditionName() = "wallpaper_ongoing"

  override fun getStatus() {
    val sharedBg = dataChannel
      ?.get(ToolbarEventSource::class.java)
      ?.let { host ->
        AbilityResolver.resolve(host, ISharedBgAbility::class.java, null)
      }
    if (sharedBg != null) {
      val bg = sharedBg.viewModel?.state
      // An enabled state counts as already ongoing; a null state falls through to the
      // subscription.
      if (bg != null && bg.enable) {
        logConditionMatch("in getStatus")
        updater?.update(matched = true, callUpdate = false)
        return
      }
      // A null viewModel skips the subscription, so only scheduleRun follows.
      sharedBg
        .viewModel
        ?.let {
          MultiGuestSharedBgAnchorViewModel
            .subscribeSelectState(
              viewModel = it,
              finder = SharedBgSelectOngoing.STATE,
              owner = lifecycleOwner,
              callback = {
                logConditionMatch("in onSharedBgSelectOngoing")
                updater?.update(matched = true, callUpdate = false)
              }
            )
        }
    }
    scheduleRun()
  }
}
