/*
 * Listens for store-switch JS events carrying this listener's store_switch_unique_id and, for a
 * location_sync event with non-empty shop_id and poi_id, builds a StoreSwitchResult and posts a
 * SwitchLocationRunnable to the main looper. Repeats of the last shop, POI, SKU and product
 * combination are dropped.
 */
package app.ui

import app.runnable.SwitchLocationRunnable
import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler

class StoreSwitchLocationSyncListener(
    private val storeSwitchUniqueId: String,
    val onResult: (StoreSwitchResult) -> Unit
) : EventListener {
    private var lastSyncKey: String? = null
    private val mainHandler = BPEAHandler(Looper.getMainLooper())

    override fun onStoreSwitchEvent(content: JsEvent) {
        val data = content.data ?: return
        val syncStoreSwitchUniqueId = data.optString("store_switch_unique_id", "")
        if (storeSwitchUniqueId != syncStoreSwitchUniqueId) {
            return
        }
        val eventName = data.optString("event_name", "")
        val shopId = data.optString("shop_id", "")
        val poiId = data.optString("poi_id", "")
        if (eventName == "location_sync" && shopId.isNotEmpty() && poiId.isNotEmpty()) {
            val skuId = data.optString("sku_id", "")
            val productId = data.optString("product_id", "")
            // The key joins the four ids with '|', e.g. shop "s1", poi "p1" and no sku or product
            // give "s1|p1||".
            val syncKey = StringBuilder()
                .append(shopId)
                .append('|')
                .append(poiId)
                .append('|')
                .append(skuId)
                .append('|')
                .append(productId).toString()
            // Only the immediately previous key is kept, so events A, B, A post three times while
            // A, A posts once.
            if (syncKey == lastSyncKey) {
                return
            }
            lastSyncKey = syncKey
            val result = StoreSwitchResult(
                shopId = shopId,
                poiId = poiId,
                skuId = skuId,
                productId = productId,
                targetPoiIndex = data.optString("target_poi_index", "")
            )
            mainHandler.post(SwitchLocationRunnable(this, result, 92))
        }
    }
}
