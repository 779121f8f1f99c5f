/*
 * Shows a live-room settings panel as a dialog sheet: a bottom sheet in portrait and a right-side
 * panel in landscape. onViewCreated reads each feature's current value from the global data
 * channel and the room, then shows, hides and checks the matching rows. Views are found once and
 * cached in nullable fields, which onDestroyView clears. In the landscape experiment, onStart may
 * mark the toolbar share canvas as held on a data channel, and releaseShareCanvasIfHeld clears
 * that mark from onDestroyView or onDismiss. Rotating the device while the panel is showing
 * dismisses it, because its size is fixed for the orientation it opened in.
 */
package com.bytedance.android.livesdk.share

import app.ui.ServiceLocator7
import app.ui.StyledTextView
import app.ui.ResourceUtils
import app.ui.BooleanHolder
import app.ui.Logger13
import app.ui.RoomDataKey
import app.ui.UnknownStateException
import app.ui.EventFactory
import app.ui.ViewUtils4
import app.ui.StreamTranslationSwitchData2
import app.ui.AudienceRankingSwitchKey
import app.ui.UserLevelSwitchDataKey
import app.ui.ShareStatusDataKey
import app.ui.AiCommentaryStatusDataKey
import app.ui.AiCommentaryStatus
import app.ui.FansClubSwitchDataKey
import app.ui.CrmSwitchDataKey
import app.ui.CrmSwitchStatus
import app.ui.DataChannelHolder
import app.ui.RankSwitchSetting
import app.ui.SettingsBinder2
import app.ui.DialogParams2
import app.ui.DialogProxy
import app.ui.LandscapeDialogProxy
import app.ui.UserLevelSwitchStatus
import app.ui.ShareStatus
import app.ui.FansClubCelebrationSwitchStatus
import app.ui.SwitchView2
import app.ui.SettingPageEntranceKey
import app.ui.ViewUtils

import Y.ACListenerS144S0100000_17_I1
import Y.ACListenerS149S0100000_22_I1
import Y.ACListenerS165S0100000_38_I1
import Y.ACListenerS37S0400000_12_I1
import Y.ATListenerS356S0100000_18_I1
import Y.ATListenerS359S0100000_22_I1

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.android.live.ToolBarShareVisibleChannel
import com.bytedance.android.live.gift.IGiftReminderService
import com.bytedance.android.live.liveinteract.match.service.IMatchAICommentaryService
import com.bytedance.android.live_settings.SettingsManager
import com.bytedance.android.livesdk.LiveDialogFragment
import com.bytedance.android.livesdk.api.revenue.level.IUserLevelService
import com.bytedance.android.livesdk.api.revenue.level.event.UserLevelGlobalEvent
import com.bytedance.android.livesdk.dataChannel.LiveWatchSettingPageOpenEvent
import com.bytedance.android.livesdk.dataChannel.StreamTranslationSwitchData
import com.bytedance.android.livesdk.livesetting.LiveStreamTranslationEnableSetting
import com.bytedance.android.livesdk.livesetting.game.GameLandscapeExperienceConfigSetting
import com.bytedance.android.livesdk.livesetting.goodybag.GoodyBagFansClubSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

import kotlin.jvm.internal.AwS556S0100000_22_I1

import online.lihon.tiktok.R

class ShareSettingsDialog : LiveDialogFragment() {

    /**
     * Cached row and switch views. Each is filled on first use, by a getter or by an inline `?:`
     * lookup, and reset to null in onDestroyView so the next view tree is looked up again.
     */
    @JvmField
    var giftEntryLayout: ConstraintLayout? = null
    @JvmField
    var liveSettingRow: ConstraintLayout? = null
    @JvmField
    var shareEntryLayout: ConstraintLayout? = null
    @JvmField
    var titleText: StyledTextView? = null
    @JvmField
    var fansClubSwitch: SwitchView2? = null
    @JvmField
    var fansClubRow: FrameLayout? = null
    @JvmField
    var rankSwitchRow: ConstraintLayout? = null
    @JvmField
    var rankSwitch: SwitchView2? = null
    @JvmField
    var rankRow: FrameLayout? = null
    @JvmField
    var statusSwitchRow: ConstraintLayout? = null
    @JvmField
    var statusSwitch: SwitchView2? = null
    @JvmField
    var ownerOnlyRow: ConstraintLayout? = null
    @JvmField
    var crmSwitch: SwitchView2? = null
    @JvmField
    var crmRow: FrameLayout? = null
    @JvmField
    var aiCommentaryRow: ConstraintLayout? = null
    @JvmField
    var aiCommentarySwitch: SwitchView2? = null
    @JvmField
    var userLevelContainer: ConstraintLayout? = null
    @JvmField
    var userLevelSwitch: SwitchView2? = null
    @JvmField
    var userLevelClickArea: FrameLayout? = null
    /**
     * True only while onStart has found ToolBarShareVisibleChannel set to true on shareChannel;
     * releaseShareCanvasIfHeld resets it.
     */
    @JvmField
    var shareCanvasHeld: Boolean = false
    /**
     * Channel on which the share-canvas flag was seen. It is remembered so the release writes
     * false to the same channel that was read.
     */
    @JvmField
    var shareChannel: DataChannel? = null

    /**
     * Window parameters are computed once, from the orientation at creation time. That is why
     * onConfigurationChanged dismisses instead of resizing.
     */
    override fun createParams(): DialogParams2 {
        val isPortrait = ResourceUtils.isPortrait()
        val gravity = if (isPortrait) 80 else 5
        // Portrait passes -1 for the width. Landscape uses 375dp when the landscape share
        // experiment is on and 490dp otherwise, converted to pixels.
        val width = if (isPortrait) -1 else {
            if (GameLandscapeExperienceConfigSetting.isLandShareExp()) ResourceUtils.toPx(375.0f).toInt() else ResourceUtils.toPx(490.0f).toInt()
        }
        // The height is 359dp in pixels in portrait and -1 in landscape.
        val height = if (isPortrait) {
            if (isPortrait) {
                ResourceUtils.toPx(359.0f).toInt()
            } else if (isPortrait) {
                throw UnknownStateException()
            } else {
                -1
            }
        } else -1
        // The theme and the windowGravity of 48 are applied on top of the orientation-specific
        // gravity chosen above.
        val themeRes = if (isPortrait) R.style.uh else R.style.ui
        return DialogParams2(R.layout.hvb).also { params ->
            params.themeRes = themeRes
            params.windowGravity = 48
            params.gravity = gravity
            params.width = width
            params.height = height
            params.dimAmount = 0.0f
        }
    }

    override fun genLandscapeDialogProxy(): DialogProxy {
        return LandscapeDialogProxy(R.layout.hvb)
    }

    /**
     * The experiment branch runs every time the dialog starts, not only the first time, so the
     * flag is read again after each stop and start.
     */
    override fun onStart() {
        super.onStart()
        // In landscape with the experiment on, the window is forced to 375dp wide and full height
        // (MATCH_PARENT). This overrides the 490dp fallback from createParams, both through
        // setLayout and through the window attributes.
        val shouldUseExperienceWidth = !ResourceUtils.isPortrait() && GameLandscapeExperienceConfigSetting.isLandShareExp()
        if (shouldUseExperienceWidth) {
            val panelWidth = ResourceUtils.toPx(375.0f).toInt()
            dialog?.window?.also { window ->
                window.setLayout(panelWidth, -1)
                window.attributes = window.attributes.apply {
                    width = panelWidth
                    height = -1
                }
            }
            // Keep the toolbar share canvas shown while this panel is open
            shareChannel = DataChannelHolder.getChannel(DataChannelHolder.CHANNEL_KEY) ?: dataChannel
            shareCanvasHeld = shareChannel?.get(ToolBarShareVisibleChannel::class.java) == true
            // If the preferred channel does not show the flag, a different fragment channel that
            // does show it is adopted instead. For example, if the holder channel reads false and
            // the fragment channel reads true, shareChannel becomes the fragment channel and held
            // becomes true.
            if (!shareCanvasHeld) {
                val fragmentChannel = dataChannel
                if (fragmentChannel != null && fragmentChannel !== shareChannel
                        && fragmentChannel.get(ToolBarShareVisibleChannel::class.java) == true) {
                    shareChannel = dataChannel
                    shareCanvasHeld = true
                }
            }
            Logger13.d("ShareSettingsDialog", "holdShareCanvasIfNeeded held=$shareCanvasHeld shareChannel=@${System.identityHashCode(shareChannel)} fragmentChannel=@${System.identityHashCode(dataChannel)}")
            // The true value is written again on the chosen channel so it stays set while the
            // panel is open.
            if (shareCanvasHeld) {
                shareChannel?.put(ToolBarShareVisibleChannel::class.java, true)
            }
        }

        // The dialog window has its own decor view, separate from the activity's.
        // ViewTreeLifecycleOwner and the related lookups walk up the parent chain from a view, so
        // without these tags, views inside the dialog could not find this fragment's lifecycle,
        // ViewModel store or saved-state owner.
        val windowDecor = dialog?.window?.decorView
        windowDecor?.also { decor ->
            ViewTreeLifecycleOwner.set(decor, this)
            ViewTreeViewModelStoreOwner.set(decor, this)
            decor.setTag(R.id.view_tree_saved_state_registry_owner, this)
        }
    }

    /**
     * Each section follows the same pattern: read its current value from the global data channel
     * or the room, then show or hide the row, set the switch, and attach a click or touch
     * listener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userLevelContainer = view.findViewById(R.id.n6e)
        userLevelSwitch = view.findViewById(R.id.y04)
        userLevelClickArea = view.findViewById(R.id.nas)
        // The rank row is shown only when the stored value is strictly greater than HIDE, and it
        // is checked only when the value equals ON. A null value leaves the row as the layout
        // defines it, with no listener attached.
        val rankSwitchValue = DataChannelGlobal.instance.get(AudienceRankingSwitchKey::class.java) as Long?
        if (rankSwitchValue != null && rankSwitchValue > RankSwitchSetting.RANK_SWITCH_STATUS_HIDE.value) {
            rankSwitchRow = rankSwitchRow ?: this.view?.findViewById<View>(R.id.n63) as ConstraintLayout?
            ViewUtils.setVisibility(0, rankSwitchRow)
            getRankSwitch()!!.setChecked(rankSwitchValue == RankSwitchSetting.RANK_SWITCH_STATUS_ON.value)
            rankRow = rankRow ?: this.view?.findViewById<View>(R.id.trl) as FrameLayout?
            ViewUtils.setClickListener(rankRow, ACListenerS165S0100000_38_I1(this, 124))
        }
        // UNKNOWN hides the share-status row. Any other status shows the row, sets the switch from
        // isOn, and attaches a touch listener.
        val shareStatus = shareStatusValue
        when (shareStatus) {
            ShareStatus.UNKNOWN -> {
                statusSwitchRow = statusSwitchRow ?: this.view?.findViewById<View>(R.id.jdm) as ConstraintLayout?
                ViewUtils.setVisibility(8, statusSwitchRow)
            }
            else -> {
                statusSwitchRow = statusSwitchRow ?: this.view?.findViewById<View>(R.id.jdm) as ConstraintLayout?
                ViewUtils.setVisibility(0, statusSwitchRow)
                getStatusSwitch()!!.setChecked(shareStatus.isOn)
                getStatusSwitch()!!.setOnTouchListener(ATListenerS359S0100000_22_I1(this, 5))
            }
        }
        // In landscape, the background drawable depends on the landscape share experiment.
        if (!ResourceUtils.isPortrait()) {
            val isExp = GameLandscapeExperienceConfigSetting.isLandShareExp()
            val drawableRes = if (isExp) R.drawable.e27 else R.drawable.e25
            view.findViewById<View>(R.id.okk).setBackgroundResource(drawableRes)
        }
        val global = DataChannelGlobal.instance
        // The observer is registered with this fragment as its owner, so removeObserver(this) in
        // onDestroyView unregisters it.
        global.observe(this, this, UserLevelGlobalEvent::class.java, AwS556S0100000_22_I1(this, 180))
        dataChannel?.post(LiveWatchSettingPageOpenEvent::class.java)
        updateUserLevelSwitch()
        // The AI commentary status is read before the visibility check, but it is used only when
        // the row is shown.
        val originalStatus = aiCommentaryStatusValue
        // The AI commentary row requires both the remote flag and a non-playback room.
        // onDestroyView sends "close" under the same condition, so every "show" has a matching
        // "close".
        if (SettingsManager.getBooleanValue("live_match_ai_commentary_audience_enable", false)
                && !ViewUtils4.isPlayback(dataChannel)) {
            ServiceLocator7.getService(IMatchAICommentaryService::class.java).sendCommentary(dataChannel, "show")
            aiCommentaryRow = aiCommentaryRow ?: this.view?.findViewById<View>(R.id.ari) as ConstraintLayout?
            ViewUtils.setVisibility(0, aiCommentaryRow)
            getAiCommentarySwitch()!!.setChecked(originalStatus.isOn)
            getAiCommentarySwitch()!!.setOnTouchListener(ATListenerS356S0100000_18_I1(this, 2))
        } else {
            aiCommentaryRow = aiCommentaryRow ?: this.view?.findViewById<View>(R.id.ari) as ConstraintLayout?
            ViewUtils.setVisibility(8, aiCommentaryRow)
        }
        // Stream translation needs, in order: the setting enabled, a room, all three views
        // present, the room flag, and switch data above 0. If the setting is off or the room or a
        // view is missing, the row's visibility is left unchanged.
        if (LiveStreamTranslationEnableSetting.enable()) {
            val room = global.get(RoomDataKey::class.java) as Room?
            if (room != null) {
                val outerContainer = this.view?.findViewById<View>(R.id.n52) as ConstraintLayout?
                if (outerContainer != null) {
                    val switch = this.view?.findViewById<View>(R.id.y14) as SwitchView2?
                    if (switch != null) {
                        val clickArea = this.view?.findViewById<View>(R.id.zrf) as FrameLayout?
                        if (clickArea != null) {
                            if (room.enableStreamTranslation) {
                                val data = global.get(StreamTranslationSwitchData::class.java) as StreamTranslationSwitchData2?
                                if (data != null && data.rawData > 0L) {
                                    ViewUtils.setVisibility(0, outerContainer)
                                    switch.setChecked(data.rawData == 1L)
                                    // The BooleanHolder is handed only to the click listener,
                                    // together with the switch, the room, this fragment and the
                                    // click area.
                                    val updating = BooleanHolder()
                                    DataChannelGlobal.instance.observe(this, this,
                                            StreamTranslationSwitchData::class.java,
                                            AwS556S0100000_22_I1(switch, 417))
                                    ViewUtils.setClickListener(clickArea,
                                            ACListenerS37S0400000_12_I1(switch, updating, room, this, clickArea, 0))
                                } else {
                                    ViewUtils.setVisibility(8, outerContainer)
                                }
                            } else {
                                ViewUtils.setVisibility(8, outerContainer)
                            }
                        }
                    }
                }
            }
        }
        // The gift entry is shown and wired only when the room's auth status allows gifts. A
        // missing room or missing auth status hides the entry.
        val room = global.get(RoomDataKey::class.java) as Room?
        val roomAuth = room?.roomAuthStatus
        if (roomAuth != null && roomAuth.enableGift) {
            ServiceLocator7.getService(IGiftReminderService::class.java).onGiftSettingShown()
            ViewUtils.bindClickListener(getGiftEntry(), ACListenerS144S0100000_17_I1(this, 209))
            ViewUtils.setVisibility(0, getGiftEntry())
        } else {
            ViewUtils.setVisibility(8, getGiftEntry())
        }
        if (!ResourceUtils.isPortrait()) {
            ViewUtils4.resetLayoutParams(getGiftEntry())
        }
        // The settings-page event is logged unless the entrance is "setting". A missing level
        // service logs user_level as 0, and a missing room owner logs anchor_id as 0.
        // is_comment_suggested_gift_show is always 0.
        if (global.get(SettingPageEntranceKey::class.java) != "setting") {
            val event = EventFactory.create("livesdk_live_user_setting")
            event.open()
            event.putParam(global.get(SettingPageEntranceKey::class.java), "entrance")
            event.putParam(UserService.getInstance().user().currentUserId, "user_id")
            val levelInfo = ServiceLocator7.getService(IUserLevelService::class.java)?.getLevelInfo()
            event.putParam(levelInfo?.level ?: 0, "user_level")
            val anchorRoom = global.get(RoomDataKey::class.java) as Room?
            event.putParam(anchorRoom?.owner?.id ?: 0L, "anchor_id")
            event.putParam(0, "is_comment_suggested_gift_show")
            event.send()
        }
        // The live-setting and share entries appear only in portrait, but their click listeners
        // are bound in either orientation.
        liveSettingRow = liveSettingRow ?: this.view?.findViewById<View>(R.id.e7y) as ConstraintLayout?
        ViewUtils.setVisibility(if (ResourceUtils.isPortrait()) 0 else 8, liveSettingRow)
        liveSettingRow = liveSettingRow ?: this.view?.findViewById<View>(R.id.e7y) as ConstraintLayout?
        ViewUtils.bindClickListener(liveSettingRow, ACListenerS144S0100000_17_I1(this, 210))
        shareEntryLayout = shareEntryLayout ?: this.view?.findViewById<View>(R.id.e56) as ConstraintLayout?
        ViewUtils.setVisibility(if (ResourceUtils.isPortrait()) 0 else 8, shareEntryLayout)
        shareEntryLayout = shareEntryLayout ?: this.view?.findViewById<View>(R.id.e56) as ConstraintLayout?
        ViewUtils.bindClickListener(shareEntryLayout, ACListenerS144S0100000_17_I1(this, 211))
        // GoodyBagFansClubSetting selects which of two string resources becomes the panel title.
        if (GoodyBagFansClubSetting.getValue()) {
            titleText = titleText ?: this.view?.findViewById<View>(R.id.i3s) as StyledTextView?
            titleText?.setText(ResourceUtils.getString(2131853761))
        } else {
            titleText = titleText ?: this.view?.findViewById<View>(R.id.i3s) as StyledTextView?
            titleText?.setText(ResourceUtils.getString(2131853762))
        }
        // The fans-club switch is checked for any value other than OFF, and a null value leaves it
        // untouched. Its click listener is attached in every case.
        val fansClubValue = global.get(FansClubSwitchDataKey::class.java) as Long?
        if (fansClubValue != null) {
            getFansClubSwitch()!!.setChecked(fansClubValue != FansClubCelebrationSwitchStatus.FANS_CLUB_CELEBRATION_SWITCH_STATUS_OFF.value)
        }
        fansClubRow = fansClubRow ?: this.view?.findViewById<View>(R.id.dth) as FrameLayout?
        ViewUtils.setClickListener(fansClubRow, ACListenerS149S0100000_22_I1(this, 187))
        val rootView = view.findViewById<View>(R.id.n17)
        val fragmentManager = parentFragmentManager
        val channel = dataChannel
        // The shared settings binder receives the row, its label, its toggle and its extra view
        // from the n17 container, along with this fragment's manager and channel.
        SettingsBinder2.bind(false, rootView, rootView.findViewById<StyledTextView>(R.id.odr), rootView.findViewById<CompoundButton>(R.id.oe5), rootView.findViewById<View>(R.id.oe6), fragmentManager, null, channel)
        // In playback, the owner-only row is hidden and the CRM switch is never set or wired.
        // Otherwise, the CRM switch is checked for any value other than OFF.
        if (ViewUtils4.isPlayback(this.dataChannel)) {
            ownerOnlyRow = ownerOnlyRow ?: this.view?.findViewById<View>(R.id.i3u) as ConstraintLayout?
            ownerOnlyRow?.let { row ->
                ViewUtils.setVisibility(8, row)
            }
        } else {
            val crmSwitchValue = global.get(CrmSwitchDataKey::class.java) as Long?
            if (crmSwitchValue != null) {
                val isEnable = crmSwitchValue != CrmSwitchStatus.FANS_CLUB_CRM_AI_SWITCH_STATUS_OFF.value
                getCrmSwitch()!!.setChecked(isEnable)
            }
            crmRow = crmRow ?: this.view?.findViewById<View>(R.id.i3x) as FrameLayout?
            ViewUtils.setClickListener(crmRow, ACListenerS149S0100000_22_I1(this, 188))
        }
    }

    override fun isSheet(): Boolean {
        return true
    }

    /**
     * The share canvas is released before super.onDestroyView, while dataChannel is still
     * available to the release. After that, global observers are removed and the cached views are
     * cleared.
     */
    override fun onDestroyView() {
        releaseShareCanvasIfHeld()
        super.onDestroyView()
        DataChannelGlobal.instance.removeObserver(this)
        giftEntryLayout = null
        liveSettingRow = null
        shareEntryLayout = null
        titleText = null
        fansClubSwitch = null
        fansClubRow = null
        rankSwitchRow = null
        rankSwitch = null
        rankRow = null
        statusSwitchRow = null
        statusSwitch = null
        ownerOnlyRow = null
        crmSwitch = null
        crmRow = null
        if (SettingsManager.getBooleanValue("live_match_ai_commentary_audience_enable", false)
                && !ViewUtils4.isPlayback(dataChannel)) {
            ServiceLocator7.getService(IMatchAICommentaryService::class.java).sendCommentary(dataChannel, "close")
        }
    }

    /**
     * The release also runs on dismiss, because a dismiss does not always go through onDestroyView
     * first. Running it twice is harmless: after the first run, shareChannel is null and the flag
     * reads false.
     */
    override fun onDismiss(dialog: DialogInterface) {
        releaseShareCanvasIfHeld()
        super.onDismiss(dialog)
    }

    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(bundle)
        activity
        return inflater
    }

    /**
     * The panel's size and gravity depend on orientation, so the panel is closed instead of being
     * left with stale bounds.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isShowing) {
            dismiss()
        }
    }

    /**
     * Each getter below looks its view up on first call and caches it. It returns null when no
     * view exists yet, or when the id is absent. onViewCreated dereferences them with !!, so the
     * layout must contain these ids.
     */
    fun getFansClubSwitch(): SwitchView2? {
        return run {
            if (fansClubSwitch == null) {
                fansClubSwitch = view?.findViewById<View>(R.id.xzj) as SwitchView2?
            }
            fansClubSwitch
        }
    }

    fun getRankSwitch(): SwitchView2? {
        return run {
            if (rankSwitch == null) {
                rankSwitch = view?.findViewById<View>(R.id.y13) as SwitchView2?
            }
            rankSwitch
        }
    }

    fun getStatusSwitch(): SwitchView2? {
        return run {
            if (statusSwitch == null) {
                statusSwitch = view?.findViewById<View>(R.id.jdr) as SwitchView2?
            }
            statusSwitch
        }
    }

    fun getCrmSwitch(): SwitchView2? {
        return run {
            if (crmSwitch == null) {
                crmSwitch = view?.findViewById<View>(R.id.i3w) as SwitchView2?
            }
            crmSwitch
        }
    }

    fun getGiftEntry(): ConstraintLayout? {
        return run {
            if (giftEntryLayout == null) {
                giftEntryLayout = view?.findViewById<View>(R.id.jeq) as ConstraintLayout?
            }
            giftEntryLayout
        }
    }

    fun getAiCommentarySwitch(): SwitchView2? {
        return run {
            if (aiCommentarySwitch == null) {
                aiCommentarySwitch = view?.findViewById<View>(R.id.api) as SwitchView2?
            }
            aiCommentarySwitch
        }
    }

    /**
     * The row is hidden in playback. Otherwise, a stored value at or above HIDE shows the row and
     * checks the switch when the value equals ON. A value below HIDE falls back to the level
     * service, which checks the switch unless its status is 2. A null value leaves the row
     * unchanged. The click listener is attached in every non-playback case.
     */
    fun updateUserLevelSwitch() {
        if (ViewUtils4.isPlayback(dataChannel)) {
            userLevelContainer?.let { container ->
                ViewUtils.setVisibility(8, container)
            }
            return
        }

        val levelSwitchValue = DataChannelGlobal.instance.get(UserLevelSwitchDataKey::class.java) as Long?
        if (levelSwitchValue != null) {
            val statusValue = levelSwitchValue
            if (statusValue >= UserLevelSwitchStatus.USER_LEVEL_SWITCH_STATUS_HIDE.value) {
                userLevelContainer?.let { container ->
                    ViewUtils.setVisibility(0, container)
                }
                userLevelSwitch?.let { switch ->
                    switch.setChecked(statusValue == UserLevelSwitchStatus.USER_LEVEL_SWITCH_STATUS_ON.value)
                }
            } else {
                ServiceLocator7.getService(IUserLevelService::class.java)?.getLevelInfo()?.let {
                    userLevelContainer?.let { container ->
                        ViewUtils.setVisibility(0, container)
                    }
                    val isOn = it.status != 2
                    userLevelSwitch?.let { switch ->
                        switch.setChecked(isOn)
                    }
                }
            }
        }

        userLevelClickArea?.let { row ->
            ViewUtils.setClickListener(row, ACListenerS149S0100000_22_I1(this, 88))
        }
    }

    /**
     * The channel to release is chosen the same way onStart chooses it: the remembered
     * shareChannel first, then the holder channel, then the fragment channel.
     */
    fun releaseShareCanvasIfHeld() {
        var targetChannel = shareChannel
        if (targetChannel == null) {
            targetChannel = DataChannelHolder.getChannel(DataChannelHolder.CHANNEL_KEY)
            if (targetChannel == null) {
                targetChannel = dataChannel
            }
        }
        // The release also runs when the channel still reads true even though held is false. This
        // covers a flag that was set elsewhere while the panel was open.
        val stillSqueezed = targetChannel?.get(ToolBarShareVisibleChannel::class.java) == true
        if (shareCanvasHeld || stillSqueezed) {
            Logger13.d("ShareSettingsDialog", "releaseShareCanvasIfHeld held=$shareCanvasHeld stillSqueezed=$stillSqueezed channel=@${System.identityHashCode(targetChannel)}")
            targetChannel?.put(ToolBarShareVisibleChannel::class.java, false)
            val fragmentChannel = dataChannel
            // A different fragment channel that still reads true is cleared as well, mirroring the
            // fallback used in onStart.
            if (fragmentChannel != null && fragmentChannel !== targetChannel
                    && fragmentChannel.get(ToolBarShareVisibleChannel::class.java) == true) {
                dataChannel?.put(ToolBarShareVisibleChannel::class.java, false)
            }
            shareCanvasHeld = false
            shareChannel = null
        } else {
            shareChannel = null
        }
    }

    companion object {

        const val _pnsPageId: String = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSHELIOSR9Oy0tOyp9Gy0tOyoALTE4ICE0OwElKCM8Lw=="

        /**
         * Maps the stored share-status value, which may be null, to a ShareStatus through
         * fromValue. UNKNOWN hides the share-status row.
         */
        @JvmStatic
        val shareStatusValue: ShareStatus
            get() {
                val statusValue = DataChannelGlobal.instance.get(ShareStatusDataKey::class.java) as Long?
                return ShareStatus.Companion.fromValue(statusValue)
            }

        /**
         * Maps the stored AI commentary value, which may be null, through fromValue. onViewCreated
         * reads isOn from the result to set the switch.
         */
        @JvmStatic
        val aiCommentaryStatusValue: AiCommentaryStatus
            get() {
                val statusValue = DataChannelGlobal.instance.get(AiCommentaryStatusDataKey::class.java) as Long?
                return AiCommentaryStatus.Companion.fromValue(statusValue)
            }
    }
}
