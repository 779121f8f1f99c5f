/*
 * Runs once the chat list stops scrolling: it finds the view the snap helper settles on, takes
 * that view's position, and hands it to a withState call on the host's view model together with
 * the current state and the view model.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.socialavatar.mixstudio.iddropdown.MixStudioIdDropdownViewModel
import kotlin.jvm.internal.AwS90S0201000_21_I1

class ChatRecyclerScrollListener(
        val recyclerView: PowerListView,
        val snapHelper: SnapViewFinder,
        val host: ChatCardHost
) : ScrollListenerBase() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // State 0 is RecyclerView.SCROLL_STATE_IDLE, so nothing runs while the list is dragged or
        // settling.
        if (newState != 0) return
        val lm = this.recyclerView.layoutManager ?: return
        val snapView = snapHelper.findSnapView(lm) ?: return
        val position = lm.getPosition(snapView)
        val viewModel: MixStudioIdDropdownViewModel = host.viewModel
        val state = viewModel.state ?: return
        viewModel.withState(AwS90S0201000_21_I1(position, state, viewModel, 7))
    }
}
