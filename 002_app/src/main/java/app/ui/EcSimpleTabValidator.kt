/*
 * Checks BFF tab data and returns either a cleaned copy or a failure reason. validate stops early
 * on null data or an empty item list. It then drops each item that breaks a rule and records it in
 * filteredItems. Finally it requires at least one TAB item, one of which must be keyed with the
 * SHOP tab name. Every failure returns null data with a reason code, and each step is logged
 * through EcSimpleTabLogger.
 */
package app.ui

object EcSimpleTabValidator {

    val shopTabName = TabType.SHOP.tabName

    /**
     * Only TAB keys are checked against this set; other item types pass with any non-blank key.
     */
    val supportedTabs = setOf(
        TabType.SHOP.tabName,
        TabType.STORE.tabName,
        TabType.ECOM_LIVE.tabName,
        TabType.ECOM_VIDEO.tabName,
    )

    /**
     * A missing key is stored as an empty string, so the record can always be built.
     */
    fun createItem(item: EcSimpleTabBffItemData, reason: String) = EcSimpleTabBffFilteredItem(
        type = item.type.value, key = item.key ?: "", reason = reason
    )

    fun validate(bffData: EcSimpleTabBffData?, logTag: String): EcSimpleTabBffValidateResult {
        if (bffData == null) {
            val result =
                EcSimpleTabBffValidateResult(data = null, filteredItems = emptyList(), failReason = "empty_protocol")
            EcSimpleTabLogger.log {
                "$logTag data的协议是空的，返回空的 ECBffValidateResult"
            }
            return result
        }
        EcSimpleTabLogger.log { "$logTag data的协议是 ${EcSimpleTabLogger.dataToString(bffData)}" }
        // An empty list fails with empty_items before any item is inspected, so filteredItems
        // stays empty.
        if (bffData.items.isEmpty()) {
            EcSimpleTabBffValidateResult(data = null, filteredItems = emptyList(), failReason = "empty_items").let { result ->
                EcSimpleTabLogger.log { "$logTag: items为空,已return" }
                return result
            }
        }
        val filteredItems = mutableListOf<EcSimpleTabBffFilteredItem>()
        // Each kept item is rebuilt as a new EcSimpleTabBffItemData, and input order is kept.
        val validItems = bffData.items.mapNotNull { item ->
            val type = item.type
            // The rules apply in order and the first match wins; for example, an UNKNOWN item with
            // a blank key is recorded only as unknown_type.
            when {
                type == EcSimpleTabItemType.UNKNOWN -> {
                    filteredItems.add(createItem(item, "unknown_type"))
                    null
                }
                item.key.isNullOrBlank() -> {
                    filteredItems.add(createItem(item, "empty_key"))
                    null
                }
                type == EcSimpleTabItemType.TAB && !supportedTabs.contains(item.key) -> {
                    filteredItems.add(createItem(item, "unsupported_tab"))
                    null
                }
                else -> EcSimpleTabBffItemData(item.type, item.key)
            }
        }
        // 至少需要一个 tab，且其中必须有 shop tab
        if (validItems.none { item -> item.type == EcSimpleTabItemType.TAB }) {
            val result = EcSimpleTabBffValidateResult(
                data = null, filteredItems = filteredItems, failReason = "no_valid_tab"
            )
            EcSimpleTabLogger.log { "$logTag no_valid_tab，返回空的 ECBffValidateResult" }
            return result
        }
        // The shop check runs only after at least one valid TAB is known, so a list that has only
        // a STORE tab fails here with missing_required_shop.
        if (validItems.none { item -> item.type == EcSimpleTabItemType.TAB && item.key == shopTabName }) {
            val result = EcSimpleTabBffValidateResult(
                data = null, filteredItems = filteredItems, failReason = "missing_required_shop"
            )
            EcSimpleTabLogger.log { "$logTag missing_required_shop，返回空的 ECBffValidateResult" }
            return result
        }
        // For example, TAB items with the SHOP and STORE names plus one UNKNOWN item give data
        // with two items and one filtered record.
        val result = EcSimpleTabBffValidateResult(
            data = EcSimpleTabBffData(validItems), filteredItems = filteredItems, failReason = null
        )
        EcSimpleTabLogger.log { "$logTag 校验成功 ${validItems.joinToString()}，return ECBffValidateResult" }
        return result
    }

}
