/*
 * Wraps a billboard with its size, display state and click callback as a list item whose diff
 * checks compare only the billboard, size and display state, never the click or tracking lambdas.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.model.ECBillboard

data class ECBillboardAuctionNoteItem(
    override val ecBillboard: ECBillboard,
    override val eventTrackerCallback: () -> Unit,
    val itemSize: Int,
    val displayState: AuctionNoteDisplayState,
    val clickSchemaProvider: (() -> String)?
) : ListItem2, BillboardItem {
    override fun areContentsTheSame(other: ListItem2?): Boolean =
        other is ECBillboardAuctionNoteItem
                && ecBillboard == other.ecBillboard
                && itemSize == other.itemSize
                && displayState == other.displayState

    /**
     * Parsed as this type AND ((ids match and this item's id passes the TextChecks test) OR
     * billboards are equal), so equal billboards match even when the id check fails.
     */
    override fun areItemTheSame(other: ListItem2?): Boolean = other is ECBillboardAuctionNoteItem
            && ((other as? BillboardItem) != null && TextChecks.isNotEmpty(ecBillboard.billboardId)
            && ((other as? BillboardItem)?.ecBillboard?.billboardId == ecBillboard.billboardId)
            || ecBillboard == other.ecBillboard)

    /**
     * A null payload means changed contents carry no partial update.
     */
    override fun getChangePayload(other: ListItem2?) = null
}
