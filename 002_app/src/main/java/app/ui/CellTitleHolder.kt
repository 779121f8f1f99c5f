/*
 * Supplies a cell's title lazily from SkylightBubbleDataStore and a click presenter, both keyed by
 * the same cell and presenterType.
 */
package app.ui

import com.bytedance.ies.powerlist.PowerCell

class SkylightBubbleCellTitleHolder(
    cell: PowerCell<*>,
    presenterType: String,
) : BaseTextCell.BaseTextCellTranscriber() {

    override var titleSupplier: () -> String? = {
        SkylightBubbleDataStore.instance.getBubbleText(cell, presenterType)
    }

    override val presenter: BubbleClickListener = SkylightBubbleCellPresenter(cell, presenterType)
}
