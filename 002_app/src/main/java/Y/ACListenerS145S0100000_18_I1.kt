/*
 * Routes taps from many unrelated screens to their handlers through one click listener: a guest
 * panel, link-mic match panels, the AI wallpaper edit and result fragments, the notice-board
 * fragments, the shared-background anchor view model, a switch and a quick-connect invite sheet.
 * Each instance is built with an integer that selects one branch and an untyped receiver that the
 * branch casts to the type it expects. Many branches just dismiss a dialog, close a fragment or
 * show a quit dialog. Others update view-model state, post an event, report analytics through
 * static tracker objects, or start a wallpaper or link flow. Instances share no state beyond their
 * receiver, so the same class serves every screen without coordination.
 */
package Y

import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import X.AigcEventReporter
import X.AppConfig3
import X.CallbackHolder
import X.ClickAction5
import X.DataChannelProvider
import X.EntranceTracker2
import X.EventBus7
import X.EventLogger18
import X.GoLivePanel
import X.GuestPanelHolder
import X.InviteSheetHelper
import X.LinkMicMatchTracker
import X.LiveSettings5
import X.NoticeAction
import X.NoticeBoardInfo
import X.NoticeBoardInfoKey
import X.ServiceLocator18
import X.SwitchState
import X.SwitchView2
import X.ToggleTracker
import X.TraceLogger2
import X.ViewUtils
import X.dismiss2
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.fragment.guest.AigcWallpaperGuestEditFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.fragment.guest.AigcWallpaperGuestResultFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.viewmodel.BaseAigcWallpaperViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.anchor.ui.NoticeboardGuideFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.anchor.ui.NoticeboardSwitchSpotFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.common.multicanvas.tools.MultiCanvasUtils
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.guest.ui.NoticeboardEnlargeFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.anchor.MultiGuestSharedBgAnchorViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.quickconnect.MultiGuestQuickConnectInviteSheetFragment
import com.bytedance.android.livesdk.event.UserProfileEvent
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestAigcWallpaperConfigSetting
import com.bytedance.mt.protector.impl.collections.ListProtector
import java.util.HashMap
import kotlin.jvm.internal.AwS521S0100000_18_I1

/**
 * The pairing of index and receiver type is a precondition set by whoever constructs the listener;
 * a mismatched receiver throws ClassCastException at the cast on the first click.
 */
class ACListenerS145S0100000_18_I1(
    @JvmField var targetProvider: Any?,
    @JvmField val dispatchIndex: Int
) : View.OnClickListener {
    // Each branch handles one listener kind; dispatchIndex picks it and targetProvider is its receiver.
    override fun onClick(view: View) {
        // The when has no else branch, so an index outside the listed values makes the click do
        // nothing.
        when (dispatchIndex) {
            0 -> (targetProvider as CallbackHolder).action.invoke()
            // Builds a profile event for the tapped guest, with co-host off and in-room linking
            // on, and tags it with fixed source, position and module strings.
            1 -> {
                val holder = targetProvider as GuestPanelHolder
                val user = holder.state?.user
                var event: UserProfileEvent? = null
                if (user != null) {
                    event = UserProfileEvent(user.userId)
                    event.coHostEnable = false
                    event.linkInRoomEnable = true
                    event.mSource = "guest_connection"
                    event.mClickUserPosition = "connection_list"
                    event.clickModule = "live_show_guest"
                    // The enigma mask flag is copied only when the user carries enigma info;
                    // otherwise the event keeps its default.
                    val enigmaInfo = holder.state?.user?.enigmaInfo
                    if (enigmaInfo != null) {
                        event.setEnigmaOutside(enigmaInfo.isEnigmaMaskOn)
                    }
                }
                // The post happens whether or not a user was found, so with no user the posted
                // value is null.
                EventBus7.instance().post(event)
            }
            // Branches 10 and 11 share the same steps. They differ in the jumpType written, 0 here
            // and 1 there, in the label sent to the tracker, and in 11 also triggering the match
            // request.
            10 -> {
                val target = targetProvider as GoLivePanel
                // Bounds guard for the room lookup below: with 3 rooms, index 3 exceeds 2 and
                // returns early; with an empty list, any non-negative index returns.
                if (target.baseFragment.currentIndex > target.baseFragment.roomList.size - 1) return
                val ids = target.baseFragment.selectedIds()
                // The selected ids are pushed to the view model before tracking, so the tracked
                // match and any later request see the current selection.
                target.baseFragment.viewModel?.updateSelectedIds(ids)
                target.baseFragment.jumpType = 0
                LinkMicMatchTracker.trackMatchClick(
                    target.panelType, "anchor_icon",
                    ListProtector.get(target.baseFragment.roomList, target.baseFragment.currentIndex),
                    target.baseFragment.waitingSize ?: 0,
                    target.baseFragment.showTime,
                    target.baseFragment.viewModel?.matchId,
                    true,
                    target.goLiveType
                )
            }
            11 -> {
                val target = targetProvider as GoLivePanel
                if (target.baseFragment.currentIndex > target.baseFragment.roomList.size - 1) return
                val ids = target.baseFragment.selectedIds()
                target.baseFragment.viewModel?.updateSelectedIds(ids)
                target.baseFragment.jumpType = 1
                LinkMicMatchTracker.trackMatchClick(
                    target.panelType, "request",
                    ListProtector.get(target.baseFragment.roomList, target.baseFragment.currentIndex),
                    target.baseFragment.waitingSize ?: 0,
                    target.baseFragment.showTime,
                    target.baseFragment.viewModel?.matchId,
                    true,
                    target.goLiveType
                )
                // Runs after the tracker so the click is recorded even if the request trigger is
                // absent.
                target.requestLinkMicMatch2?.click()
            }
            // Branches 100, 101, 103 and 104 behave the same: dismiss the fragment's dialog if one
            // exists.
            100 -> {
                val target = targetProvider as AigcWallpaperGuestEditFragment
                target.createDialog?.dismiss2()
            }
            101 -> {
                val target = targetProvider as AigcWallpaperGuestEditFragment
                target.createDialog?.dismiss2()
            }
            102 -> {
                val target = targetProvider as AigcWallpaperGuestEditFragment
                val activity = target.activity
                if (activity != null) {
                    // The service lookup can yield null, in which case the keyboard stays as it
                    // is; a null view passes a null token.
                    val service = ViewUtils.getSystemService(activity, "input_method")
                    if (service != null) {
                        val manager = service as InputMethodManager
                        val view = target.view
                        // Flag 0 asks for the soft input to be hidden with no extra hide
                        // conditions.
                        manager.hideSoftInputFromWindow(view?.getWindowToken(), 0)
                    }
                }
            }
            103 -> {
                val target = targetProvider as AigcWallpaperGuestEditFragment
                target.createDialog?.dismiss2()
            }
            104 -> {
                val target = targetProvider as AigcWallpaperGuestEditFragment
                target.createDialog?.dismiss2()
            }
            105 -> {
                val target = targetProvider as AigcWallpaperGuestResultFragment
                val model = target.viewModel
                // Missing view model or ids fall back to empty strings so the report call always
                // gets non-null values.
                val sceneId = model?.sceneId ?: ""
                val resultId = model?.resultId ?: ""
                AigcEventReporter.report("back", sceneId, resultId)
                val model2 = target.viewModel
                val retries = model2?.retryCount
                val retryValue = retries?.value
                // A pending retry count above zero disables the buttons; a null or zero count
                // instead opens the quit dialog in its true mode.
                if (retryValue != null && retryValue > 0) {
                    target.disableButtons()
                } else {
                    target.showQuitDialog(true)
                }
            }
            106 -> {
                val target = targetProvider as AigcWallpaperGuestResultFragment
                target.createDialog?.dismiss2()
                val model = target.viewModel
                if (model != null) {
                    // The integers 1, 416 and the flags are passed through unchanged; the listener
                    // built with index 290 receives the fragment for the request's callback.
                    BaseAigcWallpaperViewModel.requestWallpaper(
                        model,
                        target.faceImageUri,
                        target.backgroundPrompt,
                        target.refinePrompt,
                        target.enhancePrompt,
                        1,
                        false,
                        AwS521S0100000_18_I1(target, 290),
                        null,
                        false,
                        416
                    )
                }
                // Marked shown even when there was no view model and no request was sent.
                target.hasShown = true
                val model2 = target.viewModel
                val retries = model2?.retryCount
                if (retries != null) {
                    // Resets the retry counter to the configured maximum, so branch 105 will
                    // disable buttons on a later back tap.
                    retries.setValue(MultiGuestAigcWallpaperConfigSetting.getMaxRetryCount())
                }
                val model3 = target.viewModel
                val sceneId = model3?.sceneId ?: ""
                val resultId = model3?.resultId ?: ""
                AigcEventReporter.report("apply", sceneId, resultId)
            }
            107 -> {
                val target = targetProvider as AigcWallpaperGuestResultFragment
                target.showQuitDialog(false)
                val model = target.viewModel
                val sceneId = model?.sceneId ?: ""
                val resultId = model?.resultId ?: ""
                AigcEventReporter.report("cancel", sceneId, resultId)
            }
            // Branches 108 to 110 all show the quit dialog in its false mode without reporting,
            // unlike 107 which also reports "cancel".
            108 -> (targetProvider as AigcWallpaperGuestResultFragment).showQuitDialog(false)
            109 -> (targetProvider as AigcWallpaperGuestResultFragment).showQuitDialog(false)
            110 -> (targetProvider as AigcWallpaperGuestResultFragment).showQuitDialog(false)
            111 -> {
                val target = targetProvider as AigcWallpaperGuestResultFragment
                target.createDialog?.dismiss2()
            }
            // Logs a cancel action for the current board type only when both the data channel and
            // its notice-board info exist; the fragment closes regardless.
            112 -> {
                val target = targetProvider as NoticeboardGuideFragment
                val dataChannel = DataChannelProvider.getDataChannel(target)
                if (dataChannel != null) {
                    val info = dataChannel.Rk0(NoticeBoardInfoKey::class.java) as NoticeBoardInfo?
                    if (info != null) {
                        val boardType = info.boardType
                        val noticeType = MultiCanvasUtils.toNoticeType(boardType)
                        EventLogger18.logNoticeAction(noticeType, ClickAction5.CLICK, NoticeAction.CANCEL)
                    }
                }
                target.close(1)
            }
            // Logs a start action, then launches the link flow with the stored board info.
            113 -> {
                val target = targetProvider as NoticeboardGuideFragment
                val dataChannel = DataChannelProvider.getDataChannel(target)
                if (dataChannel != null) {
                    val info = dataChannel.Rk0(NoticeBoardInfoKey::class.java) as NoticeBoardInfo?
                    if (info != null) {
                        val boardType = info.boardType
                        val noticeType = MultiCanvasUtils.toNoticeType(boardType)
                        EventLogger18.logNoticeAction(noticeType, ClickAction5.CLICK, NoticeAction.START)
                    }
                }
                // Without a context no flags change and no flow starts, but the fragment still
                // closes below.
                val context = target.context
                if (context != null) {
                    // Both guide flags are written before the flow starts, so the guide state is
                    // updated even if the info lookup that follows returns nothing.
                    AppConfig3.noticeGuideShown.setValue(false)
                    LiveSettings5.guideFlag.setValue(true)
                    if (dataChannel != null) {
                        // The info is read again from the channel rather than reused from the
                        // logging step above.
                        val info = dataChannel.Rk0(NoticeBoardInfoKey::class.java) as NoticeBoardInfo?
                        if (info != null) {
                            // Reset before the flow starts so the fragment does not treat itself
                            // as already entered.
                            target.hasEntered = false
                            val service = ServiceLocator18.getInteractService()
                            val bannerParams = info.bannerParams
                            // Banner tag, id and url stay null when the info has no banner params;
                            // they are passed to the flow as null.
                            val tag: String? = bannerParams?.tag
                            val id: Long? = bannerParams?.id
                            val url = bannerParams?.url
                            val boardType = info.boardType
                            val enterParams = info.enterParams
                            val autoEnter = info.autoEnter
                            val isAnchor = info.isAnchor
                            val callback = info.callback
                            service.startLinkFlow(
                                context,
                                dataChannel,
                                boardType,
                                enterParams,
                                autoEnter,
                                isAnchor,
                                callback,
                                tag,
                                id,
                                url
                            )
                        }
                    }
                }
                // Close code 1 is used by every close in this listener, for both cancel and start.
                target.close(1)
            }
            114 -> (targetProvider as NoticeboardSwitchSpotFragment).close(1)
            115 -> (targetProvider as NoticeboardEnlargeFragment).close(1)
            // Reports the shared-background close with base, user and current-effect parameters,
            // then clears the background.
            116 -> {
                val target = targetProvider as MultiGuestSharedBgAnchorViewModel
                TraceLogger2.log("anchor_shared_bg_viewmodel", "onClear all effect")
                val effect = target.currentEffect
                val params = HashMap<String, Any?>()
                EntranceTracker2.addBaseParams(params)
                EntranceTracker2.addUserParams(params, null)
                EntranceTracker2.addEffectParams(effect, params, null)
                EntranceTracker2.report("livesdk_anchor_shared_background_close", params)
                val aigc = target.aigcViewModel
                // Clearing goes through the AI wallpaper model when present, using a request with
                // empty prompts and type 4. Without that model, a stored sticker id triggers a
                // direct clear with null arguments. If neither holds, only the report is sent.
                if (aigc != null) {
                    BaseAigcWallpaperViewModel.requestWallpaper(
                        aigc,
                        "",
                        "",
                        "",
                        "",
                        4,
                        true,
                        null,
                        AwS521S0100000_18_I1(target, 297),
                        true,
                        64
                    )
                } else if (!TextUtils.isEmpty(target.state.stickerId)) {
                    target.applySelectedSharedBg(null, null, null, true)
                }
            }
            // A checked switch reports "on" with TURN_OFF; an unchecked one reports "off" with
            // TURN_ON.
            117 -> {
                val target = targetProvider as SwitchView2
                val isChecked = target.isChecked()
                ToggleTracker.report(
                    if (isChecked) "on" else "off",
                    if (target.isChecked()) SwitchState.TURN_OFF else SwitchState.TURN_ON,
                    null
                )
            }
            118 -> {
                val target = targetProvider as MultiGuestQuickConnectInviteSheetFragment
                // Auto-dismiss is cancelled first so the sheet cannot close itself while the click
                // is being handled.
                target.cancelAutoDismiss()
                InviteSheetHelper.handleClick(target)
            }
        }
    }
}
