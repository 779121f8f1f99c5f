/*
 * Checks the guest count requirement from the condition params. startObserving parses micCount
 * from the params JSON. A missing count, or a user who is not the current anchor, reports a match
 * at once. For the anchor, managerReadyRunnable asks the anchor user manager whether
 * isFullGuestOrFailed holds for micCount. It runs at once, or after
 * MultiGuestAnchorUserManangerEvent when the manager is not yet injected. micCount is shared
 * between startObserving, the runnable and release.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playcondition

import shared.AnchorUserManager
import shared.GuestCountListener
import shared.JsonHelper
import shared.LazyFactory
import shared.LazyValue
import app.ui.PlaybookConditionBase
import app.ui.RoomIdProvider
import app.ui.ScopedLinkInjector

import com.bytedance.android.live.liveinteract.api.MultiGuestAnchorUserManangerEvent

/**
 * 在线人数条件
 *
 * 1.在线人数达标
 * 2.在线人数不足 + 不是房主
 */
class GuestCountCondition : PlaybookConditionBase() {

    override fun conditionName(): String {
        return "guest_count"
    }

    val anchorUserListener: LazyValue<GuestCountListener> =
        LazyFactory.create { GuestCountListener(this@GuestCountCondition) }

    /**
     * Null means no usable count; managerReadyRunnable then returns without reporting.
     */
    var micCount: Int? = null

    val managerReadyRunnable: Runnable = Runnable {
        val count = micCount ?: return@Runnable
        // A manager that is not an AnchorUserManager, or a null result, counts as not met; with
        // micCount 4 the call is isFullGuestOrFailed(4).
        if ((ScopedLinkInjector.getInstance("MULTI_GUEST_V3_ANCHOR_USER_MANAGER") as? AnchorUserManager)
                ?.isFullGuestOrFailed(count) == true
        ) {
            callback?.update(true, false)
        }
    }

    override fun startObserving() {
        // Parsed into a local and then assigned, so each start overwrites any count left from an
        // earlier one; blank, malformed or count-less params all give null.
        var parsedMicCount: Int? = null
        val params = condition?.params
        if (!params.isNullOrBlank()) {
            try {
                parsedMicCount = JsonHelper.fromJson(params, GuestCountConditionParam::class.java)?.micCount
            } catch (e: Exception) {
                // malformed params leave the count unset
            }
        }
        micCount = parsedMicCount
        // With no count there is nothing to wait for, so the condition reports met right away.
        if (micCount == null) {
            callback?.update(true, false)
            return
        }
        // Users who are not the anchor report met at once; only the anchor's side waits on the
        // guest count.
        if (!RoomIdProvider.isCurrentAnchor()) {
            callback?.update(true, false)
            return
        }
        val manager = ScopedLinkInjector.getInstance("MULTI_GUEST_V3_ANCHOR_USER_MANAGER")
        if (manager == null) {
            dataChannel?.observe(
                lifecycleOwner,
                MultiGuestAnchorUserManangerEvent::class.java
            ) {
                managerReadyRunnable.run()
            }
        } else {
            managerReadyRunnable.run()
        }
    }

    override fun release() {
        super.release()
        // Cleared so that a managerReadyRunnable fired after release returns early at its null
        // check.
        micCount = null
        (ScopedLinkInjector.getInstance("MULTI_GUEST_V3_ANCHOR_USER_MANAGER") as AnchorUserManager?)?.addListener(
            anchorUserListener.value
        )
    }
}
