/*
 * Loads and unloads the Let's Dance anchor widget as the lets_dance feature, listening only on
 * ACTION with no resume handling. isInitRequired ties setup to LetsDanceSupport.isEnabled. The
 * widget comes from a lazy holder when LAZY_WIDGET_MODE is negative, and otherwise from
 * letsDanceWidget, which is filled on first use.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.socialgame.letsdance.anchor.LetsDanceAnchorWidget
import com.bytedance.ies.sdk.widgets.RecyclableWidgetManager
import java.util.Collections

class LetsDanceWidgetLoader(widgetManager: RecyclableWidgetManager) : BaseLinkFeature(
    "lets_dance", Collections.singleton(ChannelType.ACTION)
) {
    val widgetManager: RecyclableWidgetManager
    val cachedWidgetId = FeatureFlags52.LAZY_WIDGET_MODE
    // A negative mode takes the widget from a lazy holder instead of the cached field
    val lazyWidget: LazyValue<LetsDanceAnchorWidget>? = if (cachedWidgetId < 0) LazyFactory.create {
        LetsDanceAnchorWidget()
    } else {
        null
    }
    var letsDanceWidget: LetsDanceAnchorWidget? = null

    override fun isInitRequired(): Boolean {
        // Reports false when LetsDanceSupport is disabled.
        return LetsDanceSupport.isEnabled()
    }

    override fun doInitialize() {
        // In lazy mode the holder supplies the widget; otherwise the cached one is used or a new
        // one is created and stored.
        widgetManager.load(
            if (cachedWidgetId < 0) lazyWidget!!.getValue() else letsDanceWidget
                ?: LetsDanceAnchorWidget().also { letsDanceWidget = it },
            true
        )
    }

    override fun doRelease() {
        // Picks the widget the same way, so it matches the loaded one.
        widgetManager.unload(
            if (cachedWidgetId < 0) lazyWidget!!.getValue() else letsDanceWidget
                ?: LetsDanceAnchorWidget().also { letsDanceWidget = it }
        )
    }

    init {
        this.widgetManager = widgetManager
    }
}
