/*
 * Holds the callback bodies for one capture-carrying function object. Each static handler reads
 * the two captured fields of a CaptureLambda3, casts them to the types it expects, and acts on the
 * single argument o. The handlers cover shared-background sync, banner setup, link-player accept
 * and remove, pre-approve results, guest-info lists, reason-input dialog teardown and transfer
 * panel state. The handlers share no state apart from those two fields, which must already hold
 * the right types when a handler runs. Every handler except buildTransferState returns Unit.
 */
package kotlin.jvm.internal

import app.ui.AbilityEvent
import app.ui.AbilityHost
import app.ui.AbilityRegistry
import app.ui.AbilityResolver4
import app.ui.AnalyticsReporter5
import app.ui.AnchorSharedBgState
import app.ui.BannerChannelData
import app.ui.BannerEvent2
import app.ui.ComposableLambda
import app.ui.ErrorReporter16
import app.ui.FeatureFlags79
import app.ui.FullPositionFeature
import app.ui.LambdaBase
import app.ui.LazyListScope
import app.ui.LazyListScope2
import app.ui.ListRenderer
import app.ui.ListStateHelper
import app.ui.LocalFile
import app.ui.Logger13
import app.ui.MapUtils2
import app.ui.MultiGuestAnchorPresenter
import app.ui.ObjectList
import app.ui.PanelStateReducer
import app.ui.PlayToolType
import app.ui.ReasonInputMode
import app.ui.ReasonInputState
import app.ui.Result2
import app.ui.ResultFailure
import app.ui.ResponseChecker
import app.ui.ServiceLocator18
import app.ui.ServiceLocator7
import app.ui.SettingsHolder3
import app.ui.SharedBgEvent
import app.ui.SharedBgToggleState
import app.ui.StringBuilderUtils
import app.ui.StringSanitizer
import app.ui.StringUtils6
import app.ui.SwitchLambda
import app.ui.TraceLogger2
import app.ui.ToolStateEntry
import app.ui.TransferRequest
import app.ui.TransferType
import app.ui.ValueHolder
import app.ui.ViewUtils4
import adapters.DismissListenerAdapter
import android.content.Context

import com.bytedance.android.live.LinkMicReasonInputOpenedChannel
import com.bytedance.android.live.LinkMicReasonInputStateChannel
import com.bytedance.android.live.LinkMicReasonQuickCommentClearEvent
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.multiguestv3.AigcWallpaperStatus
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.AigcWallpaperUrlEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.AnchorActivityBannerChannel
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.AnchorCommonBannerChannel
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.ToolsTypeStateUpdateEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.IThemeAbility
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.anchor.MultiGuestSharedBgAnchorViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.MultiLiveAsAnchorListDialogV2
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.common.MultiGuestUserInfoFragment
import com.bytedance.android.live.liveinteract.multimatch.business.dialog.onlygiftselect.MatchOnlyGiftViewModel
import com.bytedance.android.live.liveinteract.voicechat.main.link.guest.VoiceChatUserInfoFragment
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.util.isSceneRunning
import com.bytedance.pipo.ttpay.transfer.TransferViewModel

import java.util.concurrent.ConcurrentHashMap

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

// Callback class compiled from lambdas. The static bodies below handle shared-background state,
// banner setup, link-player updates, reason-input dialogs and transfer state.
// Each body takes the capture and the argument.
open class CaptureLambda3 : LambdaBase(), Function1<Any?, Any?> {
    /**
     * First captured object. Each handler casts it to a different type, such as a view model,
     * dialog, presenter, fragment, ValueHolder or TransferRequest. If it holds anything else, the
     * non-nullable casts throw ClassCastException. Only buildTransferState accepts null here.
     */
    @JvmField
    var captured0: Any? = null
    /**
     * Second captured object, such as an AbilityHost, ObjectList, LinkPlayerInfo, Context,
     * MatchOnlyGiftViewModel or a Function0/Function1 callback. buildTransferState never reads it.
     */
    @JvmField
    var captured1: Any? = null
    companion object {
        /**
         * Applies an AnchorSharedBgState to every consumer in turn: ability events, the toggle
         * report, the theme model, the session URL, the "shared_bg" session value, link stats, the
         * background controller and the optional tool-state event. captured0 must be the
         * MultiGuestSharedBgAnchorViewModel and captured1 the AbilityHost.
         */
        @JvmStatic
        fun handleSharedBgState(capture: CaptureLambda3, o: Any?): Any {
            val sharedBgState = o as AnchorSharedBgState

            // Enabling is dropped entirely, with only a warning, while a mutually exclusive
            // "shared_background" scene runs. A disable state always passes this check.
            if (sharedBgState.enable && isSceneRunning("shared_background")) {
                app.ui.TraceLogger2.warn("anchor_shared_bg_viewmodel", "subscribeInternal skip, mutex scene running while enable=true")
            } else {
                if (sharedBgState.enable) {
                    // If there is no current registry, the START or END dispatch is skipped and
                    // the rest still runs.
                    AbilityRegistry.current()?.dispatch(AbilityEvent.START, "shared_background")
                } else {
                    AbilityRegistry.current()?.dispatch(AbilityEvent.END, "shared_background")
                }

                val sharedBgVm = capture.captured0 as MultiGuestSharedBgAnchorViewModel
                val toggleState = sharedBgVm.resultHolder
                // A report is sent only when the stored toggle differs from the incoming value.
                // false to true reports 1. true to false reports 2. null to false stores false and
                // reports nothing, because prev must equal true.
                if (toggleState.toggled != sharedBgState.enable) {
                    val prev = toggleState.toggled
                    toggleState.toggled = sharedBgState.enable
                    if (sharedBgState.enable) {
                        SharedBgToggleState.reportState(1)
                    } else if (prev == true) {
                        SharedBgToggleState.reportState(2)
                    }
                }

                val host = capture.captured1 as AbilityHost
                // Theme sync needs both the resolved IThemeAbility and its model. If either is
                // null, the theme is left unchanged. refreshTheme runs after both fields are set,
                // so it sees the new enable flag and path together.
                val theme = AbilityResolver4.resolve(host, IThemeAbility::class.java, null)
                if (theme != null) {
                    val themeModel = theme.themeModel()
                    if (themeModel != null) {
                        themeModel.sharedBgEnabled = sharedBgState.enable
                        themeModel.sharedBgImagePath = sharedBgState.imageFilePath
                        themeModel.refreshTheme()
                    }
                }

                // The session URL is cleared to "" on disable. On enable with a null imageUrl it
                // also becomes "", so updateUrl never receives null.
                val imageUrl = if (sharedBgState.enable) (sharedBgState.imageUrl ?: "") else ""
                val session = ServiceLocator18.instance().currentSession()
                session?.updateUrl(imageUrl)

                if (sharedBgState.enable) {
                    val vm = capture.captured0 as MultiGuestSharedBgAnchorViewModel
                    val channel = vm.dataChannel
                    val aigcUrl = channel?.get(AigcWallpaperUrlEvent::class.java) as String?
                    val isAigcNeedShow = StringUtils6.hasText(aigcUrl)
                    Logger13.info("anchor_shared_bg_viewmodel", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("isAigcNeedShow = ").append(isAigcNeedShow).append(" sourceType=").append(sharedBgState.sourceType).append(" isAnchorManualChangeSharedBg = ").append((capture.captured0 as MultiGuestSharedBgAnchorViewModel).dialogShown)))

                    // The AIGC branch is taken only when a wallpaper URL is present and the anchor
                    // did not change the background by hand (dialogShown false). dialogShown is
                    // reset to false after either branch, so it affects just this one update.
                    if (isAigcNeedShow && !(capture.captured0 as MultiGuestSharedBgAnchorViewModel).dialogShown) {
                        val bgUrl = sharedBgState.imageUrl ?: ""
                        val aigcSession = ServiceLocator18.instance().currentSession()
                        // The AIGC case always stores source 2 with sticker "0", no file name and
                        // the image URL, or "" if there is none.
                        aigcSession?.putValue("shared_bg", StringSanitizer.build(2, "0", null, bgUrl), true)

                        val statusChannel = (capture.captured0 as MultiGuestSharedBgAnchorViewModel).dataChannel
                        // isActive is true only when the channel holds exactly true. A missing or
                        // false status gives false.
                        val isActive = statusChannel?.get(AigcWallpaperStatus::class.java) == true
                        // The SharedBgEvent is handed to runOnMainThread with the channel, URL and
                        // status. This keeps UI work on the main thread, whichever thread
                        // delivered the state.
                        ViewUtils4.runOnMainThread(SharedBgEvent(4, (capture.captured0 as MultiGuestSharedBgAnchorViewModel).dataChannel, bgUrl, isActive))
                    } else {
                        Logger13.info("anchor_shared_bg_viewmodel", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("shareBg sei sourceType=").append(sharedBgState.sourceType).append(" isMainThread:").append(ViewUtils4.isMainThread())))
                        val clearChannel = (capture.captured0 as MultiGuestSharedBgAnchorViewModel).dataChannel
                        // Writing "" clears the AIGC URL, so a later state fails the hasText check
                        // unless a new URL arrives.
                        clearChannel?.put(AigcWallpaperUrlEvent::class.java, "")

                        // Source type is folded to 1 or 0. For example, 1 stays 1, while 0, 2 or 3
                        // all become 0. For type 1 the sticker id is replaced by "0".
                        val sourceType = if (sharedBgState.sourceType == 1) 1 else 0
                        val kvSession = ServiceLocator18.instance().currentSession()
                        kvSession?.putValue(
                            "shared_bg",
                            StringSanitizer.build(
                                sourceType,
                                if (sourceType == 1) "0" else sharedBgState.stickerId,
                                sharedBgState.imageFilePath?.let {
                                    // The file name comes from the local path. If building the
                                    // file throws, the error is wrapped and dropped, and a null
                                    // name is stored rather than failing the whole update.
                                    try {
                                        LocalFile(it).name
                                    } catch (t: Throwable) {
                                        app.ui.Result2.wrap(app.ui.ResultFailure(t))
                                        null
                                    }
                                },
                                sharedBgState.imageUrl
                            ),
                            true
                        )

                        val interact = ServiceLocator7.getService(IInteractService::class.java)
                        // An empty URL counts as absent, so "" never reaches the stats map.
                        val urlForLabel = sharedBgState.imageUrl?.takeIf { it.isNotEmpty() }
                        // Stats carrying bg_url are reported only for source type 1 with a
                        // non-empty URL. Every other case just sets the "aigc_play_info" link tag.
                        if (sourceType == 1 && urlForLabel != null) {
                            interact.reportLinkStats("aigc_play_info", MapUtils2.singletonMap(Pair("bg_url", urlForLabel)))
                        } else {
                            interact.setLinkTag("aigc_play_info")
                        }
                    }

                    (capture.captured0 as MultiGuestSharedBgAnchorViewModel).bgController?.onEnabled()
                } else {
                    // The disable path sets the same link tag, stores a map holding only
                    // sharedBgKey → "0" under "shared_bg", and then calls the controller's
                    // onDisabled.
                    ServiceLocator7.getService(IInteractService::class.java).setLinkTag("aigc_play_info")
                    val endSession = ServiceLocator18.instance().currentSession()
                    endSession?.putValue(
                        "shared_bg",
                        ConcurrentHashMap<String, String>().also { it.put(app.ui.StringSanitizer.sharedBgKey(), "0") },
                        true
                    )

                    (capture.captured0 as MultiGuestSharedBgAnchorViewModel).bgController?.onDisabled()
                }

                (capture.captured0 as MultiGuestSharedBgAnchorViewModel).dialogShown = false

                // When the flag is on, a wallpaper tool-state entry is posted. Its enable flag is
                // read from the view model's current state, not from the incoming sharedBgState,
                // so it reflects whatever state the view model holds at this point.
                if (FeatureFlags79.isEnabled()) {
                    val vm = capture.captured0 as MultiGuestSharedBgAnchorViewModel
                    vm.dataChannel?.post(ToolsTypeStateUpdateEvent::class.java, ToolStateEntry(PlayToolType.WALLPAPER, ((vm.state as AnchorSharedBgState).enable)))
                }
            }
            return Unit
        }
        /**
         * Adds the banner held in the dialog's data channel for the given type. Type 1 is the
         * activity banner and type 2 is the common banner; any other number does nothing.
         * captured0 is the dialog and captured1 the list of banners waiting for inflation.
         */
        @JvmStatic
        fun handleBannerSetup(capture: CaptureLambda3, o: Any?): Any {
            val channel = (o as Number).toInt()
            when (channel) {
                // Type 1 has effect only when the channel holds a BannerEvent2.
                1 -> {
                    (capture.captured0 as MultiLiveAsAnchorListDialogV2).dataChannel?.let {
                        val banner = it.get(AnchorActivityBannerChannel::class.java) as BannerEvent2?
                        if (banner != null) {
                            val dialog = capture.captured0 as MultiLiveAsAnchorListDialogV2
                            val pendingBanners = capture.captured1 as ObjectList
                            Logger13.info("MultiLiveAsAnchorListDialogV2", "setupBanner, type_activity")
                            // An inflated dialog gets the banner directly. Otherwise the banner is
                            // queued in pendingBanners, so it is not lost before the view exists.
                            if (dialog.inflated) {
                                dialog.addBanner(channel, banner, null)
                            } else {
                                pendingBanners.add(banner)
                            }
                            val bannerState = dialog.bannerState()
                            // shownType 0 means no banner type has been claimed yet. The first
                            // type to arrive claims it, and later types leave it unchanged.
                            if (bannerState.shownType == 0) {
                                bannerState.shownType = channel
                            }
                        }
                    }
                }
                // Type 2 needs both channel data and a non-null inner banner.
                2 -> {
                    (capture.captured0 as MultiLiveAsAnchorListDialogV2).dataChannel?.let {
                        val banner = it.get(AnchorCommonBannerChannel::class.java) as BannerChannelData?
                        if (banner != null) {
                            val dialog = capture.captured0 as MultiLiveAsAnchorListDialogV2
                            val pendingBanners = capture.captured1 as ObjectList
                            Logger13.info("MultiLiveAsAnchorListDialogV2", "setupBanner, type_common")
                            val inRoomBanner = banner.banner()
                            if (inRoomBanner != null) {
                                if (dialog.inflated) {
                                    dialog.addBanner(channel, null, inRoomBanner)
                                } else {
                                    pendingBanners.add(inRoomBanner)
                                }
                                // autoShow is true only for an inflated dialog that reports it can
                                // show a banner. For example, a dialog that is not yet inflated
                                // gets autoShow false, and the banner only waits in the queue.
                                val autoShow = dialog.inflated && dialog.canShowBanner()
                                val bannerState = dialog.bannerState()
                                val showAction = BannerShowLambda(autoShow, dialog, inRoomBanner, 1)
                                if (bannerState.shownType == 0) {
                                    bannerState.shownType = channel
                                    // The show action runs only when this call claims shownType.
                                    // If another type claimed it first, the action is built but
                                    // never invoked.
                                    showAction.invoke()
                                }
                            }
                        }
                    }
                }
            }
            return Unit
        }
        /**
         * Ignores o and reapplies the captured LinkPlayerInfo to the dialog, passing false.
         */
        @JvmStatic
        fun handleLinkPlayerAction(capture: CaptureLambda3, o: Any?): Any {
            (capture.captured0 as MultiLiveAsAnchorListDialogV2).applyPlayerState(capture.captured1 as LinkPlayerInfo, false)

            return Unit
        }
        /**
         * On a failed pre-approve cancel, clears the presenter's preApproving flag before the
         * callback runs, so the callback sees the cleared flag. The failure is then logged and
         * reported.
         */
        @JvmStatic
        fun handlePreApproveFailure(capture: CaptureLambda3, o: Any?): Any {
            val throwable = o as Throwable
            (capture.captured0 as MultiGuestAnchorPresenter).preApproving = false
            (capture.captured1 as Function1<Any?, Any?>).invoke(throwable)
            app.ui.ResponseChecker.logFailure("PreApprove", "cancelPreApprove failed", throwable.message)
            // The report uses the view's context, which is null when mView is null, together with
            // the throwable and a fixed integer.
            app.ui.ErrorReporter16.report(
                (capture.captured0 as MultiGuestAnchorPresenter).mView?.context,
                throwable,
                2131855293
            )
            return Unit
        }
        /**
         * o must be a Number, but its value is discarded. When the dialog has link control data,
         * the user is first removed from the link data holder. The list item is then removed at
         * the position whose first element findPosition returns for the captured player's user id.
         */
        @JvmStatic
        fun handleUserRemoved(capture: CaptureLambda3, o: Any?): Any {
            (o as Number).toLong()
            (capture.captured0 as MultiLiveAsAnchorListDialogV2).let { dialog ->
                if (dialog.linkControlDataHolder != null) {
                    (dialog.linkDataHolder())?.removeUser((capture.captured1 as LinkPlayerInfo).mUser.id)
                }
                (capture.captured0 as MultiLiveAsAnchorListDialogV2).listAdapter().removeAt(
                    ((capture.captured0 as MultiLiveAsAnchorListDialogV2).findPosition((capture.captured1 as LinkPlayerInfo).mUser.id).first as Number).toInt(),
                    null
                )
            }
            return Unit
        }
        /**
         * o is a cover URL string. The direct accept runs only while the full-position feature is
         * off. requestApply runs whenever a full-position controller exists, whatever the flag
         * says.
         */
        @JvmStatic
        fun handleAcceptUser(capture: CaptureLambda3, o: Any?): Any {
            val coverUrl = o as String

            if (!FullPositionFeature.isEnabled()) {
                (capture.captured0 as MultiLiveAsAnchorListDialogV2).acceptController().accept(capture.captured1 as LinkPlayerInfo, capture.captured0 as MultiLiveAsAnchorListDialogV2, "accept", null)
            }

            val fullPositionController = (capture.captured0 as MultiLiveAsAnchorListDialogV2).fullPositionController
            fullPositionController?.let {
                val userId = (capture.captured1 as LinkPlayerInfo).mUser.id
                (capture.captured1 as LinkPlayerInfo).mUser.secUid
                val player = capture.captured1 as LinkPlayerInfo
                // requestApply is passed the user id, the interact id, 1, true, the dialog's app
                // context, the cover URL and the player itself. The remaining arguments are null.
                it.requestApply(userId, player.mInteractIdStr, 1, true, (capture.captured0 as MultiLiveAsAnchorListDialogV2).appContext, coverUrl, null, player, null, null, null)
            }

            return Unit
        }
        /**
         * Marks the captured player as pre-approved before invoking the callback with false, so
         * the callback already sees the flag set.
         */
        @JvmStatic
        fun handlePreApproved(capture: CaptureLambda3, o: Any?): Any {
            (capture.captured0 as LinkPlayerInfo).isFullPositionPreApproved = true
            (capture.captured1 as Function1<Any?, Any?>).invoke(false)
            return Unit
        }
        /**
         * The numeric argument is narrowed to Int and passed with true, along with the captured
         * Context.
         */
        @JvmStatic
        fun showGuestInfo(capture: CaptureLambda3, o: Any?): Any {
            (capture.captured0 as MultiGuestUserInfoFragment).showGuestInfo(capture.captured1 as Context, (o as Number).toInt(), true)
            return Unit
        }
        /**
         * Adds one lazy item per entry in the holder's current primary list. The count is read
         * when the section is built. ListRenderer gets the holder, the view model and index 0.
         */
        @JvmStatic
        fun insertFirstSection(capture: CaptureLambda3, o: Any?): Any {
            val lazyColumn = o as LazyListScope
            val primaryItems = ListStateHelper.currentState(capture.captured0 as ValueHolder).items
            lazyColumn.items(primaryItems.size, null, null, SwitchLambda.getArray(125), app.ui.ComposableLambda(true, -1698196518, ListRenderer((capture.captured0 as ValueHolder), (capture.captured1 as MatchOnlyGiftViewModel), 0)))
            return Unit
        }
        @JvmStatic
        fun insertSecondSection(capture: CaptureLambda3, o: Any?): Any {
            val lazyColumn = o as LazyListScope2
            val secondaryItems = ListStateHelper.currentState(capture.captured0 as ValueHolder).secondaryItems
            // Same pattern as the first section, over secondaryItems, with renderer index 1. The
            // array argument and group key differ from those of the first section.
            lazyColumn.items(secondaryItems.size, null, SwitchLambda.getArray(120), app.ui.ComposableLambda(true, -507376772, ListRenderer((capture.captured0 as ValueHolder), (capture.captured1 as MatchOnlyGiftViewModel), 1)))
            return Unit
        }
        /**
         * Starts an apply from the fragment with the captured Context, the argument narrowed to
         * Int, and true.
         */
        @JvmStatic
        fun startVoiceApply(capture: CaptureLambda3, o: Any?): Any {
            (capture.captured0 as VoiceChatUserInfoFragment).startApply(capture.captured1 as Context, (o as Number).toInt(), true)
            return Unit
        }

        /**
         * Runs the reason-input teardown only when the settings value is exactly 1. A null or any
         * other value skips the teardown and just invokes the captured Function0 instead.
         */
        @JvmStatic
        fun handleReasonInputDismiss(capture: CaptureLambda3, o: Any?): Any {
            val testAB = app.ui.SettingsHolder3.current().value
            if (testAB != null && testAB == 1) {
                (capture.captured0 as VoiceChatUserInfoFragment).let { dialog ->
                    dialog.liveDialog?.let { liveDialog ->
                        if (VoiceChatUserInfoFragment.clickEnabled) {
                            app.ui.AnalyticsReporter5.report("click")
                        }
                        val channel = dialog.dataChannel
                        val inputState = channel?.get(LinkMicReasonInputStateChannel::class.java) as ReasonInputState?
                        val newState = if (inputState != null && inputState.enabled) {
                            ReasonInputState(inputState.enabled, inputState.reason, ReasonInputMode.NONE)
                        } else {
                            ReasonInputState(0)
                        }
                        dialog.dataChannel?.put(LinkMicReasonInputStateChannel::class.java, newState)

                        // The opened counter treats a missing value as 0, so the first dismissal
                        // stores 1.
                        val reinput = (dialog.dataChannel?.get(LinkMicReasonInputOpenedChannel::class.java) as Long?) ?: 0L
                        dialog.dataChannel?.put(LinkMicReasonInputOpenedChannel::class.java, reinput + 1)

                        // The listener is attached before dismiss is called, so it sees this
                        // dismissal along with the new state.
                        liveDialog.addOnDismissListener(DismissListenerAdapter(dialog, newState, 3))
                        liveDialog.dismiss()
                    }
                }
            } else {
                (capture.captured1 as Function0<*>).invoke()
            }
            return Unit
        }

        /**
         * Clears the stored input state to null, then sends the quick-comment clear event. The
         * captured callback runs last.
         */
        @JvmStatic
        fun clearReasonInputState(capture: CaptureLambda3, o: Any?): Any {
            (capture.captured0 as VoiceChatUserInfoFragment).dataChannel?.put(LinkMicReasonInputStateChannel::class.java, null)
            (capture.captured0 as VoiceChatUserInfoFragment).dataChannel?.notifyEvent(LinkMicReasonQuickCommentClearEvent::class.java)
            (capture.captured1 as Function0<*>).invoke()
            return Unit
        }
        /**
         * Builds the transfer panel state from the reducer passed as o and the optional captured
         * TransferRequest. Unlike the other handlers, it returns the reduced state.
         */
        @JvmStatic
        fun buildTransferState(capture: CaptureLambda3, o: Any?): Any {
            val reducer = o as PanelStateReducer
            val request = capture.captured0 as TransferRequest?
            val transferType = request?.type ?: TransferType.SCAN_QR_TRANSFER
            // A transfer flow is built only for P2P_TRANSFER. Every other type, or a null request,
            // passes a null flow.
            val flow = if (request?.type == TransferType.P2P_TRANSFER) {
                TransferViewModel.buildTransferFlow(request, false)
            } else {
                null
            }
            val transferId = (capture.captured0 as TransferRequest?)?.transferId
            // Transfer info is built from an empty string and the request's transfer id, which is
            // null when there is no request.
            val transferInfo = TransferViewModel.buildTransferInfo("", transferId)
            // The reducer gets the first flag set to true, the chosen type, flow, transfer info
            // and transfer id. Every other field is passed as null, false, 0 or "".
            return PanelStateReducer.`reduce$default`(
                reducer,
                true,
                false,
                false,
                transferType,
                flow,
                "",
                transferInfo,
                (capture.captured0 as TransferRequest?)?.transferId,
                null,
                null,
                null,
                null,
                "",
                0L,
                false,
                false,
                false,
                false,
                null,
                null,
                null,
                null,
                null,
                0L,
                null,
                0L,
                null,
                0L,
                false,
                null,
                null,
                null,
                1424195590,
                0
            )
        }
    }
}
