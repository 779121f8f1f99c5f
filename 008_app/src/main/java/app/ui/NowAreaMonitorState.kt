/*
 * View state for area monitoring; the defaults are the default area state, not-visible-enough
 * scrolling and no pending events.
 */
package app.ui

data class NowAreaMonitorState(
    val areaState: AreaState = AssemStateFlag.DEFAULT,
    val scrollState: ScrollState = ScrollState.NOT_VISIBLE_ENOUGH,
    val areaChangedEvent: ValueHolder5<AreaReason>? = null,
    val checkRequest: ValueHolder5<Boolean>? = null
) : ViewState
