/*
 * Reports a module show event for the price card at most once per selected SKU. Only the first
 * successful report carries the first-show flag.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.price.SeaPriceBffVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.PageStateContext

class SeaPriceModuleShow(
    ti: AbilityHost,
    vo: SeaPriceBffVO,
    cb: CardCallback4
) : CardModel2<SeaPriceBffVO>(ti, vo, cb) {
    var firstShowReported: Boolean = false

    var lastShownSkuId: String? = ""

    override fun trackModuleShow() {
        val selectedSkuId =
            (lazyHelper.value as PageStateContext?)?.getState("selected_sku_id") as? String
        val moduleSku = data.skuId.takeUnless { it.isNullOrBlank() }

        // Example: selected SKU "A", module SKU "A" and last shown "B" lead to a report. After it
        // succeeds, last shown becomes "A", so repeat calls return here. A blank module SKU counts
        // as null.
        if (moduleSku != selectedSkuId || moduleSku == lastShownSkuId) {
            return
        }

        val trackParams =
            mutableMapOf<String, Any?>().apply {
                if (!firstShowReported) {
                    put(
                        "rd_module_first_show",
                        1
                    )
                }
            }

        if (dispatchGodaEvent(
                "module_show",
                null,
                null,
                trackParams
            )
        ) {
            // State advances only when the dispatch returns true, so a failed dispatch is tried
            // again on the next call.
            firstShowReported = true
            lastShownSkuId = data.skuId.takeUnless { it.isNullOrBlank() }
        }
    }
}
