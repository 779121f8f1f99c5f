/*
 * Carries a validation outcome: kept data or null, the dropped items, and a failure reason code.
 */
package app.ui

data class EcSimpleTabBffValidateResult(
    val data: EcSimpleTabBffData?,
    val filteredItems: List<EcSimpleTabBffFilteredItem> = emptyList(),
    val failReason: String? = null
) {
    /**
     * True only on success, since every failure path in the validator passes null data.
     */
    fun hasData(): Boolean = data != null
}
