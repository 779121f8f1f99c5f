/*
 * Runs a bottom gift panel dialog leaf. Its helpers are either built lazily or created once and
 * cached, depending on initMode. Panel state comes from view models scoped to the host fragment.
 * Panel data loads on the lifecycle scope, and releaseDialog detaches every observer, listener and
 * job. The fragment view models exist only while that fragment is added, so their getters return
 * null otherwise, and callers go through safe calls and fallback defaults.
 */
package app.ui

import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import com.bytedance.android.livesdk.CollaborateGiftingStateChannel
import com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.leaf.GiftPanelBottomLeafViewModel
import com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.leaf.GiftPanelLeafViewModel
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftRankingExclusiveTabSetting
import com.bytedance.android.livesdk.ui.framework.DialogLeaf
import com.bytedance.android.livesdk.widgets.giftwidget.viewmodel.GiftLeafRootViewModel
import com.bytedance.android.livesdkapi.host.user.IHostPad
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import java.util.LinkedList
import kotlinx.coroutines.JobSupport

class PurchaseFragmentPresenter : DialogLeaf(), StateContainer, PanelHost, GiftClickListener {

    /**
     * These cached instances are used only when initMode is zero or positive; each getter fills
     * its field on first use.
     */
    var adapter: GiftPanelAdapter3? = null
    var dataChannelHelper: GiftDataChannelHelper? = null
    var giftStateStore: GiftExposureTracker? = null
    var recyclerView: GiftRecyclerView? = null
    var collaborateGiftingCallback: CollaborateGiftingCallback? = null
    var comboView: GiftComboView? = null
    var areaItemDecoration: AreaItemDecoration? = null
    /**
     * Filled by getGiftPanelConfig after the first non-null lookup, so later calls skip the view
     * model.
     */
    var giftDialogState: GiftPanelConfig2? = null
    var preloadJob: LoadingJob? = null
    var bottomViewModel: GiftPanelBottomLeafViewModel? = null
    var hasShown: Boolean = false
    var createCostMillis: Long = 0L

    // A negative mode takes the shared lazy instances; otherwise the instances are created once and cached here.
    val initMode: Int = LeafInitConfig.mode

    /**
     * Each is declared as a read-only List but created as an ArrayList, so clearCachedLists can
     * cast it and empty it in place.
     */
    val recentGiftIds: List<Long> = ArrayList()
    val pinnedGiftIds: List<Long> = ArrayList()
    val luckyGiftIds: List<Long> = ArrayList()

    /**
     * These must be assigned before any getter or releaseDialog reads them; reading one unassigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var configHelperLazy: LazyValue<GiftMviHost>
    lateinit var pageProviderLazy: LazyValue<PanelFooterHelper>
    lateinit var panelControllerLazy: LazyValue<GiftPanelController2>
    lateinit var leafControllerLazy: LazyValue<GiftLeafPanelController>
    lateinit var dataChannelHelperLazy: LazyValue<GiftDataChannelHelper>
    lateinit var coroutineErrorHandler: PanelCoroutineErrorHandler
    lateinit var recyclerHelperLazy: LazyValue<GiftExposureTracker>
    lateinit var adapterLazy: LazyValue<GiftPanelAdapter3>
    lateinit var giftSessionLazy: LazyValue<GiftStatReporter>
    lateinit var preDrawListener: GiftPanelPreDrawListener
    lateinit var globalLayoutListener: GlobalLayoutDispatcher2
    lateinit var dataObserver: GiftPanelEventObserver

    /**
     * Calls the superclass first, then detaches view model callbacks, the exposure tracker,
     * listeners, observers and the preload job, and finally resets the selection.
     */
    override fun releaseDialog() {
        super.releaseDialog()

        // Clears the resolver so the view model no longer holds one supplied by this leaf.
        getGiftPanelViewModel()?.giftPositionResolver = null
        // The tracker is touched only while attached, because getRecyclerHelper may create a new
        // one in cached mode.
        if (isAttached()) {
            val tracker = getRecyclerHelper()
            tracker.recyclerView?.removeOnScrollListener(tracker.scrollListener)
            tracker.recyclerView = null
            tracker.exposureCallback = null
            tracker.exposedItems.clear()
        }
        getGiftRootViewModel()?.dataChannel?.removeObservers(this)
        getGiftRootViewModel()?.panelEvents?.removeObserver(dataObserver)

        // Each layout listener is removed from the observer and also untracked from ListenerHelper
        // under its listener interface type; nothing happens if recyclerView is null.
        recyclerView?.viewTreeObserver?.let { vto ->
            val preDraw = preDrawListener
            vto.removeOnPreDrawListener(preDraw)
            ListenerHelper.untrack(vto, preDraw, ViewTreeObserver.OnPreDrawListener::class.java)
        }
        recyclerView?.viewTreeObserver?.let { vto ->
            val global = globalLayoutListener
            vto.removeOnGlobalLayoutListener(global)
            ListenerHelper.untrack(vto, global, ViewTreeObserver.OnGlobalLayoutListener::class.java)
        }

        getGiftSession().release()

        val controller = getPreloadController()
        val settings = GiftPanelSettingsHolder.current
        // The two optional listeners are removed only when their setting is on, while the base
        // listener is always checked; the contains check means an absent listener is skipped.
        if (settings.primaryListenerEnabled && controller.listenerRegistry.contains(controller.primaryListener)) {
            controller.listenerRegistry.remove(controller.primaryListener)
        }
        if (settings.secondaryListenerEnabled && controller.listenerRegistry.contains(controller.secondaryListener)) {
            controller.listenerRegistry.remove(controller.secondaryListener)
        }
        if (controller.listenerRegistry.contains(controller.baseListener)) {
            controller.listenerRegistry.remove(controller.baseListener)
        }

        val channelHelper = getDataChannelHelper()
        channelHelper.dataChannel?.removeObserver(
            channelHelper.owner,
            CollaborateGiftingStateChannel::class.java,
            channelHelper.stateObserver
        )

        // Cancels any running preload and drops the reference, so the next load starts without a
        // stale job.
        val support: JobSupport? = preloadJob
        support?.cancel(null)
        preloadJob = null
        bottomViewModel = null
        // The ranking tab is cleared only while the exclusive tab setting is enabled.
        if (LiveGiftRankingExclusiveTabSetting.isEnabled()) {
            GiftManager.getInstance().teamRankManager.rankingTab = null
        }
        DataChannelGlobal.instance.removeObservers(this)
        GiftHaptics.release()
        GiftManager.getInstance().removeAllGalleryInfoListener()
        resetSelection()
    }

    /**
     * The theme depends on the flag, the screen size and the pad check. With the flag on, a large
     * screen that is not a pad gives air; a pad gives ais whether the screen is large or not; a
     * small non-pad screen gives aiq. With the flag off, aip is used on every device.
     */
    override fun getWindowConfig(): PanelThemeConfig {
        val theme = when {
            FeatureFlags52.isEnabled() -> when {
                ResourceUtils.isLargeScreen() -> {
                    if (!ServiceLocator3.get(IHostPad::class.java).isPad()) {
                        online.lihon.tiktok.R.style.air
                    } else {
                        online.lihon.tiktok.R.style.ais
                    }
                }
                !ServiceLocator3.get(IHostPad::class.java).isPad() -> online.lihon.tiktok.R.style.aiq
                else -> online.lihon.tiktok.R.style.ais
            }
            else -> online.lihon.tiktok.R.style.aip
        }
        val config = PanelThemeConfig()
        config.themeResId = theme
        config.softInputMode = 48
        config.gravity = 80
        return config
    }

    /**
     * Does nothing while the view model is unavailable. The block runs on the main dispatcher with
     * coroutineErrorHandler attached, inside the lifecycle scope, so it is cancelled when the
     * lifecycle is destroyed.
     */
    fun loadPanelData() {
        val model = getGiftPanelViewModel()
        if (model != null) {
            val scope = getLifecycleScope()
            CoroutineLauncher.launchDefault(
                scope,
                MainDispatcherHolder.dispatcher.plus(coroutineErrorHandler),
                null,
                LoadPanelDataBlock(this, model, null),
                2
            )
        }
    }

    /**
     * Unpauses the helper and clears both scheduled callbacks. A callback is removed from its view
     * only when both the runnable and the view are set, but the references are cleared in every
     * case. The generation is then incremented and both flags are reset.
     */
    fun resetScrollState() {
        val helper = getHelper()
        helper.paused = false
        val scheduler = helper.scheduler
        val pending = scheduler.pendingRunnable
        if (pending != null) {
            val view = scheduler.pendingView
            if (view != null) {
                HandlerHook.viewRemoveCallbacks(view, pending)
            }
        }
        scheduler.pendingRunnable = null
        scheduler.pendingView = null
        val delayed = scheduler.delayedRunnable
        if (delayed != null) {
            val view = scheduler.delayedView
            if (view != null) {
                HandlerHook.viewRemoveCallbacks(view, delayed)
            }
        }
        scheduler.delayedRunnable = null
        scheduler.delayedView = null
        scheduler.generation += 1L
        scheduler.scheduled = false
        scheduler.running = false
    }

    /**
     * Empties the three id lists and resets the item decoration, if there is one.
     */
    fun clearCachedLists() {
        (recentGiftIds as ArrayList<Long>).clear()
        (pinnedGiftIds as ArrayList<Long>).clear()
        (luckyGiftIds as ArrayList<Long>).clear()
        areaItemDecoration?.reset()
    }

    /**
     * True only when the helper is not paused and allows a request; resetScrollState clears the
     * paused flag.
     */
    fun isReadyToShow(): Boolean {
        val helper = getHelper()
        return !helper.paused && helper.canRequest()
    }

    fun getGiftPanelConfig(): GiftPanelConfig2? {
        // On the first call the state is looked up by eventId and stored. If the view model is
        // missing or returns null, nothing is stored, and the next call tries again.
        return giftDialogState ?: getGiftPanelViewModel()?.getDialogState(eventId)?.also { giftDialogState = it }
    }

    /**
     * A negative initMode uses the shared lazy instance. Otherwise one helper is built from the
     * root view model's data channel as it is at that moment, so a null channel stays null in the
     * cached helper.
     */
    fun getDataChannelHelper(): GiftDataChannelHelper = if (initMode < 0) {
        dataChannelHelperLazy.getValue()
    } else {
        dataChannelHelper ?: GiftDataChannelHelper(getGiftRootViewModel()?.dataChannel, this, collaborateGiftingCallback).also { dataChannelHelper = it }
    }

    fun getCurrentPage(): Int {
        // Falls back to 1 when the view model or its value is missing.
        return getGiftPanelViewModel()?.displayModeLiveData?.value ?: 1
    }

    fun getGiftRecyclerState(): GiftPanelController2 {
        return panelControllerLazy.getValue()
    }

    fun getLeafAdapter(): GiftPanelAdapter3 = if (initMode < 0) {
        adapterLazy.getValue()
    } else {
        adapter ?: GiftPanelAdapter3(getConfigHelper().panelContext).also { adapter = it }
    }

    /**
     * Counts gift entries by subtracting the structural item kinds from the list size. For
     * example, 10 items with one GiftGroupItem and one EmptyGiftPanelItem give 8. A missing view
     * model or list gives 0.
     */
    fun countVisibleItems(): Int {
        val list = getGiftPanelViewModel()?.itemsLiveData?.value as LinkedList<*>? ?: return 0
        var count = list.size
        for (item in list) {
            if (item is CartItemKindOne || item is GiftGroupItem || item is CartItemKindSeven || item is CartItemKindSix || item is EmptyGiftPanelItem) {
                count--
            }
        }
        return count
    }

    /**
     * Returns null unless the fragment exists and is added; both view model getters use that
     * fragment's store, so they share its scope.
     */
    fun getGiftPanelViewModel(): GiftPanelLeafViewModel? {
        val activity = editPreviewApi?.getFragment()
        if (activity == null || !activity.isAdded) return null
        return ViewModelProvider(activity).get(GiftPanelLeafViewModel::class.java)
    }

    fun getLifecycleScope(): LifecycleCoroutineScope = lifecycle.coroutineScope

    fun getPreloadController(): GiftLeafPanelController = leafControllerLazy.getValue()

    fun getGiftRootViewModel(): GiftLeafRootViewModel? {
        val activity = editPreviewApi?.getFragment()
        if (activity == null || !activity.isAdded) return null
        return ViewModelProvider(activity).get(GiftLeafRootViewModel::class.java)
    }

    fun getGiftSession(): GiftStatReporter = giftSessionLazy.getValue()

    fun getGiftPageProvider(): PanelFooterHelper = pageProviderLazy.getValue()

    fun getConfigHelper(): GiftMviHost = configHelperLazy.getValue()

    /**
     * The same choice as getDataChannelHelper: lazy instance when initMode is negative, otherwise
     * one tracker created and cached.
     */
    fun getRecyclerHelper(): GiftExposureTracker = if (initMode < 0) {
        recyclerHelperLazy.getValue()
    } else {
        giftStateStore ?: GiftExposureTracker(getConfigHelper().panelContext).also { giftStateStore = it }
    }

    fun getCurrentGiftId(): Long {
        // Returns 0 when the view model or the default id is missing.
        return getGiftPanelViewModel()?.defaultGiftIdLiveData?.value ?: 0L
    }

    /**
     * An empty tab key is replaced by the current gift id as text and stored back; for example,
     * with default id 5 it stores and returns "5". A missing view model yields an empty string.
     */
    fun getCurrentIdString(): String {
        val idString = getGiftPanelViewModel()?.currentTabKey
        if (idString == "") {
            getGiftPanelViewModel()?.currentTabKey = getCurrentGiftId().toString()
            return getCurrentGiftId().toString()
        }
        return getGiftPanelViewModel()?.currentTabKey ?: ""
    }

    /**
     * Runs only while the combo view is visible; a null comboView never matches, so nothing
     * happens then.
     */
    fun refreshIfVisible() {
        if (comboView?.visibility == View.VISIBLE) {
            onPanelVisibilityChanged(true, true)
        }
    }
}
