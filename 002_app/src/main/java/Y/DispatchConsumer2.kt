/*
 * Routes one callback value to one of twenty handlers, chosen by an integer tag fixed at
 * construction, so a single Consumer2 type can serve many unrelated network responses and errors.
 * Each instance holds up to three captured objects in first, second and third, and each handler
 * casts them back to the types it expects, so the tag and the slot order must match the handler
 * that will run. accept is the only entry point: it switches on tag and calls a private handler
 * that wraps its work in a TraceLogger begin/end pair under a fixed label. Handlers unpack a
 * response or a Throwable, update view models, coordinators, trackers or shared refs, and then
 * often invoke an optional callback held in one of the slots.
 */
package Y

import app.ui.ActivityHolder
import app.ui.ApiErrorCodeException
import app.ui.ApiResponse
import app.ui.AudioSettings
import app.ui.BanRecordPresenter
import app.ui.BooleanRef
import app.ui.ClickTracker3
import app.ui.Clock2
import app.ui.CoroutineHelper
import app.ui.CollectionUtils
import app.ui.Consumer2
import app.ui.DebugLogger2
import app.ui.ErrorReporter16
import app.ui.EventBuilder3
import app.ui.EventCodes
import app.ui.EventFactory
import app.ui.ExtendedMessage
import app.ui.FetchCallback
import app.ui.GuestInfo
import app.ui.InviteErrorReporter
import app.ui.InviteTracker2
import app.ui.LinkMicLeaveResult
import app.ui.LinkSession
import app.ui.LongRef
import app.ui.Logger13
import app.ui.MatchType
import app.ui.MessageFactory
import app.ui.ObjectRef
import app.ui.PageStayHelper
import app.ui.PlayTracker
import app.ui.PromptException
import app.ui.PublicScreenPresenter
import app.ui.ResourceUtils
import app.ui.ResponseChecker
import app.ui.ServiceLocator7
import app.ui.SettlementEvent
import app.ui.SettlementHelper
import app.ui.SettlementLogger
import app.ui.SettlementScene
import app.ui.SettlementStartData
import app.ui.SettlementStartEvent
import app.ui.SettlementTimeInfo
import app.ui.StringBuilderUtils
import app.ui.TakeStageAnchorCoordinator
import app.ui.TakeStageBaseCoordinator
import app.ui.ToastUtils
import app.ui.TraceLogger
import app.ui.UserNameFormatter2
import app.ui.ValueHolder

import android.content.Context
import android.view.View

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.liveinteract.competition.game.playing.CatchBeansPlayingCoordinatorAnchor
import com.bytedance.android.live.liveinteract.competition.model.CompetitionSettleEnd
import com.bytedance.android.live.liveinteract.competition.model.CompetitionSettleStart
import com.bytedance.android.live.liveinteract.competition.model.CompetitionSettlementStartResponse
import com.bytedance.android.live.liveinteract.competition.model.CompetitionUserBase
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestDistributeStatus
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestEarFeedbackStatus
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.getErrorCode
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.textheader.anchor.AnchorTextHeaderViewModel
import com.bytedance.android.live.liveinteract.multilive.model.GetGuestSettingResponse
import com.bytedance.android.live.liveinteract.multilive.model.PlaybookFetchDetailParams
import com.bytedance.android.live.liveinteract.multilive.model.PlaybookPopulateParams
import com.bytedance.android.live.liveinteract.multilive.model.TextHeaderRecordFetchListResponse
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.live.publicscreen.api.IPublicScreenService
import com.bytedance.android.livesdk.comp.api.linkcore.model.RtcUserInfo
import com.bytedance.android.livesdk.grouplive.assem.mvpseat.GroupLiveMvpSeatAssem
import com.bytedance.android.livesdk.interaction.drawguess.network.DrawGuessWord
import com.bytedance.android.livesdk.interaction.drawguess.network.StartDrawGuessResponse
import com.bytedance.android.livesdk.livesetting.LiveLogSampleConfigSetting
import com.bytedance.android.livesdk.model.message.ChatMessage
import com.bytedance.android.livesdk.model.message.PerceptionMessage
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.widgets.LiveWidget

import java.util.ArrayList
import java.util.concurrent.CountDownLatch

import kotlin.jvm.internal.AwS408S0200000_12_I1

import alrelin.api.perception.ViolationStatusResponse
import alrelin.linkmic.controller.ChangeStateReq
import alrelin.linkmic.controller.ChangeStateResp

import webcast.data.multi_guest_play.TextHeaderRecordInfo
import webcast.data.multi_guest_play.TextHeaderTemplateExt

/**
 * Consumer whose behaviour depends entirely on tag and on the objects placed in its three slots;
 * the same instance always runs the same handler.
 */
public open class DispatchConsumer2 : Consumer2 {
    /**
     * Selects the handler in accept. Values 0 to 19 have handlers; any other value makes accept do
     * nothing.
     */
    @JvmField
    public val tag: Int
    /**
     * Captured object whose type depends on tag. Handlers cast it with as, so a wrong runtime type
     * throws ClassCastException only when accept runs. A non-nullable cast of null also throws.
     */
    @JvmField
    public var first: Any? = null
    /**
     * Second captured object; the same casting rules as first apply, and its meaning also changes
     * per tag.
     */
    @JvmField
    public var second: Any? = null
    /**
     * Third captured object; several handlers treat a null here as "no callback" and skip that
     * call.
     */
    @JvmField
    public var third: Any? = null

    // Tag 14 keeps the coordinator in the second slot and the callback in the third; other tags swap them.
    public constructor(
        coordinator: TakeStageAnchorCoordinator?,
        tracker: InviteTracker2?,
        callback: Function1<*, *>?,
        tag: Int
    ) {
        this.tag = tag
        // The non-14 layout matches accept15, which reads the tracker from first, the error
        // callback from second and the coordinator from third. The tag 14 layout matches accept14,
        // which wants the success callback last.
        if (tag != 14) {
            this.first = tracker
            this.second = callback
            this.third = coordinator
        } else {
            this.first = tracker
            this.second = coordinator
            this.third = callback
        }
    }

    /**
     * General constructor that stores the objects in the order given, so the caller must already
     * arrange them in the slot order the chosen handler reads.
     */
    public constructor(first: Any?, second: Any?, third: Any?, tag: Int) {
        this.tag = tag
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Dispatches on tag alone and passes value through uncast. A tag with no branch falls through
     * the when, and the value is dropped without any error.
     */
    public final override fun accept(value: Any?): Unit {
        when (this.tag) {
            0 -> {
                this.accept0(value)
            }
            1 -> {
                this.accept1(value)
            }
            2 -> {
                this.accept2(value)
            }
            3 -> {
                this.accept3(value)
            }
            4 -> {
                this.accept4(value)
            }
            5 -> {
                this.accept5(value)
            }
            6 -> {
                this.accept6(value)
            }
            7 -> {
                this.accept7(value)
            }
            8 -> {
                this.accept8(value)
            }
            9 -> {
                this.accept9(value)
            }
            10 -> {
                this.accept10(value)
            }
            11 -> {
                this.accept11(value)
            }
            12 -> {
                this.accept12(value)
            }
            13 -> {
                this.accept13(value)
            }
            14 -> {
                this.accept14(value)
            }
            15 -> {
                this.accept15(value)
            }
            16 -> {
                this.accept16(value)
            }
            17 -> {
                this.accept17(value)
            }
            18 -> {
                this.accept18(value)
            }
            19 -> {
                this.accept19(value)
            }
        }
    }
    /**
     * Handles a guest-setting response. It copies the camera-mirror status into the data holder's
     * LiveData and, when a DataChannel was captured, the ear-feedback and distribute flags; then
     * it reports to the optional callback in first.
     */
    private fun accept0(value: Any?): Unit {
        TraceLogger.begin("MultiGuestV3Manager@4508.getGuestSetting\$1")
        val response: GetGuestSettingResponse = value as GetGuestSettingResponse
        val data: GetGuestSettingResponse.ResponseData? = response.data
        // A null data block skips every update but still reaches the callback below, which then
        // receives a null mirror status.
        if (data != null) {
            val audioSettings: AudioSettings = this.second as AudioSettings
            val dataChannel: DataChannel? = this.third as DataChannel?
            val holder: MultiGuestDataHolder = audioSettings.getDataHolder()
            val guestCameraMirrorStatus: Int = data.guestCameraMirrorStatus
            // postValue queues the update to the main thread, so this line works from a background
            // thread; observers see it later, not right away.
            holder.cameraMirrorStatus.postValue(guestCameraMirrorStatus)
            if (dataChannel != null) {
                // DataChannel entries are keyed by the status classes, so each put replaces any
                // earlier value stored under the same class.
                dataChannel.put(MultiGuestEarFeedbackStatus::class.java, data.guestHearYourVoiceStatus)
                dataChannel.put(MultiGuestDistributeStatus::class.java, data.flowDistribute)
            }
        }
        // The callback's first argument is true on every path here; only the second argument
        // reflects the response.
        if (this.first != null) {
            val callback: Function2<Boolean, Int?, Unit> = this.first as Function2<Boolean, Int?, Unit>
            val mirrorStatus: Int? = response.data?.guestCameraMirrorStatus
            callback.invoke(true, mirrorStatus)
        }
        TraceLogger.end("MultiGuestV3Manager@4508.getGuestSetting\$1")
    }
    /**
     * Handles an activity holder, which may be null, for page-stay monitoring. The third slot's
     * ref goes to PageStayHelper.monitorStay as its first argument; the first and second slots are
     * wrapped, together with the constant 1, in a new AwS408S0200000_12_I1 passed as the last
     * argument.
     */
    private fun accept1(value: Any?): Unit {
        TraceLogger.begin("RootPageImpl@f0fe.monitorNextPageStayMs\$3")
        val holder: ActivityHolder? = value as ActivityHolder?
        PageStayHelper.monitorStay(
            this.third as ObjectRef<Long?>?,
            holder,
            AwS408S0200000_12_I1(this.first as ObjectRef<Long?>?, this.second as LongRef?, 1)
        )
        TraceLogger.end("RootPageImpl@f0fe.monitorNextPageStayMs\$3")
    }
    /**
     * Handles a text-header record list. On success with data, it builds the board list and the
     * style list, pushes both into the view model in first, and hands the board list to the
     * callback in second. Otherwise it runs the optional no-argument callback in third.
     */
    private fun accept2(value: Any?): Unit {
        TraceLogger.begin("AnchorTextHeaderViewModel@2fc0.fetchRecordList\$2")
        val response: ApiResponse<*> = value as ApiResponse<*>
        val data: TextHeaderRecordFetchListResponse.ResponseData? =
            response.data as TextHeaderRecordFetchListResponse.ResponseData?
        if (ResponseChecker.isSuccess(response) && data != null) {
            // Both LiveData writes on this path use setValue, which must be called on the main
            // thread, so this success branch has to run there.
            val textHeaderRecordList: List<TextHeaderRecordInfo> = data.textHeaderRecordList
            // The capacity hint only affects allocation. The loop adds exactly one converted
            // GuestInfo per record, in record order.
            val boardList: ArrayList<GuestInfo> = ArrayList(CollectionUtils.sizeOrDefault(textHeaderRecordList, 10))
            for (info in textHeaderRecordList) {
                boardList.add(ClickTracker3.convert(info))
            }
            val templateRecordList: List<TextHeaderRecordInfo> = data.templateRecordList
            val styleList: ArrayList<ValueHolder> = ArrayList(CollectionUtils.sizeOrDefault(templateRecordList, 10))
            for (info in templateRecordList) {
                // A template with no entry in templateExts gets a fresh TextHeaderTemplateExt
                // carrying only its recordId, so its templateType is whatever that class starts
                // with.
                var ext: TextHeaderTemplateExt? = data.templateExts.get(info.recordId)
                if (ext == null) {
                    ext = TextHeaderTemplateExt()
                    ext.recordId = info.recordId
                }
                // Each style entry pairs the converted record with its template type and media
                // node id; styleList keeps the order of templateRecordList.
                styleList.add(ValueHolder(ClickTracker3.convert(info), ext.templateType, info.mediaNodeId))
            }
            (this.first as AnchorTextHeaderViewModel).boardListLiveData.setValue(boardList)
            (this.first as AnchorTextHeaderViewModel).styleListLiveData.setValue(styleList)
            (this.second as Function1<List<GuestInfo>, Unit>).invoke(boardList)
        } else {
            // Failure covers both an unsuccessful response and a successful one without data; the
            // failure callback gets no details about which occurred.
            if (this.third != null) {
                (this.third as Function0<Unit>).invoke()
            }
        }
        TraceLogger.end("AnchorTextHeaderViewModel@2fc0.fetchRecordList\$2")
    }
    /**
     * Marks a public-screen message as filtered. It sets the filter state on the extended message
     * and flagged status 2 on the chat message, then has IPublicScreenService update the message
     * by token in the presenter's room. The incoming value is not read; all inputs come from the
     * slots.
     */
    private fun accept3(value: Any?): Unit {
        val presenter: PublicScreenPresenter = this.first as PublicScreenPresenter
        val message: ExtendedMessage = this.second as ExtendedMessage
        val chatMessage: ChatMessage = this.third as ChatMessage
        TraceLogger.begin("PublicScreenPresenter@c5a7.updateFilterMessage\$1L")
        // Both fields are changed before updateMessage, so the service receives the chat message
        // already in its new state.
        message.getFilterState().filtered = true
        chatMessage.communityflaggedStatus = 2
        ServiceLocator7.getService(IPublicScreenService::class.java)
            .updateMessage(presenter.widget.roomId, message.token, chatMessage)
        TraceLogger.end("PublicScreenPresenter@c5a7.updateFilterMessage\$1L")
    }
    /**
     * Handles a change-state response for a link. Success means a non-null response whose
     * ChangeStateResp result is 1. The outcome goes to the optional Boolean callback in first and
     * into a change_state_result event.
     */
    private fun accept4(value: Any?): Unit {
        TraceLogger.begin("GameLinkV2GuestPresenter@40ad.changeState\$1")
        val response: BaseResponse<*>? = value as BaseResponse<*>?
        val data: ChangeStateResp? = response?.data as ChangeStateResp?
        var isSucceed: Int = 0
        if (response != null && data != null && data.result == 1) {
            isSucceed = 1
        }
        if (this.first != null) {
            val callback: Function1<Boolean, Unit> = this.first as Function1<Boolean, Unit>
            var succeeded: Boolean
            if (isSucceed != 1) {
                succeeded = false
            } else {
                succeeded = true
            }
            callback.invoke(succeeded)
        }
        val presenter: BanRecordPresenter = this.second as BanRecordPresenter
        val stateType: Int = (this.third as ChangeStateReq).stateType
        var errorCode: Int
        // A null response is logged with error code 0; otherwise the response's statusCode is
        // logged, even on success.
        if (response != null) {
            errorCode = response.statusCode
        } else {
            errorCode = 0
        }
        // put takes the value first and the key second, as in every call below.
        val event: EventBuilder3 = EventFactory.create("change_state_result", LiveLogSampleConfigSetting.getSAMPLE_10())
        event.put(stateType, "state_type")
        event.put(isSucceed, "is_succeed")
        event.put(errorCode, "error_code")
        event.put("", "error_msg")
        // link_id is null when there is no session or no RTC user info; the event is still
        // reported.
        val session: LinkSession? = presenter.linkManager.getSession()
        val info: RtcUserInfo? = session?.getRtcUserInfo()
        val linkMicId: String? = info?.linkMicId
        event.put(linkMicId, "link_id")
        // Common parameters are appended after the specific ones and before report sends the
        // event.
        event.appendCommonParams()
        event.report()
        TraceLogger.end("GameLinkV2GuestPresenter@40ad.changeState\$1")
    }
    /**
     * Shows the settle-end result on the group-live MVP seat assem using the captured settle-end
     * data, which may be null, and view. The incoming value is not read.
     */
    private fun accept5(value: Any?): Unit {
        TraceLogger.begin("GroupLiveMvpSeatAssem@92f0.initObservers\$1\$3\$1")
        val assem: GroupLiveMvpSeatAssem = this.first as GroupLiveMvpSeatAssem
        val settleEnd: CompetitionSettleEnd? = this.second as CompetitionSettleEnd?
        val view: View? = this.third as View?
        assem.showSettleEnd(settleEnd, view)
        TraceLogger.end("GroupLiveMvpSeatAssem@92f0.initObservers\$1\$3\$1")
    }
    /**
     * Does the same work as tag 5 under a different trace label, with its own captured assem,
     * settle-end data and view.
     */
    private fun accept6(value: Any?): Unit {
        TraceLogger.begin("GroupLiveMvpSeatAssem@92f0.initObservers\$1\$3\$2")
        val assem: GroupLiveMvpSeatAssem = this.first as GroupLiveMvpSeatAssem
        val settleEnd: CompetitionSettleEnd? = this.second as CompetitionSettleEnd?
        val view: View? = this.third as View?
        assem.showSettleEnd(settleEnd, view)
        TraceLogger.end("GroupLiveMvpSeatAssem@92f0.initObservers\$1\$3\$2")
    }
    /**
     * Receives a loaded cover. A non-null value raises the shared BooleanRef flag. The value, null
     * included, is stored in the shared ObjectRef, and the latch is counted down on every path.
     * Because the ref is written before countDown, a thread returning from await on that latch
     * sees the stored value, and a failed load still releases it.
     */
    private fun accept7(value: Any?): Unit {
        TraceLogger.begin("PortalLeaf@b89.notifyPortal\$4\$2\$1")
        // This handler only ever sets the flag to true, so a BooleanRef shared with other loaders
        // stays true if any of them succeeded.
        if (value != null) {
            Logger13.info("PortalLeaf", "loadCoverSuccess")
            (this.first as BooleanRef).element = true
        }
        (this.second as ObjectRef<Any?>).element = value
        (this.third as CountDownLatch).countDown()
        TraceLogger.end("PortalLeaf@b89.notifyPortal\$4\$2\$1")
    }
    /**
     * Same steps as tag 7 for the avatar image, with its own log message; a null value still
     * stores null and counts the latch down.
     */
    private fun accept8(value: Any?): Unit {
        TraceLogger.begin("PortalLeaf@b89.notifyPortal\$4\$3\$1")
        if (value != null) {
            Logger13.info("PortalLeaf", "loadAvartarSuccess")
            (this.first as BooleanRef).element = true
        }
        (this.second as ObjectRef<Any?>).element = value
        (this.third as CountDownLatch).countDown()
        TraceLogger.end("PortalLeaf@b89.notifyPortal\$4\$3\$1")
    }
    /**
     * Handles the link-mic leave response for the catch-beans coordinator. It clears the
     * coordinator's isLeaving flag and converts the response, which may be null, into a
     * LinkMicLeaveResult. Then it logs leave_linkmic_succeed with cut_short and passes the result
     * to the optional callback in third.
     */
    private fun accept9(value: Any?): Unit {
        TraceLogger.begin("CatchBeansPlayingCoordinatorAnchor@ec60.requestLinkMicLeaveApi\$2")
        val response: ApiResponse<*>? = value as ApiResponse<*>?
        (this.first as CatchBeansPlayingCoordinatorAnchor).isLeaving = false
        val result: LinkMicLeaveResult = MessageFactory.toLeaveResult(response)
        // The tracker must be an InviteTracker2 at runtime but is used only through its
        // PlayTracker type.
        val tracker: PlayTracker = this.second as InviteTracker2
        val cutShort: Boolean = (this.first as CatchBeansPlayingCoordinatorAnchor).getPlayState().cutShort
        tracker.getParams()
        // cut_short is read from the coordinator's play state when the reply arrives, not when the
        // request was made.
        tracker.putParam(cutShort, "cut_short", true)
        tracker.logEvent("leave_linkmic_succeed")
        // The callback runs after isLeaving is cleared and the event is logged, so it sees
        // isLeaving as false.
        if (this.third != null) {
            (this.third as Function1<LinkMicLeaveResult, Unit>).invoke(result)
        }
        TraceLogger.end("CatchBeansPlayingCoordinatorAnchor@ec60.requestLinkMicLeaveApi\$2")
    }
    /**
     * Handles a failed quit call for catch beans. The Throwable first goes to the optional error
     * callback, then is recorded on the tracker, logged as punish_finish_failed, and reported with
     * the catch-beans match type and the coordinator host's context.
     */
    private fun accept10(value: Any?): Unit {
        TraceLogger.begin("CatchBeansPlayingCoordinatorAnchor@ec60.requestQuitApi\$3")
        val error: Throwable? = value as Throwable?
        if (this.first != null) {
            (this.first as Function1<Throwable?, Unit>).invoke(error)
        }
        // Slots here are callback, tracker, coordinator, unlike tag 9, where the coordinator comes
        // first.
        val tracker: PlayTracker = this.second as InviteTracker2
        tracker.reportError(error)
        tracker.logEvent("punish_finish_failed")
        InviteErrorReporter.report(
            MatchType.MATCH_TYPE_CATCH_BEANS,
            (this.third as CatchBeansPlayingCoordinatorAnchor).host.context,
            error
        )
        TraceLogger.end("CatchBeansPlayingCoordinatorAnchor@ec60.requestQuitApi\$3")
    }
    /**
     * Handles a new-round response for draw-guess. With no data, the callback in first gets false.
     * Otherwise a round starts with the pictionary and session ids, the captured word and the data
     * channel, and the callback gets true. The response itself must be non-null.
     */
    private fun accept11(value: Any?): Unit {
        TraceLogger.begin("DrawGuessUtil@bdeb.requestNewRound\$1")
        val response: BaseResponse<*> = value as BaseResponse<*>
        val data: StartDrawGuessResponse? = response.data as StartDrawGuessResponse?
        if (data == null) {
            (this.first as Function1<Boolean, Unit>).invoke(false)
        } else {
            val dataChannel: DataChannel? = this.second as DataChannel?
            val pictionaryId: Long = data.pictionaryId
            // startRound is called before the callback, so a true result is only reported after
            // the round start call has returned.
            val sessionId: Long = data.sessionId
            val word: DrawGuessWord? = this.third as DrawGuessWord?
            CoroutineHelper.startRound(pictionaryId, sessionId, word, dataChannel, false)
            (this.first as Function1<Boolean, Unit>).invoke(true)
        }
        TraceLogger.end("DrawGuessUtil@bdeb.requestNewRound\$1")
    }
    /**
     * Same steps as tag 9 for a TakeStageBaseCoordinator: clears isLeaving, converts the response,
     * logs leave_linkmic_succeed with cut_short and notifies the optional callback.
     */
    private fun accept12(value: Any?): Unit {
        TraceLogger.begin("TakeStagePlayBaseCoordinator@bf87.requestLinkMicLeaveApi\$leaveDispose\$2")
        val response: ApiResponse<*>? = value as ApiResponse<*>?
        (this.first as TakeStageBaseCoordinator).isLeaving = false
        val result: LinkMicLeaveResult = MessageFactory.toLeaveResult(response)
        val tracker: PlayTracker = this.second as InviteTracker2
        val cutShort: Boolean = (this.first as TakeStageBaseCoordinator).getPlayState().cutShort
        tracker.getParams()
        tracker.putParam(cutShort, "cut_short", true)
        tracker.logEvent("leave_linkmic_succeed")
        if (this.third != null) {
            (this.third as Function1<LinkMicLeaveResult, Unit>).invoke(result)
        }
        TraceLogger.end("TakeStagePlayBaseCoordinator@bf87.requestLinkMicLeaveApi\$leaveDispose\$2")
    }
    /**
     * Same steps as tag 10, with the take-the-stage match type and a TakeStageBaseCoordinator in
     * the third slot supplying the context.
     */
    private fun accept13(value: Any?): Unit {
        TraceLogger.begin("TakeStagePlayBaseCoordinator@bf87.requestQuitApi\$3")
        val error: Throwable? = value as Throwable?
        if (this.first != null) {
            (this.first as Function1<Throwable?, Unit>).invoke(error)
        }
        val tracker: PlayTracker = this.second as InviteTracker2
        tracker.reportError(error)
        tracker.logEvent("punish_finish_failed")
        InviteErrorReporter.report(
            MatchType.MATCH_TYPE_TAKE_THE_STAGE,
            (this.third as TakeStageBaseCoordinator).host.context,
            error
        )
        TraceLogger.end("TakeStagePlayBaseCoordinator@bf87.requestQuitApi\$3")
    }
    /**
     * Handles a settlement-start response for the take-stage anchor. It builds SettlementStartData
     * and wraps it in a SettlementStartEvent, then logs final_call_succeed with the event's log
     * id. Next it applies the start to the coordinator, marks settlement started and notifies the
     * optional callback. Finally it logs the settlement and starts the countdown.
     */
    private fun accept14(value: Any?): Unit {
        TraceLogger.begin("TakeStagePlayingCoordinatorAnchor@341b.requestSettlementStart\$2")
        val response: BaseResponse<*> = value as BaseResponse<*>
        val startData: SettlementStartData = SettlementStartData()
        startData.extra = response.extra
        startData.data = response.data
        // response.data must be a non-null CompetitionSettlementStartResponse.ResponseData; a null
        // data block makes this cast throw before anything is logged.
        startData.bizCommon = MessageFactory.toBizCommon(
            (response.data as CompetitionSettlementStartResponse.ResponseData).bizCommon
        )
        val settleStart: CompetitionSettleStart? =
            (response.data as CompetitionSettlementStartResponse.ResponseData).settleStart
        // Without settleStart, initiator and timeInfo keep whatever SettlementStartData starts
        // with.
        if (settleStart != null) {
            val initiator: CompetitionUserBase? = settleStart.initiator
            if (initiator != null) {
                startData.initiator = MessageFactory.toUser(initiator)
            }
            // Remaining time is the planned end minus the extra interval minus the current time.
            // For example, end 100000, extra 15000 and now 60000 give 25000, in whatever unit
            // Clock2 and the response share.
            val plannedSettlementEndTime: Long = settleStart.plannedSettlementEndTime
            startData.timeInfo = SettlementTimeInfo(
                startData.bizCommon.id, 0L, 0L, 0L, 0L,
                plannedSettlementEndTime,
                plannedSettlementEndTime - settleStart.extraTimeInterval - Clock2.currentTime(),
                settleStart.extraTimeInterval, 0L, 0L, 1822
            )
        }
        // fill receives the same startData the event was constructed from.
        val event: SettlementEvent = SettlementStartEvent(startData)
        event.fill(startData)
        val tracker: PlayTracker = this.first as InviteTracker2
        val logId: String? = event.logId
        tracker.getParams()
        PlayTracker.putParamTo(tracker.params, "log_id", logId, true)
        tracker.logEvent("final_call_succeed")
        val coordinator: TakeStageAnchorCoordinator = this.second as TakeStageAnchorCoordinator
        val playState = coordinator.getPlayState()
        coordinator.session.getStatus()
        // applyStart runs before refreshState and before settlementStarted is set, so the refresh
        // sees the applied start while the flag is still false.
        SettlementHelper.applyStart(event, playState, coordinator.playContext)
        coordinator.refreshState()
        coordinator.getPlayState().settlementInfo.settlementStarted = true
        // By this point settlementStarted is already true for the callback to observe.
        if (this.third != null) {
            (this.third as Function1<SettlementEvent, Unit>).invoke(event)
        }
        SettlementLogger.log(
            "settlement_start_api",
            coordinator.playContext,
            coordinator.getPlayState(),
            SettlementScene.TAKE_STAGE_FINAL_CALL
        )
        // The duration is read after applyStart, so it is whatever that call left in the play
        // state's countdown.
        val duration: Long = coordinator.getPlayState().countdown.getDuration()
        coordinator.startCountdown(duration, "settlementStart")
        TraceLogger.end("TakeStagePlayingCoordinatorAnchor@341b.requestSettlementStart\$2")
    }
    /**
     * Handles a failed settlement-start call. Unlike tags 10 and 13, the tracker records the error
     * and logs final_call_failed before the optional error callback runs. The report then uses the
     * take-the-stage match type and the coordinator host's context.
     */
    private fun accept15(value: Any?): Unit {
        TraceLogger.begin("TakeStagePlayingCoordinatorAnchor@341b.requestSettlementStart\$3")
        val error: Throwable? = value as Throwable?
        val tracker: PlayTracker = this.first as InviteTracker2
        tracker.reportError(error)
        tracker.logEvent("final_call_failed")
        if (this.second != null) {
            (this.second as Function1<Throwable?, Unit>).invoke(error)
        }
        InviteErrorReporter.report(
            MatchType.MATCH_TYPE_TAKE_THE_STAGE,
            (this.third as TakeStageAnchorCoordinator).host.context,
            error
        )
        TraceLogger.end("TakeStagePlayingCoordinatorAnchor@341b.requestSettlementStart\$3")
    }
    /**
     * Shows a violation-status dialog. The dialog, punish event and toast are copied from the
     * response data into a new PerceptionMessage and handed to IBroadcastService.showDialog. The
     * optional callback in third is then invoked with true.
     */
    private fun accept16(value: Any?): Unit {
        TraceLogger.begin("CompetitionAnchorLauncher@ecb7.checkValidation\$2")
        val response: BaseResponse<*> = value as BaseResponse<*>
        val widget: LiveWidget? = this.second as LiveWidget?
        val data: ViolationStatusResponse.ResponseData? = response.data as ViolationStatusResponse.ResponseData?
        val message: PerceptionMessage = PerceptionMessage()
        // When data is null, all three fields become null and showDialog is still called.
        message.dialog = data?.perceptionDialog
        message.publicEventInfo = data?.punishEvent
        message.toast = data?.perceptionToast
        val service: IBroadcastService = ServiceLocator7.getService(IBroadcastService::class.java)
        val context: Context?
        val dataChannel: DataChannel?
        if (widget != null) {
            context = widget.context
            dataChannel = widget.dataChannel
        } else {
            context = null
            dataChannel = null
        }
        service.showDialog(context, message, dataChannel, null)
        // The callback receives true on every path, whatever the response contains.
        if (this.third != null) {
            (this.third as Function1<Boolean, Unit>).invoke(true)
        }
        TraceLogger.end("CompetitionAnchorLauncher@ecb7.checkValidation\$2")
    }
    /**
     * Logs a failed playbook detail fetch with the error code, error message and playbook id under
     * the view model's log source, then passes the error to the optional FetchCallback. value must
     * be a non-null Throwable, or the cast throws.
     */
    private fun accept17(value: Any?): Unit {
        TraceLogger.begin("BasePlaybookViewModel@9898.fetchDetail\$2")
        val error: Throwable = value as Throwable
        val viewModel: BasePlaybookViewModel = this.first as BasePlaybookViewModel
        // The message is assembled on a builder from StringBuilderUtils.acquire, and release
        // receives that builder after all appends; the second slot must be
        // PlaybookFetchDetailParams.
        DebugLogger2.log(
            EventCodes.create(0, viewModel.getLogSource()),
            StringBuilderUtils.release(
                StringBuilderUtils.acquire().append("fetchDetail failure, errorCode=").append(getErrorCode(error))
                    .append(" ,errorMessage=").append(error.message).append(", playbookId=")
                    .append((this.second as PlaybookFetchDetailParams).playbookId)
            ),
            null,
            null
        )
        if (this.third != null) {
            (this.third as FetchCallback).onFailed(error)
        }
        TraceLogger.end("BasePlaybookViewModel@9898.fetchDetail\$2")
    }
    /**
     * Same steps as tag 17 for a failed populate call, reading the playbook id from
     * PlaybookPopulateParams in the second slot.
     */
    private fun accept18(value: Any?): Unit {
        TraceLogger.begin("BasePlaybookViewModel@9898.populate\$2")
        val error: Throwable = value as Throwable
        val viewModel: BasePlaybookViewModel = this.first as BasePlaybookViewModel
        DebugLogger2.log(
            EventCodes.create(0, viewModel.getLogSource()),
            StringBuilderUtils.release(
                StringBuilderUtils.acquire().append("populate failure, errorCode=").append(getErrorCode(error))
                    .append(" ,errorMessage=").append(error.message).append(", playbookId=")
                    .append((this.second as PlaybookPopulateParams).playbookId)
            ),
            null,
            null
        )
        if (this.third != null) {
            (this.third as FetchCallback).onFailed(error)
        }
        TraceLogger.end("BasePlaybookViewModel@9898.populate\$2")
    }
    /**
     * Handles a failed guest-audio change. A PromptException whose errorCode is 4004269 shows a
     * toast from a string resource formatted with the user's display name. Any other non-null
     * error is shown through ErrorReporter16 when a context was captured.
     */
    private fun accept19(value: Any?): Unit {
        TraceLogger.begin("VoiceChatModeratorMuteGuestManager@c530.manageGuestAudio\$2")
        val error: Throwable? = value as Throwable?
        val user: User? = this.second as User?
        val context: Context? = this.third as Context?
        if (error is PromptException && (error as ApiErrorCodeException).errorCode == 4004269) {
            // user may be null here and is still passed to getDisplayName.
            ToastUtils.show(ResourceUtils.getString(2131844713, UserNameFormatter2.getDisplayName(user)))
        } else {
            // A null error or a missing context results in nothing being shown.
            if (error != null && context != null) {
                ErrorReporter16.showError(context, error)
            }
        }
        TraceLogger.end("VoiceChatModeratorMuteGuestManager@c530.manageGuestAudio\$2")
    }
}
