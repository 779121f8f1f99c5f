/*
 * Pairs type-erased state and action classes with their builder factory.
 */
package app.ui

class ComponentEntry2(
    val componentClass: Class<Any>,
    val actionClass: Class<ItemAction<Any>>,
    val factory: () -> ItemBuilder<ItemState, ItemAction<Any>>,
)
