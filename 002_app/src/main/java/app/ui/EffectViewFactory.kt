/*
 * Builds list item views for EffectListFragment2 by casting each item to ListEntry and handing the
 * index, owning fragment and entry to the item's callback object.
 */
package app.ui

import android.content.Context
import kotlin.jvm.internal.AwS129S0201000_36_I1

class EffectViewFactory(
    private val owner: EffectListFragment2,
) : ItemFactory4 {
    override fun create(
        context: Context,
        item: ItemData2,
        index: Int,
        extra: Int,
        function: Function1<*, *>?
    ): ItemViewHolder4 {
        val entry = item as ListEntry
        return IconOrTextItem(owner.requireSceneContext(), entry, AwS129S0201000_36_I1(index, owner, entry, 14))
    }
}
