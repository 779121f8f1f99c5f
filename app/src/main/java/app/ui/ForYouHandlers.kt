/*
 * Connects the My music page state and the for-you list state to the for-you list assem. Each
 * selector object pulls one value out of a state. Each handler class takes such a value and
 * updates the assem: the page response goes to the list view model for a refresh, loading shows a
 * status text, a chosen platform redraws the cards, a failure shows the empty state, and items
 * clear the status and fill the list.
 */
package app.ui

import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.assem.arch.viewModel.Async
import com.bytedance.assem.arch.viewModel.Fail
import com.bytedance.assem.arch.viewModel.Loading
import com.bytedance.assem.arch.viewModel.Success
import com.bytedance.assem.arch.viewModel.Uninitialized
import com.ss.android.ugc.aweme.music.model.DspPlatform
import com.ss.android.ugc.aweme.music.mymusic.model.MyMusicMainPageResponse
import com.ss.android.ugc.aweme.music.mymusic.tab.foryou.ForYouListAssem

/** The My music page's answer. */
object MainPageEvent : (MyMusicMainPageState) -> Async<MyMusicMainPageResponse> {
    override fun invoke(state: MyMusicMainPageState) = state.response
}

/** Whether the My music page is loading. */
object ListLoadEvent : (MyMusicMainPageState) -> Boolean {
    override fun invoke(state: MyMusicMainPageState) = state.response is Loading
}

/** The music app that the user chose, once chosen. */
object AvatarEvent : (MyMusicMainPageState) -> ValueHolder<DspPlatform>? {
    override fun invoke(state: MyMusicMainPageState) = state.platformEvent
}

/** The for-you list as a loading result. */
object ResponseEvent : (ForYouState) -> Async<List<ListItem2>> {
    /**
     * Loading takes precedence over an error and items, and an error over items; with none set the
     * result is Uninitialized. For example, loading true together with a set error still gives
     * Loading.
     */
    override fun invoke(state: ForYouState): Async<List<ListItem2>> {
        val list = state.listState
        return when {
            list.loading -> Loading()
            list.error != null -> Fail(list.error!!)
            list.items != null -> Success(list.items!!)
            else -> Uninitialized
        }
    }
}

object ViewStateEvent : (ForYouState) -> List<DailyPickCardState>? {
    override fun invoke(state: ForYouState) = state.listState.items
}

/** Hands the page's for-you songs to the list and shows them. */
class StatusHandler(private val assem: ForYouListAssem) : (MyMusicMainPageResponse) -> Unit {
    override fun invoke(response: MyMusicMainPageResponse) {
        // The response is stored before the refresh, so it is already set when manualListRefresh
        // runs.
        assem.vm.forYouResponse = response
        assem.vm.manualListRefresh()
    }
}

/**
 * Puts the loading text on the status view; nothing happens when the container has no such view.
 */
private fun ForYouListAssem.showLoading() =
    findStatusView()?.setStatus(StatusModel().apply { title = context.getString(online.lihon.tiktok.R.string.music_loading) })

private fun ForYouListAssem.findStatusView(): StatusView? = containerView.findViewById(online.lihon.tiktok.R.id.sv_for_you_status)

class LoadingHandler(private val assem: ForYouListAssem) : (UIAssem, Boolean) -> Unit {
    override fun invoke(owner: UIAssem, loading: Boolean) {
        // A false value leaves the status view as it is; ErrorHandler is the one that clears it.
        if (loading) assem.showLoading()
    }
}

/** Draws the cards again, for the music app that the user chose. */
class AvatarHandler(private val assem: ForYouListAssem) : (UIAssem, ValueHolder<DspPlatform>?) -> Unit {
    override fun invoke(owner: UIAssem, platform: ValueHolder<DspPlatform>?) {
        // A null holder means nothing has been chosen yet, so nothing is redrawn; otherwise every
        // card is bound again.
        if (platform != null) assem.getListAssem().adapter?.notifyDataSetChanged()
    }
}

class FailureHandler(private val assem: ForYouListAssem) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = assem.showEmptyState()
}

/**
 * Takes no value and only shows the loading status text.
 */
class SuccessHandler(private val assem: ForYouListAssem) : () -> Unit {
    override fun invoke() {
        assem.showLoading()
    }
}

/**
 * Given the loaded items, clears the status text and lets the assem show or hide its empty view
 * for them.
 */
class ErrorHandler(private val assem: ForYouListAssem) : (List<ListItem2>) -> Unit {
    override fun invoke(items: List<ListItem2>) {
        assem.findStatusView()?.setStatus(null)
        assem.updateEmptyVisibility(items)
    }
}

class ListRefreshHandler(private val assem: ForYouListAssem) : (UIAssem, List<DailyPickCardState>?) -> Unit {
    /**
     * A null list is passed straight on to setItems.
     */
    override fun invoke(owner: UIAssem, items: List<DailyPickCardState>?) = assem.getListAssem().setItems(items)
}

/** Loads the for-you list again. */
class RetryAction(private val assem: ForYouListAssem) : () -> Unit {
    override fun invoke() = assem.vm.manualListRefresh()
}
