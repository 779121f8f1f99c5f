package app.ui

import com.ss.android.ugc.aweme.ecommerce.core.ab.EcomOspCallbackOptModel

/**
 * Reads the OSP API callback optimization setting.
 * The optimization is on when optApiCallback is 1 or 2.
 */
object CallbackOptHelper {

    @JvmStatic
    fun isOptApiCallbackEnabled(): Boolean {
        // A missing model gives false. Only values 1 and 2 turn it on; the default model's 0 does
        // not.
        val model = modelLazy.value
        return model?.optApiCallback?.let { it == 1 } == true ||
                model?.optApiCallback?.let { it == 2 } == true
    }

    /**
     * Read once, on first use.
     */
    val modelLazy: Lazy<EcomOspCallbackOptModel?> = lazy(LazyInitializers.get(763))

    val defaultModel = EcomOspCallbackOptModel(0, 0)
}
