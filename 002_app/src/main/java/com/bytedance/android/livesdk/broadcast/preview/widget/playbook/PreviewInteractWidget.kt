/*
 * Provides the go-live preview tool button for interactions. It decides whether the entry is
 * visible, opens PreviewInteractSheet when tapped, and handles a pending viewer-wishes campaign.
 * initViews makes the entry visible only when linking is allowed and the live switch is on, and it
 * also watches room info and the gift feature flag. Each onShow of a visible entry posts
 * PreviewInteractHasEntranceEvent, which PreviewPlaybookWidget uses to decide its own visibility.
 * onShow and onHide together make the panel-show event fire once per show, and the arguments built
 * in openInteractSheet must match the keys PreviewInteractSheet reads in onCreate.
 */
package com.bytedance.android.livesdk.broadcast.preview.widget.playbook

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.ChannelLogger
import app.ui.ClickThrottle
import app.ui.CppUnlockHelper
import app.ui.EventFactory
import app.ui.EnterFrom3
import app.ui.FragmentManagerKey
import app.ui.FragmentNavigator2
import app.ui.GuideType
import app.ui.LiveSettings4
import app.ui.Logger13
import app.ui.MainHandler2
import app.ui.PageSource4
import app.ui.RedDotType
import app.ui.ServiceLocator7
import app.ui.ToastUtils
import app.ui.ToggleState2
import app.ui.TooltipManager
import app.ui.ViewUtils4
import app.ui.WishesSetupPayload
import com.bytedance.android.live.broadcast.model.RoomCreateInfo
import com.bytedance.android.live.gift.GiftService
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.uikit.reddot.bindRedDot
import com.bytedance.android.livesdk.broadcast.GiftFeatureChannel
import com.bytedance.android.livesdk.broadcast.PreviewInteractHasEntranceEvent
import com.bytedance.android.livesdk.broadcast.preview.base.PreviewToolBaseWidget
import com.bytedance.android.livesdk.broadcast.preview.base.PreviewToolWidget
import com.bytedance.android.livesdk.dataChannel.OpenInteractPanelChannel
import com.bytedance.android.livesdk.dataChannel.OpenViewerWishesSetupChannel
import com.bytedance.android.livesdk.dataChannel.RoomCreateInfoChannel
import com.bytedance.android.livesdk.livesetting.gift.ViewerWishesConfig
import com.bytedance.android.livesdk.livesetting.linkmic.PlaybookEditorUgcSetting
import online.lihon.tiktok.R

open class PreviewInteractWidget : PreviewToolWidget() {
    /**
     * Id returned by the last openSheet call and used as the ClickThrottle key; it is -1 before
     * any sheet has opened.
     */
    var panelSheetId = -1L
    var hasBubble = false
    /**
     * Only set through setPanelVisible; while it is false, onShow hides the widget.
     */
    var panelVisible = false
    var hasPoll = false
    /**
     * Makes the campaign handling run once, on the first room info update, even though the
     * observer keeps firing.
     */
    var wishesSetupHandled = false
    var openPanelRequested: Boolean? = null
    var pendingEntranceFlag: Boolean? = null

    val textRes = R.string.thq_multiconnection_button
    val iconAttr = R.attr.e4g
    val colorAttr = R.attr.cbc

    public override fun updateLayoutForLiveMode() {
        super.updateLayoutForLiveMode()
        if (ViewUtils4.isViewAttached(view)) {
            ChannelLogger.logVisible(dataChannel, "interact")
        }
    }

    public override fun isPreviewToolEnabled() = checkPreviewEnabled()

    override fun initViews() {
        super.initViews()
        // Both checks must pass; otherwise panelVisible stays false and the next onShow hides the
        // entry.
        if (isInteractServiceReady() && isLiveSwitchOn()) {
            // setPanelVisible runs before show(), so a pending open-panel request on the channel
            // is handled first.
            setPanelVisible(true)
            show()
            val autoOpen = LiveSettings4.autoOpenPanel.value
            if (autoOpen == true) {
                MainHandler2.postDelayed({ openPanelRequested = true }, 1500L)
            }
            if (PlaybookEditorUgcSetting.isUgcEnable()) {
                bindRedDot(view?.findViewById<View>(R.id.mal), this, this, RedDotType.PLAYBOOK_UGC_GO_LIVE_ENTRANCE_DIRECT) { }
            }
        }

        dataChannel?.let { dc ->
            dc.observe(this, RoomCreateInfoChannel::class.java) {
                handleViewerWishesCampaign()
            }
            // A non-Boolean or null value counts as no bubble.
            dc.observe(this, GiftFeatureChannel::class.java) { shouldShowBubble ->
                hasBubble = shouldShowBubble as? Boolean ?: false
            }
        }
    }

    override fun getTextResId() = textRes
    override fun resolveColorAttr() = colorAttr
    override fun resolveIconAttr() = iconAttr

    fun isInteractServiceReady() = ServiceLocator7.getService(IInteractService::class.java).isLinkAllowedNow()

    fun isLiveSwitchOn() = CppUnlockHelper.resolveCppStatus(dataChannel) == ToggleState2.ON

    override fun onClick(v: View?) {
        // Taps are dropped while ClickThrottle reports the last sheet id as throttled;
        // openInteractSheet repeats the check for callers other than onClick.
        if (ClickThrottle.isThrottled(panelSheetId)) return
        openInteractSheet()
        ChannelLogger.logClick(dataChannel, "interact")
        EventFactory.create("livesdk_anchor_interaction_entrance_click")
            .withChannel(dataChannel)
            .addParam("go_live", "position")
            .addParam(false, "has_red_dot")
            .send()
    }

    override fun onHide() {
        // Re-arms the panel-show log so the next visible onShow sends it again.
        shouldLogPanelShow = true
        if (hasBubble) TooltipManager.dismiss(GuideType.GUIDE_PREVIEW_INTERACT)
    }

    override fun onShow() {
        if (panelVisible) {
            // Tells the playbook tool that the interaction entry is present; that tool hides
            // itself until it sees true.
            dataChannel?.post(PreviewInteractHasEntranceEvent::class.java, true)
            if (shouldLogPanelShow) {
                ChannelLogger.logVisible(dataChannel, "interact")
                EventFactory.create("livesdk_anchor_interaction_panel_show")
                    .withChannel(dataChannel)
                    .addParam("go_live", "entrance")
                    .send()
            }
            // Cleared after the first visible show, so later onShow calls log nothing until onHide
            // re-arms it.
            shouldLogPanelShow = false
        } else {
            hide()
        }
    }

    override fun onStateChanged(source: LifecycleOwner?, event: Lifecycle.Event?) {
        super.onStateChanged(source, event)
    }

    fun handleViewerWishesCampaign() {
        if (wishesSetupHandled) return
        wishesSetupHandled = true

        dataChannel?.run {
            // A payload is acted on only when present and enabled, and it is written back to the
            // channel with update before the setting page can open.
            val payload = get(OpenViewerWishesSetupChannel::class.java) as WishesSetupPayload?
            if (payload != null && payload.enabled) {
                dataChannel?.update(OpenViewerWishesSetupChannel::class.java, payload)
                // This return is non-local from the inline run block, so it leaves the whole
                // method and also skips the unavailable-gifts toast below.
                if (!ViewerWishesConfig.getValue.anchorEnabled) return
                Logger13.info("VWSettingsV2", "Preview Interact Widget " +
                        "campaignName = ${payload.campaignName}, " +
                        "campaignActivityId = ${payload.campaignActivityId}, " +
                        "campaignGiftList = ${payload.giftList} " +
                        "saveType = ${payload.saveType} " +
                        "scene = ${payload.scene} " +
                        "templateId = ${payload.templateId}")
                // pageSource compares the trimmed scene, so " campaign_page " gives CAMPAIGN and
                // any other scene gives DYNAMIC.
                val enterFrom = EnterFrom3(
                    createIfAbsent = false,
                    pageSource = if (payload.scene.trim() == "campaign_page") PageSource4.CAMPAIGN else PageSource4.DYNAMIC,
                    campaignScene = payload.scene,
                    campaignGiftList = payload.giftList,
                    campaignName = payload.campaignName,
                    campaignActivityId = payload.campaignActivityId,
                    saveType = payload.saveType,
                    templateId = payload.templateId
                )
                GiftService.Companion.showViewerWishesSettingPage(dataChannel, enterFrom, payload.source, null)
            }
        }

        dataChannel?.let {
            val roomInfo = it.get(RoomCreateInfoChannel::class.java) as RoomCreateInfo?
            if (roomInfo?.viewerWishesIconInfo?.hasUnavailableGifts == true) {
                // Shown only when room info reports unavailable gifts in its viewer wishes icon
                // info; missing room info or icon info shows nothing.
                ToastUtils.showToast(R.string.h7n)
            }
        }
    }

    fun openInteractSheet() {
        if (ClickThrottle.isThrottled(panelSheetId)) return
        val fm = dataChannel.get(FragmentManagerKey::class.java) as FragmentManager?
        val args = Bundle().apply {
            // Passes the button's position among the visible sibling tools as the sheet's index
            // argument.
            putInt("index", PreviewToolBaseWidget.countVisibleSiblingsBefore(view))
            putBoolean("has_bubble", hasBubble)
            // has_poll carries the live switch state, so the sheet wires its poll row only when
            // the switch is on.
            putBoolean("has_poll", isLiveSwitchOn())
        }
        panelSheetId = FragmentNavigator2.openSheet(
            fm, PreviewInteractSheet::class.java, "base_preview_setting_main", null, args)
    }

    fun setPanelVisible(visible: Boolean) {
        // Only a false-to-true change checks OpenInteractPanelChannel, and when that holds true
        // the sheet opens right away.
        if (visible && !panelVisible) {
            dataChannel?.let {
                if (it.get(OpenInteractPanelChannel::class.java) == true) {
                    openInteractSheet()
                }
            }
        }
        panelVisible = visible
    }
    var shouldLogPanelShow = true

    // The entrance is shown when at least two of the three features are available
    fun shouldShowEntrance(): Boolean {
        // Worked case: link allowed and hasPoll true but switch off still returns true through the
        // second clause.
        return isInteractServiceReady() && isLiveSwitchOn() ||
                isInteractServiceReady() && hasPoll ||
                isLiveSwitchOn() && hasPoll
    }
}
