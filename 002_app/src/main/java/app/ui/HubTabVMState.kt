/*
 * Hub tab state; defaults are isMe false, selectedHub -1, fresh ListState.
 */
package app.ui

data class HubTabVMState(
    val isMe: Boolean = false,
    val selectedHub: Int = -1,
    override val listState: ListState<HubItemState> = ListState(),
) : ListStateHolder<HubTabVMState, HubItemState>
