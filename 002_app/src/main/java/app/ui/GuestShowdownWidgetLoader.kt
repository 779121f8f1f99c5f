/*
 * Loads and unloads the guest showdown anchor widget as the guest_showdown feature on the ACTION
 * and RESUME channels, and restores a showdown from a resume response. With a negative
 * LAZY_WIDGET_MODE, the widget comes from a lazy holder; otherwise it is created once and kept in
 * showdownWidget, so doRelease unloads the instance doInitialize loaded. Restoring needs a
 * non-null guestShowdownContent, which goes to the StateHolder3 instance.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.anchor.GuestShowdownAnchorWidget
import com.bytedance.ies.sdk.widgets.RecyclableWidgetManager
import webcast.data.multilive_biz.BizResumeResponse

class GuestShowdownWidgetLoader(widgetManager: RecyclableWidgetManager) : BaseLinkFeature(
    "guest_showdown",
    ArrayUtils.toSet(
        arrayOf(
            ChannelType.ACTION,
            ChannelType.RESUME
        )
    )
) {
    val widgetManager: RecyclableWidgetManager
    val cachedWidgetId = FeatureFlags52.LAZY_WIDGET_MODE
    // A negative mode takes the widget from a lazy holder instead of the cached field
    val lazyWidget: LazyValue<GuestShowdownAnchorWidget>? = if (cachedWidgetId < 0) LazyFactory.create {
        GuestShowdownAnchorWidget()
    } else {
        null
    }
    var showdownWidget: GuestShowdownAnchorWidget? = null

    override fun doInitialize() {
        // A non-negative mode reuses showdownWidget, creating and caching it on the first call.
        widgetManager.load(
            if (cachedWidgetId < 0) lazyWidget!!.getValue() else showdownWidget
                ?: GuestShowdownAnchorWidget().also { showdownWidget = it },
            true
        )
    }

    override fun doRelease() {
        widgetManager.unload(
            if (cachedWidgetId < 0) lazyWidget!!.getValue() else showdownWidget
                ?: GuestShowdownAnchorWidget().also { showdownWidget = it }
        )
    }

    override fun shouldRestore(data: BizResumeResponse.ResponseData): Boolean {
        // A single content object, unlike the countdown list, so presence is a null check.
        return data.guestShowdownContent != null
    }

    override fun restoreState(data: BizResumeResponse.ResponseData) {
        data.guestShowdownContent?.let {
            // Skipped when getInstance returns null.
            StateHolder3.getInstance()?.restoreShowdown(it)
        }
    }

    init {
        this.widgetManager = widgetManager
    }
}
