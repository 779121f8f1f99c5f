/*
 * Maps an entry type code to a PoiTypeCompanion by comparing it with each constant's typeCode.
 * bound only affects the unclaimed-store code, and null or unknown codes resolve to INDEPENDENT.
 */
package app.ui

object PoiTypeResolver {

    /**
     * 按类型码解析 POI 类型；未认领门店在 bound 为 true 时视为已认领门店，无法匹配时按独立类型处理。
     */
    fun resolveType(entryType: String?, bound: Boolean): PoiTypeCompanion {
        return when (entryType) {
            PoiTypeCompanion.REGIONAL.typeCode -> PoiTypeCompanion.REGIONAL
            PoiTypeCompanion.UN_CLAIMED_STORE.typeCode -> if (bound) {
                PoiTypeCompanion.CLAIMED_STORE
            } else {
                PoiTypeCompanion.UN_CLAIMED_STORE
            }
            PoiTypeCompanion.INDEPENDENT.typeCode -> PoiTypeCompanion.INDEPENDENT
            else -> PoiTypeCompanion.INDEPENDENT
        }
    }
}
