/*
 * List row whose binding is built at once from the feed item and click-type source. Since equals
 * is not overridden, item and content checks reduce to reference identity.
 */
package app.ui

import kotlin.jvm.internal.AwS402S0200000_37_I1

class SearchCardRenderData(
    feedItem: FeedItemHolder2,
    clickTypeSource: ClickTypeSource
) : DiffableItem {
    override val binding: BindingHolder = BindingHolder(
        AwS402S0200000_37_I1(feedItem, clickTypeSource, 90)
    )

    override val isStableIds: Boolean
        get() = false

    override fun areItemTheSame(other: ListItem2): Boolean = other == this

    override fun areContentsTheSame(other: ListItem2): Boolean = other == this

    override fun getChangePayload(other: ListItem2): Any? = null
}
