/*
 * When the room in the context has TTLS live permission or existing TTLS goods, binding fetches
 * the live feed service and stops after logging a step event if the service is missing. Otherwise
 * it sets BCM page params on the page finder, reports a pin card show and binds a preview
 * controller to the current feed item and room. The controller is built once, reused across binds,
 * unbound on unbind and destroyed on unload. The page finder comes from the view holder VM's
 * pageHost, read through a lazy value or a cached field depending on pageFinderMode.
 */
package com.ss.android.ugc.aweme.feed.adapter.widget.localservice

import app.ui.BtmFlags
import app.ui.EventTracker2
import app.ui.FeatureFlags52
import app.ui.PinCardTracker
import app.ui.PreviewController
import app.ui.RoomIdParams
import app.ui.TtlsFlags
import app.ui.WidgetScope

import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.bcm.api.model.BcmParams
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.ies.sdk.widgets.WidgetWithoutSyncConfig
import com.bytedance.ies.sdk.widgets.getDefaultViewModelProviderFactoryProducer
import com.bytedance.ies.sdk.widgets.provideViewModelDelegate
import com.ss.android.ugc.aweme.feed.adapter.viewholdervm.FeedLiveViewHolderVM
import com.ss.android.ugc.aweme.feed.adapter.widget.bottom.AbsLivePreviewBottomCardWidget
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.localservice.live.ILSLiveFeedService
import com.ss.android.ugc.aweme.localservice.transaction.ILSTransactionBtmService

import org.json.JSONObject

class LSLiveProductPreviewCardWidget : AbsLivePreviewBottomCardWidget() {
    /**
     * Filled by the pageFinder getter on its first read when pageFinderMode is not negative, and
     * never reset here, so the finder from the first pageHost read stays in use.
     */
    var cachedPageFinder: PageFinder? = null

    /**
     * Set in onPreviewBind only while null; onUnload destroys it and sets it back to null, so the
     * next bind builds a new one.
     */
    var previewController: PreviewController? = null

    // A negative mode resolves the page finder through a lazy value instead of caching it on first use
    val pageFinderMode = FeatureFlags52.mode

    /**
     * The cast assumes the content view is a FrameLayout; any other view throws ClassCastException
     * here, when the controller is first built.
     */
    val previewFrame by lazy { contentView as FrameLayout }

    val feedLiveViewHolderVM: FeedLiveViewHolderVM? by provideViewModelDelegate(
        FeedLiveViewHolderVM::class,
        WidgetScope.WIDGET,
        { FeedLiveViewHolderVM::class.java.name },
        getDefaultViewModelProviderFactoryProducer(),
        WidgetWithoutSyncConfig.initVmWithoutSync
    )

    /**
     * Non-null exactly when pageFinderMode is negative, which is what makes the !! in the getter
     * hold.
     */
    val bcmPageFinder: Lazy<PageFinder>? =
        if (pageFinderMode < 0) lazy { PageFinder.via(feedLiveViewHolderVM?.pageHost) } else null

    val pageFinder: PageFinder
        get() {
            if (pageFinderMode < 0) {
                return bcmPageFinder!!.value
            }
            cachedPageFinder?.let { return it }
            val finder = PageFinder.via(feedLiveViewHolderVM?.pageHost)
            cachedPageFinder = finder
            return finder
        }

    override fun onPreviewBind(position: Int) {
        // Rooms with neither flag get no page params, no show report and no controller.
        if (getRoomContext()?.room?.hasTtlsLivePermission == true || getRoomContext()?.room?.existedTtlsGoods == true) {
            val feedService = ILSLiveFeedService::class.java.pluggableSpi()
            // Missing ids are logged as empty strings, and the return comes before any page params
            // or show report.
            if (feedService == null) {
                val eventJson = JSONObject()
                eventJson.put("step", "StepPluggableSpiFailed")
                eventJson.put("room_id", getRoomContext()?.room?.idStr ?: "")
                eventJson.put("anchor_id", getRoomContext()?.room?.anchorId?.toString() ?: "")
                EventTracker2.logEvent("ttls_rd_live_preview_pin_card_step_event", eventJson)
                return
            }

            val roomId = getRoomContext()?.room?.idStr ?: ""

            val anchorId = getRoomContext()?.room?.anchorId?.toString() ?: ""

            // With BtmFlags on, the service's params for the room are used, or empty params if the
            // service or its result is null, and only the author id is added; ttls_room_id is put
            // only in the else branch.
            val bcmParams = if (BtmFlags.isEnabled()) {
                (ILSTransactionBtmService::class.java.pluggableSpi()?.getBtmParams(RoomIdParams(roomId)) ?: BcmParams())
                    .apply { put("ttls_live_author_id", anchorId) }

            } else {
                BcmParams().apply {
                    put("ttls_room_id", roomId)
                    put("ttls_live_author_id", anchorId)
                }
            }
            BtmSDK.setBcmPageParams(pageFinder, bcmParams, false)
            PinCardTracker.reportShow("live_preview_pin_card", roomId, anchorId)
            if (previewController == null) {
                val previewConfigBuilder = feedService.newPreviewBuilder()
                previewConfigBuilder.container = previewFrame
                // The room and feed item are read when the callback runs, not when it is built, so
                // a reused controller is handed the room of the latest bind.
                previewConfigBuilder.roomCallback = { pendingRoom ->
                    pendingRoom(getRoomContext()?.room, getRoomContext()?.feedItem)
                }
                previewConfigBuilder.onShow = {
                }
                previewConfigBuilder.onClick = {
                }
                previewConfigBuilder.onClose = {
                }
                previewController = previewConfigBuilder.build()
            }
            // Runs on every qualifying bind, with null arguments when the context has no feed item
            // or room.
            previewController?.bind(
                getRoomContext()?.feedItem,
                getRoomContext()?.room
            )
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    override fun onPreviewUnbind() {
        super.onPreviewUnbind()
        previewController?.unbind()
        // Removes the keys that onPreviewBind sets, but only while TtlsFlags.enabled is true; the
        // value is cast to Boolean.
        if (TtlsFlags.enabled.value as Boolean) {
            BtmSDK.clearBcmPageParams(
                pageFinder, listOf(
                    "ttls_room_id",
                    "ttls_live_author_id"
                )
            )
        }
        // Both unbind and unload write -1 to the card status.
        getBottomCardVM()?.cardStatus?.setValue(-1)
    }

    override fun onUnload() {
        previewController?.onDestroy()
        previewController = null
        getBottomCardVM()?.cardStatus?.setValue(-1)
    }

    override fun onInit(args: Array<out Any>?) {
    }
}
