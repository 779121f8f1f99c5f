/*
 * Hosts a bottom-sheet sticker panel for a live room. It builds a three-column sticker grid, asks
 * the effect service for sticker and props data, and observes the dialog's data channel for load
 * status and cross-room link changes. A tap on a grid item runs selectSticker. selectSticker
 * reports the unselect of the previous sticker held in RoomStickerChannel, then stores the new
 * sticker there and reports an event for its type. When the dialog is enabled, it also forwards a
 * RoomEffect to the props playbook dispatcher. Height changes of the panel are pushed to
 * LiveDialogStatusChannel, and a closed status with height 0 is sent in onDestroyView. View
 * lookups are cached in nullable fields that onDestroyView clears, so they are looked up again
 * from the next created view.
 */
package com.bytedance.android.livesdk.chatroom.ui

import app.ui.DelayedPageLoader
import app.ui.DialogBizType
import app.ui.DialogParams2
import app.ui.DialogStatusEvent
import app.ui.EventFactory
import app.ui.AudiencePeriodTracker
import app.ui.GiftRenderLogger
import app.ui.GiftRecyclerView
import app.ui.StickerFilter
import app.ui.StickerCache
import app.ui.PanelEventListener
import app.ui.ScrollListener3
import app.ui.PanelType4
import app.ui.PlaybookEntity
import app.ui.ToastUtils
import app.ui.StickerFilter2
import app.ui.StickerStatusObserver
import app.ui.RoomStickerChannel
import app.ui.StickerPositionTask
import app.ui.CrossRoomStateObserver
import app.ui.GridSpacingDecoration5
import app.ui.StickerTypeChecker
import app.ui.StickerTrackerHolder
import app.ui.PropsPanelView
import app.ui.ImmersionBarHelper
import app.ui.ServiceLocator7

import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.live.effect.api.StickerPropsDataQueryStatus
import com.bytedance.android.live.liveinteract.api.LinkCrossRoomStateChangeEvent
import com.bytedance.android.livesdk.LiveDialogFragment
import com.bytedance.android.livesdk.chatroom.event.SelectRoomStickerEvent
import com.bytedance.android.livesdk.dataChannel.LiveDialogStatusChannel
import com.bytedance.android.livesdk.model.PropsEffectChannel
import com.bytedance.android.livesdk.model.RoomEffect
import com.bytedance.android.livesdk.model.RoomSticker
import com.bytedance.bpea.transmit.hook.HandlerHook

import online.lihon.tiktok.R

import app.util.AppConfig

/**
 * enabled controls getPropsEffectChannel: when it is false, no panel show, panel hide or effect
 * selection reaches the playbook dispatcher.
 */
class LiveStickerPropsDialog constructor(
    @JvmField val enabled: Boolean,
    @JvmField val panelListener: PanelEventListener
) : LiveDialogFragment(), View.OnLayoutChangeListener {

    @JvmField var panelContainer: LinearLayout? = null
    @JvmField var stickerRecyclerView: GiftRecyclerView? = null
    @JvmField var propsPanelView: PropsPanelView? = null
    @JvmField var stickerAdapter: StickerFilter2? = null
    /**
     * While true, selectSticker shows a toast and returns before anything is posted, stored or
     * reported.
     */
    @JvmField var hasError = false
    @JvmField var pendingPosition = 0
    /**
     * Set once scrollToSticker has checked four times without finding a GridLayoutManager. It is
     * reset in onDestroyView, so a recreated view starts fresh.
     */
    @JvmField var retryExhausted = false

    /**
     * The last height sent to LiveDialogStatusChannel. Because it starts at 0, the first layout
     * with a non-zero height always dispatches.
     */
    @JvmField var lastPanelHeight: Int = 0

    /**
     * Created in onViewCreated. PageShowHandler marks it shown about one second later and triggers
     * its visible-item check.
     */
    @JvmField var pageShowLoader: DelayedPageLoader? = null
    /**
     * Handed to the grid adapter, so every item click goes through selectSticker.
     */
    @JvmField val onStickerClick: (RoomSticker) -> Unit = { selectSticker(it) }
    /**
     * Bound to the main looper, so the delayed page-show work runs on the UI thread.
     */
    @JvmField val pageShowHandler = PageShowHandler(this, Looper.getMainLooper())

    /**
     * Looks up the view on first access and caches it. It returns null when no view exists. After
     * onDestroyView clears the cache, it looks the view up again in the new view. The two getters
     * below work the same way.
     */
    fun getStickerRecyclerView(): GiftRecyclerView? {
        return stickerRecyclerView ?: run {
            stickerRecyclerView = view?.findViewById(R.id.tda)
            stickerRecyclerView
        }
    }

    fun getPanelContainer(): LinearLayout? {
        return panelContainer ?: run {
            panelContainer = view?.findViewById(R.id.uuy)
            panelContainer
        }
    }

    fun getPropsPanelView(): PropsPanelView? {
        return propsPanelView ?: run {
            propsPanelView = view?.findViewById(R.id.xb5)
            propsPanelView
        }
    }

    override fun getPanelType(): PanelType4 = PanelType4.PANEL_STICKER
    override fun isSheet(): Boolean = true
    override fun enablePadAdapter(): Boolean = false
    override fun requireE2EAdaption() = true

    /**
     * A bottom-anchored sheet at 50 percent of the height, with a dim amount of 0, so whatever is
     * behind it is not darkened.
     */
    override fun createParams(): DialogParams2 {
        return DialogParams2(R.layout.ghw).apply {
            mGravity = Gravity.BOTTOM
            mHeightPercent = 50
            mDimAmount = 0f
        }
    }

    override fun onStart() {
        super.onStart()

        ImmersionBarHelper.with(this, false).apply {
            statusBarDarkFont(false, false)
            barParams.hideStatusBar()
            navigationBarColorInt(Color.BLACK)
            barParams.hideNavigationBar(false)
        }.init()

        // Registers this fragment as the lifecycle, ViewModel store and saved-state owner on the
        // dialog's decor view. Views inside the dialog window resolve these owners from their view
        // tree, and without this they would find none.
        dialog?.window?.decorView?.let { decorView ->
            ViewTreeLifecycleOwner.set(decorView, this)
            ViewTreeViewModelStoreOwner.set(decorView, this)
            decorView.setTag(R.id.view_tree_saved_state_registry_owner, this)
        }

    }
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The relayout is posted, so it runs after the current layout pass instead of inside it.
        HandlerHook.viewPost(getPanelContainer(), Runnable { getPanelContainer()?.requestLayout() })

        // Panel height changes are reported through the data channel
        getPanelContainer()!!.addOnLayoutChangeListener(this)

        // Marks the title view as a heading, using the panel container cached just above.
        AppConfig.setHeading(getPanelContainer()!!.findViewById<View>(R.id.title), true)

        // Initialize sticker list
        if (StickerCache.getStickers().isEmpty()) {
            // Requests data when the sticker cache holds nothing.
            requestStickerData()
        }
        
        // Independently of the cache check above, a request is also made whenever the channel
        // holds no StickerPropsDataQueryStatus yet.
        if (dataChannel?.get(StickerPropsDataQueryStatus::class.java) == null) {
            requestStickerData()
        }
        // Listen to sticker loading status
        dataChannel?.observe(
            this,
            StickerPropsDataQueryStatus::class.java,
            StickerStatusObserver(this)
        )
        // cross room state notify
        dataChannel?.observe(
            this, LinkCrossRoomStateChangeEvent::class.java,
            CrossRoomStateObserver(this)
        )

        // Sticker grid
        stickerAdapter = StickerFilter2(onStickerClick, false)
        // The grid has three columns and uses the adapter built just above with the onStickerClick
        // callback.
        getStickerRecyclerView()!!.apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = stickerAdapter
            addItemDecoration(GridSpacingDecoration5())
        }

        // Watches the grid for page-show visibility with a callback that does nothing. The message
        // posted below sets pageShown one second later.
        pageShowLoader = DelayedPageLoader(
            1,
            0.0,
            getStickerRecyclerView()
        ) { _: Int -> }

        // Scroll fluency monitoring
        val recyclerView: RecyclerView = getStickerRecyclerView()!!
        // The window may be null when there is no dialog, and it is passed on to the scroll
        // listener as is.
        val window = dialog?.window
        val monitor = AudiencePeriodTracker.getMonitor("panel_sticker_slide")
        recyclerView.addOnScrollListener(ScrollListener3(monitor, window))
        
        // Message 1 is the only one PageShowHandler acts on. onDestroyView removes it, so it
        // cannot fire after the view is gone.
        pageShowHandler.sendMessageDelayed(pageShowHandler.obtainMessage(1), 1000L)
        // Reaches the dispatcher only when enabled is true and the channel holds a
        // PropsEffectChannel entry.
        getPropsEffectChannel()?.let { playbook ->
            playbook.getDispatcher()?.onPanelShow(0)
        }
    }

    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int,
        bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Dispatches only when the height differs from the last value sent, so layout passes that
        // move the panel without resizing it send nothing. For example, heights 0, 600, 600, 580
        // dispatch twice: once with 600 and once with 580.
        if (lastPanelHeight != getPanelContainer()!!.height) {
            lastPanelHeight = getPanelContainer()!!.height
            // The same hashCode is sent with the closed event in onDestroyView, which ties the
            // open and close events to this one instance.
            this.dataChannel?.dispatch(
                LiveDialogStatusChannel::class.java,
                DialogStatusEvent(
                    true,
                    lastPanelHeight,
                    this.hashCode(),
                    DialogBizType.DIALOG_BIZ_SECONDARY_EFFECT_PANEL
                )
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        retryExhausted = false
        // Cancels the pending page-show message before the view goes away.
        pageShowHandler.removeMessages(1)
        // Relies on the cached container, so it must run before the fields are nulled at the end
        // of this method.
        getPanelContainer()!!.removeOnLayoutChangeListener(this)
        this.dataChannel?.dispatch(
            LiveDialogStatusChannel::class.java,
            DialogStatusEvent(
                false,
                0,
                this.hashCode(),
                DialogBizType.DIALOG_BIZ_SECONDARY_EFFECT_PANEL
            )
        )
        // Mirrors the onPanelShow(0) call made in onViewCreated.
        getPropsEffectChannel()?.let { playbook ->
            playbook.getDispatcher()?.onPanelHide(1)
        }
        // Cleared so the getters look views up again in the next created view instead of keeping
        // destroyed ones.
        panelContainer = null
        stickerRecyclerView = null
        propsPanelView = null
    }

    /**
     * Requests sticker data from the effect service.
     */
    fun requestStickerData() {
        // Sticker and props data are loaded by two separate calls, and each call receives the
        // dialog's data channel.
        ServiceLocator7.getService(IEffectService::class.java)
            .getLiveEffectDataProvider()
            .loadStickerData(dataChannel)
        ServiceLocator7.getService(IEffectService::class.java)
            .getLiveEffectDataProvider()
            .loadPropsData(dataChannel)
    }

    /**
     * Props effect channel, only available when enabled.
     */
    @Suppress("UNCHECKED_CAST")
    fun getPropsEffectChannel(): PlaybookEntity<RoomEffect>? {
        // Returns null when disabled. Every playbook call in this class uses a safe call, so each
        // one then does nothing.
        if (!enabled) {
            return null
        }
        // The cast is unchecked. A null channel or a missing entry also yields null.
        return dataChannel?.get(PropsEffectChannel::class.java) as PlaybookEntity<RoomEffect>?
    }

    /**
     * Selects a sticker, reports the selection and passes the effect on.
     */
    fun selectSticker(roomSticker: RoomSticker) {
        // The message shown is a string resource id.
        if (hasError) {
            ToastUtils.show(
                2131845488,
                context
            )
            return
        }

        dataChannel?.post(SelectRoomStickerEvent::class.java, roomSticker)

        // RoomStickerChannel is read here, before the put below overwrites it, so it still holds
        // the previously selected sticker.
        val selectedSticker = dataChannel?.get(RoomStickerChannel::class.java) as RoomSticker?
        selectedSticker?.let { sticker ->
            StickerTrackerHolder.reportStickerUnselect(
                dataChannel,
                sticker,
                !StickerCache.isDefaultContent(sticker.content, sticker)
            )
            
            // When the previous sticker was type 4 and text-editable, an extra text unselect is
            // reported, unless the new sticker is also a text sticker.
            if (sticker.type == 4) {
                if (StickerTypeChecker.isTextEditable(sticker) && !StickerFilter.isTextSticker(roomSticker)) {
                    StickerTrackerHolder.reportTextStickerUnselect(
                        dataChannel,
                        sticker,
                        !StickerCache.isDefaultContent(sticker.content, sticker)
                    )
                }
            }
        }
        
        // elapsedRealtime is monotonic, so changes to the wall clock do not affect this timestamp.
        StickerTrackerHolder.lastSelectTime = SystemClock.elapsedRealtime()
        
        // From this point, RoomStickerChannel holds the new sticker, and it becomes the previous
        // one on the next call.
        dataChannel?.put(RoomStickerChannel::class.java, roomSticker)

        // Selection event per sticker type
        val channel = dataChannel
        // Types 4, 5 and 6 each build a select event, with a tab value of text, image or event.
        // Types 5 and 6 share the picture event name. Any other type reports no event here, but it
        // still reaches the logger and the dispatcher below.
        val event = when (roomSticker.type) {
            4 -> EventFactory.create(
                "livesdk_live_character_prop_select"
            ).apply {
                withDataChannel(channel)
                putParam("text", "tab")
                putParam("video_live", "live_type")
                putParam(roomSticker.id, "prop_id")
                putParam(roomSticker.name, "prop_name")
                putParam(roomSticker.resourceId, "resource_id")
                putParam(
                    ServiceLocator7.getService(IBroadcastService::class.java)
                        .getBroadcastScene(), "select_scene"
                )
            }
            5 -> EventFactory.create(
                "livesdk_live_picture_prop_select"
            ).apply {
                withDataChannel(channel)
                putParam("image", "tab")
                putParam("video_live", "live_type")
                putParam(roomSticker.id, "prop_id")
                putParam(roomSticker.name, "prop_name")
                putParam(roomSticker.resourceId, "resource_id")
                putParam(
                    ServiceLocator7.getService(IBroadcastService::class.java)
                        .getBroadcastScene(), "select_scene"
                )
            }
            6 -> EventFactory.create(
                "livesdk_live_picture_prop_select"
            ).apply {
                withDataChannel(channel)
                putParam("event", "tab")
                putParam("video_live", "live_type")
                putParam(roomSticker.id, "prop_id")
                putParam(roomSticker.name, "prop_name")
                putParam(roomSticker.resourceId, "resource_id")
                putParam(
                    ServiceLocator7.getService(IBroadcastService::class.java)
                        .getBroadcastScene(), "select_scene"
                )
            }
            else -> null
        }
        event?.let {
            // Common parameters are added just before reporting, so every typed event carries
            // them.
            StickerTrackerHolder.addCommonParams(it)
            it.report()
        }
        // A null resourceId falls back to an empty string, both here and in the RoomEffect below.
        GiftRenderLogger.logResourceSelected(roomSticker.resourceId ?: "")
        val playbook = getPropsEffectChannel()
        // Fires only when the dialog is enabled and a playbook entry exists on the channel.
        playbook?.getDispatcher()?.onEffectSelected(
            RoomEffect(
                roomSticker.resourceId ?: "",
                roomSticker
            )
        )
    }

    /**
     * Scrolls to the sticker once the grid layout manager is set, retrying
     * at most three times before giving up.
     */
    fun scrollToSticker(pos: Int, retryCount: Int, sticker: RoomSticker) {
        // With a GridLayoutManager present, the positioning work is posted as a
        // StickerPositionTask that carries the retry count. Otherwise this method posts itself
        // again. For example, a call with retryCount 0 and no grid manager reposts with 1, 2 and
        // 3, and the call with 3 sets retryExhausted: four checks in all.
        val recyclerView = getStickerRecyclerView()!!
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            HandlerHook.viewPost(
                recyclerView,
                StickerPositionTask(
                    layoutManager,
                    pos,
                    recyclerView,
                    retryCount,
                    this,
                    sticker
                )
            )
            return
        }

        if (retryCount >= 3) {
            retryExhausted = true
            return
        }
        // Posting defers the next check to the view's message queue, which gives a pending
        // layout-manager setup time to run first.
        HandlerHook.viewPost(recyclerView, Runnable {
            scrollToSticker(pos, retryCount + 1, sticker)
        })
    }

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9Ky0tHELIOSPT08JyhiPCZ9BCw6LBwnISYnLD0DOio8Ogs6KSkjLg=="
    }

}
