/*
 * Reports a match for the finished stage of priority gift scoring. When settings are missing or
 * applierSortGiftScoreThreshold is zero or below, getStatus matches at once. Otherwise it
 * registers the lazily created listener with the link-mic controller, whose callback reports the
 * match, and then calls scheduleRun. release unregisters the same listener instance.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playcondition

import app.ui.MultiGuestHolderProvider
import app.ui.PlaybookConditionBase
import app.ui.PriorityGiftFinishedAbility
import com.bytedance.android.live.liveinteract.multiguestv3.main.ability.LinkMicAbilityManager
import app.ui.LazyFactory

/**
 * 优先礼物积分结束回调
 */
class PriorityGiftFinishedCondition : PlaybookConditionBase() {

  @JvmField
  val giftScoreListener = LazyFactory.create {
    PriorityGiftFinishedAbility {
      logConditionMatch("in playFinished")
      updater?.update(matched = true, callUpdate = false)
    }
  }

  override fun getStatus() {
    val settings = MultiGuestHolderProvider.currentHolder()?.settings
    // Example: a threshold of 0 or a null holder counts as already finished; a threshold of 5
    // waits for the listener.
    if (settings == null || settings.applierSortGiftScoreThreshold <= 0) {
      logConditionMatch("in getStatus")
      updater?.update(matched = true, callUpdate = false)
      return
    }
    LinkMicAbilityManager.getController()
      ?.register(giftScoreListener.value)
    scheduleRun()
  }

  override fun release() {
    super.release()
    LinkMicAbilityManager.getController()
      ?.unregister(giftScoreListener.value)
  }

  override fun conditionName() = "priority_gift_finished"

}
