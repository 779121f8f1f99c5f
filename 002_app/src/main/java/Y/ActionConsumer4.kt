/*
 * Adapts many single-argument callbacks to one Consumer2 type by choosing the handler with an
 * integer index. Each instance holds a target object and a caseIndex fixed at construction.
 * accept(p0) routes the emitted value to the matching acceptN handler, which casts target to the
 * type that handler expects and acts on it: updating countdown dialogs, panel offsets and alpha,
 * view-model state, analytics events, or plain lambdas. Every handler wraps its work in
 * TraceLogger.begin and TraceLogger.end calls with the same label. The code only works when
 * caseIndex and the runtime type of target match the handler's casts.
 */
package Y

import app.ui.ApiException
import app.ui.ApiException2
import app.ui.ActivityContextProvider2
import app.ui.BleLogLevel
import app.ui.BleLogger
import app.ui.BulletinAutoPlayStateSetter
import app.ui.CameraLayoutCounter
import app.ui.CampusArgs
import app.ui.CompileDispatcher
import app.ui.Consumer2
import app.ui.ConfirmDialogState
import app.ui.EditModelHelper2
import app.ui.EnterFrom
import app.ui.ErrorCodeResolver
import app.ui.ErrorReporter
import app.ui.Event10
import app.ui.Event10Hide
import app.ui.Event10Show
import app.ui.Event10Update
import app.ui.EventParamsBuilder
import app.ui.EventTracker2
import app.ui.FollowingListRepo
import app.ui.ImageClipMonitor
import app.ui.ItemKeyHolder
import app.ui.ListUtils3
import app.ui.Logger11
import app.ui.Logger4
import app.ui.NearbyBleManager
import app.ui.OnePanelCouponHelper
import app.ui.PageType12
import app.ui.ParamBuilder
import app.ui.PhotoBusyState
import app.ui.PhotoFailedState
import app.ui.PhotoLimitState
import app.ui.ScanLimitHolder
import app.ui.SecondaryInitTask
import app.ui.ShareStateEvent
import app.ui.StatusBarHeightProvider
import app.ui.StringBuilderUtils
import app.ui.TraceLogger
import app.ui.UnknownStateException
import app.ui.UploadPathStore
import app.ui.ViewUtils
import app.ui.publishCheckResult

import android.os.SystemClock

import com.ss.android.ugc.aweme.friends.model.SchoolMutualStruct
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinAutoPlayViewModel
import com.ss.android.ugc.aweme.kids.common.ui.awemegrid.KidsAwemeGridViewModel
import com.ss.android.ugc.aweme.minis.payment.qcpx.MinisCouponAssem
import com.ss.android.ugc.aweme.mix.viewallplaylist.ViewAllPlaylistFragment
import com.ss.android.ugc.aweme.music.v2.assem.MusicBottomCreationAssem
import com.ss.android.ugc.aweme.notification.bean.NotificationSubscribeSettingsList
import com.ss.android.ugc.aweme.notification.vh.SubscribeSettingsCell
import com.ss.android.ugc.aweme.notification.vm.SubscribeSettingVM
import com.ss.android.ugc.aweme.poi.revisit.view.PoiRevisitMapAssem
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.setting.page.authmanager.AuthAppEmptyFragment
import com.ss.android.ugc.aweme.setting.page.authmanager.AuthManagementPage
import com.ss.android.ugc.aweme.shortvideo.CheckTitleSensitivityResult
import com.ss.android.ugc.aweme.shortvideo.component.permission.PermissionOptionComponent
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.image.ImageCarouselHolder
import com.ss.android.ugc.gamora.editorpro.guide.api.EditorProGuideTargetUserApi
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.FindSchoolFriendsPageContainerAssem
import com.ss.android.ugc.profile.business.ur.school.modifyschool.CampusDetailRootFragment
import com.ss.android.ugc.profile.business.ur.school.modifyschool.CampusFlowFragmentV2

import online.lihon.tiktok.R

import org.json.JSONObject

/**
 * target is a var typed Any? and is cast again inside every handler, so one target type must fit
 * the caseIndex for the whole life of the instance; a mismatch throws ClassCastException when a
 * value first arrives.
 */
open class ActionConsumer4(@JvmField var target : Any?, @JvmField val caseIndex : Int) : Consumer2 {

    /**
     * accept is final so subclasses cannot bypass the index dispatch, and each handler receives
     * this instance so it can read target.
     */
    final override fun accept(p0 : Any?) {
        // caseIndex values 0 through 47 each map to one handler; any other index falls into the
        // else branch and the emitted value is silently dropped.
        when (caseIndex) {
            0 -> accept0(this, p0)
            1 -> accept1(this, p0)
            2 -> accept2(this, p0)
            3 -> accept3(this, p0)
            4 -> accept4(this, p0)
            5 -> accept5(this, p0)
            6 -> accept6(this, p0)
            7 -> accept7(this, p0)
            8 -> accept8(this, p0)
            9 -> accept9(this, p0)
            10 -> accept10(this, p0)
            11 -> accept11(this, p0)
            12 -> accept12(this, p0)
            13 -> accept13(this, p0)
            14 -> accept14(this, p0)
            15 -> accept15(this, p0)
            16 -> accept16(this, p0)
            17 -> accept17(this, p0)
            18 -> accept18(this, p0)
            19 -> accept19(this, p0)
            20 -> accept20(this, p0)
            21 -> accept21(this, p0)
            22 -> accept22(this, p0)
            23 -> accept23(this, p0)
            24 -> accept24(this, p0)
            25 -> accept25(this, p0)
            26 -> accept26(this, p0)
            27 -> accept27(this, p0)
            28 -> accept28(this, p0)
            29 -> accept29(this, p0)
            30 -> accept30(this, p0)
            31 -> accept31(this, p0)
            32 -> accept32(this, p0)
            33 -> accept33(this, p0)
            34 -> accept34(this, p0)
            35 -> accept35(this, p0)
            36 -> accept36(this, p0)
            37 -> accept37(this, p0)
            38 -> accept38(this, p0)
            39 -> accept39(this, p0)
            40 -> accept40(this, p0)
            41 -> accept41(this, p0)
            42 -> accept42(this, p0)
            43 -> accept43(this, p0)
            44 -> accept44(this, p0)
            45 -> accept45(this, p0)
            46 -> accept46(this, p0)
            47 -> accept47(this, p0)
            else -> {}
        }
    }

    /**
     * Countdown tick for an OnePanelCouponHelper panel: shows the remaining seconds and closes the
     * panel when they run out.
     */
    fun accept0(`$consumer`:ActionConsumer4, p0 : Any?) {
        TraceLogger.begin("MinisOnePanelCouponHelper@5343.countDownToClosePanel\$1")
        // Kotlin's as binds tighter than minus, so this is 5 - p0 - 1 with p0 as the tick count;
        // tick 0 gives 4, tick 3 gives 1, tick 4 gives 0.
        val remaining = 5L - p0 as Long - 1L
        ((`$consumer`.target as OnePanelCouponHelper).panelStyle.value as ConfirmDialogState).update(OnePanelCouponHelper.formatCountdown(remaining))
        // At zero or below, the text is first set back to the value for 5 so the dialog state is
        // ready for reuse, then the panel is dismissed; a null panel is skipped.
        if (remaining <= 0L) {
            ((`$consumer`.target as OnePanelCouponHelper).panelStyle.value as ConfirmDialogState).update(
                    OnePanelCouponHelper.formatCountdown(5L)
            )
            (`$consumer`.target as OnePanelCouponHelper).panel?.dismissAllowingStateLoss()
        }
        TraceLogger.end("MinisOnePanelCouponHelper@5343.countDownToClosePanel\$1")
    }

    /**
     * Ignores p0 and shows a toast with a fixed string resource, using the ViewAllPlaylistFragment
     * target as the toast's host.
     */
    fun accept1(`$consumer`:ActionConsumer4, p0 : Any?) {
        TraceLogger.begin("ViewAllPlaylistFragment@d44b.updatePlaylist\$1\$2")
        // ToastBuilder is applied here as a one-shot: the text is set before show() is called.
        ToastBuilder(`$consumer`.target as ViewAllPlaylistFragment).apply {
            setText(2131850206)
            show()
        }
        TraceLogger.end("ViewAllPlaylistFragment@d44b.updatePlaylist\$1\$2")
    }

    /**
     * Locks the FindSchoolFriendsPageContainerAssem layout into its full-page state once the panel
     * reports FULL_PAGE.
     */
    fun accept10(`$consumer`:ActionConsumer4, p0 : Any?) {
        TraceLogger.begin("FindSchoolFriendsPageContainerAssem@2e2e.subscribeFlexiblePanelNavBarState\$2")
        // A null CampusArgs makes the safe call yield null, which never equals FULL_PAGE, so
        // nothing changes.
        val campusArgs = p0 as CampusArgs?
        if (campusArgs?.pageType == PageType12.FULL_PAGE) {
            (`$consumer`.target as FindSchoolFriendsPageContainerAssem).fullPageReached = true
            (`$consumer`.target as FindSchoolFriendsPageContainerAssem).swallowView?.setSwallowDisallowIntercept(false)
            (`$consumer`.target as FindSchoolFriendsPageContainerAssem).setPanelOffsets((`$consumer`.target as FindSchoolFriendsPageContainerAssem).maxTop(), 48, 0, 0)
            (`$consumer`.target as FindSchoolFriendsPageContainerAssem).setProgress(1.0f)
            (`$consumer`.target as FindSchoolFriendsPageContainerAssem).setHeaderAlpha(1.0f, true)
            (`$consumer`.target as FindSchoolFriendsPageContainerAssem).setFooterAlpha(0.0f, false)
            (`$consumer`.target as FindSchoolFriendsPageContainerAssem).setShadowAlpha(0.0f)
        }
        TraceLogger.end("FindSchoolFriendsPageContainerAssem@2e2e.subscribeFlexiblePanelNavBarState\$2")
    }

    /**
     * Runs a stored () -> Unit lambda and ignores the emitted value; cases 12, 13, 14, 16, 20, 21
     * and 27 follow the same pattern with different trace labels.
     */
    fun accept11(`$consumer`:ActionConsumer4, p0 : Any?) {
        TraceLogger.begin("UnsubscribeSettingViewModel@ea07.performActionRequest\$1")
        (`$consumer`.target as () -> Unit).invoke()
        TraceLogger.end("UnsubscribeSettingViewModel@ea07.performActionRequest\$1")
    }

    fun accept12(`$consumer`:ActionConsumer4, p0 : Any?) {
        TraceLogger.begin("UnsubscribeSettingViewModel@ea07.performActionRequest\$2")
        (`$consumer`.target as () -> Unit).invoke()
        TraceLogger.end("UnsubscribeSettingViewModel@ea07.performActionRequest\$2")
    }

    fun accept13(`$consumer`:ActionConsumer4, p0 : Any?) {
        TraceLogger.begin("WorkBenchRepository@a4d7._operator\$1\$performActionRequest\$1")
        (`$consumer`.target as () -> Unit).invoke()
        TraceLogger.end("WorkBenchRepository@a4d7._operator\$1\$performActionRequest\$1")
    }

    fun accept14(`$consumer`:ActionConsumer4, p0 : Any?) {
        TraceLogger.begin("WorkBenchRepository@a4d7._operator\$1\$performActionRequest\$2")
        (`$consumer`.target as () -> Unit).invoke()
        TraceLogger.end("WorkBenchRepository@a4d7._operator\$1\$performActionRequest\$2")
    }

    /**
     * Same countdown as case 0, but for a MinisCouponAssem, its confirmState and its dialog.
     */
    fun accept15(`$consumer`:ActionConsumer4, p0 : Any?) {
        TraceLogger.begin("MinisCouponAssem@34fb.countDownToClosePanel\$1")
        // Tick 0 shows 4, and tick 4 yields 0, which resets the text to the 5 value and dismisses
        // the dialog if one is set.
        val remaining = 5L - p0 as Long - 1L
        ((`$consumer`.target as MinisCouponAssem).confirmState.value as ConfirmDialogState).update(MinisCouponAssem.countdownText(remaining))
        if (remaining <= 0L) {
            ((`$consumer`.target as MinisCouponAssem).confirmState.value as ConfirmDialogState).update(MinisCouponAssem.countdownText(5L))
            (`$consumer`.target as MinisCouponAssem).dialog?.dismissAllowingStateLoss()
        }
        TraceLogger.end("MinisCouponAssem@34fb.countDownToClosePanel\$1")
    }

    fun accept16(`$consumer`:ActionConsumer4, p0 : Any?) {
        TraceLogger.begin("SearchAidSurveyApiManager@cf3.uploadSurveyData\$2")
        (`$consumer`.target as () -> Unit).invoke()
        TraceLogger.end("SearchAidSurveyApiManager@cf3.uploadSurveyData\$2")
    }

    /**
     * Pulls an integer from a JSON payload and hands it to an (Int) -> Unit callback.
     */
    fun accept17(`$consumer`:ActionConsumer4, p0 : Any?) {
        TraceLogger.begin("LiveSeiUtils@8afd.getLiveTypeBySei\$3")
        // optInt returns 0 when stream_type is missing or not a number, so the callback always
        // receives a value.
        val streamType = (p0 as JSONObject).optInt("stream_type", 0)
        (`$consumer`.target as (Int) -> Unit).invoke(streamType)
        TraceLogger.end("LiveSeiUtils@8afd.getLiveTypeBySei\$3")
    }

    /**
     * Fades the MusicBottomCreationAssem content with the scroll state until the full page is
     * reached.
     */
    fun accept18(`$consumer`:ActionConsumer4, p0 : Any?) {
        TraceLogger.begin("MusicBottomCreationAssem@7a13.subscribeScrollOffset\$1")
        // Once fullPageReached is set by case 19, later scroll events no longer change the alpha,
        // and a null event is ignored.
        val shareStateEvent = p0 as ShareStateEvent?
        if ((`$consumer`.target as MusicBottomCreationAssem).fullPageReached.not() && shareStateEvent != null) {
            (`$consumer`.target as MusicBottomCreationAssem).contentLayout?.apply { ViewUtils.setAlpha(this, ActivityContextProvider2.alphaOf(shareStateEvent)) }
        }
        TraceLogger.end("MusicBottomCreationAssem@7a13.subscribeScrollOffset\$1")
    }

    /**
     * Marks full page on FULL_PAGE and hides the content layout by setting its alpha to 0 for
     * every args value, not only full page.
     */
    fun accept19(`$consumer`:ActionConsumer4, p0 : Any?) {
        TraceLogger.begin("MusicBottomCreationAssem@7a13.subscribeScrollOffset\$2")
        // This cast is non-null, unlike cases 10, 28 and 30, so a null value here throws.
        val campusArgs = p0 as CampusArgs
        if (campusArgs.pageType == PageType12.FULL_PAGE) {
            (`$consumer`.target as MusicBottomCreationAssem).fullPageReached = true
        }
        (`$consumer`.target as MusicBottomCreationAssem).contentLayout?.apply { ViewUtils.setAlpha(this, 0.0f) }
        TraceLogger.end("MusicBottomCreationAssem@7a13.subscribeScrollOffset\$2")
    }

    /**
     * Inverts the SubscribeSettingsCell switch, ignoring p0; the !! operators throw if switchView
     * is null.
     */
    fun accept2(`$consumer`:ActionConsumer4, p0 : Any?) {
        TraceLogger.begin("SubscribeSettingsCell@26fb.updateSubscribeSetting\$2")
        (`$consumer`.target as SubscribeSettingsCell).switchView!!.isChecked = (`$consumer`.target as SubscribeSettingsCell).switchView!!.isChecked.not()
        TraceLogger.end("SubscribeSettingsCell@26fb.updateSubscribeSetting\$2")
    }

    fun accept20(`$consumer`:ActionConsumer4, p0 : Any?) {
        TraceLogger.begin("InboxActionServiceImpl@e2c7.updateInboxEntrance\$1")
        (`$consumer`.target as () -> Unit).invoke()
        TraceLogger.end("InboxActionServiceImpl@e2c7.updateInboxEntrance\$1")
    }

    fun accept21(`$consumer`:ActionConsumer4, p0 : Any?) {
        TraceLogger.begin("InboxActionServiceImpl@e2c7.updateInboxEntrance\$2")
        (`$consumer`.target as () -> Unit).invoke()
        TraceLogger.end("InboxActionServiceImpl@e2c7.updateInboxEntrance\$2")
    }

    /**
     * Maps the target-user response to a Boolean for a (Boolean) -> Unit callback.
     */
    fun accept22(`$consumer`:ActionConsumer4, p0 : Any?) {
        TraceLogger.begin("EditorProGuideHelper@9a2e.checkIsTargetUser\$requestObservable\$1")
        val response = p0 as EditorProGuideTargetUserApi.FetchIsEpGuideTargetUserResponse
        // The callback gets true only when status_code is 0 and isCCCreator is exactly true; a
        // non-zero status or a null flag both give false.
        if (response.status_code == 0 && response.isCCCreator != null)
            (`$consumer`.target as (Boolean) -> Unit).invoke(response.isCCCreator == true)
        else
            (`$consumer`.target as (Boolean) -> Unit).invoke(false)
        TraceLogger.end("EditorProGuideHelper@9a2e.checkIsTargetUser\$requestObservable\$1")
    }

    /**
     * Error path of the same request: the callback is given false whatever the error was.
     */
    fun accept23(`$consumer`:ActionConsumer4, p0 : Any?) {
        TraceLogger.begin("EditorProGuideHelper@9a2e.checkIsTargetUser\$requestObservable\$2")
        (`$consumer`.target as (Boolean) -> Unit).invoke(false)
        TraceLogger.end("EditorProGuideHelper@9a2e.checkIsTargetUser\$requestObservable\$2")
    }

    /**
     * Turns an error into a message string for a (String?) -> Unit callback.
     */
    fun accept24(`$consumer`:ActionConsumer4, p0 : Any?) {
        TraceLogger.begin("FilterVideoKeywordPresenter@a6a.addKeywords\$2")
        // The safe cast makes any other Throwable, or null, become null, so such errors lead to an
        // empty string.
        val apiException = p0 as? ApiException2

        // Only errors with code 3008042 or 3008043 pass the server's errorMsg through; any other
        // ApiException2 also gives "".
        if (apiException != null) {
            (`$consumer`.target as (String?) -> Unit).invoke(if (apiException.errorCode == 3008042 || apiException.errorCode == 3008043) apiException.errorMsg else "")
        } else {
            (`$consumer`.target as (String?) -> Unit).invoke("")
        }
        TraceLogger.end("FilterVideoKeywordPresenter@a6a.addKeywords\$2")
    }

    /**
     * Success path: applies a BulletinAutoPlayStateSetter to the view model with the arguments
     * true, 0 and null.
     */
    fun accept25(`$consumer`:ActionConsumer4, p0 : Any?) {
        TraceLogger.begin("BulletinAutoPlayViewModel@cbf2.fetchRoomStatus\$1")
        (`$consumer`.target as BulletinAutoPlayViewModel).withState(
                BulletinAutoPlayStateSetter(
                        (`$consumer`.target as BulletinAutoPlayViewModel),
                        true,
                        0,
                        null
                )
        )
        TraceLogger.end("BulletinAutoPlayViewModel@cbf2.fetchRoomStatus\$1")
    }

    /**
     * Error path of the same fetch; the setter arguments depend on the error type.
     */
    fun accept26(`$consumer`:ActionConsumer4, p0 : Any?) {
        TraceLogger.begin("BulletinAutoPlayViewModel@cbf2.fetchRoomStatus\$2")
        val error = p0 as Throwable
        // For an ApiException, the setter gets true with the error's own code, and autoPlayEnabled
        // is left unchanged.
        if (error is ApiException) {
            (`$consumer`.target as BulletinAutoPlayViewModel).withState(
                    BulletinAutoPlayStateSetter(
                            (`$consumer`.target as BulletinAutoPlayViewModel),
                            true,
                            error.errorCode,
                            null
                    )
            )
        } else {
            // Any other error is logged, the setter gets false, -1 and the Throwable itself, and
            // autoPlayEnabled is then set to false.
            Logger4.log("BBAutoPlayViewModel", "fetchRoomStatus: $error")
            (`$consumer`.target as BulletinAutoPlayViewModel).withState(
                    BulletinAutoPlayStateSetter(
                            (`$consumer`.target as BulletinAutoPlayViewModel),
                            false,
                            -1,
                            error
                    )
            )
            (`$consumer`.target as BulletinAutoPlayViewModel).autoPlayEnabled = false
        }
        TraceLogger.end("BulletinAutoPlayViewModel@cbf2.fetchRoomStatus\$2")
    }

    fun accept27(`$consumer`:ActionConsumer4, p0 : Any?) {
        TraceLogger.begin("BulletinBoardProfileRepository@428d._operator\$1\$performActionRequest\$1")
        (`$consumer`.target as () -> Unit).invoke()
        TraceLogger.end("BulletinBoardProfileRepository@428d._operator\$1\$performActionRequest\$1")
    }

    /**
     * Sends the fullscreen-click analytics event at most once per CampusDetailRootFragment, when
     * the panel reaches FULL_PAGE.
     */
    fun accept28(`$consumer`:ActionConsumer4, p0 : Any?) {
        TraceLogger.begin("CampusDetailRootFragment@8374.subscribeFullScreenClickEvent\$1")
        // A null value fails the FULL_PAGE comparison and is ignored.
        val campusArgs = p0 as CampusArgs?
        if (campusArgs?.pageType == PageType12.FULL_PAGE) {
            (`$consumer`.target as CampusDetailRootFragment).apply {
                // pendingSetup is set before the event is built, so later FULL_PAGE values skip
                // tracking for this fragment.
                if (!pendingSetup) {
                    pendingSetup = true
                    // If the arguments bundle is missing, or holds no EnterFrom under this key,
                    // enter_from falls back to an empty string.
                    val enterFrom = arguments?.getSerializable("CampusFlowFragmentInputEnterFrom") as? EnterFrom
                    val eventEnterFrom = enterFrom?.internalEnterFrom?.paramValue ?: ""
                    val insertAwemeId = arguments?.getString("CampusFlowFragmentInsertAwemeId")
                    val schoolMutualStruct = arguments?.getSerializable("CampusFlowFragmentInputSchoolMutualStruct")
                    // viewerVerifyStatus 1 maps to "verified" and 2 to "potential"; every other
                    // value, or an absent struct, maps to "".
                    val viewerVerifyStatus = if (schoolMutualStruct is SchoolMutualStruct) {
                        when (schoolMutualStruct.viewerVerifyStatus) {
                            1 -> "verified"
                            2 -> "potential"
                            else -> ""
                        }
                    } else {
                        ""
                    }
                    // putEncoded is used for enter_from and group_id even when insertAwemeId is
                    // null; school_consumer_type uses putString.
                    EventTracker2.trackEvent(
                            "ttsocial_school_community_fullscreen_click",
                            ParamBuilder()
                                    .apply {
                                        putEncoded("enter_from", eventEnterFrom)
                                        putEncoded("group_id", insertAwemeId)
                                        // An empty status leaves school_consumer_type out of the
                                        // parameters entirely.
                                        if (viewerVerifyStatus.isNotEmpty()) {
                                            putString("school_consumer_type", viewerVerifyStatus)
                                        }
                                    }
                                    .values
                    )
                }
            }
        }
        TraceLogger.end("CampusDetailRootFragment@8374.subscribeFullScreenClickEvent\$1")
    }

    /**
     * Sets the CampusFlowFragmentV2 top inset from panel progress until case 30 fixes it at full
     * page.
     */
    fun accept29(`$consumer`:ActionConsumer4, p0 : Any?) {
        TraceLogger.begin("CampusFlowFragmentV2@54e3.subscribeFlexiblePanelTopInset\$1")
        // the top inset covers the part of the status bar that the panel top does not reach
        val shareStateEvent = p0 as ShareStateEvent?
        if (shareStateEvent != null && (`$consumer`.target as CampusFlowFragmentV2).topInsetFixed.not()) {
            // With no context the status bar height counts as 0, which forces an inset of 0.
            val statusBarHeight = (`$consumer`.target as CampusFlowFragmentV2).context?.let { StatusBarHeightProvider.getStatusBarHeight(it) } ?: 0
            // Both heights must be positive; otherwise the inset is 0.
            val topInsetHeight = if (statusBarHeight > 0 && shareStateEvent.layout.height > 0) {
                // Worked example: with layout height 1000 and progress 0.97 the panel top sits at
                // y 30.
                val flexiblePanelTopYPosition = shareStateEvent.layout.height * (1f - shareStateEvent.progress)
                // Using that example with a status bar of 60, 30 < 60 gives an inset of 30; at
                // progress 0.9 the top is at 100, which is at least 60, so the inset is 0.
                if (flexiblePanelTopYPosition >= statusBarHeight.toFloat()) {
                    0
                } else {
                    (statusBarHeight.toFloat() - flexiblePanelTopYPosition)
                            .toInt()
                            .coerceIn(0, statusBarHeight)
                }
            } else {
                0
            }
            (`$consumer`.target as CampusFlowFragmentV2).applyTopInset(topInsetHeight)
        }
        TraceLogger.end("CampusFlowFragmentV2@54e3.subscribeFlexiblePanelTopInset\$1")
    }

    /**
     * Publishes the fetched settings list, which may be null, into subscribeSettings; case 4 is
     * the matching error path.
     */
    fun accept3(`$consumer`:ActionConsumer4, p0 : Any?) {
        TraceLogger.begin("SubscribeSettingVM@6891.getCurrentSubscribeSettingsList\$1")
        (`$consumer`.target as SubscribeSettingVM).subscribeSettings.value = p0 as NotificationSubscribeSettingsList?
        TraceLogger.end("SubscribeSettingVM@6891.getCurrentSubscribeSettingsList\$1")
    }

    /**
     * On FULL_PAGE, freezes the inset at the full status bar height; setting topInsetFixed stops
     * case 29 from changing it later.
     */
    fun accept30(`$consumer`:ActionConsumer4, p0 : Any?) {
        TraceLogger.begin("CampusFlowFragmentV2@54e3.subscribeFlexiblePanelTopInset\$2")
        // A null value fails the comparison and leaves the inset as it is.
        val campusArgs = p0 as CampusArgs?
        if (campusArgs?.pageType == PageType12.FULL_PAGE) {
            (`$consumer`.target as CampusFlowFragmentV2).topInsetFixed = true
            (`$consumer`.target as CampusFlowFragmentV2).applyTopInset((`$consumer`.target as CampusFlowFragmentV2).context?.let { StatusBarHeightProvider.getStatusBarHeight(it) } ?: 0)
        }
        TraceLogger.end("CampusFlowFragmentV2@54e3.subscribeFlexiblePanelTopInset\$2")
    }

    /**
     * Stores an uploaded path on the VideoPublishEditModel and also records it in UploadPathStore
     * under the model's creationId.
     */
    fun accept31(`$consumer`:ActionConsumer4, p0 : Any?) {
        TraceLogger.begin("AIMusic@2158.uploadFrame\$1\$1\$1")
        val path = p0 as String?
        (`$consumer`.target as VideoPublishEditModel).apply {
            setUploadPath(path)
            // The same path, possibly null, is written to both places, so one creationId keeps
            // only its most recent path.
            UploadPathStore.paths[creationId] = path
        }
        TraceLogger.end("AIMusic@2158.uploadFrame\$1\$1\$1")
    }

    /**
     * Calls prepare() on NearbyBleManager, then moves queued item keys from pendingQueue into
     * connectSubject.
     */
    fun accept32(`$consumer`:ActionConsumer4, p0 : Any?) {
        TraceLogger.begin("NearbyBleManager@47fb.init\$1")
        (`$consumer`.target as NearbyBleManager).apply {
            prepare()
            // The batch count is the smaller of the current scan limit and the queue size at this
            // moment; the limit's value must be a Number or the cast throws.
            val batchCount = Math.min((ScanLimitHolder.limit.value as Number).toInt(), pendingQueue.size)
            for (i in 0..batchCount) {
                // Each pass of the loop takes the queue lock and polls at most one key; emptiness
                // is checked again inside the lock, so a queue drained elsewhere just stops
                // emissions.
                synchronized(pendingQueue) {
                    if (pendingQueue.isNotEmpty()) {
                        val itemKey = pendingQueue.poll()
                        if (itemKey != null) {
                            BleLogger.instance.forLevel(BleLogLevel.CONNECT_NOW)
                                    .d("NearbyBleManager", "[Connect] send to subject: $itemKey, queue size: ${pendingQueue.size}")

                            (`$consumer`.target as NearbyBleManager).connectSubject.onNext(itemKey)
                        }
                    }
                }
            }
        }
        TraceLogger.end("NearbyBleManager@47fb.init\$1")
    }

    /**
     * Records the current wall-clock time in scanTimes under the emitted holder's key, overwriting
     * any earlier entry for that key.
     */
    fun accept33(`$consumer`:ActionConsumer4, p0 : Any?) {
        TraceLogger.begin("NearbyBleManager@47fb.startBleScan\$1")
        val key = p0 as ItemKeyHolder
        (`$consumer`.target as NearbyBleManager).scanTimes[key.key] = System.currentTimeMillis()
        TraceLogger.end("NearbyBleManager@47fb.startBleScan\$1")
    }

    /**
     * Clears isLoading when the load-more stream terminates; case 37 does the same for refresh.
     */
    fun accept34(`$consumer`:ActionConsumer4, p0 : Any?) {
        TraceLogger.begin("KidsAwemeGridViewModel@8f07.loadMore\$2")
        (`$consumer`.target as KidsAwemeGridViewModel).isLoading = false
        TraceLogger.end("KidsAwemeGridViewModel@8f07.loadMore\$2")
    }

    /**
     * Handles a load-more result pair whose first element is the new page of items.
     */
    fun accept35(`$consumer`:ActionConsumer4, p0 : Any?) {
        TraceLogger.begin("KidsAwemeGridViewModel@8f07.loadMore\$3")
        val pair = p0 as Pair<*, *>
        // An empty page posts -1 to loadMoreState, and the existing list is left untouched.
        if ((pair.first as List<*>).isEmpty()) {
            (`$consumer`.target as KidsAwemeGridViewModel).loadMoreState.postValue(-1)
        } else {
            (`$consumer`.target as KidsAwemeGridViewModel).apply {
                loadMoreState.postValue(0)
                // The new list is the old list (or empty if unset) followed by the new page; for
                // example 20 old items and 10 new ones give 30.
                val newList = ArrayList<Any?>()
                newList.addAll(awemeList.value ?: emptyList())
                newList.addAll(pair.first as Collection<*>)
                awemeList.postValue(newList as List<Nothing>)
            }
        }
        TraceLogger.end("KidsAwemeGridViewModel@8f07.loadMore\$3")
    }

    /**
     * Load-more error: posts -2 to loadMoreState.
     */
    fun accept36(`$consumer`:ActionConsumer4, p0 : Any?) {
        TraceLogger.begin("KidsAwemeGridViewModel@8f07.loadMore\$4")
        (`$consumer`.target as KidsAwemeGridViewModel).loadMoreState.postValue(-2)
        TraceLogger.end("KidsAwemeGridViewModel@8f07.loadMore\$4")
    }

    /**
     * Refresh counterpart of case 34: clears isLoading.
     */
    fun accept37(`$consumer`:ActionConsumer4, p0 : Any?) {
        TraceLogger.begin("KidsAwemeGridViewModel@8f07.refresh\$2")
        (`$consumer`.target as KidsAwemeGridViewModel).isLoading = false
        TraceLogger.end("KidsAwemeGridViewModel@8f07.refresh\$2")
    }

    /**
     * Handles a refresh result pair of (items, status code).
     */
    fun accept38(`$consumer`:ActionConsumer4, p0 : Any?) {
        TraceLogger.begin("KidsAwemeGridViewModel@8f07.refresh\$3")
        val pair = p0 as Pair<*, *>
        (`$consumer`.target as KidsAwemeGridViewModel).refreshState.postValue(pair.second as Int?)
        // The status is always posted first; only a status of 0 goes on to inspect the items, and
        // a null status would throw here.
        if ((pair.second as Number).toInt() == 0) {
            // Status 0 with no items then posts -1 after the 0, so observers see 0 followed by -1;
            // non-empty items replace the whole list with a copy.
            if ((pair.first as List<*>).isEmpty()) {
                (`$consumer`.target as KidsAwemeGridViewModel).apply {
                    refreshState.postValue(-1)
                }
            } else {
                (`$consumer`.target as KidsAwemeGridViewModel).apply {
                    awemeList.postValue(ArrayList(pair.first as Collection<*>) as List<Nothing>)
                }
            }
        }
        TraceLogger.end("KidsAwemeGridViewModel@8f07.refresh\$3")
    }

    /**
     * Refresh error: posts -2 to refreshState.
     */
    fun accept39(`$consumer`:ActionConsumer4, p0 : Any?) {
        TraceLogger.begin("KidsAwemeGridViewModel@8f07.refresh\$4")
        (`$consumer`.target as KidsAwemeGridViewModel).refreshState.postValue(-2)
        TraceLogger.end("KidsAwemeGridViewModel@8f07.refresh\$4")
    }

    /**
     * On a failed fetch, publishes a settings list built with null whose status_code comes from
     * ErrorCodeResolver, so observers still receive a value on failure.
     */
    fun accept4(`$consumer`:ActionConsumer4, p0 : Any?) {
        TraceLogger.begin("SubscribeSettingVM@6891.getCurrentSubscribeSettingsList\$2")
        val throwable = p0 as Throwable
        (`$consumer`.target as SubscribeSettingVM).subscribeSettings.value =
                NotificationSubscribeSettingsList(null).apply { status_code = ErrorCodeResolver.resolve(throwable) }
        TraceLogger.end("SubscribeSettingVM@6891.getCurrentSubscribeSettingsList\$2")
    }

    /**
     * Successful title sensitivity check: stores the response and refreshes the publishCheckResult
     * target, then reports status 0 and logs the response.
     */
    fun accept40(`$consumer`:ActionConsumer4, p0 : Any?) {
        TraceLogger.begin("TitleSensitivityChecker@7298.checkTitleSensitivity\$1\$1")
        val response = p0 as CheckTitleSensitivityResult
        (`$consumer`.target as publishCheckResult).apply {
            // result must be assigned before refresh() so the refresh sees the new response.
            this.result = response
            refresh()
        }
        // Success and failure (case 41) report the same event name and type, differing in status,
        // 0 here and 1 there.
        ImageClipMonitor.report(
                "tns_api_status",
                "",
                EventParamsBuilder().apply {
                    params["type"] = "/aweme/v1/post/prompts/"
                    params["status"] = 0
                }.build()
        )
        // The log line joins the response's status code and the prompt text, which may be null.
        Logger11.warn(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("TitleSensitivity response:status_code").append(response.statusCode).append(" prompts_text ").append(response.postPrompts?.text)))
        TraceLogger.end("TitleSensitivityChecker@7298.checkTitleSensitivity\$1\$1")
    }

    /**
     * Failed title sensitivity check: logs, reports status 1, then clears the result and marks the
     * check as failed and no longer pending.
     */
    fun accept41(`$consumer`:ActionConsumer4, p0 : Any?) {
        TraceLogger.begin("TitleSensitivityChecker@7298.checkTitleSensitivity\$1\$2")
        val error = p0 as Throwable
        Logger11.warn("TitleSensitivity request failed or delay}")
        ImageClipMonitor.report(
                "tns_api_status",
                "",
                EventParamsBuilder().apply {
                    params["type"] = "/aweme/v1/post/prompts/"
                    params["status"] = 1
                    // error_message carries the ApiException2 error code as a string; any other
                    // Throwable reports "1".
                    params["error_message"] = (error as? ApiException2)?.errorCode?.toString() ?: "1"
                    params["tns_logId"] = ""
                }.build()
        )

        (`$consumer`.target as publishCheckResult).apply {
            // failed and pending are set together with a null result, so the target ends up in a
            // completed-with-failure state.
            result = null
            failed = true
            pending = false
        }
        TraceLogger.end("TitleSensitivityChecker@7298.checkTitleSensitivity\$1\$2")
    }

    /**
     * Passes the errorMsg of an ApiException2 to a (String?) -> Unit callback; any other error is
     * dropped without calling it.
     */
    fun accept42(`$consumer`:ActionConsumer4, p0 : Any?) {
        TraceLogger.begin("CreatorCaptionEditViewModel@caba.submitCaptions\$1\$disposable\$2")
        val apiException = p0 as? ApiException2
        if (apiException != null) {
            (`$consumer`.target as (String?) -> Unit).invoke(apiException.errorMsg)
        }
        TraceLogger.end("CreatorCaptionEditViewModel@caba.submitCaptions\$1\$disposable\$2")
    }

    /**
     * Shows a toast for each of three known photo notification states using the
     * ImageCarouselHolder's hostContext.
     */
    fun accept43(`$consumer`:ActionConsumer4, p0 : Any?) {
        TraceLogger.begin("ImageHeaderModule@1844.observeSubPhotoPreviewNotifications\$1")
        // The states are matched by equality; any other value, including null, throws
        // UnknownStateException.
        when (p0) {
            PhotoLimitState -> ToastBuilder((`$consumer`.target as ImageCarouselHolder).hostContext).apply {
                setText(2131840683)
                show()
            }
            PhotoBusyState -> ToastBuilder((`$consumer`.target as ImageCarouselHolder).hostContext).apply {
                setText(2131840681)
                show()
            }
            PhotoFailedState -> ToastBuilder((`$consumer`.target as ImageCarouselHolder).hostContext).apply {
                setText(2131840687)
                show()
            }
            else -> throw UnknownStateException()
        }
        TraceLogger.end("ImageHeaderModule@1844.observeSubPhotoPreviewNotifications\$1")
    }

    /**
     * Refreshes sub previews for any Event10Update instance or for the Event10Hide value; other
     * values do nothing.
     */
    fun accept44(`$consumer`:ActionConsumer4, p0 : Any?) {
        TraceLogger.begin("ImageHeaderModule@1844.observeSubPreviewUpdates\$1")
        when {
            p0 is Event10Update || p0 == Event10Hide -> (`$consumer`.target as ImageCarouselHolder).refreshSubPreviews()
        }
        TraceLogger.end("ImageHeaderModule@1844.observeSubPreviewUpdates\$1")
    }

    /**
     * Copies follow status from a batch of updated users onto the users held in the
     * FollowingListRepo cache.
     */
    fun accept45(`$consumer`:ActionConsumer4, p0 : Any?) {
        TraceLogger.begin("FollowingRelationRepository@f3ac.<init>\$4")
        // Keyed by uid; null users are skipped, and a later user with the same uid overwrites an
        // earlier one.
        val updated = HashMap<String?, User>()
        (p0 as List<Pair<Any?, User?>>).forEach { (_, u) ->
            if (u != null) updated[u.uid] = u
        }
        // Only the second element of the first pair in the cache snapshot is used; with no pair
        // the list is empty and nothing changes.
        val current = (ListUtils3.firstPair((`$consumer`.target as FollowingListRepo).cache.snapshot())?.second as List<User>?) ?: emptyList()
        // Cached User objects are changed in place; the map itself is not stored anywhere.
        current.forEach { u ->
            updated[u.uid]?.let { u.followStatus = it.followStatus }
        }
        TraceLogger.end("FollowingRelationRepository@f3ac.<init>\$4")
    }

    /**
     * Reports a subscribe failure under the repo's name, with the error's string form in the
     * message.
     */
    fun accept46(`$consumer`:ActionConsumer4, p0 : Any?) {
        TraceLogger.begin("FollowingRelationRepository@f3ac.<init>\$5")
        ErrorReporter.report((`$consumer`.target as FollowingListRepo).name, "subscribe failed $p0")
        TraceLogger.end("FollowingRelationRepository@f3ac.<init>\$5")
    }

    /**
     * Forwards the emitted Int, which may be null, to setMapBottomPadding on PoiRevisitMapAssem.
     */
    fun accept47(`$consumer`:ActionConsumer4, p0 : Any?) {
        TraceLogger.begin("PoiRevisitMapAssem@7d74.initObserver\$10\$disposable\$1")
        (`$consumer`.target as PoiRevisitMapAssem).setMapBottomPadding(p0 as Int?)
        TraceLogger.end("PoiRevisitMapAssem@7d74.initObserver\$10\$disposable\$1")
    }

    /**
     * On an error while fetching the auth list, places an AuthAppEmptyFragment into the bfg
     * container and logs the message.
     */
    fun accept5(`$consumer`:ActionConsumer4, p0 : Any?) {
        TraceLogger.begin("AuthManagementPage@65b0.onViewCreated\$2")
        val throwable = p0 as Throwable
        (`$consumer`.target as AuthManagementPage).apply {
            val emptyFragment = AuthAppEmptyFragment()
            // LJIIJ is called on childFragmentManager, then LJIJI with the container id, the
            // fragment and null, then LJIIJJI, in that order.
            childFragmentManager.LJIIJ().apply {
                LJIJI(R.id.bfg, emptyFragment, null)
                LJIIJJI()
            }
            // The log uses throwable.message, which may be null and would then appear as "null".
            Logger4.log("appauth-AuthManagementPage", "Error fetching auth info list: ${throwable.message}")
        }
        TraceLogger.end("AuthManagementPage@65b0.onViewCreated\$2")
    }

    /**
     * Mirrors preview events onto PermissionOptionComponent: a show event sets its info, a hide
     * event clears it, and other Event10 values are ignored.
     */
    fun accept6(`$consumer`:ActionConsumer4, p0 : Any?) {
        TraceLogger.begin("PermissionOptionComponent@eeec.observeCmPreviewInfoUpdates\$1")
        val previewEvent = p0 as Event10
        when (previewEvent) {
            is Event10Show -> {
                (`$consumer`.target as PermissionOptionComponent).setCmPreviewInfo(previewEvent.info)
            }

            is Event10Hide -> {
                (`$consumer`.target as PermissionOptionComponent).setCmPreviewInfo(null)
            }

            else -> {}
        }
        TraceLogger.end("PermissionOptionComponent@eeec.observeCmPreviewInfoUpdates\$1")
    }

    /**
     * Ignores p0 and passes the SecondaryInitTask's shortVideoContext to
     * EditModelHelper2.syncContext.
     */
    fun accept7(`$consumer`:ActionConsumer4, p0 : Any?) {
        TraceLogger.begin("CameraLayoutMobComponent@a1e8.onCreate\$2")
        EditModelHelper2.syncContext((`$consumer`.target as SecondaryInitTask).shortVideoContext)
        TraceLogger.end("CameraLayoutMobComponent@a1e8.onCreate\$2")
    }

    /**
     * Reports layout_performance_apply once the emitted position reaches the layout's item count
     * plus one.
     */
    fun accept8(`$consumer`:ActionConsumer4, p0 : Any?) {
        TraceLogger.begin("CameraLayoutMobComponent@a1e8.onCreate\$7")
        val position = p0 as Int
        val context = (`$consumer`.target as SecondaryInitTask).shortVideoContext
        // Worked example: a layout counting 2 gives 3, so position 2 returns early and position 3
        // continues; with no layout model the value is 1.
        val currentCount = (context.creativeModel.cameraLayoutModel?.let { CameraLayoutCounter.count(it) } ?: 0) + 1
        // Each early return still calls TraceLogger.end so the begin/end pair stays balanced.
        if (position < currentCount) {
            return TraceLogger.end("CameraLayoutMobComponent@a1e8.onCreate\$7")
        }
        // With nothing pending in CompileDispatcher, no event is sent; otherwise the entry is
        // removed and holds a start time plus a triple of counts.
        val pending = CompileDispatcher.pendingQueue.poll() ?: return TraceLogger.end("CameraLayoutMobComponent@a1e8.onCreate\$7")
        val (startTime, counts) = pending
        val duration = SystemClock.elapsedRealtime() - startTime
        val params = CompileDispatcher.createParams(context)
        CompileDispatcher.fillParams(params, context)
        // putInt and putLong take the value first and the key second.
        params.putInt(counts.first, "layout_add_pic_cnt")
        params.putInt(counts.second, "layout_add_video_cnt")
        params.putInt(counts.third, "layout_add_live_photo_cnt")
        params.putLong(duration, "duration")
        EventTracker2.trackEvent("layout_performance_apply", params.values)
        TraceLogger.end("CameraLayoutMobComponent@a1e8.onCreate\$7")
    }

    /**
     * Drives FindSchoolFriendsPageContainerAssem offsets and nav bar alpha from panel progress
     * until full page is reached.
     */
    fun accept9(`$consumer`:ActionConsumer4, p0 : Any?) {
        TraceLogger.begin("FindSchoolFriendsPageContainerAssem@2e2e.subscribeFlexiblePanelNavBarState\$1")
        val shareStateEvent = p0 as ShareStateEvent
        if ((`$consumer`.target as FindSchoolFriendsPageContainerAssem).fullPageReached.not()) {
            // Maps progress 0.73 to 0 and about 1.0 to 1, with the result clamped; progress 0.865
            // gives a factor of 0.5, placing top halfway between minTop and maxTop and halving the
            // bottom offset.
            val targetSmallPanelProgress = (shareStateEvent.progress - 0.73f) / 0.26999998f
            val factor = targetSmallPanelProgress.coerceIn(0.0f, 1.0f)
            (`$consumer`.target as FindSchoolFriendsPageContainerAssem).setPanelOffsets(
                    (`$consumer`.target as FindSchoolFriendsPageContainerAssem).minTop() + (((`$consumer`.target as FindSchoolFriendsPageContainerAssem).maxTop() - (`$consumer`.target as FindSchoolFriendsPageContainerAssem).minTop()) * factor).toInt(),
                    48,
                    (`$consumer`.target as FindSchoolFriendsPageContainerAssem).bottomOffset() - ((`$consumer`.target as FindSchoolFriendsPageContainerAssem).bottomOffset() * factor).toInt(),
                    0
            )
            (`$consumer`.target as FindSchoolFriendsPageContainerAssem).setProgress(shareStateEvent.progress)
            // With threshold 0.8 and progress 0.9, the header progress is 0.1/0.2 = 0.5, giving a
            // footer alpha of 0.5 and a shadow alpha of 0.5.
            if (shareStateEvent.progress >= shareStateEvent.layout.threshold) {
                // animate nav bar
                val headerTransitionProgress = (shareStateEvent.progress - shareStateEvent.layout.threshold) / (1.0f - shareStateEvent.layout.threshold)
                (`$consumer`.target as FindSchoolFriendsPageContainerAssem).setHeaderAlpha(headerTransitionProgress, true)
                // At header progress 1 or more, the footer and shadow are set to 0, matching the
                // full-page state that case 10 sets.
                if (headerTransitionProgress >= 1.0f) {
                    (`$consumer`.target as FindSchoolFriendsPageContainerAssem).setFooterAlpha(0.0f, false)
                    (`$consumer`.target as FindSchoolFriendsPageContainerAssem).setShadowAlpha(0.0f)
                } else {
                    (`$consumer`.target as FindSchoolFriendsPageContainerAssem).setFooterAlpha(1.0f - headerTransitionProgress, true)
                    (`$consumer`.target as FindSchoolFriendsPageContainerAssem).setShadowAlpha(headerTransitionProgress)
                }
            } else {
                // reset nav bar and related views
                (`$consumer`.target as FindSchoolFriendsPageContainerAssem).setHeaderAlpha(0.0f, false)
                (`$consumer`.target as FindSchoolFriendsPageContainerAssem).setFooterAlpha(1.0f, true)
                (`$consumer`.target as FindSchoolFriendsPageContainerAssem).setShadowAlpha(0.0f)
            }
        }
        TraceLogger.end("FindSchoolFriendsPageContainerAssem@2e2e.subscribeFlexiblePanelNavBarState\$1")
    }
}
