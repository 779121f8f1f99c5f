/*
 * Loads and unloads the countdown anchor widget as the count_down_single feature on the ACTION and
 * RESUME channels, and restores countdowns from a resume response. The widget comes from a lazy
 * holder when LAZY_WIDGET_MODE is negative, and otherwise from a field filled on first use, so
 * load and unload see the same instance. shouldRestore checks for countdown contents, and
 * restoreState hands them to the manager from CountdownManagerHolder.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.countdown.anchor.CountdownAnchorWidget
import com.bytedance.ies.sdk.widgets.RecyclableWidgetManager
import webcast.data.multilive_biz.BizResumeResponse

class CountdownWidgetLoader(widgetManager: RecyclableWidgetManager) : BaseLinkFeature(
    "count_down_single",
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
    val lazyWidget: LazyValue<CountdownAnchorWidget>? = if (cachedWidgetId < 0) LazyFactory.create {
        CountdownAnchorWidget()
    } else {
        null
    }
    /**
     * Only read when the mode is zero or above.
     */
    var countdownWidget: CountdownAnchorWidget? = null

    override fun doInitialize() {
        // The elvis binds to the else branch only: in lazy mode the holder is used, otherwise the
        // cached widget or a new one that is then stored.
        widgetManager.load(
            if (cachedWidgetId < 0) lazyWidget!!.getValue() else countdownWidget
                ?: CountdownAnchorWidget().also { countdownWidget = it },
            true
        )
    }

    override fun doRelease() {
        widgetManager.unload(
            if (cachedWidgetId < 0) lazyWidget!!.getValue() else countdownWidget
                ?: CountdownAnchorWidget().also { countdownWidget = it }
        )
    }

    override fun shouldRestore(data: BizResumeResponse.ResponseData): Boolean {
        return data.countdownContents.isNotEmpty()
    }

    override fun restoreState(data: BizResumeResponse.ResponseData) {
        val countdownContents = data.countdownContents
        // If getManager returns null, the contents are dropped.
        CountdownManagerHolder.getManager()?.restoreCountdowns(countdownContents)
    }

    init {
        // The field has no initializer, so the constructor argument is stored here.
        this.widgetManager = widgetManager
    }
}
