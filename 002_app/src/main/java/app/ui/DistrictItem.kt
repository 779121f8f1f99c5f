/*
 * A list item for one level of regions in the picker, with its event params and title and select
 * callbacks. Both diff checks use data-class equality, so a changed field or a new lambda instance
 * makes it a different item, with no change payload.
 */
package app.ui

import com.ss.android.ugc.aweme.pipo.cashier.common.address.Region

data class DistrictItem(
    val regions: List<Region>,
    val eventParams: Map<String, String>,
    val onStickyTitleChange: (String) -> Unit,
    val onSelect: (Region) -> Unit,
) : ListItem {
    override fun areItemTheSame(diffItem: ListItem) = diffItem == this
    override fun areContentsTheSame(diffItem: ListItem) = diffItem == this
    override fun getChangePayload(diffItem: ListItem) = null
}
