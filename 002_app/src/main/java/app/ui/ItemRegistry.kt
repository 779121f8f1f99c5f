/*
 * Collects item registrations into one list, erasing each state class, action class and builder
 * factory to Any-based types so items of different kinds can share it.
 */
package app.ui

import kotlin.jvm.internal.AwS419S0200000_23_I1

class ItemRegistry(
    val diContainer: DiContainer,
    toolbarSlotOrder: ToolbarSlotOrder,
) {
    val entries: MutableList<ComponentEntry2> = ArrayList()

    @Suppress("UNCHECKED_CAST")
    fun <STATE : ItemState, ACTION : ItemAction<in STATE>, ITEM : ItemBuilder<STATE, ACTION>> register(
        c: Class<STATE>,
        c1: Class<ACTION>,
        function: (DiContainer) -> ITEM,
    ) {
        val list = entries
        // Entries are appended in call order, and duplicates are not checked.
        list.add(
            ComponentEntry2(
                c as Class<Any>,
                c1 as Class<ItemAction<Any>>,
                AwS419S0200000_23_I1(function, this, 125) as () -> ItemBuilder<ItemState, ItemAction<Any>>,
            )
        )
    }
}
