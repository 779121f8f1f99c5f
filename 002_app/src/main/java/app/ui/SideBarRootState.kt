/*
 * Sidebar view state, which starts with DefaultSidebarData until other data is set.
 */
package app.ui

data class SideBarRootState(
    @JvmField val sideBarData: SidebarData = DefaultSidebarData
) : ViewState
