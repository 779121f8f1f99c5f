/*
 * Records the anchor's replay settings once per view model and then flags them ready in the guide
 * state. The first call to applySettings copies each settings field into an AnchorReplayInfoData
 * and stores it through GuideConditions under replayKey.
 */
package com.ss.android.ugc.aweme.live.livehostimpl.livereply.replaylistv2

import app.ui.GuideConditions
import app.ui.ReplayGuideState
import com.bytedance.android.livesdk.chatroom.model.AnchorReplayInfoData
import com.bytedance.assem.arch.viewModel.AssemViewModel
import alrelin.api.anchor.replay.SettingInfos

class GuideVM : AssemViewModel<ReplayGuideState>() {

    @JvmField
    var loaded = false
    @JvmField
    var replayKey: String = ""

    override fun defaultState(): ReplayGuideState = ReplayGuideState(false)

    fun applySettings(settings: SettingInfos?) {
        if (loaded) return
        // Set before the null check, so a null first call still uses up the one attempt and later
        // non-null settings are ignored.
        loaded = true
        if (settings == null) return
        val guideKeys: List<String> = GuideConditions.guideKeys
        val key = replayKey
        val info = AnchorReplayInfoData().also { d ->
            d.funcData = settings.funcData
            d.hasPostedLast7d = settings.hasPostedLast7d
            d.fragmentRevertSwitch = settings.fragmentRevertSwitch
            d.shareWithViewersSwitch = settings.shareWithViewersSwitch
            d.reminderInfo = settings.reminderInfo
            d.shareWithFansClubSwitch = settings.shareWithFansClubSwitch
            d.shareWithFansClubStrongReach = settings.shareWithFansClubStrongReach
            d.supportShareWithFansClub = settings.supportShareWithFansClub
            d.canStrongReachAutopostLiving = settings.canStrongReachAutopostLiving
            d.autopostLivingSwitch = settings.autopostLivingSwitch
        }
        GuideConditions.saveReplayInfo(info, key)
        // Reached only with non-null settings, so settingReady stays false after a null first
        // call.
        setState { copy(settingReady = true) }
    }
}
