/*
 * Handles selection-change events sent as JSON. It updates the matching SKUs' statuses both in the
 * collector's SKU list and in its state map.
 */
package app.ui

import org.json.JSONObject

internal class RefundableSampleSelectListener(private val presenter: RefundableSampleCollector) :
    BonusCellContract {
    override fun onEvent(event: String, data: String) {
        // Malformed JSON is reported and the event is dropped, so neither the list nor the state
        // changes.
        val json = try {
            JSONObject(data)
        } catch (e: Exception) {
            reportEcError(EcErrorCode.ERR_JSON_EXP_ERROR, e, null)
            return
        }

        val arr = json.optJSONArray("refundable_sku") ?: return
        val selectMap = mutableMapOf<String, RefundableSampleStatus>()

        for (i in 0 until arr.length()) {
            val skuJson = arr.optJSONObject(i) ?: continue
            // Entries with no unique key, or whose select_status matches no known status, are
            // skipped.
            val key = skuJson.optString("unique_key", "").takeIf { it.isNotEmpty() } ?: continue
            val status = skuJson.optInt("select_status", -1)
            val sampleStatus = RefundableSampleStatus.entries.find { it.value == status }
            if (sampleStatus != null) {
                selectMap[key] = sampleStatus
            }
        }

        // A copy is edited and then assigned in one step, so readers of the volatile field never
        // see a half-updated list.
        val newList = ArrayList(presenter.refundableSkus)
        for ((k, v) in selectMap) {
            val id = newList.indexOfFirst { it.uniqueKey == k }
            if (id >= 0) {
                newList[id] = newList[id].copy(selectStatus = v)
            }
        }

        presenter.refundableSkus = newList
        // Keys with no SKU in the list still land in the state map.
        presenter.updateState { selectStatuses.putAll(selectMap) }
    }

}
