package app.ui

import com.bytedance.android.livesdk.impl.revenue.enigma.iap.EnigmaPurchaseService

/**
 * Holds a service and product context, but run reads only productType.
 */
class EnigmaPurchaseTask(
    val service: EnigmaPurchaseService,
    val productContext: ProductContext2
) : Task2 {
    override fun run() {
        // The result of this comparison is not used.
        productContext.productType == "subs"
    }
}
