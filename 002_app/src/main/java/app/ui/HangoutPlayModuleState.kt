/*
 * Bundles a section's page info, item states and layout manager into one comparable value.
 */
package app.ui

public data class HangoutPlayModuleState(
    val sectionLayout: HangoutPageInfo,
    val items: ItemList4<HangoutPlayModuleItemState>,
    val manager: HangoutPlayModuleLayout,
)
