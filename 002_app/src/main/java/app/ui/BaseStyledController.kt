package app.ui

import android.view.View
import flashsalestyle.FlashSaleStyleSpec

/**
 * Base controller for style-aware implementations.
 *
 * STYLE: The base style used for the style handler
 * STYLE_HANDLER: The style handler to dispatch. Sub-classes call setStyle() to switch style
 */
internal abstract class BaseStyledController<VIEW : View, DATA, STYLE, STYLE_HANDLER : FlashSaleStyleSpec.BaseRequestHandler<STYLE>>(
    view: VIEW
) : BaseFlashSaleView<VIEW, DATA>(view) {

    // Below zero, the default handler comes from a lazy delegate
    private val lazyMode = LazyModeConfig.mode
    /**
     * In lazy mode the default handler is built at most once. An existing defaultController is
     * reused, and the warning is logged only when a new handler is created.
     */
    private val styleController: Lazy<STYLE_HANDLER>? = if (lazyMode < 0) lazy {
        defaultController ?: createDefaultStyleHandler().also {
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
     * A handler from setStyle always takes precedence. Otherwise the default handler is created on
     * first access, cached and returned after that.
     */
    val handler: STYLE_HANDLER
        get() {
            styleHandler?.let { return it }
            if (lazyMode < 0) return styleController!!.value
            defaultController?.let { return it }
            PaymentLogger.logWarning(
                "current controller is support multi style. Make sure call setStyle() to support multi style"
            )
            return createDefaultStyleHandler().also { defaultController = it }
        }

    /**
     * This replaces the active handler. The cached default is kept but no longer returned while
     * styleHandler is set.
     */
    fun setStyle(style: STYLE) {
        this.style = style
        styleHandler = createStyleHandler(style)
    }

    abstract fun createStyleHandler(style: STYLE): STYLE_HANDLER

    abstract fun createDefaultStyleHandler(): STYLE_HANDLER
}
