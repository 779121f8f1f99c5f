/*
 * Runs the anchor side of the multi-guest shared background: it decides whether the
 * shared-background entry is usable, fetches background effects by resource id, sends the anchor's
 * choice to the server through updateAnchorPanelSettings, and downloads and applies AIGC wallpaper
 * images by URL. UI-facing values live in AnchorSharedBgState and change through setState, while
 * plain fields track in-flight downloads, the chosen sticker and the click source. onCreate
 * registers scene, layout and link-mic listeners and subscribes the stale-AIGC reset, and
 * onDestroy removes the same listener instances, so the two must be paired. Link-state ability
 * events reach applyAigcWallpaper, resumeSharedBg and updateSharedBgUi through
 * bindLinkStateAbility. Companion helpers hold the static checks and server calls that need no
 * instance.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.anchor

import app.ui.AbilityHost
import app.ui.AbilityKeyA
import app.ui.AbilityKeyB
import app.ui.AbilityKeyC
import app.ui.AbilityRegistry
import app.ui.AigcDownloadCallback
import app.ui.AigcImageCallback
import app.ui.AigcWallpaperUtil
import app.ui.AnchorLinkState
import app.ui.AnchorSharedBgState
import app.ui.AppConfig3
import app.ui.AppContext
import app.ui.ApplySharedBgCallback
import app.ui.AudioSettings
import app.ui.BackgroundMode2
import app.ui.BattleInviteGuard
import app.ui.ChannelIdProvider
import app.ui.ClickSharedBgCallback
import app.ui.ClickSource
import app.ui.CoHostScene
import app.ui.DebugLogger2
import app.ui.DialogCallback
import app.ui.DialogListener
import app.ui.EffectCallback2
import app.ui.EntityDialogParams
import app.ui.FeatureFlags79
import app.ui.FeatureGate21
import app.ui.FlagChecker
import app.ui.FragmentManagerKey
import app.ui.GiftConfig2
import app.ui.IoScheduler
import app.ui.LayoutMode
import app.ui.LayoutModeResolver
import app.ui.LinkIdChannel
import app.ui.LinkMicController2
import app.ui.LinkMicManager
import app.ui.LinkModeChecker
import app.ui.LinkStateListener
import app.ui.Logger13
import app.ui.MultiGuestHolderProvider
import app.ui.MutableBlockCountProperty
import app.ui.NoopCallback
import app.ui.ParamsBundle
import app.ui.PlayToolType
import app.ui.PlaybookLayoutUtil
import app.ui.PlaybookStateListener
import app.ui.PreviewRoomKey
import app.ui.RedDotType
import app.ui.ResultHolder
import app.ui.ResumeSharedBgCallback
import app.ui.RoomDataKey
import app.ui.RoomIdProvider
import app.ui.SchedulerProvider
import app.ui.ScopedLinkInjector
import app.ui.SelectCallback
import app.ui.ServiceLocator18
import app.ui.ServiceLocator7
import app.ui.ServiceLocator9
import app.ui.SharedBgController
import app.ui.SharedBgFetchTask
import app.ui.SharedBgFetcher
import app.ui.SharedBgLayoutListener
import app.ui.SharedBgSceneListener
import app.ui.SharedBgSelectCallback
import app.ui.SharedBgUiState
import app.ui.StateFlowFactory
import app.ui.StringSanitizer
import app.ui.StringUtils6
import app.ui.SubscribeConfig2
import app.ui.TimeFormatter2
import app.ui.ToastUtils
import app.ui.ToolStateEntry
import app.ui.ToolbarEventListener
import app.ui.TraceLogger2
import app.ui.ViewAnimator5

import android.content.Context
import android.text.TextUtils

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.live.liveinteract.multiguestv3.AigcWallpaperStatus
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiLiveApi
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.AigcWallpaperUrlEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.getPlaybookHolder
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.ToolsTypeStateUpdateEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.viewmodel.AigcWallpaperAnchorViewModel
import com.bytedance.android.live.liveinteract.platform.statemanager.iablility.ILinkStateAbility
import com.bytedance.android.live.uikit.reddot.clearRedDot
import com.bytedance.android.livesdk.LiveDialogFragment
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestAigcWallpaperResetStaleSessionSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestAndroidBackgroundOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestVideoShareBgNewPanelSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LiveAbLabelSetting
import com.bytedance.android.livesdk.model.ShareBgMultiEffectChannel
import com.bytedance.android.livesdk.model.SharedBgStatusChangeEvent
import com.bytedance.android.livesdk.model.SharedEffect
import com.bytedance.android.livesdk.util.isSceneRunning
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.effectmanager.common.utils.MD5Utils

/**
 * Acts as the shared-background scene for the toolbar (isRunning, end, getSceneName) and as a
 * link-state listener, with all visible state kept in AnchorSharedBgState.
 */
open class MultiGuestSharedBgAnchorViewModel : AssemViewModel<AnchorSharedBgState>(), 
    ToolbarEventListener, 
    LinkStateListener {

    /**
     * Optional; every use goes through a null check or safe call, and onDestroy sets it back to
     * null, so calls after destroy skip channel posts.
     */
    var dataChannel: DataChannel? = null
    /**
     * Written by applySelectedSharedBg before the server request, including null when the
     * background is being cleared.
     */
    var selectedEffect: LiveEffect? = null
    var bgController: SharedBgController? = null
    /**
     * Where the last click or apply came from; applyUserAigcShareBg uses it in place of the
     * caller's source when the request does not come from the AIGC panel.
     */
    var sharedBgSource: String = DEFAULT_SOURCE
    /**
     * Fallback for previousItemId in applyUserAigcShareBg when the caller passes an empty itemId.
     */
    var currentImageUrl: String? = ""
    /**
     * Index passed on in place of the caller's index for requests that do not come from the AIGC
     * panel; -1 until assigned.
     */
    var sharedBgIndex: Int = -1
    /**
     * Guard against starting the same AIGC download twice: applyUserAigcShareBg sets it before
     * downloading and returns early while it still equals the requested URL.
     */
    var downloadingUrl: String? = null
    /**
     * URL of the AIGC wallpaper last sent to download by applyAigcWallpaper, kept to drop repeated
     * requests for the same URL; set to null when the wallpaper is cleared.
     */
    var aigcImageUrl: String? = null
    /**
     * Sticker chosen through resume or apply, held apart from state.stickerId; handleApplySharedBg
     * stores null for an empty target.
     */
    var stickerId: String? = null
    var wallpaperPending: Boolean = false
    /**
     * Runs SharedBgFetchTask lookups when the new shared-background panel setting is on.
     */
    val sharedBgFetcher: SharedBgFetcher = SharedBgFetcher()

    /**
     * Built at creation from global checks: the current layout, the feature flag combined with the
     * persisted red-dot setting, and the link engine status from updatePromptText; the remaining
     * fields start empty or zero.
     */
    override fun defaultState(): AnchorSharedBgState {
        val isSingleScreen = isSingleScreenLayout()
        val isEnabled = StringSanitizer.isFeatureEnabled(true) && AppConfig3.SHARED_BG_RED_DOT.getValue() == true
        val showCoreRedDot = updatePromptText()
        return AnchorSharedBgState(isSingleScreen, isEnabled, false, null, "", null, showCoreRedDot, 0)
    }

    /**
     * The scene counts as running only while state.enable is true.
     */
    override fun isRunning(): Boolean {
        return state.enable
    }

    override fun end() {
    }

    /**
     * Runs on state changes through subscribeInternal in onCreate. When the layout can no longer
     * show a wallpaper and the channel still marks AIGC wallpaper as active, it clears the
     * channel's AIGC status, link id (-1) and URL (""). resetDone makes that happen once per
     * unsupported stretch: support true, then false with status true, resets once; later state
     * changes skip until updatePromptText is true again and re-arms the flag.
     */
    fun resetStaleAigcState() {
        if (!MultiGuestAigcWallpaperResetStaleSessionSetting.isEnable()) {
            return
        }
        // A true result means the layout still supports the wallpaper, so nothing is reset and the
        // next loss of support may reset again.
        if (updatePromptText()) {
            resetDone = false
            return
        }
        val dataChannel = this.dataChannel
        if (dataChannel != null && dataChannel.get(AigcWallpaperStatus::class.java) == true) {
            if (resetDone) {
                return
            }
            resetDone = true
            TraceLogger2.info(TAG, "resetAigcLocalStateOnLayoutForceRemoveIfNeed: layout no longer supports wallpaper, reset anchor local aigc state")
            val dataChannel2 = this.dataChannel
            dataChannel2?.put(AigcWallpaperStatus::class.java, false)
            val dataChannel3 = this.dataChannel
            dataChannel3?.set(LinkIdChannel::class.java, -1L)
            val dataChannel4 = this.dataChannel
            dataChannel4?.put(AigcWallpaperUrlEvent::class.java, "")
        }
    }

    /**
     * Set after one reset and cleared when support returns, so repeated state updates do not post
     * the same channel values over and over.
     */
    var resetDone = false
    /**
     * Asked to apply an empty wallpaper (type 4) when the anchor opens the shared-background entry
     * while aigcWallpaperActive is true.
     */
    var aigcViewModel: AigcWallpaperAnchorViewModel? = null
    var aigcWallpaperActive: Boolean = false
    var wallpaperCallback: BackgroundMode2? = null
    /**
     * The select dialog currently shown, if any; a new one replaces it after dismissing it, and
     * its dismiss listener sets this back to null.
     */
    var selectDialog: LiveDialogFragment? = null
    /**
     * Its value is cleared in onDestroy.
     */
    val resultHolder: ResultHolder = ResultHolder()

    val stateFlow = StateFlowFactory.create<Any?>(null)
    /**
     * The two listeners and the lazy observer below are single instances so that onDestroy removes
     * exactly the objects onCreate added.
     */
    val sceneListener = SharedBgSceneListener(this)
    val sharedBgLayoutListener = SharedBgLayoutListener(this)
    /**
     * Created on first access, which happens in onCreate when it is added to LinkMicManager.
     */
    val observerLazy: Lazy<PlaybookStateListener> = lazy { PlaybookStateListener(this) }
    /**
     * Handed to the background dialog as its selection callback.
     */
    val selectCallback = SelectCallback(this)

    var dialogShown: Boolean = false
    /**
     * The URL is forced to "" only when both the shared-background feature and AIGC are off, which
     * turns the call into a clear. A URL equal to state.imageUrl changes nothing; an empty or null
     * URL clears the image URL and file path; a URL equal to aigcImageUrl is already downloading
     * and is ignored; any other URL is recorded and downloaded. For example, with state.imageUrl
     * "a" and URL "b" not yet requested, aigcImageUrl becomes "b" and the download starts.
     */
    fun applyAigcWallpaper(it: String?) {
        var aigcWallpaperUrl = it
        TraceLogger2.info(TAG, "from LinkState onApplyAigcWallpaperForAnchor, aigcWallpaperUrl = $aigcWallpaperUrl, settingEnable = ${StringSanitizer.isFeatureEnabled(true)}, aigcEnable = ${AigcWallpaperUtil.isAigcEnabled()}")
        if (!StringSanitizer.isFeatureEnabled(true) && !AigcWallpaperUtil.isAigcEnabled()) {
            aigcWallpaperUrl = ""
        }
        TraceLogger2.info(TAG, "from LinkState wallpaper apply aigc bg, getState().imageUrl = ${state.imageUrl}  aigcWallpaperUrl = $aigcWallpaperUrl")
        if (state.imageUrl == aigcWallpaperUrl) {
            return
        }
        if (aigcWallpaperUrl == null || aigcWallpaperUrl.length == 0) {
            TraceLogger2.info(TAG, "clear aigc bg $aigcWallpaperUrl")
            setState { copy(imageUrl = "", imageFilePath = null) }
            aigcImageUrl = null
        } else if (aigcImageUrl == aigcWallpaperUrl) {
            TraceLogger2.info(TAG, "from LinkState wallpaper  apply aigc bg, ignore duplicate loading")
        } else {
            aigcImageUrl = aigcWallpaperUrl
            Logger13.warn(TAG, "from LinkState wallpaper downloadImage: $aigcWallpaperUrl")
            // The MD5 of the URL is the download key, so the same URL always maps to the same key;
            // AigcImageCallback receives the URL to match the result against.
            StringSanitizer.downloadImage(MD5Utils.getMD5String(aigcWallpaperUrl), aigcWallpaperUrl, AigcImageCallback(this, aigcWallpaperUrl))
        }
    }

    /**
     * Undoes onCreate in reverse: releases the controller, drops the held result, optionally
     * reports the wallpaper tool as off, and removes the three listeners. The data channel is
     * dropped before onCleared, so posts made afterwards through it are skipped.
     */
    override fun onDestroy(owner: AbilityHost) {
        TraceLogger2.debug(TAG, "onDestroy")
        bgController?.release()
        resultHolder.value = null
        if (FeatureFlags79.isEnabled()) {
            // Only when FeatureFlags79 is on, the playbook is told the wallpaper tool is no longer
            // active.
            dataChannel?.post(ToolsTypeStateUpdateEvent::class.java, ToolStateEntry(PlayToolType.WALLPAPER, false))
        }
        ServiceLocator18.current().removeListener(sceneListener)
        ServiceLocator18.current().removeLinkListener(sharedBgLayoutListener)
        LinkMicManager.get().removeListener(observerLazy.value)
        dataChannel = null
        onCleared()
    }

    /**
     * Recomputes enable from whether state.stickerId is non-empty and refreshes the core red-dot
     * flag; source appears only in the log.
     */
    fun updateSharedBgUi(source: String) {
        val enable = isSharedBgEnabled(state.stickerId?.isNotEmpty() == true)
        val showCoreRedDot = updatePromptText()
        Logger13.info(TAG, "updateSharedBgUI source=$source enable=$enable")
        setState(SharedBgUiState(enable, showCoreRedDot))
    }

    /**
     * Connects the three link-state events to this model: key A carries an AIGC wallpaper URL, key
     * B a pair of (flag, resource id) for resuming, and key C only triggers a UI refresh.
     */
    fun bindLinkStateAbility(linkStateAbility: ILinkStateAbility) {
        linkStateAbility.observe(AbilityKeyA, null) { aigcWallpaperUrl -> applyAigcWallpaper(aigcWallpaperUrl) }
        linkStateAbility.observe(AbilityKeyB, null) { sharedBg -> resumeSharedBg(sharedBg.first, sharedBg.second) }
        linkStateAbility.observe(AbilityKeyC, null) { updateSharedBgUi("link_state") }
    }

    override fun onCreate(owner: AbilityHost) {
        TraceLogger2.debug(TAG, "onCreate")
        // Announces this ability before any listener is registered.
        AbilityRegistry.current()?.onAbilityCreated(this)
        // resetStaleAigcState runs on each state update from here on.
        subscribeInternal { resetStaleAigcState() }
        ServiceLocator18.current().addListener(sceneListener)
        ServiceLocator18.current().addLinkListener(sharedBgLayoutListener)
        LinkMicManager.get().addListener(observerLazy.value)
    }

    /**
     * The argument tells whether a sticker id is present. A co-host battle invite always disables.
     * In grid layout, a sticker and a running RTC engine are required, and then a link-mic
     * controller or any counted seat enables it. With no counted seat, layout setting 3 with gate
     * 1 off enables it, and so does gate 1 on with any element whose buildFlag is false. For
     * example: grid, sticker present, engine on, no link mic, and one element with buildFlag false
     * and seat type 0 gives a seat count of 0 and waitingPosition true, so the result is true.
     */
    fun isSharedBgEnabled(stickerId: Boolean): Boolean {
        if (CoHostScene.isActive() && BattleInviteGuard.isInviteActive()) {
            TraceLogger2.info(TAG, "isSharedBgEnable return false, for co-host scene")
            return false
        }
        val linkSession = ServiceLocator18.current().linkSession()
        val rtcEngineOn = linkSession?.isEngineOn() ?: false
        val layoutType = AudioSettings.layoutType()
        // guests on seat, excluding placeholder seats and seats of type 0
        val rtcSeatStatus = ArrayList<Any>()
        for (item in LinkMicManager.get().dataSource.getElements()) {
            if (!item.buildFlag && (item.getPosIdentity() == null || item.getPosIdentity()?.type != 0)) {
                rtcSeatStatus.add(item)
            }
        }
        val rtcSeatStatusSize = rtcSeatStatus.size
        TraceLogger2.debug(TAG, "isSharedBgEnable rtcEngineOn=$rtcEngineOn layoutType=$layoutType")

        var enable = false
        // Null when the zoom service is missing or is not a LinkMicController2, which counts as
        // not link-mic.
        val linkController = ScopedLinkInjector.instance.getService("ZOOM_SERVICE") as? LinkMicController2

        if (layoutType == GiftConfig2.GRID) {
            var waitingPosition = false
            if (FeatureGate21.isEnabled(1)) {
                // Computed only when gate 1 is on; otherwise the waiting-position rule cannot
                // enable the entry.
                waitingPosition = LinkMicManager.get().dataSource.getElements().any { !it.buildFlag }
            }

            if (stickerId && rtcEngineOn) {
                if ((linkController != null && linkController.isLinkMic()) || rtcSeatStatusSize > 0) {
                    enable = true
                } else if (rtcSeatStatusSize == 0) {
                    if (MultiGuestHolderProvider.getHolder()?.getSettings()?.enableShowMultiGuestLayout == 3 && !FeatureGate21.isEnabled(1)) {
                        enable = true
                    } else if (waitingPosition) {
                        enable = true
                    }
                }
            }
        } else {
            // Outside grid layout the seat count is ignored; only the sticker, the engine and the
            // feature switch decide.
            if (stickerId && rtcEngineOn && StringSanitizer.isFeatureOn()) {
                enable = true
            }
        }
        TraceLogger2.debug(TAG, "isSharedBgEnable isSharedBgEnable=$enable")
        return enable
    }

    /**
     * Restores a saved background for the anchor. When both the feature and AIGC are off, the
     * saved background may be cleared on the server and nothing is shown. With the background opt
     * setting on, a false flag and a room that already has background URLs, the saved one is
     * cleared in favor of the room background. Flag 128 stops the resume. Otherwise the effect is
     * fetched and ResumeSharedBgCallback handles the result.
     */
    fun resumeSharedBg(flag: Boolean?, resourceId: String?) {
        if (!StringSanitizer.isFeatureEnabled(true) && !AigcWallpaperUtil.isAigcEnabled()) {
            TraceLogger2.info(TAG, "anchor resumeSharedBg, ignore when feat disable, aigcEnable = ${AigcWallpaperUtil.isAigcEnabled()}")
            if (LiveAbLabelSetting.getIntValue("linkmic_shared_bg_version") <= 0 || !AigcWallpaperUtil.isAigcEnabled()) {
                TraceLogger2.info(TAG, "anchor resumeSharedBg, clear the saved effect when feature setting disable.")
                clearSharedBgInSettings(resourceId)
            }
            return
        }
        if (MultiGuestAndroidBackgroundOptSetting.isOptSetBg()) {
            val room = DataChannelGlobal.get(RoomDataKey::class.java) as Room?
            val background: ImageModel? = room?.background
            val imageUrls: List<String>? = if (room != null && background != null) background.getUrls() else null
            // Only an explicit false matches here; a null flag falls through to the normal resume.
            if (flag == false && imageUrls != null && !imageUrls.isEmpty()) {
                TraceLogger2.info(TAG, "anchor resumeSharedBg, ignore when using opt bg")
                clearSharedBgInSettings(resourceId)
                return
            }
        }

        if (FlagChecker.isFlagSet(128)) {
            return
        }

        TraceLogger2.info(TAG, "anchor resumeSharedBg, sharedBgStickerId=$resourceId")
        // A null resource id ends the call with nothing fetched. A true flag leaves the stickerId
        // field as it is, while false or null stores the resource id before fetching.
        if (resourceId != null) {
            if (flag != true) {
                this.stickerId = resourceId
            }
            fetchShareBgByResourceId(resourceId, ResumeSharedBgCallback(this, resourceId))
        }
    }

    /**
     * Every toast is bound to the current data channel, which is null after onDestroy.
     */
    fun showToast(toastId: Int, message: String) {
        ToastUtils.show(ParamsBundle().apply {
            this.toastId = toastId
            this.enabled = true
            this.dataChannel = this@MultiGuestSharedBgAnchorViewModel.dataChannel
            this.message = message
        })
    }

    /**
     * The category depends only on whether the room is a voice chat. With the new panel setting
     * off, the effect service's data provider performs the lookup, and callback.onFail is called
     * when that provider is missing. With the setting on, the lookup runs as a SharedBgFetchTask
     * on sharedBgFetcher. Either way the callback receives the result, and this method returns
     * nothing.
     */
    fun fetchShareBgByResourceId(resourceId: String, callback: EffectCallback2) {
        Logger13.warn("shared_bg", "anchor_shared_bg_viewmodel fetchShareBgByResourceId resourceId=$resourceId panel=${if (!RoomIdProvider.isVoiceChat() && !MultiGuestVideoShareBgNewPanelSetting.isEnable()) "livebackground" else "multisharebackground"} category=${StringSanitizer.categoryFor(RoomIdProvider.isVoiceChat())}")
        val fetcher = sharedBgFetcher
        val category = StringSanitizer.categoryFor(RoomIdProvider.isVoiceChat())
        if (!MultiGuestVideoShareBgNewPanelSetting.isEnable()) {
            val liveEffectDataProvider = ServiceLocator7.getService(IEffectService::class.java)?.liveEffectDataProvider
            if (liveEffectDataProvider != null) {
                liveEffectDataProvider.fetchEffect(category, resourceId, false, callback)
                return
            }
            callback.onFail()
            return
        }
        fetcher.execute(SharedBgFetchTask(fetcher, category, resourceId, callback))
    }

    /**
     * Returns false only when the anchor entrance is disabled, after showing a toast. Otherwise it
     * records the click source, clears the red dot for good, stops an active AIGC wallpaper, and
     * either fetches the background that is currently applied (ClickSharedBgCallback continues
     * from there) or opens the select dialog directly.
     */
    fun handleClickSharedBg(context: Context, model: ClickSource?): Boolean {
        TraceLogger2.info(TAG, "handleClickSharedBgSettingItem")
        sharedBgSource = when (model) {
            ClickSource.DESIGN_PAGE -> ClickSource.DESIGN_PAGE.value
            ClickSource.PLAYBOOK -> ClickSource.PLAYBOOK.value
            else -> DEFAULT_SOURCE
        }
        // Clearing the red dot persists: the config value is set to false, the red-dot type is
        // cleared and the state flag is dropped, so it does not come back on the next
        // defaultState.
        if (state?.showRedDot == true) {
            AppConfig3.SHARED_BG_RED_DOT.setValue(false)
            clearRedDot(RedDotType.RED_DOT_ANCHOR_SHARE_BACKGROUND_BUTTON)
            setState { copy(showRedDot = false) }
        }
        // A null state or a null flag does not block; only an explicit false does.
        if (state?.anchorEntranceEnable == false) {
            showToast(2131844705, "pm_mt_multiWallpaper_panelScreen_wallpaperEntry_toast")
            return false
        }
        if (aigcWallpaperActive) {
            aigcViewModel?.applyWallpaper(null, null, null, null, 4, true)
        }
        val currentBgEffect = ServiceLocator7.getService(IEffectService::class.java).getCurrentBgEffect()
        if (currentBgEffect != null) {
            fetchShareBgByResourceId(currentBgEffect.getResourceId(), ClickSharedBgCallback(this, context))
            return true
        }
        showSelectSharedBgDialog(context, dataChannel, false)
        return true
    }

    /**
     * Preselects the channel's current effect only when no sticker is applied. When an applied
     * sticker differs from the channel effect, a "has_params" error is reported, a status-change
     * event is posted and the applied sticker is used instead: state.stickerId "a" with channel
     * effect "b" gives canShowSelected false and the dialog opens on "a". The dialog is shown only
     * when the channel holds a FragmentManager. In a preview room it may then switch to grid
     * layout, and it warns when the current sticker cannot be used.
     */
    fun showSelectSharedBgDialog(context: Context, dataChannel: DataChannel?, isPreviewRoom: Boolean) {
        TraceLogger2.info(TAG, "showSelectSharedBgDialog")
        var previousId: String? = null
        val channel = if (dataChannel != null) getShareBgChannel(dataChannel) else null
        val effect = channel?.getCurrentEffect() as SharedEffect?
        val effectId = effect?.id
        val currentStickerId = state.stickerId
        // preselect the effect from the channel only when no sticker is applied yet
        var canShowSelected = StringUtils6.isNotEmpty(effectId) && (currentStickerId == null || currentStickerId.isBlank())
        if (currentStickerId != null && !currentStickerId.isBlank() && currentStickerId != effectId) {
            if (dataChannel != null) {
                val dataDepend = getShareBgChannel(dataChannel)?.getMonitor()
                dataDepend?.reportError("has_params")
                dataChannel.post(SharedBgStatusChangeEvent::class.java, null)
            }
            canShowSelected = false
        }
        // Only one select dialog exists at a time: any earlier one is dismissed before the next is
        // built.
        selectDialog?.dismiss()
        selectDialog = ServiceLocator7.getService(IEffectService::class.java).getLiveBgDialogFragment(
            context,
            dataChannel,
            "multi",
            selectCallback,
            null,
            dialogListener,
            dialogCallback,
            if (canShowSelected) effectId else state.stickerId,
            canShowSelected
        )
        if (dataChannel != null) {
            val fm = dataChannel.get(FragmentManagerKey::class.java) as FragmentManager?
            if (fm != null) {
                TraceLogger2.info(TAG, "show select dialog")
                // Setting the field back to null on dismiss keeps the next call from dismissing a
                // dialog that is already gone.
                selectDialog?.setOnDismissListener { selectDialog = null }
                selectDialog?.show(fm, "link_select_shared_bg_dialog")
                if (dataChannel != null) {
                    // Status 0 is reported only after the dialog has been shown.
                    getShareBgChannel(dataChannel)?.getMonitor()?.reportStatus(0)
                }
            }
        }

        val hasStickerId = !TextUtils.isEmpty(state.stickerId)
        // Only in a preview room, with the feature switch off and a sticker applied, and when a
        // layout mode can be resolved from the settings, the layout switches to grid while keeping
        // the holder's sticker id.
        if (isPreviewRoom) {
            if (!StringSanitizer.isFeatureOn() && hasStickerId) {
                val settings = MultiGuestHolderProvider.getHolder()?.getSettings()
                if (settings != null) {
                    val layoutMode = LayoutModeResolver.resolve(settings)
                    if (layoutMode != null) {
                        TraceLogger2.info(TAG, "show select dialog, auto switch to grid layout")
                        val holder = MultiGuestHolderProvider.getHolder()
                        val currentSettings = holder?.getSettings()
                        if (currentSettings != null) {
                            previousId = MultiGuestHolderProvider.getStickerId(currentSettings)
                        }
                        switchToGridWithBg(layoutMode, previousId)
                    }
                }
            }
        }

        // Runs even when no dialog could be shown, so the toast can appear without a
        // FragmentManager.
        if (!isSharedBgEnabled(hasStickerId) && hasStickerId) {
            TraceLogger2.info(TAG, "show select dialog, show current invalid toast")
            showToast(2131844696, "pm_mt_multiWallpaper_liveScreen_finishedState_toast")
        }
    }

    /**
     * Property initializers run during construction, so this and dialogListener exist before any
     * dialog is built even though they are declared below the method that uses them.
     */
    val dialogCallback = DialogCallback(this)

    /**
     * Any dismiss request from the dialog closes whichever select dialog is current.
     */
    val dialogListener = DialogListener { selectDialog?.dismiss() }

    /**
     * "design_page" maps to the design-page source, "liveCenter" and "autoStart" map to the
     * playbook source, and anything else maps to DEFAULT_SOURCE. An empty target clears the
     * background right away with forceUpdate true; any other target is fetched first, and
     * ApplySharedBgCallback continues with the fetched effect and the two callbacks.
     */
    fun handleApplySharedBg(target: String, source: String, onSuccess: () -> Unit, onError: () -> Unit) {
        sharedBgSource = when (source) {
            "design_page" -> ClickSource.DESIGN_PAGE.value
            "liveCenter", "autoStart" -> ClickSource.PLAYBOOK.value
            else -> DEFAULT_SOURCE
        }

        stickerId = if (target.isNotEmpty()) target else null

        if (target.isEmpty()) {
            DebugLogger2.log(12, TAG, "handleApplySharedBg stickerId=$target source=$source | clear", null, null)
            applySelectedSharedBg(null, onSuccess, onError, true)
            return
        }
        fetchShareBgByResourceId(target, ApplySharedBgCallback(target, source, onError, this, onSuccess))
    }

    /**
     * Sends the chosen effect, or null to clear, to the server as anchor panel settings. A
     * voice-chat room uses mode 15 and sends the resource id in the last argument with "" in the
     * normal slot; other rooms use mode 1, the id in the normal slot and null last. For example,
     * video with id "123" sends "123", mode 1, null. With no room id, an error is reported and a
     * status event posted, but neither callback runs.
     */
    fun applySelectedSharedBg(
        effect: LiveEffect?,
        onSuccess: (() -> Unit)?,
        onError: (() -> Unit)?,
        forceUpdate: Boolean
    ) {
        // Only applying an effect can be blocked by a running scene named "shared_background", the
        // same name getSceneName returns; clearing always goes ahead.
        if (effect != null && isSceneRunning("shared_background")) {
            TraceLogger2.info(TAG, "onSelectedSharedBg abort, mutex scene running")
            onError?.invoke()
            return
        }

        TraceLogger2.info(TAG, "applySelectedSharedBg stickerId=${effect?.getResourceId()}")
        selectedEffect = effect

        // Falls back to the preview room when no live room is stored, so a preview session can
        // also save its choice.
        val room = (DataChannelGlobal.get(RoomDataKey::class.java) as Room?)
            ?: (DataChannelGlobal.get(PreviewRoomKey::class.java) as Room?)
        val roomId = room?.id
        val channelId = ChannelIdProvider.channelId(ServiceLocator18.current())

        if (roomId == null) {
            dataChannel?.let { ch ->
                getShareBgChannel(ch)?.getMonitor()?.reportError("roomId is null")
            }
            dataChannel?.post(SharedBgStatusChangeEvent::class.java, null)
            return
        }

        val startTime = TimeFormatter2.now()
        val resourceId = StringSanitizer.normalize(effect?.getResourceId())
        val previewMode = if (RoomIdProvider.isVoiceChat()) 15 else 1
        val isPreview = (previewMode == 15)

        val api = ServiceLocator9.create(MultiLiveApi::class.java)
        // Without a holder or settings, the defaults 0 and 4 are sent.
        val applierSortSetting = MultiGuestHolderProvider.getHolder()?.getSettings()?.applierSortSetting ?: 0
        val enableShowMultiGuestLayout = MultiGuestHolderProvider.getHolder()?.getSettings()?.enableShowMultiGuestLayout ?: 4
        api.updateAnchorPanelSettings(
            roomId,
            channelId,
            -1L,
            -1,
            -1,
            -1,
            -1,
            null,
            if (isPreview) "" else resourceId,
            previewMode,
            applierSortSetting,
            0L,
            0, 0,
            0, 0,
            0,
            enableShowMultiGuestLayout,
            AppContext.get().lang,
            if (isPreview) resourceId else null
        )
            .subscribeOn(SchedulerProvider.get())
            .observeOn(IoScheduler.get())
            .subscribe(
                SharedBgSelectCallback(effect, onError, this, forceUpdate, onSuccess, startTime),
                {
                    // Failure logs the time since startTime and then calls onError; success,
                    // including that timing, is handled by SharedBgSelectCallback.
                    TraceLogger2.info(TAG, "applySelectedSharedBg failed, cost=${TimeFormatter2.now() - startTime}")
                    onError?.invoke()
                }
            )
    }

    /**
     * Applies an AIGC image as the shared background, but never in voice chat and never for a
     * blank URL. The request is skipped when that URL is already applied with a file on disk, or
     * when the same URL is still downloading. An empty itemId is replaced by the MD5 of the URL
     * for the download key. Outside the AIGC panel, the source and index come from sharedBgSource
     * and sharedBgIndex. AigcDownloadCallback receives both the caller's values and the resolved
     * ones.
     */
    fun applyUserAigcShareBg(index: Int, itemId: String, imageUrl: String, source: String, isAigcPanel: Boolean) {
        if (RoomIdProvider.isVoiceChat()) {
            TraceLogger2.info(TAG, "applyUserAigcShareBg skip, voice chat does not support AI Theme")
            return
        }
        val url = imageUrl.trim()
        if (url.isEmpty()) {
            TraceLogger2.info(TAG, "applyUserAigcShareBg ignore empty url")
            return
        }

        val resolvedItemId = itemId.ifEmpty { MD5Utils.getMD5String(url) }
        // Source type 1 with the same URL counts as already applied only when the state is enabled
        // and has an image file path; otherwise the image is downloaded again.
        if (state.sourceType == 1 && state.imageUrl == url) {
            if (state.enable && StringUtils6.isNotEmpty(state.imageFilePath)) {
                TraceLogger2.info(TAG, "applyUserAigcShareBg same url already applied")
                return
            }
        }

        if (downloadingUrl == url) {
            TraceLogger2.info(TAG, "applyUserAigcShareBg skip, same url downloading")
            return
        }

        downloadingUrl = url

        val previousItemId: String? = if (itemId.isNotEmpty()) itemId else currentImageUrl
        var resolvedSource = source
        var resolvedIndex = index

        if (!isAigcPanel) {
            resolvedSource = sharedBgSource
            resolvedIndex = sharedBgIndex
        }
        TraceLogger2.info(TAG, "applyUserAigcShareBg id=$resolvedItemId url=$url fromApply=$isAigcPanel")
        StringSanitizer.downloadImage(resolvedItemId, url, AigcDownloadCallback(this, url, isAigcPanel, itemId, source, index, resolvedSource, previousItemId, resolvedIndex))
    }

    /**
     * Same name that applySelectedSharedBg checks with isSceneRunning.
     */
    override fun getSceneName(): String = "shared_background"

    companion object {
        private const val TAG = "anchor_shared_bg_viewmodel"

        /**
         * Used whenever a click or apply source is not recognized.
         */
        @JvmField
        val DEFAULT_SOURCE = ClickSource.MULTI_SETTING.value

        @JvmStatic
        fun updatePromptText(): Boolean {
            if (CoHostScene.isActive() && BattleInviteGuard.isInviteActive()) {
                return false
            }
            val linkSession = ServiceLocator18.current().linkSession()
            return linkSession != null && linkSession.isEngineOn() && StringSanitizer.isFeatureOn()
        }

        @JvmStatic
        fun isSingleScreenLayout(): Boolean {
            if (!StringSanitizer.isFeatureEnabled(true)) {
                return false
            }

            if (LinkModeChecker.isLinkMode()) {
                if (!LinkMicManager.get().dataSource.isLayoutValid()) {
                    return true
                }
                val layoutMode = LinkMicManager.get().dataSource.getLayoutMode()
                return layoutMode == 4 || layoutMode == 3
            }

            val controller = ScopedLinkInjector.instance.getService("ZOOM_SERVICE") as? LinkMicController2
            var layoutTypeFromConfig: Int? = null
            if (controller?.getPosIdentities()?.size == 2) {
                layoutTypeFromConfig = 0
            } else {
                val channel = ChannelIdProvider.findLinkMic(ServiceLocator18.current())
                val layout = channel?.getCurrentLayout()
                val pair = layout?.let { RoomIdProvider.toPair(it) }
                if (pair != null) {
                    layoutTypeFromConfig = pair.first
                } else {
                    val settings = MultiGuestHolderProvider.getHolder()?.getSettings()
                    if (settings != null) {
                        layoutTypeFromConfig = settings.layoutType
                    }
                }
            }

            if (controller != null && controller.isLinkMic()) {
                return layoutTypeFromConfig == 0
            }

            return true
        }

        @JvmStatic
        fun clearSharedBgInSettings(source: String?) {
            TraceLogger2.info(TAG, "clearSharedBgInSettings $source")
            if (source.isNullOrEmpty()) return

            val room = (DataChannelGlobal.get(RoomDataKey::class.java) as Room?)
                ?: (DataChannelGlobal.get(PreviewRoomKey::class.java) as Room?)
            val roomId = room?.id
            val channelId = ChannelIdProvider.channelId(ServiceLocator18.current())

            if (roomId != null) {
                val isVoice = RoomIdProvider.isVoiceChat()
                val layoutType = if (isVoice) 15 else 1
                val isClear = (layoutType == 15)

                val api = ServiceLocator9.create(MultiLiveApi::class.java)
                val applierSortSetting = MultiGuestHolderProvider.getHolder()?.getSettings()?.applierSortSetting ?: 0
                val enableShowMultiGuestLayout = MultiGuestHolderProvider.getHolder()?.getSettings()?.enableShowMultiGuestLayout ?: 4
                api.updateAnchorPanelSettings(
                    roomId,
                    channelId,
                    -1L,
                    -1,
                    -1,
                    -1,
                    -1,
                    null,
                    "0",
                    layoutType,
                    applierSortSetting,
                    0L,
                    0,
                    0,
                    0,
                    0,
                    0,
                    enableShowMultiGuestLayout,
                    AppContext.get().lang,
                    if (isClear) "0" else null
                ).subscribeOn(SchedulerProvider.get())
                    .observeOn(IoScheduler.get())
                    .subscribe(
                        { TraceLogger2.info(TAG, "clearSharedBgInSettings $source success") },
                        { TraceLogger2.info(TAG, "clearSharedBgInSettings $source failed") }
                    )
            }
        }

        @JvmStatic
        fun getShareBgChannel(dataChannel: DataChannel): EntityDialogParams? {
            return dataChannel.get(ShareBgMultiEffectChannel::class.java) as EntityDialogParams?
        }

        @JvmStatic
        fun switchToGridWithBg(layoutMode: LayoutMode, currentChoiceId: String?) {
            if (LinkModeChecker.isLinkMode()) {
                val settings = getPlaybookHolder()?.getSettings()
                val layoutTypeEnum = if (settings != null) ViewAnimator5.layoutTypeOf(settings) else 0
                val layoutPair = PlaybookLayoutUtil.pairFor(layoutTypeEnum)
                val layout = layoutPair.first
                val posIndex = layoutPair.second
                LinkMicManager.get().action.dispatch(layout, posIndex, null, null)
            } else {
                val linkSession = ServiceLocator18.current().linkSession()
                linkSession?.getLinkController()?.startRenderLink(currentChoiceId, false, false, true, false, NoopCallback())
            }
            AnchorLinkState.sceneName = "share_background"
            AnchorLinkState.sourceName = "share_background"
            AnchorLinkState.switchLayout(layoutMode, false)
        }

        @JvmStatic
        fun subscribeSelectState(viewModel: MultiGuestSharedBgAnchorViewModel, prop: MutableBlockCountProperty, lifecycleOwner: LifecycleOwner, listener: (prop: Any?) -> Unit) {
            val conf = SubscribeConfig2<Any?>().apply {
                setFlag(true)
            }
            viewModel.selectSubscribe(prop, conf, lifecycleOwner) { listener(it) }
        }
    }
}
