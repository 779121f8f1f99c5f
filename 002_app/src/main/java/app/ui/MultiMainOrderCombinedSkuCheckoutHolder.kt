/*
 * Exposes a lazy holder for multi-main-order combined SKU checkout experiment data. The fallback
 * is built from false followed by two nulls.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.core.ab.EcOSPMultiMainOrderCombinedSkuCheckoutData

object MultiMainOrderCombinedSkuCheckoutHolder {

    private val defaultData: EcOSPMultiMainOrderCombinedSkuCheckoutData =
        EcOSPMultiMainOrderCombinedSkuCheckoutData(
            false,
            null,
            null,
        )

    val dataLazy: Lazy<EcOSPMultiMainOrderCombinedSkuCheckoutData> =
        LazyFactory.create {
            SecUserApi.getABTestExperimentModel(defaultData)
        }
}
