/*
 * Builds the preview screen's row of broadcast modes from the user's permission flags, keeps one
 * entry marked selected, and turns a selection into the current broadcast mode. initWidget fills
 * modeItems in a fixed order, binds it to ModeListAdapter, attaches touch and scroll listeners,
 * and subscribes to data channel events that call selectMode or activateMode. selectMode checks
 * permission, scrolls the list, updates the highlight through setSelectedIndex, then calls
 * activateMode. activateMode either writes the mode channels or calls setCurrentMode, which
 * updates CurrentLiveMode, LiveModeStore and the channels. Every list notify and scroll uses a
 * modeItems index plus one as the adapter position.
 */
package com.bytedance.android.livesdk.broadcast.preview.widget

import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.ApplyLivePermissionChannel
import app.ui.BannerSettings2
import app.ui.ColorUtils3
import app.ui.CurrentLiveMode
import app.ui.DataChannelBus
import app.ui.DetailLivePermissionChannel
import app.ui.EventFactory
import app.ui.ListHelper
import app.ui.LiveModeEvent
import app.ui.LiveModeParamChannel
import app.ui.LiveModeResolver
import app.ui.LiveModeStore
import app.ui.LiveModeUtils
import app.ui.LogReporter2
import app.ui.ModeGestureDetector
import app.ui.ModeItem
import app.ui.ModeLayoutManager
import app.ui.ModeListAdapter
import app.ui.ModeRecyclerView
import app.ui.ModeScrollCallback
import app.ui.ModeScrollListener
import app.ui.ModeTouchListener
import app.ui.NoPermissionChannel
import app.ui.RedDotType
import app.ui.RequestPriority
import app.ui.ResourceUtils
import app.ui.ToastUtils
import app.ui.WidgetCallback
import app.ui.orFalse
import com.bytedance.android.live.SwitchLiveModeChannel
import com.bytedance.android.live.SwitchToNextLiveModeEvent
import com.bytedance.android.live.SwitchToPreviousLiveModeEvent
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.broadcast.preview.PreviewWidget
import com.bytedance.android.live.uikit.reddot.clearRedDot
import com.bytedance.android.live.uikit.reddot.initRedDot
import com.bytedance.android.live.uikit.reddot.observeRedDot
import com.bytedance.android.livesdk.broadcast.PreviewGoLiveLoadingEvent
import com.bytedance.android.livesdk.broadcast.PreviewHideLiveModeChannel
import com.bytedance.android.livesdk.broadcast.PreviewLiveModeSwitchLockEvent
import com.bytedance.android.livesdk.broadcast.SmoothScrollToVideoEvent
import com.bytedance.android.livesdk.broadcast.setting.LiveManagerCoexistLiveStudioSetting
import com.bytedance.android.livesdk.broadcast.setting.ShowLiveManagerEntranceSetting
import com.bytedance.android.livesdk.dataChannel.DeepLinkAutoLinkToLiveModeChannel
import com.bytedance.android.livesdk.dataChannel.DeepLinkLiveModeChannel
import com.bytedance.android.livesdk.dataChannel.GameGuideChangeLiveModeChannel
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.dataChannel.LiveStudioTagShowChannel
import com.bytedance.android.livesdk.dataChannel.PreviewLiveStudioTipsClickEvent
import com.bytedance.android.livesdk.dataChannel.PreviewPageSelectLiveMode
import com.bytedance.android.livesdk.dataChannel.RoomCreateInfoChannel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAnchorCreateRoomOptimize102Setting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveNoPermissionDisplaySwitch
import com.bytedance.android.livesdk.livesetting.broadcast.LivePreviewComponentsSimplifyTypeSetting
import com.bytedance.android.livesdk.model.AnchorLiveManagerEntranceInfo
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.user.ApplyLivePermission
import com.bytedance.android.livesdkapi.user.DetailLivePermission
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.collections.ListProtector
import online.lihon.tiktok.R
import webcast.api.room.LiveManagerEntranceInfo

class PreviewLiveModeWidget : PreviewWidget() {
    /**
     * Stays false until setSelectedIndex first reports a valid index, so the first take-type event
     * is tagged "show" and later ones "click".
     */
    var liveModeClicked = false
    /**
     * -1 means nothing is selected; every list access with it goes through isValidIndex.
     */
    var selectedIndex = -1
    val detailPermission: DetailLivePermission? = DataChannelGlobal.get(
        DetailLivePermissionChannel::class.java
    )
    val approvedPermission: ApplyLivePermission? = DataChannelGlobal.get(
        ApplyLivePermissionChannel::class.java
    )
    /**
     * Each flag is true if either the detailed permission or the approved application grants it; a
     * missing object from the global channel falls through orFalse.
     */
    val videoAllowed = detailPermission?.videoPermission.orFalse()
            || approvedPermission?.videoApplyPermission.orFalse()
    val thirdPartyAllowed = detailPermission?.obsPermission.orFalse()
            || approvedPermission?.obsApplyPermission.orFalse()
    val screenAllowed = detailPermission?.screenPermission.orFalse()
            || approvedPermission?.screenApplyPermission.orFalse()
    /**
     * && binds tighter than ||, so this is enableLiveStudio OR (enableShowLiveStudio AND
     * videoPermission): with enableLiveStudio false and enableShowLiveStudio true, the result
     * follows videoPermission.
     */
    val liveStudioAllowed = detailPermission?.enableLiveStudio.orFalse()
            || detailPermission?.enableShowLiveStudio.orFalse()
            && detailPermission?.videoPermission.orFalse()
    /**
     * Voice has no applied-permission counterpart and depends only on the detailed permission.
     */
    val liveVoiceAllowed = detailPermission?.enableLiveVoice.orFalse()

    /**
     * Set by PreviewLiveModeSwitchLockEvent; selectMode honours it only while
     * LiveAnchorCreateRoomOptimize102Setting is enabled.
     */
    var modeSwitchLocked = false
    /**
     * The order of this list is the on-screen order, and selectedIndex, activateMode and
     * scrollToMode all index into it.
     */
    val modeItems = ArrayList<ModeItem>(0)

    val modeAdapter = ModeListAdapter(this)
    /**
     * Set while the go-live loading indicator is shown, so restoreSelectedMode runs once when it
     * hides.
     */
    var pendingModeSync = false

    override fun getLayoutId(): Int {
        return R.layout.iaj
    }

    override val isPersistent: Boolean
        get() = false

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }

    override fun initWidget() {
        super.initWidget()
        LogReporter2.report("preview_live_mode_widget_process",
            RequestPriority.LOW, { "initWidget" }, 58
        )
        LogReporter2.report("preview_live_mode_log",
            RequestPriority.LOW, { "modes=${modeItems.map { it.mode }}" }, 58
        )
        // When the no-permission display is switched on and the global flag is true, video and
        // screen entries are listed even without those permissions.
        val showNoPermission = LiveNoPermissionDisplaySwitch.enable()
                && DataChannelGlobal.get(NoPermissionChannel::class.java) == true
        val needShowScreen = screenAllowed || showNoPermission
        // Voice is added first, so when allowed it sits at index 0. It uses two separately tinted
        // copies of a theme drawable for the normal and selected states, and -1 for both icon
        // resource ids.
        if (liveVoiceAllowed) {
            var normalIcon = ColorUtils3.getAttrDrawable(R.attr.ebx, context)
            if (normalIcon != null) {
                normalIcon.setTint(ResourceUtils.getColor(R.color.bc))
            }
            var selectedIcon = ColorUtils3.getAttrDrawable(R.attr.ebx, context)
            if (selectedIcon != null) {
                selectedIcon.setTint(ResourceUtils.getColor(R.color.bg))
            }

            val modeItem = ModeItem(
                ResourceUtils.getString(R.string.ema),
                -1,
                -1,
                LiveMode.LIVE_VOICE,
                false,
                normalIcon,
                selectedIcon
            )

            modeItems.add(modeItem)
            initRedDot(RedDotType.LIVE_BROADCAST_PREVIEW_VOICE_CHAT,
                "fixed",
                RedDotType.LIVE_BROADCAST_PREVIEW_VOICE_CHAT.getCurrentId()
            )
            // Refreshes only the voice row when its red dot changes, using the same plus-one
            // adapter offset.
            observeRedDot(null, this, null, RedDotType.LIVE_BROADCAST_PREVIEW_VOICE_CHAT) {
                modeAdapter.notifyItemChanged(modeItems.indexOf(modeItem) + 1)
            }

        }
        if (videoAllowed || showNoPermission) {
            modeItems.add(
                ModeItem(
                ResourceUtils.getString(R.string.e9f),
                R.drawable.egt,
                R.drawable.egu,
                LiveMode.VIDEO
            )
            )
        }
        if (needShowScreen) {
            modeItems.add(ModeItem(
                ResourceUtils.getString(R.string.dng),
                R.drawable.egq,
                R.drawable.egr,
                LiveMode.SCREEN_RECORD
            ))
        }
        if (liveStudioAllowed) {
            modeItems.add(ModeItem(
                ResourceUtils.getString(R.string.dok),
                R.drawable.egg,
                R.drawable.egh,
                LiveMode.LIVE_STUDIO
            ))
        }
        if (thirdPartyAllowed) {
            modeItems.add(ModeItem(
                ResourceUtils.getString(R.string.eqn),
                R.drawable.eg8,
                R.drawable.eg9,
                LiveMode.THIRD_PARTY
            ))

        }
        // The manager tab is added only when the entrance info belongs to the signed-in user and
        // explicitly asks for the entrance.
        if (ShowLiveManagerEntranceSetting.isEnable()) {
            var entranceInfoReply: AnchorLiveManagerEntranceInfo? = BannerSettings2.getEntranceInfo()
            if (entranceInfoReply != null && entranceInfoReply.anchorId == UserService.getInstance().user().getCurrentUser().getId()) {
                if (entranceInfoReply?.entranceInfo?.showLiveManagerEntrance == true) {
                    addLiveManagerTab(entranceInfoReply?.entranceInfo)
                }
            }
        }

        // If video is allowed and is the only entry, the widget hides itself and publishes that on
        // PreviewHideLiveModeChannel instead of binding the list.
        if (LivePreviewComponentsSimplifyTypeSetting.inExperiment() && videoAllowed && modeItems.size == 1) {
            dataChannel?.put(PreviewHideLiveModeChannel::class.java, true)
            hide()
        } else {
            // Sends one entrance-show analytics event per listed mode.
            for (item in modeItems) {
                val event = EventFactory.create("livesdk_live_take_type_entrance_show")
                event.put(UserService.getInstance().user().getCurrentUserId(), "anchor_id")
                event.put(LiveModeUtils.getModeName(item.mode), "show_live_type")
                event.send()
            }

            val modeRecyclerView = getModeRecyclerView()
            modeAdapter.apply {
                recyclerView = modeRecyclerView
            }
            modeRecyclerView?.setAdapter(modeAdapter)
            modeAdapter.setItems(modeItems)
        }
        // The gesture detector is attached in both branches, including when the widget was hidden
        // above.
        getModeRecyclerView()?.let {
            it.listView.addOnItemTouchListener(ModeGestureDetector(it.context, it.listView, ModeTouchListener(this)))
        }
        // The same ModeScrollListener is registered on both the layout manager and the list view,
        // each of whose callback lists is created on first use.
        getModeRecyclerView()?.let { modeListView ->
            val modeScrollListener = ModeScrollListener(this)
            val layoutManager = modeListView.modeLayoutManager
            if (layoutManager is ModeLayoutManager) {
                if (layoutManager.scrollCallbacks == null) {
                    layoutManager.scrollCallbacks = ArrayList()
                }
                (layoutManager.scrollCallbacks as ArrayList<ModeScrollCallback>).add(modeScrollListener)
            }
            modeListView.listView?.let { listView ->
                if (listView.scrollCallbacks == null) {
                    listView.scrollCallbacks = ArrayList()
                }
                listView.scrollCallbacks?.let { (it as ArrayList<ModeScrollCallback>).add(modeScrollListener) }
            }
        }
        // Posted so it runs after layout; scrollToMode falls back to the first entry if the
        // current mode is not listed.
        view?.let {
            HandlerHook.viewPost(it, Runnable {
                CurrentLiveMode.liveMode?.let { mode -> scrollToMode(mode, false) }
            })
        }
        dataChannel?.let { dataChannel ->
            dataChannel.observe(this, PreviewLiveStudioTipsClickEvent::class.java) {
                // If no studio entry exists, indexOfFirst gives -1 and activateMode ignores it.
                activateMode(
                    modeItems.indexOfFirst { it.mode == LiveMode.LIVE_STUDIO },
                    true
                )
            }
            dataChannel.observe(this, DeepLinkAutoLinkToLiveModeChannel::class.java) {
                selectMode(this, it, false)
            }
            dataChannel.observe(this, GameGuideChangeLiveModeChannel::class.java) {
                selectMode(this, it, true, "live_guide_mode",)
            }
            // These step from selectedIndex, and an out-of-range step is dropped by activateMode.
            // When the optimize setting is on, both events are ignored.
            dataChannel.observe(this, SwitchToNextLiveModeEvent::class.java) {
                if (LiveAnchorCreateRoomOptimize102Setting.enable()) return@observe
                activateMode(selectedIndex + 1, true)
            }
            dataChannel.observe(this, SwitchToPreviousLiveModeEvent::class.java) {
                if (LiveAnchorCreateRoomOptimize102Setting.enable()) return@observe
                activateMode(selectedIndex - 1, true)
            }
            // Showing the loading state arms pendingModeSync; hiding it re-scrolls to the stored
            // mode once and disarms it.
            dataChannel.observe(this, PreviewGoLiveLoadingEvent::class.java) {
                if (LiveAnchorCreateRoomOptimize102Setting.enable()) return@observe
                if (!it.isShow) {
                    if (pendingModeSync) {
                        restoreSelectedMode()
                        pendingModeSync = false
                    }
                } else {
                    pendingModeSync = true
                }
            }
            dataChannel.observe(this, PreviewLiveModeSwitchLockEvent::class.java) {
                modeSwitchLocked = it.lock
                // On unlock with the optimize setting on, the current mode is announced again to
                // the live list helper.
                if (LiveAnchorCreateRoomOptimize102Setting.enable()&& !modeSwitchLocked) {
                    ListHelper.getInstance().getLive()?.let {
                        it.onLiveModeChanged(CurrentLiveMode.liveMode)
                    }
                }
            }
            // A null room info or a null game default mode is ignored; otherwise that mode is
            // selected without smooth activation.
            dataChannel.observeNullable(this, RoomCreateInfoChannel::class.java) { roomData ->
                val gameDefaultMode = roomData?.gameDefaultLiveModeForPreview
                if (gameDefaultMode != null) {
                    selectMode(this@PreviewLiveModeWidget, gameDefaultMode, false, "game_default_mode")
                }
            }

            dataChannel.observe(this, SwitchLiveModeChannel::class.java) {
                // Maps an integer from the deep-link channel; any other value, including 3, falls
                // back to VIDEO.
                val mode = when (it) {
                    1 -> {
                        LiveMode.VIDEO
                    }
                    2 -> {
                        LiveMode.SCREEN_RECORD
                    }
                    4 -> {
                        LiveMode.LIVE_STUDIO
                    }
                    5 -> {
                        LiveMode.THIRD_PARTY
                    }
                    else -> {
                        LiveMode.VIDEO
                    }
                }
                selectMode(this@PreviewLiveModeWidget, mode, false, "app_deep_link")
            }


        }
        // A global event, not a widget channel, that activates the video entry with smooth
        // activation.
        DataChannelGlobal.observe(
            this, this,
            SmoothScrollToVideoEvent::class.java
        ) {
            activateMode(modeItems.indexOfFirst { it.mode == LiveMode.VIDEO }, true)
        }
        view?.let {
            HandlerHook.viewPost(it, Runnable {
                // Posted so the highlight matches CurrentLiveMode after setWidgetCallback; a mode
                // not in the list gives -1 and leaves no row selected.
                setSelectedIndex(modeItems.indexOfFirst { item -> item.mode == CurrentLiveMode.liveMode })
            })
        }
        if (liveStudioAllowed) {
            DataChannelBus.emit(LiveStudioTagShowChannel::class)
        }
    }

    /**
     * Inserts the manager tab at a position chosen from the existing entries. Example: with
     * [VIDEO, SCREEN_RECORD, LIVE_STUDIO, THIRD_PARTY] and the coexist setting off, studio is
     * removed. Outside group "1" the tab goes after screen at index 2, giving [VIDEO,
     * SCREEN_RECORD, LIVE_MANAGER, THIRD_PARTY]; in group "1" it goes at index 1, before screen.
     */
    fun addLiveManagerTab(entranceInfo: LiveManagerEntranceInfo?) {
        val isReplace = LiveManagerCoexistLiveStudioSetting.isEnable()
        var insertIndex: Int
        if (!isReplace) {
            modeItems.removeAll { it.mode == LiveMode.LIVE_STUDIO }
        }
        // Taken after any studio removal, so the fallback is the end of the current list.
        val defaultIndex = modeItems.size
        // 手游位置
        val screenIndex = modeItems.indexOfFirst { it.mode == LiveMode.SCREEN_RECORD }
        // With the coexist setting on, the tab goes in front of the first of screen, studio or
        // third party that exists, otherwise at the end.
        insertIndex = if (isReplace) {
            // 自制直播位置
            val idIndex = modeItems.indexOfFirst { it.mode == LiveMode.LIVE_STUDIO }
            // 第三方位置
            val thirdIndex = modeItems.indexOfFirst { it.mode == LiveMode.THIRD_PARTY }

            screenIndex.takeIf { it >= 0 }
                ?: idIndex.takeIf { it >= 0 }
                        ?: thirdIndex.takeIf { it >= 0 }
                        ?: defaultIndex
        } else {
            if (entranceInfo?.libraExperimentGroup == "1")
                screenIndex.takeIf { it >= 0 } ?: defaultIndex
            else
                screenIndex.takeIf { it >= 0 }
                        ?.plus(1)
                        ?: defaultIndex
        }

        // Any exception from the insert or the adapter update is caught and dropped, so initWidget
        // carries on.
        try {
            modeItems.add(insertIndex, ModeItem
                (
                entranceInfo?.bottomLiveManagerTabName ?: "",
                R.drawable.ege,
                R.drawable.egf,
                LiveMode.LIVE_MANAGER
            ))
            modeAdapter.setItems(modeItems)
        } catch (e: Exception) {
            // 不崩溃
        }
    }
    fun scrollToMode(mode: LiveMode, smoothScroll: Boolean) {
        // A mode missing from the list scrolls to the first entry.
        val scrollToPos = modeItems.indexOfFirst { it.mode == mode }.let { if (it == -1) 0 else it }
        // Both branches scroll to the same adapter position; only the scroll helper's
        // instantScroll flag differs.
        if (smoothScroll) {
            getModeRecyclerView()?.let {
                it.scrollHelper.instantScroll = false
                it.listView.smoothScrollToPosition(scrollToPos + 1)
            }

        } else {
            getModeRecyclerView()?.let {
                it.scrollHelper.instantScroll = true
                it.listView.smoothScrollToPosition(scrollToPos + 1)
            }
        }
    }

    fun isValidIndex(index: Int): Boolean {
        // For an empty list the range is 0..-1, so every index, including -1, is invalid.
        return index in 0..modeItems.size - 1
    }

    /**
     * The mode name from LiveModeParamChannel, or an empty string when the channel or the name is
     * null.
     */
    val initialModeParam: String
        get() {
            return dataChannel?.get(LiveModeParamChannel::class.java)
                ?.let { it ->
                    it.modeName
                }?.let { it ->
                    return@let it
                } ?: ""
        }

    /**
     * Null whenever the widget's view is not a ModeRecyclerView, which makes every list operation
     * here a no-op.
     */
    fun getModeRecyclerView() = view as? ModeRecyclerView

    /**
     * Moves the selected flag from the old entry to the new one and refreshes both rows. For
     * example, 0 to 2 notifies adapter positions 1 and 3. It then stores the index and, for a
     * valid index, sends the take-type analytics event.
     */
    fun setSelectedIndex(index: Int, convertFrom: String? = null, templateId: String? = null) {
        if (selectedIndex == index) return
        if (selectedIndex != index) {
            if (isValidIndex(selectedIndex)) {
                ListProtector.get(modeItems, selectedIndex).selected = false
            }
            if (isValidIndex(index)) {
                ListProtector.get(modeItems, index).selected = true
            }
        }

        if (selectedIndex != index) {
            getModeRecyclerView()?.listView?.adapter?.notifyItemChanged(selectedIndex + 1)
            getModeRecyclerView()?.listView?.adapter?.notifyItemChanged(index + 1)
        }
        if (selectedIndex != index) {
            selectedIndex = index
        }

        // convert_from and template_id are attached only when non-empty, as passed from
        // selectMode.
        if (isValidIndex(index)) {
            val modeChineseText = LiveModeUtils.getModeName(ListProtector.get(modeItems, index).mode)
            val event = EventFactory.create("livesdk_live_take_type_show")
            event.put(UserService.getInstance().user().getCurrentUserId(), "anchor_id")
            event.put(if (liveModeClicked) "click" else "show", "action_type")
            event.put(if (detailPermission?.screenPermission == true) 1 else 0, "screen_share_permission")
            if (!TextUtils.isEmpty(convertFrom)) event.put(convertFrom, "convert_from")
            if (!TextUtils.isEmpty(templateId)) event.put(templateId, "template_id")
            event.setTakeType(modeChineseText)
            event.send()
            liveModeClicked = true
        }
    }

    /**
     * Invalid indices are ignored. With smoothScroll the mode is only written to the deep-link and
     * mode channels for listeners to act on; without it, setCurrentMode performs the full update.
     * Either way, choosing voice clears its red dot.
     */
    fun activateMode(smoothScrollToIndex: Int, smoothScroll: Boolean) {
        if (!isValidIndex(smoothScrollToIndex)) return
        val mode = ListProtector.get(modeItems, smoothScrollToIndex)
        if(smoothScroll) {
            dataChannel?.put(DeepLinkLiveModeChannel::class.java, mode.mode)
            dataChannel?.put(LiveModeChannel::class.java, mode.mode)
        } else {
            setCurrentMode(mode.mode)
        }

        if (mode.mode == LiveMode.LIVE_VOICE) {
            clearRedDot(RedDotType.LIVE_BROADCAST_PREVIEW_VOICE_CHAT)
        }

    }

    /**
     * CurrentLiveMode is written first, so onLiveModeChanged reads the new value; then the store,
     * both widget channels and the global LiveModeEvent follow.
     */
    fun setCurrentMode(liveMode: LiveMode) {
        CurrentLiveMode.liveMode = liveMode
        ListHelper.getInstance().getLive()?.let {
            it.onLiveModeChanged(CurrentLiveMode.liveMode)
        }
        LiveModeStore.getInstance().setLiveMode(liveMode)
        
        dataChannel?.put(LiveModeChannel::class.java, liveMode)
        dataChannel?.put(PreviewPageSelectLiveMode::class.java, liveMode)
        DataChannelGlobal.post(LiveModeEvent::class.java, liveMode)
    }

    /**
     * Returns early when LiveModeChannel holds no mode. Otherwise it jumps to the first row, then
     * posts a smooth scroll to the stored mode so it starts after that jump.
     */
    fun restoreSelectedMode() {
        val selectedMode = dataChannel?.get(LiveModeChannel::class.java)?: return
        getModeRecyclerView()?.let {
            it.scrollHelper.instantScroll = true
            it.listView.smoothScrollToPosition(1)
        }
        view?.let {
            HandlerHook.viewPost(it, Runnable { scrollToMode(selectedMode, true) })
        }
    }

    /**
     * Picks the starting mode when the callback is attached, from an explicit mode parameter if
     * present, otherwise from the user's saved mode.
     */
    override fun setWidgetCallback(widgetCallback: WidgetCallback?) {
        super.setWidgetCallback(widgetCallback)
        val initialMode = if (initialModeParam.isNotEmpty()) {
            // Unknown parameter names select VIDEO.
            when (initialModeParam) {
                "screenshot" -> LiveMode.SCREEN_RECORD
                "obs" -> LiveMode.THIRD_PARTY
                "livevoice" -> LiveMode.LIVE_VOICE
                "livestudio" -> LiveMode.LIVE_STUDIO
                else -> LiveMode.VIDEO
            }

        } else {
            // Any exception, such as a null callback through !!, a failed User cast or an unknown
            // name passed to LiveMode.valueOf, falls back to VIDEO.
            try {
                val historyModeString = LiveModeResolver.getSavedMode(widgetCallback!!.getFragment().context, (UserService.getInstance().user().getCurrentUser() as User).getIdStr())
                LiveMode.valueOf(historyModeString)
            } catch (e: Exception) {
                LiveMode.VIDEO
            }
        }
        // The first allowed mode in this fixed priority order; with no permissions at all it is
        // VIDEO.
        val firstViewModeStringId = when {
            videoAllowed -> LiveMode.VIDEO
            screenAllowed -> LiveMode.SCREEN_RECORD
            thirdPartyAllowed -> LiveMode.THIRD_PARTY
            liveStudioAllowed -> LiveMode.LIVE_STUDIO
            liveVoiceAllowed -> LiveMode.LIVE_VOICE
            else -> LiveMode.VIDEO
        }
        // A requested mode is kept only if permitted, otherwise the fallback is used. Example: a
        // saved SCREEN_RECORD with screenAllowed false and videoAllowed true becomes VIDEO. VIDEO
        // and any unlisted mode always take the fallback.
        val selectedMode = when (initialMode) {
            LiveMode.SCREEN_RECORD -> {
                if (screenAllowed) {
                    LiveMode.SCREEN_RECORD
                } else {
                    firstViewModeStringId
                }
            }
            LiveMode.THIRD_PARTY -> {
                if (thirdPartyAllowed) {
                    LiveMode.THIRD_PARTY
                } else {
                    firstViewModeStringId
                }
            }
            LiveMode.LIVE_STUDIO -> {
                if (liveStudioAllowed) {
                    LiveMode.LIVE_STUDIO
                } else {
                    firstViewModeStringId
                }
            }
            LiveMode.LIVE_VOICE -> {
                if (liveVoiceAllowed) {
                    LiveMode.LIVE_VOICE
                } else {
                    firstViewModeStringId
                }
            }
            else -> {
                firstViewModeStringId
            }
        }
        setCurrentMode(selectedMode)
    }

    companion object {
        @JvmStatic
        fun selectMode(
            widget: PreviewLiveModeWidget,
            mode: LiveMode,
            smoothScroll: Boolean = true,
            convertFrom: String? = null,
            templateId: String? = null
        ) {
            // The lock blocks selection only while the optimize setting is enabled.
            if (LiveAnchorCreateRoomOptimize102Setting.enable() && widget.modeSwitchLocked) return
            // Modes without a permission flag, such as LIVE_MANAGER, are always allowed. Only a
            // refused studio selection shows a toast; other refusals return silently.
            val isAllowed = when (mode) {
                LiveMode.VIDEO -> widget.videoAllowed
                LiveMode.SCREEN_RECORD -> widget.screenAllowed
                LiveMode.THIRD_PARTY -> widget.thirdPartyAllowed
                LiveMode.LIVE_STUDIO -> widget.liveStudioAllowed
                LiveMode.LIVE_VOICE -> widget.liveVoiceAllowed
                else -> true
            }
            if (!isAllowed) {
                if (mode == LiveMode.LIVE_STUDIO) {
                    ToastUtils.show(R.string.edi)
                }
                return
            }
            // A permitted mode that has no list entry does nothing.
            val index = widget.modeItems.indexOfFirst { it.mode == mode }
            if (index != -1) {
                // The list scroll always runs with instantScroll false; the smoothScroll argument
                // only decides how activateMode applies the mode, after the highlight is updated.
                widget.getModeRecyclerView()?.let {
                    it.scrollHelper.instantScroll = false
                    it.listView.smoothScrollToPosition(index + 1)
                }
                widget.setSelectedIndex(index, convertFrom, templateId)
                widget.activateMode(index, smoothScroll)
            }
        }
    }
}
