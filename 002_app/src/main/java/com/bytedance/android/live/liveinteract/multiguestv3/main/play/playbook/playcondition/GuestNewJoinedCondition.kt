/*
 * Reports a match when newJoinedCount is above zero, checked on the anchor's side once the anchor
 * user manager exists. Users who are not the current anchor report a match at once. For the
 * anchor, joinRunnable runs immediately if the manager is injected, or after
 * MultiGuestAnchorUserManangerEvent otherwise. newJoinedCount is read by joinRunnable and reset to
 * 0 on release.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playcondition

import shared.AnchorUserManager
import shared.GuestNewJoinedListener
import shared.LazyFactory
import shared.LazyValue
import shared.MainHandler
import app.ui.PlaybookConditionBase
import app.ui.RoomIdProvider
import app.ui.ScopedLinkInjector

import com.bytedance.android.live.liveinteract.api.MultiGuestAnchorUserManangerEvent

/**
 * 发生加入连线成员
 * 检查数据模型 + 订阅事件
 */
class GuestNewJoinedCondition : PlaybookConditionBase() {

    override fun conditionName(): String {
        return "guest_new_joined"
    }

    /**
     * Starts at 0, so joinRunnable reports nothing until the count is above zero; a count of 1 is
     * enough.
     */
    var newJoinedCount: Int = 0

    val joinRunnable: Runnable = Runnable {
        if (newJoinedCount > 0) {
            logConditionMatch("joined stage match")
            callback?.update(true, false)
        }
    }

    val anchorUserListener: LazyValue<GuestNewJoinedListener> =
        LazyFactory.create { GuestNewJoinedListener(this@GuestNewJoinedCondition) }

    override fun startObserving() {
        if (!RoomIdProvider.isCurrentAnchor()) {
            logConditionMatch("!currentSelfIsAnchor")
            callback?.update(true, false)
            return
        }
        // Any pending post of joinRunnable on the main handler is removed before the direct or
        // event-driven run below.
        MainHandler.get().removeCallbacks(joinRunnable)

        val manager = ScopedLinkInjector.getInstance("MULTI_GUEST_V3_ANCHOR_USER_MANAGER")
        if (manager == null) {
            dataChannel?.observe(
                lifecycleOwner,
                MultiGuestAnchorUserManangerEvent::class.java
            ) {
                joinRunnable.run()
            }
        } else {
            joinRunnable.run()
        }
    }

    override fun release() {
        super.release()
        // Reset to 0 so that, after release, joinRunnable reports nothing until the count rises
        // again.
        newJoinedCount = 0
        (ScopedLinkInjector.getInstance("MULTI_GUEST_V3_ANCHOR_USER_MANAGER") as AnchorUserManager?)?.addListener(
            anchorUserListener.value
        )
    }
}
