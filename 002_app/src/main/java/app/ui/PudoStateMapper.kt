/*
 * Builds self-collection tracking state for each main order from fresh bill data. buildPudoStates
 * walks every main order of every shop order and gathers the PUDO addresses from its logistics
 * panel. It keeps an entry only when PUDO is selected or the selected pickup id is found.
 * Previous-shipping fields carry over from the prior map. Address and distance values are read
 * from each address's JSON daInfo through getDaInfoValue.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.PudoAddress
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData

internal object PudoStateMapper {

    /**
     * @return a new map containing only entries for main orders that are PUDO-selected
     *         or whose selectedPudoId matches a PUDO address of the logistics panel.
     *         Entries are built from [newOrderData]; previous values come from [prevStates] when available.
     */
    fun buildPudoStates(
        newOrderData: BillInfoData,
        prevStates: Map<String, SelfCollectionTrackingParam>
    ): MutableMap<String, SelfCollectionTrackingParam> {
        val result = mutableMapOf<String, SelfCollectionTrackingParam>()
        newOrderData.newShopOrders.orEmpty()
            .flatMap { it.mainOrderInfos.orEmpty() }
            .forEach { mainOrderInfo ->
                val mainOrderId = mainOrderInfo.mainOrderId ?: return@forEach
                val isPudoSelected = mainOrderInfo.isPudoLogisticsServiceSelected == true
                val selectedPudoId = mainOrderInfo.selectedPudoId
                val pudoList = mainOrderInfo.logisticsPanelModule
                    ?.selectionBar.orEmpty()
                    .flatMap { it.logisticArea?.logisticExpressionAreas.orEmpty() }
                    .filter { it.shippingType == ShippingType.PUDO.value }
                    .flatMap { it.pudoServiceList?.pudoAddress.orEmpty() }
                    .toList()
                // A null or blank id skips the lookup; on duplicate pudoIds the first match wins.
                val selectedPudoAddress = if (!selectedPudoId.isNullOrBlank()) {
                    pudoList.firstOrNull { it.address?.pudoId == selectedPudoId }
                } else {
                    null
                }
                // Example: the flag is false but the id matches an address, so the entry is kept
                // with isPudoShipping false.
                if (!isPudoSelected && selectedPudoAddress == null) return@forEach
                // Needs both the flag and a non-blank id; an id not found in pudoList still gives
                // true, with a null current address.
                val hasSelectedPudo = isPudoSelected && !selectedPudoId.isNullOrBlank()
                val prevState = prevStates[mainOrderId]
                val newBaseState = SelfCollectionTrackingParam(
                    currentShippingAddress = selectedPudoAddress.getDaInfoValue(KEY_SHIPPING_ADDRESS_L1),
                    isPudoShipping = hasSelectedPudo
                )
                // Example: a previous entry holding previousShippingAddress "x" keeps "x"; a
                // missing entry gets the default constants. Unselected entries keep the
                // constructor defaults.
                result[mainOrderId] = if (hasSelectedPudo) {
                    newBaseState.copy(
                        previousShippingAddress = prevState?.previousShippingAddress ?: DEFAULT_PREVIOUS_SHIPPING,
                        previousShippingSource = prevState?.previousShippingSource ?: DEFAULT_PREVIOUS_SHIPPING_SOURCE,
                        currentShippingDistance = selectedPudoAddress.getDaInfoValue(KEY_SHIPPING_DISTANCE)
                    )
                } else {
                    newBaseState
                }
            }
        // A new map is returned, so orders present only in prevStates are dropped.
        return result
    }

    private fun PudoAddress?.getDaInfoValue(key: String): String? {
        // A null address, a null or blank daInfo, unparseable JSON, a missing key or a blank value
        // all give null.
        val json = this?.daInfo?.ifBlank { return null } ?: return null
        val map = GsonProvider.parseMap(json) ?: return null
        return map[key]?.toString()?.ifBlank { null }
    }

    /**
     * Drops null and blank selector results and joins the rest with commas, e.g. ["a", " ", null,
     * "b"] gives "a,b"; gives null when nothing remains.
     */
    fun <T> List<T>.joinNonBlank(selector: (T) -> String?): String? =
        asSequence()
            .mapNotNull(selector)
            .filter { it.isNotBlank() }
            .joinToString(",")
            .ifBlank { null }

    private const val KEY_SHIPPING_ADDRESS_L1 = "shipping_address_l1"
    private const val KEY_SHIPPING_DISTANCE = "shipping_distance"
    private const val DEFAULT_PREVIOUS_SHIPPING = "previous_selected"
    private const val DEFAULT_PREVIOUS_SHIPPING_SOURCE = "default"
}
