/*
 * Bottom sheet listing the go-live interaction entries, opened by PreviewInteractWidget with
 * "index", "has_bubble" and "has_poll" arguments. onCreate reads those arguments, and
 * onViewCreated wires each row only if its feature is available. The poll row needs has_poll, and
 * the link and playbook rows need the interact service to allow linking. The viewer wishes row
 * needs room info, the gift feature flag and the anchor setting to all allow it. Wired rows report
 * show events, and the poll and link rows dismiss the sheet when tapped.
 */
package com.bytedance.android.livesdk.broadcast.preview.widget.playbook

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.AssetDownloader
import app.ui.BannerSettings2
import app.ui.ClickEvent7
import app.ui.ClickEventReporter
import app.ui.ColorUtils3
import app.ui.DataChannelProvider
import app.ui.EnterFrom3
import app.ui.EventTracker25
import app.ui.PageSource4
import app.ui.PanelTracker
import app.ui.RedDotType
import app.ui.ResourceUtils
import app.ui.ServiceLocator7
import app.ui.SheetConfig4
import app.ui.ViewUtils
import app.ui.ViewUtils4
import app.ui.WishSettingsSource
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.live.gift.GiftService
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.uikit.reddot.bindRedDot
import com.bytedance.android.livesdk.broadcast.GiftFeatureChannel
import com.bytedance.android.livesdk.dataChannel.RoomCreateInfoChannel
import com.bytedance.android.livesdk.livesetting.gift.ViewerWishesConfig
import com.bytedance.android.livesdk.livesetting.gift.ViewerWishesSettingsRequestOpt
import com.bytedance.android.livesdk.livesetting.linkmic.PlaybookEditorUgcSetting
import online.lihon.tiktok.R

class PreviewInteractSheet : LiveSheetFragment() {
    var tabIndex = 0
    /**
     * Whether the opening widget had its tooltip bubble; it is passed on to the panel tracking
     * call.
     */
    var hasBubble = false
    var hasPoll = false
    var canShowWishes = false
    var hasViewerWishesEntry = false
    /**
     * Set only when the preload setting is on and the gift service returns a loader, which has
     * load() called right away.
     */
    var viewerWishesLoader: WishSettingsSource? = null

    override fun getBackgroundColor(ctx: Context): Int {
        return ColorUtils3.resolveColor(R.attr.f4o, ctx)
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ViewUtils.inflate(inflater, R.layout.hqt, container, false)
    }

    override fun getSheetConfig(): SheetConfig4 {
        return SheetConfig4().apply {
            setTitle(ResourceUtils.getString(R.string.thq_multiconnection_button))
            cancelable = false
        }
    }

    override fun getSheetOptions(ctx: Context): SheetOptions {
        return SheetOptions().apply {
            configure(0, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to index 0 and false flags, which leaves the poll section
        // unwired.
        tabIndex = arguments?.getInt("index") ?: 0
        hasBubble = arguments?.getBoolean("has_bubble") ?: false
        hasPoll = arguments?.getBoolean("has_poll") ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (hasPoll) {
            // Panel tracking runs only on the poll branch, so a sheet opened without has_poll
            // reports no panel event here.
            PanelTracker.trackPanel(DataChannelProvider.getChannel(this), "go_live_interaction_panel", "video_live", false, hasBubble, true)
            val pollView = view.findViewById<View>(R.id.yws)
            ViewUtils4.hideView(pollView)
            // Tapping the poll row closes the sheet; setDelayedClick is given 500 ms for this
            // handler, as are the link and wishes rows.
            ViewUtils4.setDelayedClick(500L, pollView) {
                dismiss()
            }
        }

        if (ServiceLocator7.getService(IInteractService::class.java).isLinkAllowedNow()) {
            val linkView = view.findViewById<View>(R.id.ri0)
            val playbookView = view.findViewById<View>(R.id.rmi)

            ViewUtils4.hideView(linkView)
            ViewUtils4.setDelayedClick(500L, linkView) {
                dismiss()
            }

            if (PlaybookEditorUgcSetting.isUgcEnable()) {
                // The red dot on the playbook row is bound only while the UGC editor setting is
                // on, with an empty callback.
                bindRedDot(playbookView, this, null, RedDotType.PLAYBOOK_UGC_ENTRANCE_DIRECT) { }
            }

            val evt = AssetDownloader.getEventManager()
                .getTemplate("livesdk_anchor_playbook_entrance_show")
            // When the event manager has no template for this name, no entrance-show event is
            // sent.
            if (evt != null) {
                val rec = evt.createRecord(DataChannelProvider.getChannel(this))
                rec.builder.addParam("go_live_interaction_panel", "enter_from")
                rec.builder.addParam("go_live", "entrance")
                // The extra params are copied into the record after the builder params, for
                // example is_in_live "0", live_status "not_live" and is_in_playbook "1" when a
                // preview playbook is set.
                val params = buildEntranceParams()
                rec.params.putAll(params)
                rec.send()
            }
        }

        // canShowWishes needs room info that carries viewer wishes icon info; hasViewerWishesEntry
        // is true only for a Boolean true, so null or false keep it off.
        DataChannelProvider.getChannel(this)?.let { channel ->
            channel.observe(this.viewLifecycleOwner, RoomCreateInfoChannel::class.java) { info ->
                canShowWishes = info?.viewerWishesIconInfo != null
            }
            channel.observe(this.viewLifecycleOwner, GiftFeatureChannel::class.java) { enabled ->
                hasViewerWishesEntry = enabled == true
            }
        }

        // Reads the two flags as the observers have left them at this point.
        if (shouldShowViewerWishes()) {
            setupViewerWishes(view)
        }
    }

    /**
     * All three conditions must hold; for example, icon info present and gift feature true but
     * anchorEnabled false leaves the wishes row unwired.
     */
    fun shouldShowViewerWishes(): Boolean {
        return canShowWishes && hasViewerWishesEntry && ViewerWishesConfig.getValue.anchorEnabled
    }

    fun buildEntranceParams(): Map<String, String> {
        // LinkedHashMap keeps the insertion order of the three params when they are copied into
        // the event record.
        return LinkedHashMap<String, String>().apply {
            put("is_in_live", "0")
            put("live_status", "not_live")
            val playbook = AssetDownloader.getInteractService().getPreviewPlaybook(DataChannelProvider.getChannel(this@PreviewInteractSheet))
            // "1" when the interact service returns a preview playbook for this channel, "0"
            // otherwise.
            put("is_in_playbook", if (playbook != null) "1" else "0")
        }
    }

    fun setupViewerWishes(view: View) {
        val wishesItem = view.findViewById<View>(R.id.viewer_wishes)
        val wishesRedDot = view.findViewById<View>(R.id.u2x)
        // Only an explicit false binds the red dot; a null guide value leaves it unbound.
        if (BannerSettings2.wishesGuide.value == false) {
            bindRedDot(wishesRedDot, this, null, RedDotType.LIVE_VIEWER_WISHES_PREVIEW_GUIDE, null)
        }
        ViewUtils4.hideView(wishesItem)
        // When the preload setting is on, the loader starts as soon as the row is set up, before
        // any tap.
        if (ViewerWishesSettingsRequestOpt.get().preloadGoLiveEnabled) {
            val channel = DataChannelProvider.getChannel(this)
            viewerWishesLoader = GiftService.Companion
                .createViewerWishesSettingsLoader(channel, EnterFrom3(false, PageSource4.GO_LIVE))
                ?.apply { load() }
        }

        // The red-dot show event is reported only when the red dot view is attached, while the
        // entrance show event below is always reported.
        if (ViewUtils4.isViewAttached(wishesRedDot)) {
            val redDotEvent = ClickEvent7(eventType = "show", page = "go_live_page")
            EventTracker25.attachChannel(redDotEvent, DataChannelProvider.getChannel(this), true)
            ClickEventReporter.reportRedDotShow(redDotEvent)
        }
        val entranceEvent = ClickEvent7(eventType = "show", page = "go_live_page")
        EventTracker25.attachChannel(entranceEvent, DataChannelProvider.getChannel(this), true)
        ClickEventReporter.reportEntranceShow(entranceEvent)

        // Tapping the wishes row hides its red dot with GONE and does not dismiss the sheet.
        ViewUtils4.setDelayedClick(500L, wishesItem) {
            wishesRedDot.visibility = View.GONE
        }
    }

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KjcjKCswKTY4Zz8hHELIOSLTMlLDh9PywoLionZjUgKDYxJyonZx8hLTMlLDgaJjEpOy4wPBYkLCon"
    }
}
