/*
 * Passes pre-checked SKU parameters from SkuManager to its request ability, wrapped in matching
 * enter and exit trace entries.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.SkuManager
import java.io.Serializable

internal suspend fun SkuManager.initPreCheckedSkuId(preCheckedParams: Map<String, Serializable>) {
    TraceLogger.enter("SkuManager@9073.initPreCheckedSkuId$1")
    getRequestAbility().initPreCheckedSkuId(preCheckedParams)
    // Skipped if the suspend call above throws, leaving the enter entry unmatched.
    TraceLogger.exit("SkuManager@9073.initPreCheckedSkuId$1")
}
