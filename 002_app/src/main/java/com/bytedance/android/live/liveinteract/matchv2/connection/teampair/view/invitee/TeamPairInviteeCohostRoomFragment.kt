/*
 * Invitee-side team-pair sheet for a co-host room, fixed to the 2v2 match type. Its state comes
 * from battleInviteController, which must be set before the view is created: the base
 * onViewCreated calls registerChannelObservers, which subscribes to the controller's five data
 * streams, and with no controller nothing is observed. After that, clicks on both buttons are
 * wired, and setCohostEnabled applies the controller's cohostEnabled flag.
 */
package com.bytedance.android.live.liveinteract.matchv2.connection.teampair.view.invitee

import android.os.Bundle
import android.view.View
import app.ui.BattleInviteController
import app.ui.CheckedChangeHandler
import app.ui.MatchType
import app.ui.ViewUtils
import listeners.ClickAdapter
import listeners.ObserverAdapter

class TeamPairInviteeCohostRoomFragment : AbsTeamPairInviteeFragment() {
    @JvmField
    var battleInviteController: BattleInviteController? = null

    @JvmField
    val matchType: MatchType = MatchType.MATCH_TYPE_2V2

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val primary = primaryButton
        if (primary != null) {
            ViewUtils.setOnClick(primary, ClickAdapter(this, 161))
        }
        val secondary = secondaryButton
        if (secondary != null) {
            ViewUtils.setOnClick(secondary, ClickAdapter(this, 162))
        }
        val controller = battleInviteController
        // A missing controller counts as co-host disabled.
        setCohostEnabled(if (controller != null) controller.cohostEnabled else false)
    }

    override fun registerChannelObservers() {
        // Keeps the base channel observer. The five observers below are tied to
        // viewLifecycleOwner, so they stop with the view rather than with the fragment.
        super.registerChannelObservers()
        val controller = battleInviteController
        if (controller != null) {
            controller.selfReadyData.observe(viewLifecycleOwner, ObserverAdapter(this, 23))
            controller.peerReadyData.observe(viewLifecycleOwner, ObserverAdapter(this, 24))
            controller.inviteStateData.observe(viewLifecycleOwner, ObserverAdapter(this, 25))
            controller.errorData.observe(viewLifecycleOwner, ObserverAdapter(this, 26))
            controller.cancelData.observe(viewLifecycleOwner, ObserverAdapter(this, 27))
        }
    }

    override fun setCohostEnabled(z: Boolean) {
        super.setCohostEnabled(z)
        // Reattaches the checked-change handler on every call, after the base class has applied
        // the flag.
        val checkBox = agreeCheckBox
        if (checkBox != null) {
            ViewUtils.setOnCheckedChange(checkBox, CheckedChangeHandler(this, 3))
        }
    }

    /**
     * Self-ready takes priority over peer-ready: when both are true, only the primary button shows
     * loading and both buttons stay disabled. A null controller or an unset value counts as not
     * ready, and if neither side is ready both buttons are enabled without loading.
     */
    fun refreshButtonStates() {
        val selfReady = battleInviteController?.selfReadyData?.value == true
        val peerReady = battleInviteController?.peerReadyData?.value == true
        if (selfReady) {
            primaryButton?.showLoading()
            primaryButton?.isEnabled = false
            secondaryButton?.hideLoading()
            secondaryButton?.isEnabled = false
        } else if (peerReady) {
            primaryButton?.hideLoading()
            primaryButton?.isEnabled = false
            secondaryButton?.showLoading()
            secondaryButton?.isEnabled = false
        } else {
            primaryButton?.hideLoading()
            primaryButton?.isEnabled = true
            secondaryButton?.hideLoading()
            secondaryButton?.isEnabled = true
        }
    }

    companion object {
        const val _pnsPageId =
            "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyIyPCYkP319KyoiJyowPCwjHELIOSJ2EnLSQhOS46Oms6ICokZiwiPyYnLSBiHSoyJRUtID0aJjMlPSo2CyokJjwnGiojJAkhKSIhLCEn"
    }
}
