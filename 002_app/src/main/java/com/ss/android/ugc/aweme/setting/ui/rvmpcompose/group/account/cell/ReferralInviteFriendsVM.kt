/*
 * Manages the invite-friends referral cell, whose red dot shows until the referral page is first
 * opened. The stored referral_code_badge flag records that first open: defaultState shows the dot
 * only while the flag is false, and openReferralInvite hides the dot in the current state and sets
 * the flag to true. onStateChanged also hides the dot on every ON_RESUME, so the dot disappears
 * after a resume even without a tap.
 */
package com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.account.cell

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.AppContextHolder3
import app.ui.EventTracker2
import app.ui.IconRegistry
import app.ui.ParamMap3
import app.ui.ReferralCellState
import app.ui.ReferralClickAction
import app.ui.ViewState
import com.bytedance.keva.KevaImpl
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.app.SharePrefCache
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.BaseCellSettingsVM

class ReferralInviteFriendsVM : BaseCellSettingsVM<ViewState>() {
    override fun defaultState(): ViewState {
        val showRedDotText = AppContextHolder3.getContext().let { context ->
            !KevaImpl.getRepoFromSp(context, "referral_code", 0)
                .getBoolean("referral_code_badge", false)
        }
        val clickAction = ReferralClickAction(this)
        val twoPersonIcon = IconRegistry.twoPerson
        return ReferralCellState(
            twoPersonIcon,
            twoPersonIcon,
            null,
            null,
            "",
            null,
            clickAction,
            this::requestDetailText,
            showRedDotText
        )
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // The cast relies on the state being a ReferralCellState, which is what
                // defaultState creates.
                setState { (it as ReferralCellState).copy(showRedDotText = false) }
            }

            else -> {}
        }
    }

    fun openReferralInvite(context: Context) {
        setState { (it as ReferralCellState).copy(showRedDotText = false) }

        AppContextHolder3.getContext().let { appContext ->
            KevaImpl.getRepoFromSp(appContext, "referral_code", 0)
                .storeBoolean("referral_code_badge", true)
        }

        // The entrance URL comes from a cache and may be null. It goes through UriProtector.parse
        // before it becomes a route param.
        val url = SharePrefCache.inst().referralEntrance.getCache() as String?
        SmartRouter.buildRoute(context, "aweme://webview").run {
            withParam("use_webview_title", true)
            withParam(UriProtector.parse(url))
            open()
        }

        EventTracker2.logEvent("click_referral_invite_friends", ParamMap3.of("enter_from", "settings_page"))
    }
}
