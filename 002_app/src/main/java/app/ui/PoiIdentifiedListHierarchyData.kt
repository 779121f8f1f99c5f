/*
 * Channel holder wrapping a Result of route arguments, success or failure.
 */
package app.ui

data class PoiIdentifiedListHierarchyData(
    val routeArgsResult: Result<Any?>
) : ChannelHolderInterface
