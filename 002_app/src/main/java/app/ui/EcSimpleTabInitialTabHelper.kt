/*
 * Builds the initial tab list from BFF data and reads the single-tab entry value. buildInitialTab
 * first runs EcSimpleTabValidator.validate, and any failure there yields null. On success it keeps
 * only TAB items whose keys TabType.fromString recognises and drops repeats, keeping the order in
 * which keys first appear.
 */
package app.ui

/** 构建初始 tab，一并完成 BFF 校验 */
object EcSimpleTabInitialTabHelper {

    fun hasSingleTab(searchEnterInfo: SearchEnterInfo?): Boolean {
        return singleTabType(searchEnterInfo) != null
    }

    /**
     * Gives null when searchEnterInfo or its entrance data is null, or when the value is empty, so
     * hasSingleTab is then false.
     */
    fun singleTabType(searchEnterInfo: SearchEnterInfo?): String? {
        return searchEnterInfo?.ecSearchEntranceData?.getStringOrNullStrategy("single_tab_type")
            ?.takeIf { StringUtils.isNotEmpty(it) }
    }

    fun buildInitialTab(bffData: EcSimpleTabBffData?, logTag: String): EcSimpleTabInitialTabResult? {
        val validateResult = EcSimpleTabValidator.validate(bffData, logTag)
        val data = validateResult.data
        val result = if (data != null) {
            val favoriteTypes = data.items
                ?.filter { it.type == EcSimpleTabItemType.TAB }
                ?.mapNotNull { TabType.fromString(it.key) }
                ?.distinct()
                ?.toMutableList()
                ?: mutableListOf()
            // When no key maps to a TabType, the result is null rather than a result with no tabs.
            if (favoriteTypes.isNotEmpty()) {
                EcSimpleTabInitialTabResult(
                    tabs = favoriteTypes, bffItemTypes = data.items?.map { it.type }?.toSet()
                )
            } else {
                null
            }
        } else {
            null
        }
        EcSimpleTabLogger.log { "$logTag 构建初始改版 tab，r = $validateResult,结果为: $result" }
        return result
    }
}
