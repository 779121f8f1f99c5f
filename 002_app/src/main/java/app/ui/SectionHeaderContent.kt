/*
 * Renders one section header by working out whether every item in the section is selected. It
 * hands that flag, with the layout values and click callback, to CacheSummary.
 */
package app.ui

import kotlin.jvm.internal.AwS413S0200000_17_I1

class SectionHeaderContent(
    val sectionData: DraftGroup,
    val sortPolicy: DraftSortPolicy,
    val spacing: Float,
    val isFirst: Boolean,
    onHeaderClick: AwS413S0200000_17_I1,
    val selectedIds: Set<String>
) : ArityLambda(3), TriFunction<Any?, Composer2, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    val onHeaderClick: () -> Unit = onHeaderClick as () -> Unit

    override fun invoke(
        key: Any?,
        composer: Composer2,
        changed: Int
    ) {
        // Only bits 0 and 4 are tested. For example, changed=16 masks to 16, so the header skips
        // when the composer allows it.
        if ((changed and 0x11) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // Without this check, all() would return true for an empty list and mark an empty
            // section as fully selected.
            val isAllSelected = if (sectionData.items.isEmpty()) {
                false
            } else {
                sectionData.items.all { item -> selectedIds.contains(item.id) }
            }
            CacheSummary(
                sectionData,
                sortPolicy,
                isAllSelected,
                spacing,
                isFirst,
                onHeaderClick,
                composer,
                0
            )
        }
    }
}
