/*
 * Sets up a popup builder for a poll cell: the primary action forwards to the cell, the secondary
 * action does nothing, and fixed style flags are applied.
 */
package app.ui

import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.PollCell

class PollCellConfigurer(private val cell: PollCell) : Function1<PopupBuilder, Unit> {
    override fun invoke(p1: PopupBuilder) {

        p1.primaryAction = { cell.onPopupAction() }


        p1.setSecondaryAction {
            Unit
        }

        p1.configure(
            strictWeak = true,
            topEnable = true,
            module = PopupStyle.CUSTOMIZE,
            onConfigure = { }
        )

    }
}
