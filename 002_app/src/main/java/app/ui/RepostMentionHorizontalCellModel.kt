/*
 * Turns the repost mention cell into card config. The title comes on demand from a function object
 * bound to the cell, and clicks go to RepostMentionClickListener.
 */
package app.ui

import com.ss.android.ugc.aweme.business.repost.cell.RepostMentionHorizontalCell
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS538S0100000_35_I1

/**
 * Title provider and presenter for a [RepostMentionHorizontalCell].
 */
class RepostMentionHorizontalCellModel(
    cell: RepostMentionHorizontalCell,
) : BaseCardConfig() {
    override var titleProvider: Function0<String> =
        AwS538S0100000_35_I1(cell, 172)
        set

    override val presenter: BubbleClickListener =
        RepostMentionClickListener(cell)
}
