/*
 * Holds the bar's UI state as one immutable value that BottomBarManagerImpl changes only through
 * copy(). SlotValue fields carry posted events, and the plain fields hold current values such as
 * the current, last and child-list items.
 */
package app.ui

data class BottomBarStates(
        val clickable: Boolean = true,
        val needShowCutoutMenu: Boolean = false,
        val backToRootEvent: SlotValue<Boolean>? = null,
        val backIconClickEvent: SlotValue<Unit>? = null,
        val refreshOnSort: SlotValue<Unit>? = null,
        val currentItemState: BottomItem? = null,
        val lastItemState: BottomItem? = null,
        val subFunctionList: List<BottomItem>? = null,
        val rootFuncListState: RootFuncListState? = null,
        val insertItemEvent: SlotValue<InsertItemState>? = null,
        val replaceItemEvent: SlotValue<TwoEnumValues>? = null,
        val removeItemEvent: SlotValue<BottomItem>? = null,
        val updateItemEvent: SlotValue<BottomItem>? = null,
        val showChildListState: ChildListState? = null
)
