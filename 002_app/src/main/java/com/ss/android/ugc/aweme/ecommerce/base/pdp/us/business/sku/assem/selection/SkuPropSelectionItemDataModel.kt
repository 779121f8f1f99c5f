/*
 * Turns a parcelable description of a SKU property selector into the single list item that renders
 * it. createItems reads the SKU ids that were already checked from the page state store, found
 * through the GodaManager dependency. It then copies every field of this model, plus those ids and
 * a pack struct, into one PropItem. When the page state can't be read, the ids default to an empty
 * list.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.assem.selection

import X._02u2
import android.os.Parcelable
import app.ui.CellDataModel
import app.ui.CellItem
import app.ui.CoroutineLauncher
import app.ui.GodaManager
import app.ui.PackStructProcessor
import app.ui.PdpListTransformContext
import app.ui.PropItem
import com.bytedance.goda.v2.model.dto.GodaV2Style
import kotlinx.parcelize.Parcelize

@Parcelize
data class SkuPropSelectionItemDataModel(
    @_02u2("props")
    val props: List<Prop>?,
    @_02u2("prop_button")
    val propButton: PropButton?,
    @_02u2("delimiter")
    val delimiter: String?,
    @_02u2("layout_type")
    val layoutType: Int?,
    @_02u2("cell_style")
    val cellStyle: GodaV2Style?,
    @_02u2("should_show_text")
    val shouldShowText: Boolean?,
    @_02u2("is_selection_required")
    val isSelectionRequired: Boolean?,
    @_02u2("trailing_button")
    val trailingButton: PropTrailingButton?,
    @_02u2("text_cell_width")
    val textCellWidth: PropTextCellWidth?,
    @_02u2("value_display_limit")
    val valueDisplayLimit: Int?,
) : Parcelable, CellDataModel {

    override fun createItems(context: PdpListTransformContext): List<CellItem> {
        // If the context has no GodaManager dependency, the store is null and the checked ids fall
        // back to the empty array below.
        val pageStateStore = (context.dependencies[GodaManager::class.java] as? GodaManager)?.pageStateStore
        val cacheData = pageStateStore?.let { store ->
            var value: Any? = emptyArray<String>()
            try {
                val defaultValue = value
                // runBlocking holds the calling thread until the store answers, so item creation
                // waits on the page state read.
                value = CoroutineLauncher.runBlocking { store.get("checked_sku_ids", defaultValue) }
            } catch (e: Exception) {
                // keep the empty default when the page state can't be read
            }
            // A null result from the store becomes null here and then the empty array through the
            // elvis operator.
            value as Array<*>?
        } ?: emptyArray<String>()
        val packStruct = PackStructProcessor.packStruct()
        val checkedSkuIds = cacheData.toList()
        // Always exactly one item, whatever the contents of props.
        return listOf(
            PropItem(
                props = props,
                propButton = propButton,
                delimiter = delimiter,
                layoutType = layoutType,
                cellStyle = cellStyle,
                shouldShowText = shouldShowText,
                isSelectionRequired = isSelectionRequired,
                trailingButton = trailingButton,
                textCellWidth = textCellWidth,
                valueDisplayLimit = valueDisplayLimit,
                checkedSkuIds = checkedSkuIds,
                packStruct
            )
        )
    }
}
