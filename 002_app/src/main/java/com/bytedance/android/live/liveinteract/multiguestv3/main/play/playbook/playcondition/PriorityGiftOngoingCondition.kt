/*
 * Reports a match for the ongoing stage of priority gift scoring. When settings exist and
 * applierSortGiftScoreThreshold is above zero, getStatus matches at once. Otherwise it registers
 * the lazily created listener with the link-mic controller, whose callback reports the match, and
 * then calls scheduleRun. release unregisters the same listener instance.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playcondition

import app.ui.MultiGuestHolderProvider
import app.ui.PlaybookConditionBase
import app.ui.PriorityGiftOngoingAbility
import com.bytedance.android.live.liveinteract.multiguestv3.main.ability.LinkMicAbilityManager
import app.ui.LazyFactory

/**
 * 优先礼物积分进行中回调
 */
class PriorityGiftOngoingCondition : PlaybookConditionBase() {

  @JvmField
  val giftScoreListener = LazyFactory.create {
    PriorityGiftOngoingAbility {
      logConditionMatch("in playOngoing")
      updater?.update(matched = true, callUpdate = false)
    }
  }

  override fun getStatus() {
    val settings = MultiGuestHolderProvider.currentHolder()?.settings
    // This is the inverse of the finished test: a threshold of 5 matches here, while a threshold
    // of 0 or missing settings waits for the listener.
    if (settings != null && settings.applierSortGiftScoreThreshold > 0) {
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

  override fun conditionName() = "priority_gift_ongoing"

}
