package app.ui

import com.bytedance.android.livesdk.clearscreen.ExitClearScreenWidget
import com.bytedance.ies.sdk.widgets.LiveRecyclableWidget
import com.bytedance.ies.sdk.widgets.RecyclableWidgetManager
import kotlin.jvm.internal.AFwS164S0000000_38_I1
import online.lihon.tiktok.R

class ExitClearScreenLoader(
    val widgetManager: RecyclableWidgetManager
) : AsyncWidgetTask<Any?>() {

    override fun execute(): Any? {
        val recyclableWidgetFromCacheOrNew: LiveRecyclableWidget? = widgetManager.getRecyclableWidgetFromCacheOrNew(ExitClearScreenWidget::class.java, emptyArray<Any>(), AFwS164S0000000_38_I1.`get$arr$`(207))
        if (recyclableWidgetFromCacheOrNew == null) {
            return null
        }
        widgetManager.load(R.id.ckj, recyclableWidgetFromCacheOrNew)
        return null
    }
}
