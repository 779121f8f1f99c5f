/*
 * Holds a billboard with size, page type and click callback as a list item; both diff checks
 * return false for any other item, even one built from the same billboard.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.model.ECBillboard

data class ECBillboardUserRightItem(
    override val ecBillboard: ECBillboard,
    override val eventTrackerCallback: () -> Unit,
    val itemSize: Int,
    val pageType: Int,
    val clickSchemaProvider: () -> String
) : ListItem2, BillboardItem {
    override fun areContentsTheSame(other: ListItem2?): Boolean {
        return false
    }

    override fun areItemTheSame(other: ListItem2?): Boolean {
        return false
    }

    override fun getChangePayload(other: ListItem2?) = null
}
