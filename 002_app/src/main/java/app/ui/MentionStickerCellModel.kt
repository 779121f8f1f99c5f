/*
 * Turns the sticker cell into card config. The title comes on demand from a function object bound
 * to the cell, and clicks go to MentionStickerClickListener.
 */
package app.ui

import com.ss.android.ugc.aweme.business.sticker.cell.MentionStickerCell
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS538S0100000_35_I1

/**
 * Title provider and presenter for a [MentionStickerCell].
 */
class MentionStickerCellModel(cell: MentionStickerCell) : BaseCardConfig() {
    override var titleProvider: Function0<String> =
        AwS538S0100000_35_I1(cell, 179)
        set

    override val presenter: BubbleClickListener =
        MentionStickerClickListener(cell)
}
