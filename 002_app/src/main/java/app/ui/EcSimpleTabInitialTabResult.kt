/*
 * Holds the starting tabs, the BFF item types seen, and a refresh flag that defaults to true.
 */
package app.ui

data class EcSimpleTabInitialTabResult(
    val tabs: List<TabType>,
    val bffItemTypes: Set<EcSimpleTabItemType>? = null,
    val initRefreshStatus: Boolean = true
)
