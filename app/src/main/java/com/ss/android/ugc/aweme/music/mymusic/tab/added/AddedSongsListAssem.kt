/*
 * Shows the My music page's added-songs list and keeps it current. The assem takes the main page,
 * add-to-app and list view models at activity scope. In onViewCreated it finds its views, then
 * subscribes to the main page's response and avatar events, to the list's items, failures and
 * scroll events, and to each batch added through AddToDspViewModel. Each subscription hands its
 * value to a helper object built with this assem. renderItems fills the list view and switches
 * between the list and the empty state. Window focus and resume also start helpers.
 */
package com.ss.android.ugc.aweme.music.mymusic.tab.added

import android.view.View
import android.view.ViewGroup
import app.ui.ActivityScope
import app.ui.AddedSongsButtonBinder
import app.ui.AddedSongsDataLoader
import app.ui.AddedSongsDisposer
import app.ui.AddedSongsErrorHandler
import app.ui.AddedSongsFocusRefresh
import app.ui.AddedSongsListObserver
import app.ui.AddedSongsLoadObserver
import app.ui.AddedSongsResponseHandler
import app.ui.AddedSongsScrollObserver
import app.ui.AddedSongsSelectAction
import app.ui.AddedSongsState
import app.ui.AddedSongsStateObserver
import app.ui.AssemScopes
import app.ui.AssemViewModelFactory
import app.ui.AvatarEvent
import app.ui.ListItem
import app.ui.MainPageEvent
import app.ui.MusicLogger
import app.ui.PowerListView
import app.ui.StateEvent
import app.ui.StatusModel
import app.ui.StatusView
import app.ui.ViewModelClassProvider
import app.ui.ViewModelDefaults
import app.ui.gone
import app.ui.subscribe
import app.ui.visible
import com.bytedance.assem.arch.viewModel.Async
import com.bytedance.assem.arch.viewModel.Fail
import com.bytedance.assem.arch.viewModel.Success
import com.bytedance.assem.arch.viewModel.Uninitialized
import com.bytedance.ext_power_list.UIListContentAssem
import com.ss.android.ugc.aweme.music.model.DspPlatform
import com.ss.android.ugc.aweme.music.mymusic.common.song.AddToDspState
import com.ss.android.ugc.aweme.music.mymusic.common.song.AddToDspViewModel
import com.ss.android.ugc.aweme.music.mymusic.main.MyMusicMainPageViewModel
import com.ss.android.ugc.aweme.music.mymusic.model.MyMusicSongModel
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

/** The list's failure, as a loading result. */
object AddedListEvent : (AddedSongsState) -> Async<List<ListItem>> {
    /**
     * Maps a list error to Fail and anything else to Uninitialized, so a subscription on this
     * delivers only failures.
     */
    override fun invoke(state: AddedSongsState) = state.listParams.error?.let { Fail(it) } ?: Uninitialized
}

/** The songs that the user added to a music app, refreshed when songs are added or an app is chosen. */
class AddedSongsListAssem : UIListContentAssem<AddedSongsListViewModel>() {
    private val mainPageVM: MyMusicMainPageViewModel by sharedVM(MyMusicMainPageViewModel::class)
    private val dspViewModel: AddToDspViewModel by sharedVM(AddToDspViewModel::class)
    /**
     * Each of the three view models comes from sharedVM, so they are the activity-scoped instances
     * that the page's other parts use.
     */
    override val vm: AddedSongsListViewModel by sharedVM(AddedSongsListViewModel::class)

    val viewModel get() = vm

    @JvmField
    var statusView: StatusView? = null
    @JvmField
    var emptyView: View? = null
    /** Songs added while the page had no focus, merged when it gets it back. */
    @JvmField
    val pending = ArrayList<MyMusicSongModel>()

    /**
     * Built lazily from the assem's context on the first call to getListAssem or onViewCreated.
     */
    private val list by lazy { PowerListView(context) }

    /**
     * Lazily creates or finds the view model of vmClass at activity scope, keyed by this assem and
     * the class.
     */
    private fun <VM : com.bytedance.assem.arch.viewModel.AssemViewModel<*>> sharedVM(vmClass: kotlin.reflect.KClass<VM>) =
        AssemViewModelFactory.createLazy(
            this, AssemViewModelFactory.keyProvider(this, vmClass), ActivityScope, AssemScopes.DEFAULT,
            ViewModelClassProvider(vmClass), ViewModelDefaults, null, true
        )

    override fun getListAssem() = list

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        statusView = view.findViewById(R.id.sv_added_status)
        emptyView = view.findViewById(R.id.tv_added_empty)
        // The list view is added only if the layout has added_list; without it the list is never
        // shown.
        view.findViewById<ViewGroup>(R.id.added_list)?.addView(list)
        // Failures of the main page load and of the list's own refresh both go to an
        // AddedSongsErrorHandler.
        mainPageVM.asyncSubscribe(MainPageEvent, this, onError = AddedSongsErrorHandler(this), onSuccess = AddedSongsResponseHandler(this))
        vm.asyncSubscribe(AddedListEvent, this, onError = AddedSongsErrorHandler(this))
        subscribe(vm, { it.listParams.items }, action = AddedSongsListObserver(this))
        subscribe(vm, { it.scrollEvent }, action = AddedSongsScrollObserver(this))
        subscribe(mainPageVM, AvatarEvent, action = AddedSongsLoadObserver(this))
        subscribe(dspViewModel, AddToDspState::addedEvent, action = AddedSongsDataLoader(this))
    }

    override fun onResume() {
        super.onResume()
        // Runs the state observer once, with a fresh StateEvent, each time the assem resumes.
        AddedSongsStateObserver(this).invoke(StateEvent())
    }

    override fun onDestroy() {
        // The disposer runs before super.onDestroy, while the assem still holds its views and view
        // models.
        AddedSongsDisposer(this).invoke()
        super.onDestroy()
    }

    fun onWindowFocusChanged(hasFocus: Boolean) {
        // Losing focus does nothing. The refresh runs in the list view model's scope, so it lives
        // as long as that view model, not the assem.
        if (hasFocus) vm.assemVMScope.launch { AddedSongsFocusRefresh(this@AddedSongsListAssem) }
    }

    /**
     * A null or empty list shows the empty state. Otherwise the empty view is hidden and the
     * status view is cleared with null.
     */
    fun renderItems(items: List<ListItem>?) {
        list.setItems(items)
        if (items.isNullOrEmpty()) {
            showEmptyState()
        } else {
            emptyView?.gone()
            statusView?.setStatus(null)
        }
    }

    /** No songs: a refresh button, and, while the user has chosen no music app, a choice of one. */
    fun showEmptyState() {
        emptyView?.visible()
        statusView?.setStatus(StatusModel().apply {
            title = context.getString(R.string.music_added_empty)
            buttonBinder = AddedSongsButtonBinder(context.getString(R.string.music_refresh), this@AddedSongsListAssem)
            if (MusicLogger.getPreferredPlatform(null) == DspPlatform.UNKNOWN) selectAction = AddedSongsSelectAction(this@AddedSongsListAssem)
        })
    }
}
