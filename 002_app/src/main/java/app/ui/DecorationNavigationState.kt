/*
 * View state pairing a navigation event with the nav bar items to show.
 */
package app.ui

data class DecorationNavigationState(
    val navigationEvent: UiEvent<NavigationState>,
    val navBarItems: List<DecorationNavBarItem>
) : ViewState
