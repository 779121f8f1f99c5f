/*
 * Shows the current viewer wish in one of three panels (horizontal, vertical or billboard) and
 * drives that panel through start, update, countdown, settle and finish as the wishes state
 * changes. The constructor builds lazy handles for the view model and the channel holder.
 * onViewCreated resolves the panels, subscribes to view model state, and observes game picks on
 * the data channel; onResume replays the current state. handleState shares two fields across
 * calls: activePanel and lastPicksId. A change of wish id, or an END update, finishes the old
 * panel before another one is chosen.
 */
package com.bytedance.android.livesdk.viewerwishes.common.ui

import android.view.View
import app.ui.AlignPanelToParentEndKey
import app.ui.AssemArgsProvider
import app.ui.AssemDispatcherProvider
import app.ui.AssemVMFactory
import app.ui.BillboardWishPanel
import app.ui.ChannelHolder
import app.ui.ChannelHolderProvider
import app.ui.ConstraintLayoutParams
import app.ui.EventFactory
import app.ui.GameTrickyListener
import app.ui.LayoutParamsUtils
import app.ui.LazyValue
import app.ui.LiveUtils
import app.ui.PanelMode
import app.ui.SubscriptionConfigs
import app.ui.VerticalWishPanel
import app.ui.ViewModelInitializer
import app.ui.ViewModelKeyFactory
import app.ui.ViewModelOwnerFactory
import app.ui.ViewModelScopeProvider
import app.ui.ViewModelStoreFactory
import app.ui.ViewerPicksLayout
import app.ui.ViewerPicksView
import app.ui.ViewerWishesTracker
import app.ui.WishesState
import app.ui.WishesStateSubscriber
import app.ui.WishesUpdateType
import com.bytedance.android.livesdk.gift.viewerwishes.datachannel.GameTrickyPickedData
import com.bytedance.android.livesdk.viewerwishes.common.viewmodel.ViewerWishesViewModel
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.sdk.datachannel.DataChannel
import online.lihon.tiktok.R

class ViewerWishesAssem : UIContentAssem() {

    /**
     * Resolved on first access. onViewCreated, onResume and isLiveTake all read the same view
     * model through it.
     */
    val viewModelLazy: AssemVMLazy<ViewerWishesViewModel>

    val channelLazy: LazyValue<ChannelHolder>

    init {
        val vmClass = ViewerWishesViewModel::class
        val keyFactory = ViewModelKeyFactory(vmClass)
        val initializer = ViewModelInitializer.INSTANCE
        val ownerProducer = AssemVMFactory.ownerProducer(this, vmClass)
        // The same owner producer is passed both here and to bindLazy below, so the lazy and its
        // binding refer to one owner.
        val lazy = AssemVMLazy<ViewerWishesViewModel>(
            ownerProducer,
            keyFactory,
            ViewModelStoreFactory(),
            AssemVMFactory.argsProducer(this),
            AssemVMFactory.scopeProducer(this),
            ViewModelOwnerFactory(this),
            initializer,
            AssemArgsProvider(this),
            ViewModelScopeProvider(this),
            AssemDispatcherProvider(this),
        )
        AssemVMFactory.bindLazy(this, ownerProducer, lazy)
        viewModelLazy = lazy
        // Its value is read only in onViewCreated, to fetch the data channel.
        channelLazy = LazyValue(checkSupervisorPrepared(), ChannelHolderProvider(this, ChannelHolder::class.java, null))
    }

    /**
     * Stays null until onViewCreated runs, so every later use goes through a null-safe call.
     */
    var dataChannel: DataChannel? = null

    /**
     * The panel currently showing a wish. Null means no wish is on screen, which makes handleState
     * treat UPDATE and UPDATE_TIME as START.
     */
    var activePanel: ViewerPicksView? = null
    var horizontalPanel: ViewerPicksLayout? = null
    var verticalPanel: VerticalWishPanel? = null
    var billboardPanel: BillboardWishPanel? = null

    /**
     * The wish id handled last. It is cleared after END so that the next wish does not count as a
     * replacement.
     */
    var lastPicksId: Long? = null

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        dataChannel = channelLazy.value.channel

        horizontalPanel = view.findViewById(R.id.viewer_picks_gift_bar_panel)
        verticalPanel = view.findViewById(R.id.n2o)
        val channel = dataChannel
        // The billboard panel is built from the channel, unlike the other two panels, which come
        // from the layout.
        billboardPanel = BillboardWishPanel(channel)
        // When the channel flag is set, the vertical panel's end margin is removed and its end is
        // constrained to the parent (id 0).
        if (LiveUtils.isTrue(channel?.get(AlignPanelToParentEndKey::class.java) as Boolean?)) {
            val params = verticalPanel?.layoutParams
            if (params is ConstraintLayoutParams) {
                params.marginEnd = 0
                params.endToEnd = 0
                verticalPanel?.let {
                    LayoutParamsUtils.beforeUpdate(it)
                    it.layoutParams = params
                }
            }
        }

        dataChannel?.observe(this, GameTrickyPickedData::class.java, GameTrickyListener(this))
        val vm = viewModelLazy.value
        subscribe(vm, SubscriptionConfigs.create(vm.usedInReusedScene), null, WishesStateSubscriber(this))
    }

    override fun onResume() {
        super.onResume()
        // Replays the stored state on resume. If that state is START and a panel is already
        // active, the panel is finished and started again.
        handleState(viewModelLazy.value.getState_2() as WishesState)
    }

    fun handleState(state: WishesState) {
        // Example: lastPicksId is 5 and a state arrives with id 7, or with no picks info. The old
        // panel finishes before the new state is handled.
        if (lastPicksId != null && state.picksInfo?.viewerPicksId != lastPicksId) {
            // update后收到一个新id, 说明当前id已经end了
            activePanel?.onFinish(state.panelMode != PanelMode.BILLBOARD)
            activePanel = null
        }

        var updateType = state.updateType
        if ((updateType == WishesUpdateType.UPDATE || updateType == WishesUpdateType.UPDATE_TIME) && activePanel == null) {
            // 没有旧面板时, update表示一个新任务
            updateType = WishesUpdateType.START
        }

        when (updateType) {
            WishesUpdateType.START -> {
                activePanel?.let {
                    it.onFinish(state.panelMode != PanelMode.BILLBOARD)
                    activePanel = null
                }

                // Any other mode yields no panel, so activePanel stays null and later updates are
                // promoted to START again.
                val panel: ViewerPicksView? = when (state.panelMode) {
                    PanelMode.HORIZONTAL -> horizontalPanel
                    PanelMode.BILLBOARD -> billboardPanel
                    PanelMode.VERTICAL -> verticalPanel
                    else -> null
                }
                activePanel = panel

                val picksList = state.picksInfo
                if (picksList != null) {
                    panel?.start(picksList, isLiveTake(), dataChannel, state.countdown)

                    val panelMode = state.panelMode
                    if (panelMode == PanelMode.HORIZONTAL) {
                        // Without a channel, both ids are reported as empty strings.
                        val anchorId = dataChannel?.let { LiveUtils.getAnchorId(it).toString() } ?: ""
                        val roomId = dataChannel?.let { LiveUtils.getRoomId(it).toString() } ?: ""
                        val hasScore = if (picksList.hasScore) 1 else 0
                        val hasCounter = if (picksList.hasDuration) 1 else 0
                        val size = picksList.giftPickList.size

                        EventFactory.create("livesdk_group_live_viewer_wishes_widget_show").apply {
                            put(anchorId, "anchor_id")
                            put(roomId, "room_id")
                            put(hasScore, "gift_points_mode_on")
                            put(hasCounter, "count_down_mode_on")
                            put(size, "total_gift_cnt")
                            report()
                        }
                    } else if (picksList.displayMode == 1 && !picksList.startedFromAutoRestart && isLiveTake() && ViewerWishesTracker.startTimestamp > 0L) {
                        val latency = System.currentTimeMillis() - ViewerWishesTracker.startTimestamp
                        ViewerWishesTracker.startTimestamp = 0L
                        EventFactory.createMonitor("ttlive_viewer_wishes_start_then_load_gift_bar").apply {
                            put(latency, "duration")
                            report()
                        }
                    }

                    if (!isLiveTake() && picksList.scene == 6) {
                        ViewerWishesTracker.reportAction(dataChannel, "show", picksList)
                    }

                    // The page name depends on the live-take scene, and the style tag depends on
                    // whether the billboard panel was used.
                    ViewerWishesTracker.reportExposure(
                        picksList,
                        dataChannel,
                        isLiveTake(),
                        if (isLiveTake()) "live_take_detail" else "live_detail",
                        if (panelMode == PanelMode.BILLBOARD) "new" else "original",
                        false,
                        null,
                    )
                }
            }

            WishesUpdateType.UPDATE -> {
                val picksList = state.picksInfo
                if (picksList != null) {
                    activePanel?.update(picksList, isLiveTake())
                }
            }

            WishesUpdateType.UPDATE_TIME -> {
                val countdown = state.countdown
                // Without a countdown, the time update is ignored.
                if (countdown != null) {
                    activePanel?.updateTime(countdown)
                }
            }

            WishesUpdateType.SETTLE -> {
                activePanel?.settle()
            }

            WishesUpdateType.END -> {
                // Always finishes with true, whatever the panel mode.
                activePanel?.onFinish(true)
                activePanel = null
            }

            else -> {}
        }

        // Stored as null after END. Example: END for id 7 leaves null, so a later START with id 9
        // does not close anything in the id check above.
        lastPicksId = state.takeIf { it.updateType != WishesUpdateType.END }?.picksInfo?.viewerPicksId
    }

    override fun onDestroy() {
        // Closes any visible panel. activePanel itself is not cleared.
        activePanel?.onFinish(true)
        super.onDestroy()
    }

    /**
     * Looks up the view model on every call; handleState calls it several times per START.
     */
    fun isLiveTake(): Boolean = viewModelLazy.value.isLiveTakeScene()

    override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem(): Boolean = false
}
