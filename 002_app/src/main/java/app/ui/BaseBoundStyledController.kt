/*
 * Supplies a style handler for an auction view controller. getStyleHandler returns styleHandler
 * when it is set; otherwise it returns a default built by the subclass's createStyleHandler, logs
 * a warning and caches the result in defaultController.
 */
package app.ui

import android.view.View
import auctionstyle.AuctionStyleSpec

internal abstract class BaseBoundStyledController<
        VIEW : View,
        DATA,
        STYLE,
        STYLE_HANDLER : AuctionStyleSpec.BaseRequestHandler<STYLE>
        >(
    view: VIEW,
    tag: String
) : BaseAuctionView<VIEW, DATA>(view, tag) {

    // Below zero, the default handler comes from a lazy delegate
    private val lazyMode = LazyModeConfig.mode
    /**
     * Used only when lazyMode is below zero. The delegate checks defaultController first, so a
     * handler stored earlier is reused.
     */
    private val styleController: Lazy<STYLE_HANDLER>? = if (lazyMode < 0) lazy {
        defaultController ?: createStyleHandler().also {
            PaymentLogger.logWarning(
                "current controller is support multi style. Make sure call setStyle() to support multi style"
            )
            this.defaultController = it
        }
    } else null
    private var styleHandler: STYLE_HANDLER? = null
    private var style: STYLE? = null
    private var defaultController: STYLE_HANDLER? = null

    /**
     * Never returns null. Outside lazy mode, the first call without a set handler creates, logs
     * and caches the default.
     */
    fun getStyleHandler(): STYLE_HANDLER {
        styleHandler?.let { return it }
        if (lazyMode < 0) return styleController!!.value
        defaultController?.let { return it }
        PaymentLogger.logWarning(
            "current controller is support multi style. Make sure call setStyle() to support multi style"
        )
        return createStyleHandler().also { defaultController = it }
    }

    abstract fun createStyleHandler(): STYLE_HANDLER
}
