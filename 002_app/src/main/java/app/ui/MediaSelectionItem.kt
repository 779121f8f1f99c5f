/*
 * A diffable list item holding a keyed set of media models. Identity is decided by StateFlowUtils,
 * and no change payload is produced.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.selector.model.TikTokMediaModel

class MediaSelectionItem(
    val key: String,
    val items: Set<TikTokMediaModel>,
    val onSelectionChanged: ((MediaSelectionItem, Boolean) -> Unit)?,
) : DiffItem3 {

    constructor() : this(
        key = "",
        items = LinkedHashSet(),
        onSelectionChanged = null
    )

    override fun areItemTheSame(other: ListItem2): Boolean =
        StateFlowUtils.areItemTheSame(this, other)

    /**
     * No equals is declared here, so this holds only for the same instance.
     */
    override fun areContentsTheSame(other: ListItem2): Boolean =
        this == other

    override fun getChangePayload(other: ListItem2): Any? = null
}
