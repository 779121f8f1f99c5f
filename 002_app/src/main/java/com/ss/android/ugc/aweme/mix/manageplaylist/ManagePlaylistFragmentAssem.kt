/*
 * Builds the playlist management screen: it wires the views, logs a page-show event, and hands the
 * page arguments to the shared ManagePlaylistViewModel before starting the first refresh. The
 * fragment and the view model both read their hierarchy data under the same state key, so they see
 * the same arguments. The nav bar back icon and the fg3 view both call vm.reorder(), and only the
 * reorderRequest subscription finishes the activity, once that request succeeds or fails. The view
 * model is registered with EventBus from the first onStart until onDestroy, so it keeps receiving
 * playlist events while the page is stopped.
 */
package com.ss.android.ugc.aweme.mix.manageplaylist

import app.ui.ActivityScope
import app.ui.AssemHostFinder
import app.ui.AssemLazyConfig
import app.ui.AssemLazyValue
import app.ui.AssemViewModelFactory
import app.ui.BulletinRecyclerView
import kotlin.jvm.internal.CallbackDispatcherC
import app.ui.EventLogger2
import app.ui.EventParams3
import app.ui.ListConfig
import app.ui.ManagePlaylistHierarchyData
import app.ui.ManagePlaylistState
import app.ui.NavActions
import app.ui.NavBarIconConfig
import app.ui.NavBarItemModel
import app.ui.PlaylistDragCallback
import app.ui.ReorderTouchHelper
import app.ui.StateProviderFactory
import app.ui.StatusView
import app.ui.ViewUtils
import app.ui.selectSubscribe
import com.bytedance.ext_power_list.UIListContentAssem
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.tux.business.powerlist.LoadingFooterCell
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import online.lihon.tiktok.R
import org.greenrobot.eventbus.EventBus

class ManagePlaylistFragmentAssem : UIListContentAssem<ManagePlaylistViewModel>() {

    /**
     * Looked up in onViewCreated and hidden on every listState change.
     */
    var statusView: StatusView? = null

    /**
     * Shown while a create, edit or delete request is Loading, and hidden again when that request
     * succeeds or fails.
     */
    var loadingHud: ConstraintLayout? = null

    var titleView: TuxTextView? = null

    /**
     * Requested with ActivityScope and keyed by the view model's class name.
     */
    override val vm: ManagePlaylistViewModel by run {
        val vmClass = ManagePlaylistViewModel::class
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.ownerProvider(this, vmClass),
            ActivityScope,
            AssemLazyConfig.DEFAULT,
            { vmClass.java.name },
            { it },
            null,
            true
        )
    }

    /**
     * requireNotNull throws if this is read before containerView exists, so the list must not be
     * touched before the view is created.
     */
    override val list: BulletinRecyclerView by lazy {
        requireNotNull(containerView).findViewById<BulletinRecyclerView>(R.id.power_list)
    }

    /**
     * Reads the page arguments stored under manage_playlist_hierarchy_data_key, which is the same
     * key the view model's hierarchyData uses.
     */
    val hierarchyData: ManagePlaylistHierarchyData by AssemLazyValue<ManagePlaylistHierarchyData>(
        checkSupervisorPrepared(),
        StateProviderFactory(this, ManagePlaylistHierarchyData::class.java, "manage_playlist_hierarchy_data_key")
    )

    val listAdapter by lazy { list.adapter }

    val itemTouchHelper = ReorderTouchHelper(PlaylistDragCallback(this))

    override fun onCreate() {
        super.onCreate()
        // The callback is tied to the fragment's lifecycle. If no hosting fragment is found, the
        // method returns and no callback is registered.
        AssemHostFinder.findActivity(this)?.onBackPressedDispatcher?.addCallback(
            AssemHostFinder.findFragment(this) ?: return,
            CallbackDispatcherC(this)
        )
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(vm)) {
            EventBus.getDefault().unregister(vm)
        }
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered checks here and in onDestroy stop a repeated onStart from registering
        // twice and stop onDestroy from unregistering a view model that was never registered.
        if (!EventBus.getDefault().isRegistered(vm)) {
            EventBus.getDefault().register(vm)
        }
        // Playlists edited while this page was in the background are reloaded once.
        val model = vm
        // The set is copied and then cleared, so each edited id is reloaded once per onStart. An
        // empty set skips the copy.
        val editedIds = if (model.editedIds.isEmpty()) {
            emptyList()
        } else {
            model.editedIds.toList().also { model.editedIds.clear() }
        }
        for (id in editedIds) {
            // Fetches the playlist's current detail and publishes it through the itemUpdate state.
            vm.removeFeedFromMix(id)
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val enterFrom = hierarchyData.entranceId
        val enterMethod = hierarchyData.mode
        val params = EventParams3()
        params.appendParam("enter_from", enterFrom)
        params.appendParam("enter_method", enterMethod)
        EventLogger2.logEvent("playlist_manage_page_show", params.params)
        statusView = view.findViewById(R.id.x73)
        loadingHud = view.findViewById(R.id.tux_loading_hud)
        titleView = view.findViewById(R.id.zjj)
        val navBar = view.findViewById<TuxNavBar>(R.id.prm)
        context?.let { ctx ->
            val actions = NavActions()
            val backIcon = NavBarIconConfig()
            backIcon.applyDefaults()
            backIcon.iconRes = R.raw.icon_chevron_left_ltr
            backIcon.isFlipAtRtl = true
            // Back does not close the page directly. reorder() either saves the new order or
            // reports success at once, and the reorderRequest subscription then finishes the
            // activity.
            backIcon.onClick { vm.reorder() }
            actions.setStartActions(backIcon)
            val title = NavBarItemModel()
            title.text = ctx.getString(2131838063)
            actions.title = title
            actions.isTitleBold = true
            navBar.setNavActions(actions)
        }
        ViewUtils.setOnClickListener(View.OnClickListener { vm.reorder() }, view.findViewById<View>(R.id.fg3))
        itemTouchHelper.attachToList(list)
        selectSubscribe(vm, ManagePlaylistState::listState) {
            statusView?.visibility = View.GONE
        }
        // The create, edit and delete requests share one loading HUD: it is visible while any of
        // them is Loading and hidden when that request ends.
        vm.asyncSubscribe(ManagePlaylistState::createRequest, this,
            onError = { loadingHud?.visibility = View.GONE },
            onLoading = { loadingHud?.visibility = View.VISIBLE },
            onSuccess = { loadingHud?.visibility = View.GONE })
        vm.asyncSubscribe(ManagePlaylistState::editRequest, this,
            onError = { loadingHud?.visibility = View.GONE },
            onLoading = { loadingHud?.visibility = View.VISIBLE },
            onSuccess = { loadingHud?.visibility = View.GONE })
        vm.asyncSubscribe(ManagePlaylistState::deleteRequest, this,
            onError = { loadingHud?.visibility = View.GONE },
            onLoading = { loadingHud?.visibility = View.VISIBLE },
            onSuccess = { loadingHud?.visibility = View.GONE })
        // This request has no onLoading handler. Both outcomes close the activity, so a failed
        // save still leaves the page.
        vm.asyncSubscribe(ManagePlaylistState::reorderRequest, this,
            onError = { AssemHostFinder.findActivity(this)?.finish() },
            onSuccess = { AssemHostFinder.findActivity(this)?.finish() })

        // Hand the page arguments to the loader before the first refresh.
        val model = vm
        val loader = model.playlistData
        val userId = model.userId
        val secUserId = model.secUserId
        // With a negative mode the view model's lazy entrance id is used. Otherwise the cached
        // entranceId is used, filled from hierarchyData and stored on first use.
        val entranceId = if (model.mode < 0) {
            model.entranceIdLazy!!.value
        } else {
            model.entranceId ?: model.hierarchyData.entranceId.also { model.entranceId = it }
        }
        val response = model.hierarchyData.response
        loader.userId = userId
        loader.secUserId = secUserId
        loader.entranceId = entranceId
        loader.pendingResponse = response
        // Resets the loader's cursor and order tracking and asks the list to reload, which runs
        // onRefresh in the view model.
        vm.refresh()
    }

    /**
     * A new config is built on each read. With loadMoreThreshold 0 and showNoMoreFooter false,
     * only the loading footer cell appears at the end of the list.
     */
    override val listConfig: ListConfig
        get() {
            val config = ListConfig()
            config.footerCellClass = LoadingFooterCell::class.java
            config.loadMoreThreshold = 0
            config.showNoMoreFooter = false
            return config
        }
}
