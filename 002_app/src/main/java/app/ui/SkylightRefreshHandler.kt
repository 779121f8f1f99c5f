/*
 * Turns a FeedRequest2 value into a refresh request on the skylight view model, choosing the pull
 * type from tab and scene. It then reports a refresh event for the hot or friends tab when that
 * tab's experiment is on. A null holder does nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.base.ui.assem.FeedSkylightListAssem
import com.ss.android.ugc.aweme.base.vm.FeedSkylightListViewModel
import kotlin.jvm.functions.Function2

internal class SkylightRefreshHandler(private val feedAssem: FeedSkylightListAssem) :
    Function2<Any?, ValueHolder5?, Unit> {

    override operator fun invoke(receiver: Any?, holder: ValueHolder5?) {
        holder?.let {
            // REFRESH is chosen only for tab type 0 with the compliance gate on and scene
            // "refresh". Every other case, such as scene "refresh" on tab 1, uses MANUAL_REFRESH.
            val type =
                if (feedAssem.getTabType() == 0 && ComplianceGate.isEnabled() &&
                    (holder.value as FeedRequest2).scene == "refresh"
                ) OberonPullType.REFRESH
                else OberonPullType.MANUAL_REFRESH
            val request = holder.value as FeedRequest2
            // The last argument (4) marks the third argument as defaulted.
            FeedSkylightListViewModel.requestRefresh(
                feedAssem.getViewModel(), type,
                request.scene, false, request.params, request.insertStory, 4
            )
            // Tab 1 reports as homepage_hot and tab 0 as homepage_friends, each only when its own
            // experiment is enabled. Other tabs report nothing.
            if (HotTabExp.isEnabled() && feedAssem.getTabType() == 1)
                feedAssem.getEventReporter().report("homepage_hot", "refresh")
            else if (FriendsTabExp.isEnabled() && feedAssem.getTabType() == 0)
                feedAssem.getEventReporter().report("homepage_friends", "refresh")
        }
    }
}
