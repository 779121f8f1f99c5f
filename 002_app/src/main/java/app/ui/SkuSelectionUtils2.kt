/*
 * Provides stateless helpers over SKU records, sale-property groups and SKC info. They filter the
 * groups that need a user choice, pick an in-stock record for a property value, and sum stock
 * across records matching a selection. They also look up an SKC or a record by id. Null inputs
 * yield an empty list, zero or null.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.Skc
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkcInfo

object SkuSelectionUtils2 {
    /**
     * A record is in stock only when its stock is above this value.
     */
    const val UNSET_VALUE = 0

    // Keeps only groups the user really chooses from: not single-valued and not image/color groups
    @JvmStatic
    fun filterSelectablePropGroups(groups: List<SalePropGroup>?): List<SalePropGroup> {
        return groups?.filterIndexed { _, group ->
            val singleSalePropValue = group.salePropValues.let { it != null && it.size == 1 }
            val hasIconInfo = group.showImage == true || group.styleType == SalePropGroupStyle.COLOR.value
            !singleSalePropValue && !hasIconInfo
        } ?: ArrayList()
    }

    // Prop value ids of the first in-stock record that contains the given sale property
    @JvmStatic
    fun findAvailableSkuPropIds(salePropId: String, records: List<SkuRecord>?): Array<String>? {
        var target: SkuRecord? = null
        records?.let { list ->
            for (record in list) {
                val salePropValues = record.saleProps
                if (!salePropValues.isNullOrEmpty() &&
                    salePropValues.any { salePropValue -> salePropValue.propValueId == salePropId }
                ) {
                    val stock = record.stock
                    // Example: stock 0 or null skips the record, while stock 3 selects it and ends
                    // the scan.
                    if (stock != null && stock > UNSET_VALUE) {
                        target = record
                        break
                    }
                }
            }
            // Returns all prop value ids of the chosen record in order, with null ids becoming
            // empty strings, or null when no record qualified.
            return target?.run {
                saleProps?.mapTo(arrayListOf()) { it.propValueId.orEmpty() }?.toTypedArray()
            }
        }
        return null
    }

    // Total stock of the records matching every non-empty checked id
    @JvmStatic
    fun countAvailableStock(records: List<SkuRecord>?, sendCheckedSkuIds: Array<String>): Int {
        var current = records
        if (records.isNullOrEmpty()) return 0
        // Each non-empty id narrows the list further, so only records holding every checked value
        // remain. Empty ids mark unchecked groups and are skipped. Example: ["a", ""] keeps the
        // records containing a.
        sendCheckedSkuIds.forEach { id ->
            if (id != "") {
                current = current?.filter { record ->
                    record.saleProps?.any { it.propValueId == id } == true
                }
            }
        }

        return current.orEmpty().sumOf { record ->
            val stock = record.stock
            // A record whose stock is below its minimum quantity adds 0, and a missing minimum
            // counts as 0. For example, stock 2 with minimum 5 adds nothing.
            if (stock != null && stock >= (record.minQuantity ?: 0)) stock else 0
        }
    }

    @JvmStatic
    fun findSkc(skcId: String?, skcInfo: SkcInfo?): Skc? {
        // A blank id returns null without scanning the list.
        if (skcId.isNullOrBlank()) return null
        for (skc in skcInfo?.skcList.orEmpty()) {
            if (skc.skcId == skcId) return skc
        }
        return null
    }

    @JvmStatic
    fun findSkuRecord(valueId: String?, salePropGroups: List<SkuRecord>?): SkuRecord? {
        // Matches on sku id, and the first matching record wins.
        return salePropGroups?.firstOrNull { it.skuId == valueId }
    }
}
