/*
 * Applies a FollowingState value to the feed's skylight: it picks when the skylight update runs
 * and optionally scrolls to the top. It then stores whether the skylight is active on the view
 * model and passes the same flag to the assem's state.
 */
package app.ui

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.base.ui.assem.FeedSkylightListAssem
import kotlin.jvm.functions.Function2

internal class SkylightLoadStateHandler(private val feedAssem: FeedSkylightListAssem) :
    Function2<Any?, ValueHolder5?, Unit> {

    override fun invoke(receiver: Any?, holder: ValueHolder5?) {
        val state = (holder!!.value as FollowingState)
        // Inactive states update without the immediate flag. Active ones update immediately,
        // except for tag "publish_landing" on an uncached tab, where the update is handed to
        // AttachStateListener9 on the recycler view's child-attach events.
        if (!state.active)
            feedAssem.updateSkylight(state.tag, state.extra, immediate = false, state.smooth)
        else if (state.tag != "publish_landing" || RedDotManager.isTabCached(feedAssem.getTabType()))
            feedAssem.updateSkylight(state.tag, state.extra, immediate = true, state.smooth)
        else
            feedAssem.getRecyclerView().addOnChildAttachStateChangeListener(
                AttachStateListener9(feedAssem, state))
        if (state.scrollToTop)
            // Posted to the recycler view, so the scroll runs from its message queue after this
            // call returns rather than inside it.
            HandlerHook.viewPost(feedAssem.getRecyclerView(), ScrollToTopTask(feedAssem))
        val skylightVisible = state.active
        feedAssem.getViewModel().skylightVisible = skylightVisible
        feedAssem.updateState(skylightVisible)
    }
}
