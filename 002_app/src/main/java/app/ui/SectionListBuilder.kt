package app.ui

import kotlin.jvm.internal.AFwS180S0000000_17_I1
import kotlin.jvm.internal.AwS378S0200000_13_I1
import kotlin.jvm.internal.AwS37S1000000_13_I1
import kotlin.jvm.internal.AwS413S0200000_17_I1

class SectionListBuilder(
    val sections: List<DraftGroup>,
    val sortPolicy: DraftSortPolicy,
    val selectedIds: Set<String>,
    val onItemClick: QuadFunction<String, String, Composer2, Int, Unit>,
    val onHeaderSelect: (String) -> Unit,
    val onItemSelect: (DraftItem2) -> Unit,
    val onSectionSelect: (DraftGroup) -> Unit
) : ArityLambda(1), Function1<LazyItemsScope, Unit> {

    override fun invoke(scope: LazyItemsScope) {
        val singleSection = sections.size == 1
        sections.forEachIndexed { index, section ->
            val spacing = if (index == 0) 8f else 22f
            val header = AwS413S0200000_17_I1(onSectionSelect, section, 56)
            val rows = ListUtils3.chunked(section.items, 3)
            val sectionId = section.id.toString()
            scope.item("header_$sectionId", "section_header", ComposableBlock(true, -1388195280,
                SectionHeaderContent(section, sortPolicy, spacing, singleSection, header, selectedIds)))
            scope.items(rows.size, AwS378S0200000_13_I1(AwS37S1000000_13_I1(sectionId, 7),
                rows, 47), AwS378S0200000_13_I1(AFwS180S0000000_17_I1.`get$arr$`(102), rows, 48),
                ComposableBlock(true, -632812321, SectionItemsContent(rows, sortPolicy, selectedIds, onItemClick,
                    onHeaderSelect, onItemSelect)))
        }
        scope.item("tail_spacer", "spacer", TailSpacer.tailSpacer)
    }
}
