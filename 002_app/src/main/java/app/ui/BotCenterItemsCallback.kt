/*
 * Turns a tab change in the bot center into a state update on the assem's view model, but only
 * when the change is a smooth scroll.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.components.botcenter.TakoBotCenterItemsAssem
import com.ss.android.ugc.aweme.tako.otherpage.botcenter.TakoBotCenterViewModel
import kotlin.jvm.internal.AwS110S0101000_27_I1

class BotCenterItemsCallback(
    val assem: TakoBotCenterItemsAssem
) : HistoryPageSelectCallback {
    override fun onTabChanged(
        position: Int,
        smoothScroll: Boolean,
        navigator: AlbumSelectionRouter
    ) {
        if (smoothScroll) {
            val viewModel: TakoBotCenterViewModel = assem.viewModel
            // The new position goes to the state builder along with the view model itself.
            viewModel.setState(AwS110S0101000_27_I1(viewModel, position, 2))
        }
    }
}
