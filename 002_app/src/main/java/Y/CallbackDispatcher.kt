/*
 * Packs many small callbacks into one Consumer2 class. An integer kind picks the behaviour, and
 * two untyped slots, first and second, carry the values that behaviour captured. accept switches
 * on kind and hands the emitted value, together with this instance, to a static handler in the
 * companion. That handler casts first and second back to the types it expects, then calls into
 * view models, presenters, trackers or plain lambdas. The secondary constructors reorder their
 * arguments per kind so each handler finds its values in the slot it reads, and many handlers come
 * in success/failure pairs on consecutive kinds.
 */
package Y

import X.ActionConsumer3
import X.AppSettings4
import X.AvatarBitmapProcessor
import X.CachedSingle
import X.ChannelIdProvider3
import X.Clock2
import X.ConfigValue
import X.Consumer2
import X.CoroutineHelper
import X.CountDownForAllModel
import X.DebugLogger2
import X.DisposableBag
import X.ErrorReporter21
import X.EventBuilderBase
import X.FanTicketRankRepo
import X.FetchCallback
import X.GiftColorPresenter
import X.InviteTracker2
import X.IoScheduler
import X.ListUtils3
import X.LogConfig
import X.Logger
import X.Logger4
import X.LongRef
import X.LottieView
import X.MessageFactory
import X.MultiCoHostPresenter2
import X.MusicCardFallbackArgs
import X.MusicCardFallbackScheduler
import X.NoopConsumer
import X.ObjectRef
import X.OffliveInviteCallback
import X.OffliveInviteError
import X.OffliveInviteHelper
import X.OffliveInviteInfo
import X.OffliveInviteResult
import X.PageEvent
import X.PageMonitor
import X.PlaybookHandler
import X.RankPresenter
import X.ResourceBitmapDrawable
import X.Response
import X.ResponseChecker
import X.RoundedDrawable
import X.SchedulerProvider
import X.ServiceLocator7
import X.ServiceLocator9
import X.StringBuilderUtils
import X.ToastUtils
import X.TraceLogger
import X.UserIdHolder
import X.ViewUtils
import X.ViewUtils4
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.interaction.drawguess.DrawGuessSessionIdChannel
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.BasePlaybookEditorViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.errorCode
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.INoticeboardApi
import com.bytedance.android.live.liveinteract.multilive.model.NoticeboardGetContentParams
import com.bytedance.android.live.liveinteract.multilive.model.PlaybookCreateInfoResponse
import com.bytedance.android.live.liveinteract.multilive.model.PlaybookPopulateParams
import com.bytedance.android.live.liveinteract.multilive.model.PlaybookPopulateResponse
import com.bytedance.android.live.liveinteract.multilive.social.model.AwemeInfoReponse
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.chatroom.interact.model.CheckLineupResponse
import com.bytedance.android.livesdk.interaction.drawguess.network.StartDrawGuessResponse
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchMusicPowerUpSetting
import com.bytedance.android.livesdk.model.PlaybookRepublishSuccessEvent
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.base.api.BaseResponse as AwemeBaseResponse
import com.ss.android.ugc.aweme.compliance.business.search.feedback.SearchAidSurveyResp
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.subscription.pgc.data.network.DataResponse
import com.ss.android.ugc.aweme.unifiedauthapi.service.IPopupInfoService
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.AwS515S0100000_12_I1
import kotlin.jvm.internal.AwS546S0100000_12_I1
import kotlin.jvm.internal.AwS79S1200000_14_I1
import webcast.data.LinkedUserInfo
import webcast.data.multi_guest_play.CountdownForAllConfig
import webcast.data.multi_guest_play.Playbook

/**
 * Consumer whose behaviour is selected by [kind]; [first] and [second] hold the values
 * captured for that behaviour.
 */
open class CallbackDispatcher private constructor(
    @JvmField val kind: Int,
    @JvmField var first: Any?,
    @JvmField var second: Any?,
) : Consumer2<Any?> {
    // Kinds 14, 15 and 38 keep the reference first; all others keep the latch first.
    constructor(ref: ObjectRef<*>, latch: CountDownLatch, i: Int) : this(
        i,
        if (i == 14 || i == 15 || i == 38) ref else latch,
        if (i == 14 || i == 15 || i == 38) latch else ref,
    )

    // Kind 43 keeps the presenter first; all others keep the tracker first.
    constructor(presenter: MultiCoHostPresenter2, tracker: ConfigValue, i: Int) : this(
        i,
        if (43 - i != 0) tracker else presenter,
        if (43 - i != 0) presenter else tracker,
    )

    /**
     * Leaves second null, so a kind built this way may only read first or treat second as
     * nullable; a handler that casts second to a non-null type throws a NullPointerException when
     * the value arrives.
     */
    constructor(model: BasePlaybookEditorViewModel, i: Int) : this(i, model, null)

    // Kind 30 keeps the callback first; all others keep the channel first.
    constructor(channel: DataChannel, callback: AwS546S0100000_12_I1, i: Int) : this(
        i,
        if (30 - i != 0) channel else callback,
        if (30 - i != 0) callback else channel,
    )

    /**
     * Stores the two values in the order given, with no per-kind swap, so the caller must pass
     * them in the slot order that the chosen kind's handler casts; a mismatch only surfaces inside
     * accept, as a ClassCastException when a value is emitted.
     */
    constructor(first: Any?, second: Any?, i: Int) : this(i, first, second)

    /**
     * Dispatches to the handler whose number equals kind; a kind outside 0 to 59 matches no
     * branch, so the value is dropped without any error. Being final, this routing cannot be
     * changed by a subclass of the open class.
     */
    final override fun accept(value: Any?) {
        when (kind) {
            0 -> accept0(this, value)
            1 -> accept1(this, value)
            2 -> accept2(this, value)
            3 -> accept3(this, value)
            4 -> accept4(this, value)
            5 -> accept5(this, value)
            6 -> accept6(this, value)
            7 -> accept7(this, value)
            8 -> accept8(this, value)
            9 -> accept9(this, value)
            10 -> accept10(this, value)
            11 -> accept11(this, value)
            12 -> accept12(this, value)
            13 -> accept13(this, value)
            14 -> accept14(this, value)
            15 -> accept15(this, value)
            16 -> accept16(this, value)
            17 -> accept17(this, value)
            18 -> accept18(this, value)
            19 -> accept19(this, value)
            20 -> accept20(this, value)
            21 -> accept21(this, value)
            22 -> accept22(this, value)
            23 -> accept23(this, value)
            24 -> accept24(this, value)
            25 -> accept25(this, value)
            26 -> accept26(this, value)
            27 -> accept27(this, value)
            28 -> accept28(this, value)
            29 -> accept29(this, value)
            30 -> accept30(this, value)
            31 -> accept31(this, value)
            32 -> accept32(this, value)
            33 -> accept33(this, value)
            34 -> accept34(this, value)
            35 -> accept35(this, value)
            36 -> accept36(this, value)
            37 -> accept37(this, value)
            38 -> accept38(this, value)
            39 -> accept39(this, value)
            40 -> accept40(this, value)
            41 -> accept41(this, value)
            42 -> accept42(this, value)
            43 -> accept43(this, value)
            44 -> accept44(this, value)
            45 -> accept45(this, value)
            46 -> accept46(this, value)
            47 -> accept47(this, value)
            48 -> accept48(this, value)
            49 -> accept49(this, value)
            50 -> accept50(this, value)
            51 -> accept51(this, value)
            52 -> accept52(this, value)
            53 -> accept53(this, value)
            54 -> accept54(this, value)
            55 -> accept55(this, value)
            56 -> accept56(this, value)
            57 -> accept57(this, value)
            58 -> accept58(this, value)
            59 -> accept59(this, value)
        }
    }

    companion object {
        /**
         * Opens a deep link: first must be the Context and second the Uri given to the action
         * handler service, while the emitted value is ignored. If no IActionHandlerService is
         * found, the safe call skips the handling and nothing else happens.
         */
        @JvmStatic
        fun accept0(it: CallbackDispatcher, value: Any?) {

            // The begin label must stay identical to the string passed to end below so the two
            // trace calls match.
            TraceLogger.begin("FansClubEmotePresenter@7db8.openJoinFansClubPage$1")

            ServiceLocator7.getService(IActionHandlerService::class.java)
                ?.handle(
                    it.first as Context,
                    it.second as Uri
                )

            TraceLogger.end("FansClubEmotePresenter@7db8.openJoinFansClubPage$1")

        }

        /**
         * Compares the emitted value with the target of the weak reference in second using equals,
         * and invokes the callback built from the ObjectRef in first only when they match. Once
         * the referent is collected, get() returns null, so a non-null value no longer matches and
         * the callback is skipped.
         */
        @JvmStatic
        fun accept1(it: CallbackDispatcher, value: Any?) {

            TraceLogger.begin("RootPageImpl@f0fe.monitorCurrentPageDismissMs$1")

            val reference = it.second as WeakReference<*>
            // Built before the comparison, so this wrapper is created even when the values differ
            // and it is never invoked.
            val callback = AwS515S0100000_12_I1(it.first as ObjectRef<*>, 8)
            if (reference.get() == value) {
                callback.invoke()
            }

            TraceLogger.end("RootPageImpl@f0fe.monitorCurrentPageDismissMs$1")

        }

        /**
         * Runs first when the response passes ResponseChecker and second otherwise; both are
         * nullable, so a caller may supply only one branch. The response data is not passed on.
         */
        @JvmStatic
        fun accept10(it: CallbackDispatcher, value: Any?) {

            TraceLogger.begin("AnchorTextHeaderViewModel@2fc0.updatePlay$2")

            if (ResponseChecker.isSuccess(value as Response<*>)) {
                (it.first as (() -> Unit)?)?.invoke()
            } else {
                (it.second as (() -> Unit)?)?.invoke()
            }

            TraceLogger.end("AnchorTextHeaderViewModel@2fc0.updatePlay$2")

        }

        /**
         * Same split as kind 10, but the success lambda in first receives response.data, which may
         * itself be null; the failure lambda in second takes no arguments, so error details are
         * not forwarded.
         */
        @JvmStatic
        fun accept11(it: CallbackDispatcher, value: Any?) {

            TraceLogger.begin("AnchorTextHeaderViewModel@2fc0.updateRecord$2")

            val response = value as Response<*>
            if (ResponseChecker.isSuccess(response)) {
                (it.first as ((Any?) -> Unit)?)?.invoke(response.data)
            } else {
                (it.second as (() -> Unit)?)?.invoke()
            }

            TraceLogger.end("AnchorTextHeaderViewModel@2fc0.updateRecord$2")

        }

        /**
         * Runs without a success check: it assumes response.data is a
         * PlaybookCreateInfoResponse.ResponseData, and null or differently typed data fails at the
         * cast. The tip is written into the view model's alertTips before the optional
         * FetchCallback gets the same value.
         */
        @JvmStatic
        fun accept12(it: CallbackDispatcher, value: Any?) {

            TraceLogger.begin("BasePlaybookEditorViewModel@d1fd.getCreateInfo$1")

            val response = value as BaseResponse<*>
            (it.first as BasePlaybookEditorViewModel).diContainer.alertTips
                .setValue((response.data as PlaybookCreateInfoResponse.ResponseData).alertAiGenPlaybookTips)
            (it.second as FetchCallback<Any?>?)?.onSuccess((response.data as PlaybookCreateInfoResponse.ResponseData).alertAiGenPlaybookTips)

            TraceLogger.end("BasePlaybookEditorViewModel@d1fd.getCreateInfo$1")

        }

        /**
         * The debug line is written before the success check, so it appears for failed replies
         * too. On success the channel in first gets PlaybookRepublishSuccessEvent through y53
         * before the optional callback receives the whole response; on failure the callback gets a
         * new Throwable that carries only the error message text.
         */
        @JvmStatic
        fun accept13(it: CallbackDispatcher, value: Any?) {

            TraceLogger.begin("PlaybookEditorUtilsKt@e840.quickRePublishRequest$1")

            val response = value as Response<*>
            Logger.d(
                "quickPublish",
                "end successfully"
            )
            if (ResponseChecker.isSuccess(response)) {
                (it.first as DataChannel).y53(
                    PlaybookRepublishSuccessEvent::class.java
                )
                (it.second as FetchCallback<Any?>?)?.onSuccess(response)
            } else {
                (it.second as FetchCallback<Any?>?)?.onFailed(Throwable(response.error.message))
            }

            TraceLogger.end("PlaybookEditorUtilsKt@e840.quickRePublishRequest$1")

        }

        /**
         * Passes a result to a waiting thread: the value is stored in the ObjectRef first and the
         * latch counted down second. CountDownLatch makes writes before countDown visible to a
         * thread returning from await, so the waiter reads the stored value. Kind 14 relies on the
         * first constructor keeping the reference in first.
         */
        @JvmStatic
        fun accept14(it: CallbackDispatcher, value: Any?) {

            TraceLogger.begin("VideoExtractTask@dccf.run\$zipPath\$1")

            (it.first as ObjectRef<Any?>).element = value
            (it.second as CountDownLatch).countDown()

            TraceLogger.end("VideoExtractTask@dccf.run\$zipPath\$1")

        }

        /**
         * Same store-then-release steps as kind 14, under its own trace label.
         */
        @JvmStatic
        fun accept15(it: CallbackDispatcher, value: Any?) {

            TraceLogger.begin("VideoExtractTask@dccf.run\$zipPath\$2")

            (it.first as ObjectRef<Any?>).element = value
            (it.second as CountDownLatch).countDown()

            TraceLogger.end("VideoExtractTask@dccf.run\$zipPath\$2")

        }

        /**
         * Treats status_code 0 as success and passes surveyData to first; any other code calls
         * second with no arguments. Both slots are cast to non-null function types, so a missing
         * lambda throws rather than being skipped.
         */
        @JvmStatic
        fun accept16(it: CallbackDispatcher, value: Any?) {

            TraceLogger.begin("SearchAidSurveyApiManager@cf3.getSearchAidSurveyInfo$1")

            val resp = value as SearchAidSurveyResp
            if (resp.status_code == 0) {
                (it.first as (Any?) -> Unit).invoke(resp.surveyData)
            } else {
                (it.second as () -> Unit).invoke()
            }

            TraceLogger.end("SearchAidSurveyApiManager@cf3.getSearchAidSurveyInfo$1")

        }

        /**
         * Refreshes a user holder from a linked-user info reply and tells the optional callback in
         * second whether the linked users changed. When awemeInfo is null nothing is updated and
         * the callback is not called.
         */
        @JvmStatic
        fun accept17(it: CallbackDispatcher, value: Any?) {

            TraceLogger.begin("LinkMicFeedCoverViewManager@d149.requestAwemeInfo$2")

            val awemeInfo = ((value as BaseResponse<*>).data as AwemeInfoReponse.ResponseData).awemeInfo
            if (awemeInfo != null) {
                val holder = it.first as UserIdHolder
                val callback = it.second as ((Boolean) -> Unit)?
                Logger.i(
                    "LinkMicFeedCoverViewManager",
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("requestAwemeInfo success ").append(holder.userId).append(' ')
                            .append(awemeInfo.linkedUsers.size).append(" cardStyle:").append(awemeInfo.cardStyle)
                    )
                )
                // Integer division truncates to whole seconds, for example 12,999 ms gives 12. The
                // same value goes into the room state and lastUpdateTime, so the two agree.
                val currentTimeMillis = System.currentTimeMillis() / 1000
                holder.roomState.updateRoom(
                    awemeInfo.room, awemeInfo.aiSummary, awemeInfo.cardStyle,
                    awemeInfo.linkedUsers, currentTimeMillis,
                    awemeInfo.extraInfo
                )
                holder.lastUpdateTime = currentTimeMillis
                // A locked card style keeps its current value; only an unlocked holder takes the
                // style from the reply.
                if (!holder.isCardStyleLocked()) {
                    holder.cardStyle = awemeInfo.cardStyle
                }
                holder.aiSummary = awemeInfo.aiSummary
                holder.extraInfo = awemeInfo.extraInfo
                // Snapshot of the list taken before it is mutated, used below to decide whether
                // the users changed.
                val copyOf: List<*> = ListUtils3.copyOf(holder.linkedUsers)
                // An empty reply does not clear the list: only entries matched by the predicate
                // built with holder and 168 are removed, so others can remain. A non-empty reply
                // replaces the whole list with a copy sorted by LinkedUserComparator(28).
                if (awemeInfo.linkedUsers.isEmpty()) {
                    ViewUtils4.removeMatching(
                        holder.linkedUsers, AwS546S0100000_12_I1(holder, 168)
                    )
                } else {
                    (holder.linkedUsers as ArrayList<LinkedUserInfo>).clear()
                    (holder.linkedUsers as ArrayList<LinkedUserInfo>).addAll(
                        ListUtils3.sortedCopy(
                            LinkedUserComparator(28),
                            awemeInfo.linkedUsers
                        )
                    )
                }
                // The users changed unless the size and every linkmicId stayed the same.
                var changed = true
                // Compares position by position after sorting. Example: old ids [5, 7] and new [5,
                // 7] give false; old [5, 7] and new [5, 9] give true at index 1; old [5] and new
                // [5, 7] give true without comparing any ids.
                if (copyOf.size == (holder.linkedUsers as ArrayList<LinkedUserInfo>).size) {
                    changed = false
                    for (index in 0 until copyOf.size) {
                        if ((ListProtector.get(copyOf, index) as LinkedUserInfo).linkmicId !=
                            ListProtector.get(holder.linkedUsers, index).linkmicId
                        ) {
                            changed = true
                            break
                        }
                    }
                }
                callback?.invoke(changed)
            }

            TraceLogger.end("LinkMicFeedCoverViewManager@d149.requestAwemeInfo$2")

        }

        /**
         * Runs the completion lambda in first and only then deletes the file in second, so the
         * lambda still sees the file on disk; the boolean returned by delete is ignored and the
         * emitted value is not used.
         */
        @JvmStatic
        fun accept18(it: CallbackDispatcher, value: Any?) {

            TraceLogger.begin("CaptureVideoUploadController@4a9d.uploadFile$1")

            (it.first as () -> Unit).invoke()
            (it.second as File).delete()

            TraceLogger.end("CaptureVideoUploadController@4a9d.uploadFile$1")

        }

        /**
         * Fetches noticeboard content each time the trigger emits. The id is read from the lambda
         * in first at that moment, and a null id skips the request entirely.
         */
        @JvmStatic
        fun accept19(it: CallbackDispatcher, value: Any?) {

            TraceLogger.begin("NoticeboardUtils@5337.trigger\$disposable\$1")

            Logger.i(
                "NoticeboardUtils",
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("trigger onNext=").append(value))
            )
            val idProvider = it.first as () -> Long?
            val onContent = it.second as (Any?, Any?) -> Any?
            val noticeboardId: Long? = idProvider.invoke()
            if (noticeboardId != null) {
                Logger.i(
                    "NoticeboardController",
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("getContent currentNoticeboardId=").append(noticeboardId)
                    )
                )
                ServiceLocator9.getInstance()
                val api = ServiceLocator9.createService(INoticeboardApi::class.java) as INoticeboardApi
                val params = NoticeboardGetContentParams()
                // Room and channel ids are read from ChannelIdProvider3 when the request is built,
                // not when the dispatcher was created.
                params.roomId = ChannelIdProvider3.roomId()
                params.channelId = ChannelIdProvider3.channelId()
                params.noticeboardId = noticeboardId
                // The request is subscribed on the computation scheduler and observed on the io
                // scheduler. Content reaches the two-argument lambda in second through
                // ActionConsumer3, and errors go to NoopConsumer, so a failed fetch produces no
                // callback.
                val observable = api.getNoticeboardContent(params).subscribeOn(
                    SchedulerProvider.computation()
                ).observeOn(
                    IoScheduler.io()
                ).doOnNext(
                    ActionConsumer3(onContent, 152)
                ).doOnError(
                    NoopConsumer.instance
                )
                // Starts the request; the returned handle is not stored, so nothing in this
                // handler can cancel it later.
                CachedSingle(observable).cache().start()
            }

            TraceLogger.end("NoticeboardUtils@5337.trigger\$disposable\$1")

        }

        /**
         * Forwards each page event to PageMonitor together with the ObjectRef in second and a
         * callback built from the ObjectRef in first.
         */
        @JvmStatic
        fun accept2(it: CallbackDispatcher, value: Any?) {

            TraceLogger.begin("RootPageImpl@f0fe.monitorNextPageStayMs$2")

            val event = value as PageEvent
            PageMonitor.monitor(
                it.second as ObjectRef<*>,
                event,
                AwS515S0100000_12_I1(it.first as ObjectRef<*>, 9)
            )

            TraceLogger.end("RootPageImpl@f0fe.monitorNextPageStayMs$2")

        }

        /**
         * Does nothing while giftColorDisabled reads true. The LongRef is read when this runs, not
         * when the dispatcher was built, so the listener gets the value last stored there; a null
         * colorListener means nothing is delivered.
         */
        @JvmStatic
        fun accept20(it: CallbackDispatcher, value: Any?) {

            TraceLogger.begin("LiveGiftColorIconPresenter@c443.onReceiveIconInfo$2$1")

            if (!AppSettings4.giftColorDisabled.get()) {
                val presenter = it.first as GiftColorPresenter
                val element = (it.second as LongRef).element
                val listener = presenter.colorListener
                listener?.onColorReceived(element)
            }

            TraceLogger.end("LiveGiftColorIconPresenter@c443.onReceiveIconInfo$2$1")

        }

        /**
         * Requires both a non-null response and non-null data. postValue hands the data to the
         * main thread for LiveData observers, while the lambda in second runs synchronously here,
         * so it can see the data before observers do.
         */
        @JvmStatic
        fun accept21(it: CallbackDispatcher, value: Any?) {

            TraceLogger.begin("SubPackageInfoService@c8d9.fetchSubUserInfo$1")

            val dataResponse = value as DataResponse<*>?
            if (dataResponse != null) {
                val data = dataResponse.data
                if (data != null) {
                    (it.first as MutableLiveData<Any?>).postValue(data)
                    (it.second as (Any?) -> Unit).invoke(data)
                }
            }

            TraceLogger.end("SubPackageInfoService@c8d9.fetchSubUserInfo$1")

        }

        /**
         * A null reply does nothing and leaves the callback uncalled. status_code 0 clears the
         * popup pending flag through the plugin service when one exists, posts
         * InvocationHandler1(activity, 101) to the main looper and reports null. Any other code
         * posts 102 and reports the status code as text, for example 3 becomes "3".
         */
        @JvmStatic
        fun accept22(it: CallbackDispatcher, value: Any?) {

            TraceLogger.begin("PopupActionProcessHelper@132b.doSmsConsent\$disposable\$1")

            val baseResponse = value as AwemeBaseResponse?
            if (baseResponse != null) {
                val callback = it.first as ((String?) -> Unit)?
                val activity = it.second as Activity
                if (baseResponse.status_code == 0) {
                    LogConfig.level
                    val service = pluggableSpi(IPopupInfoService::class.java) as IPopupInfoService?
                    service?.setPopupPending(false)
                    ViewUtils.postTo(
                        BPEAHandler(Looper.getMainLooper()),
                        InvocationHandler1(activity, 101)
                    )
                    callback?.invoke(null)
                } else {
                    LogConfig.level
                    Logger4.w("SMS_consent", "updateSmsConsentStatus(1) fail!!!")
                    ViewUtils.postTo(
                        BPEAHandler(Looper.getMainLooper()),
                        InvocationHandler1(activity, 102)
                    )
                    callback?.invoke(baseResponse.status_code.toString())
                }
            }

            TraceLogger.end("PopupActionProcessHelper@132b.doSmsConsent\$disposable\$1")

        }

        /**
         * Error counterpart of kind 22: InvocationHandler1 with 103 is posted to the main looper
         * for the activity in second, and the optional callback in first receives
         * error.toString(), so callers get null only on success.
         */
        @JvmStatic
        fun accept23(it: CallbackDispatcher, value: Any?) {

            TraceLogger.begin("PopupActionProcessHelper@132b.doSmsConsent\$disposable\$2")

            val error = value as Throwable
            LogConfig.level
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("updateSmsConsentStatus(1) - error: ").append(error)
            )
            ViewUtils.postTo(
                BPEAHandler(Looper.getMainLooper()),
                InvocationHandler1(it.second as Activity, 103)
            )
            (it.first as ((String?) -> Unit)?)?.invoke(error.toString())

            TraceLogger.end("PopupActionProcessHelper@132b.doSmsConsent\$disposable\$2")

        }

        /**
         * Applies the countdown config captured in second to the model in first only when the
         * response passes ResponseChecker; the response data itself is not read, so the locally
         * held config is what gets stored.
         */
        @JvmStatic
        fun accept24(
            lambda: CallbackDispatcher, response: Any?,
        ) {
            TraceLogger.begin("CountDownForAllV2AnchorModel@1340.updateUserPlaySettings$2")
            if (ResponseChecker.isSuccess(response as Response<*>)) {
                (lambda.first as CountDownForAllModel).updateCountdownConfig(
                    lambda.second as CountdownForAllConfig
                )
            }
            TraceLogger.end("CountDownForAllV2AnchorModel@1340.updateUserPlaySettings$2")
        }

        /**
         * Success branch of the update request: shows a toast from a string resource and reports
         * (true, 0) to the optional callback in second. This pair and the following ones report a
         * Boolean outcome plus an error code, with 0 on success.
         */
        @JvmStatic
        fun accept25(lambda: CallbackDispatcher, it: Any?) {
            TraceLogger.begin("CountDownForAllV2AnchorViewModel@4368.updateCountDownForAll$1")

            Logger.d(
                "CountDownForAllV2AnchorViewModel",
                "updateCountDownForAll successfully"
            )
            ToastUtils.showToast(2131853742)
            (lambda.second as ((Boolean, Int) -> Unit)?)
                ?.invoke(
                    true,
                    0
                )

            TraceLogger.end("CountDownForAllV2AnchorViewModel@4368.updateCountDownForAll$1")
        }

        /**
         * Failure branch: reports (false, errorCode(error)) to the optional callback in second,
         * and shows no toast.
         */
        @JvmStatic
        fun accept26(lambda: CallbackDispatcher, it: Any?) {
            TraceLogger.begin("CountDownForAllV2AnchorViewModel@4368.updateCountDownForAll$2")

            val error = it as Throwable
            Logger.w(
                "CountDownForAllV2AnchorViewModel",
                "updateCountDownForAll failure"
            )
            (lambda.second as ((Boolean, Int) -> Unit)?)
                ?.invoke(
                    false,
                    errorCode(error)
                )

            TraceLogger.end("CountDownForAllV2AnchorViewModel@4368.updateCountDownForAll$2")
        }

        /**
         * Success of the start request; unlike the update pair, the callback in second is cast
         * non-null, so the dispatcher must be built with it. first is not read.
         */
        @JvmStatic
        fun accept3(lambda: CallbackDispatcher, response: Any?) {
            TraceLogger.begin("CountDownForAllV2AnchorViewModel@4368.startCountDownForAll$1")
            Logger.d(
                "CountDownForAllV2AnchorViewModel",
                "startCountDownForAll successfully"
            )
            (lambda.second as (Boolean, Int) -> Unit)
                .invoke(
                    true,
                    0
                )
            TraceLogger.end("CountDownForAllV2AnchorViewModel@4368.startCountDownForAll$1")
        }

        /**
         * Failure of the start request reports (false, errorCode(error)) through the non-null
         * callback, and it logs at debug level where the other failure handlers of this model use
         * warn or error.
         */
        @JvmStatic
        fun accept4(lambda: CallbackDispatcher, it: Any?) {
            TraceLogger.begin("CountDownForAllV2AnchorViewModel@4368.startCountDownForAll$2")

            val error = it as Throwable
            Logger.d(
                "CountDownForAllV2AnchorViewModel",
                "startCountDownForAll failure"
            )
            (lambda.second as (Boolean, Int) -> Unit)
                .invoke(
                    false,
                    errorCode(error)
                )

            TraceLogger.end("CountDownForAllV2AnchorViewModel@4368.startCountDownForAll$2")
        }

        /**
         * Success of updateUserPlaySettings, reporting (true, 0) through the non-null callback in
         * second.
         */
        @JvmStatic
        fun accept27(lambda: CallbackDispatcher, it: Any?) {
            TraceLogger.begin("CountDownForAllV2AnchorViewModel@4368.updateUserPlaySettings$1")
            Logger.d(
                "CountDownForAllV2AnchorViewModel",
                "updateUserPlaySettings successfully"
            )
            (lambda.second as (Boolean, Int) -> Unit)
                .invoke(
                    true,
                    0
                )
            TraceLogger.end("CountDownForAllV2AnchorViewModel@4368.updateUserPlaySettings$1")
        }

        /**
         * Failure of updateUserPlaySettings, logged at error level and reported as (false,
         * errorCode(error)).
         */
        @JvmStatic
        fun accept28(lambda: CallbackDispatcher, it: Any?) {
            TraceLogger.begin("CountDownForAllV2AnchorViewModel@4368.updateUserPlaySettings$2")
            val error = it as Throwable
            Logger.e(
                "CountDownForAllV2AnchorViewModel",
                "updateUserPlaySettings failure"
            )
            (lambda.second as (Boolean, Int) -> Unit)
                .invoke(
                    false,
                    errorCode(error)
                )
            TraceLogger.end("CountDownForAllV2AnchorViewModel@4368.updateUserPlaySettings$2")
        }

        /**
         * Reports the response through MessageFactory, resets the tracker in first, tracks
         * "punish_finish_succeed" and then invokes the optional callback in second with null.
         * Kinds 32, 36 and 39 repeat this exact sequence under other trace labels.
         */
        @JvmStatic
        fun accept29(
            it: CallbackDispatcher, value: Any?,
        ) {

            TraceLogger.begin("CatchBeansPlayingCoordinatorAnchor@ec60.requestQuitApi$2")

            MessageFactory.reportResponse(value as Response<*>)
            val tracker: EventBuilderBase = it.first as InviteTracker2
            tracker.resetState()
            tracker.track("punish_finish_succeed")
            (it.second as ((Any?) -> Unit)?)?.invoke(null)

            TraceLogger.end("CatchBeansPlayingCoordinatorAnchor@ec60.requestQuitApi$2")

        }

        /**
         * Reports true to the callback before asking CoroutineHelper to exit draw-guess on the
         * channel, so the caller hears of success before the exit call runs. Kind 30 relies on the
         * third constructor keeping the callback first.
         */
        @JvmStatic
        fun accept30(it: CallbackDispatcher, value: Any?) {

            TraceLogger.begin("DrawGuessUtil@bdeb.exitFreeDrawGuess$1")

            (it.first as (Boolean) -> Unit).invoke(true)
            CoroutineHelper.exitDrawGuess(
                it.second as DataChannel
            )

            TraceLogger.end("DrawGuessUtil@bdeb.exitFreeDrawGuess$1")

        }

        /**
         * With a non-null channel, a null response or null data reports false and returns early,
         * closing the trace itself because the final end call would be skipped. Otherwise the
         * session id goes to the channel's k00 with DrawGuessSessionIdChannel. With no channel the
         * response is not inspected and true is reported directly.
         */
        @JvmStatic
        fun accept31(
            it: CallbackDispatcher,
            value: Any?,
        ) {
            TraceLogger.begin("DrawGuessUtil@bdeb.requestFreeDrawGuess$1")

            val response = value as BaseResponse<*>?
            val dataChannel = it.first as DataChannel?
            if (dataChannel != null) {
                if (response == null) {
                    (it.second as (Boolean) -> Unit).invoke(false)
                    TraceLogger.end("DrawGuessUtil@bdeb.requestFreeDrawGuess$1")
                    return
                }
                val data = response.data as StartDrawGuessResponse?
                if (data == null) {
                    (it.second as (Boolean) -> Unit).invoke(false)
                    TraceLogger.end("DrawGuessUtil@bdeb.requestFreeDrawGuess$1")
                    return
                }
                dataChannel.k00(
                    DrawGuessSessionIdChannel::class.java,
                    data.sessionId
                )
            }
            (it.second as (Boolean) -> Unit).invoke(true)
            // Runs after the callback on each path that reaches the end, with the channel possibly
            // null.
            CoroutineHelper.setDrawGuessActive(
                it.first as DataChannel?,
                false
            )

            TraceLogger.end("DrawGuessUtil@bdeb.requestFreeDrawGuess$1")
        }

        /**
         * Same success sequence as kind 29, under the punish coordinator's label.
         */
        @JvmStatic
        fun accept32(
            it: CallbackDispatcher, value: Any?,
        ) {

            TraceLogger.begin("CatchBeansPunishCoordinatorAnchor@b35d.requestPunishFinishApi$1$2")

            MessageFactory.reportResponse(value as Response<*>)
            val tracker: EventBuilderBase = it.first as InviteTracker2
            tracker.resetState()
            tracker.track("punish_finish_succeed")
            (it.second as ((Any?) -> Unit)?)?.invoke(null)

            TraceLogger.end("CatchBeansPunishCoordinatorAnchor@b35d.requestPunishFinishApi$1$2")

        }

        /**
         * Failure path: the error is recorded on the tracker and "punish_finish_failed" tracked,
         * then the error is logged, reported to ErrorReporter21 and passed to the optional
         * callback in second.
         */
        @JvmStatic
        fun accept33(
            it: CallbackDispatcher,
            value: Any?,
        ) {

            TraceLogger.begin("CatchBeansPunishCoordinatorAnchor@b35d.requestPunishFinishApi$1$3")

            val error = value as Throwable
            val tracker: EventBuilderBase = it.first as InviteTracker2
            tracker.recordError(error)
            tracker.track("punish_finish_failed")
            Logger.w("CatchBeansPunishCoordinatorAnchor", "punish, failed")
            ErrorReporter21.report(error)
            (it.second as ((Throwable) -> Unit)?)?.invoke(error)

            TraceLogger.end("CatchBeansPunishCoordinatorAnchor@b35d.requestPunishFinishApi$1$3")

        }

        /**
         * Reads both slots before the trace begins, then disposes the bag before running the
         * action, so the action runs only after everything held in the bag has been disposed.
         */
        @JvmStatic
        fun accept34(
            it: CallbackDispatcher, value: Any?,
        ) {

            val disposables = it.first as DisposableBag
            val action = it.second as Runnable
            TraceLogger.begin("ColdBootAdmissionStrategyTask@4995.subscribeOnce$1L")

            disposables.dispose()
            action.run()

            TraceLogger.end("ColdBootAdmissionStrategyTask@4995.subscribeOnce$1L")

        }

        /**
         * Logs the new animation state with the hash code of the Lottie view, or 0 when it is
         * null, then asks the processor in second to load with a callback capturing the view,
         * processor and state. The cast of second sits inside the try, so a wrong type is logged
         * along with any exception from load, and the trace still ends.
         */
        @JvmStatic
        fun accept35(
            it: CallbackDispatcher,
            value: Any?,
        ) {
            TraceLogger.begin("QuickConnectLottieHelper@d90f.listenAnimationState$1")

            val state = value as String
            val builder = StringBuilderUtils.obtain().append("trigger AnimationState ").append(state)
                .append(" , lottieView = ")
            val lottieView = it.first as LottieView?
            Logger.i(
                "QuickConnectLottieHelper",
                StringBuilderUtils.release(builder.append(lottieView?.hashCode() ?: 0))
            )
            try {
                val processor = it.second as AvatarBitmapProcessor
                processor.load(
                    AwS79S1200000_14_I1(
                        it.first as LottieView?,
                        processor,
                        state,
                        8
                    )
                )
            } catch (exception: Exception) {
                Logger.e(
                    "QuickConnectLottieHelper",
                    "failed to load avatar",
                    exception
                )
            }

            TraceLogger.end("QuickConnectLottieHelper@d90f.listenAnimationState$1")

        }

        /**
         * Same success sequence as kind 29, under this coordinator's label.
         */
        @JvmStatic
        fun accept36(
            it: CallbackDispatcher, value: Any?,
        ) {

            TraceLogger.begin("TakeStagePlayBaseCoordinator@bf87.requestQuitApi$2")

            MessageFactory.reportResponse(value as Response<*>)
            val tracker: EventBuilderBase = it.first as InviteTracker2
            tracker.resetState()
            tracker.track("punish_finish_succeed")
            (it.second as ((Any?) -> Unit)?)?.invoke(null)

            TraceLogger.end("TakeStagePlayBaseCoordinator@bf87.requestQuitApi$2")

        }

        /**
         * Counts the latch in first down before storing the value into the ObjectRef in second;
         * kind 37 uses the generic slot order, where the latch comes first.
         */
        @JvmStatic
        fun accept37(it: CallbackDispatcher, value: Any?) {

            TraceLogger.begin("RedEnvelopeWidget@65b2.addPortalShortCutWithLottie$2$2$1")

            (it.first as CountDownLatch).countDown()
            (it.second as ObjectRef<Any?>).element = value

            TraceLogger.end("RedEnvelopeWidget@65b2.addPortalShortCutWithLottie$2$2$1")

        }

        /**
         * Stores the value and then releases the latch, like kinds 14 and 15; the first
         * constructor puts the reference first for kind 38.
         */
        @JvmStatic
        fun accept38(it: CallbackDispatcher, value: Any?) {

            TraceLogger.begin("RedEnvelopeWidget@65b2.addPortalShortCutWithLottie$2$2$3")

            (it.first as ObjectRef<Any?>).element = value
            (it.second as CountDownLatch).countDown()

            TraceLogger.end("RedEnvelopeWidget@65b2.addPortalShortCutWithLottie$2$2$3")

        }

        /**
         * Same success sequence as kind 29, under this coordinator's label.
         */
        @JvmStatic
        fun accept39(
            it: CallbackDispatcher, value: Any?,
        ) {

            TraceLogger.begin("TakeStagePunishCoordinatorAnchor@f653.requestPunishFinishApi$1$2")

            MessageFactory.reportResponse(value as Response<*>)
            val tracker: EventBuilderBase = it.first as InviteTracker2
            tracker.resetState()
            tracker.track("punish_finish_succeed")
            (it.second as ((Any?) -> Unit)?)?.invoke(null)

            TraceLogger.end("TakeStagePunishCoordinatorAnchor@f653.requestPunishFinishApi$1$2")

        }

        /**
         * Failure path matching kind 33, logging under TakeStagePunishCoordinatorAnchor.
         */
        @JvmStatic
        fun accept40(it: CallbackDispatcher, value: Any?) {

            TraceLogger.begin("TakeStagePunishCoordinatorAnchor@f653.requestPunishFinishApi$1$3")

            val error = value as Throwable
            val tracker: EventBuilderBase = it.first as InviteTracker2
            tracker.recordError(error)
            tracker.track("punish_finish_failed")
            Logger.w("TakeStagePunishCoordinatorAnchor", "punish, failed")
            ErrorReporter21.report(error)
            (it.second as ((Throwable) -> Unit)?)?.invoke(error)

            TraceLogger.end("TakeStagePunishCoordinatorAnchor@f653.requestPunishFinishApi$1$3")

        }

        /**
         * Releases the request handle held by the invite info in first before the callback in
         * second is told. The result uses code 0 and text from the response's extra; Kotlin's
         * toString on a null receiver yields "null", so a null response or extra gives the string
         * "null".
         */
        @JvmStatic
        fun accept41(
            it: CallbackDispatcher,
            value: Any?,
        ) {
            TraceLogger.begin("OffliveInviteUtil@74e9.cancelOffliveInvite$2")
            val response = value as BaseResponse<*>?
            OffliveInviteHelper.release((it.first as OffliveInviteInfo).requestHandle)
            val offliveInviteCallback = it.second as OffliveInviteCallback
            val result = OffliveInviteResult(0, (response?.extra).toString(), 4)
            offliveInviteCallback.onSuccess(result)
            TraceLogger.end("OffliveInviteUtil@74e9.cancelOffliveInvite$2")
        }

        /**
         * Error counterpart of kind 41: the same request handle is released first, then onError
         * gets errorCode(error) with the message, where a null message becomes an empty string.
         */
        @JvmStatic
        fun accept42(
            lambda: CallbackDispatcher,
            it: Any?,
        ) {
            TraceLogger.begin("OffliveInviteUtil@74e9.cancelOffliveInvite$3")
            val error = it as Throwable
            OffliveInviteHelper.release((lambda.first as OffliveInviteInfo).requestHandle)
            (lambda.second as OffliveInviteCallback).onError(
                OffliveInviteError(errorCode(error), error.message ?: ""),
                error
            )
            TraceLogger.end("OffliveInviteUtil@74e9.cancelOffliveInvite$3")
        }

        /**
         * Kind 43 holds the presenter first and the tracker second. Present data with disconnect
         * false keeps the lineup and tracks after putParam(0, ...); null data or disconnect true
         * dismisses the lineup and tracks after putParam(1, ...). Both branches log
         * "check_lineup_success", so only that parameter tells the outcomes apart.
         */
        @JvmStatic
        fun accept43(
            lambda: CallbackDispatcher, response: Any?,
        ) {
            TraceLogger.begin("MultiCoHostPresenter@915f.onMicRoomStart$1")

            val responseData =
                (response as BaseResponse<*>).data as CheckLineupResponse.ResponseData?
            if (responseData != null && !responseData.disconnect) {
                val tracker: EventBuilderBase = lambda.second as ConfigValue
                tracker.putParam(0, "disconnect", true)
                tracker.track("check_lineup_success")
            } else {
                (lambda.first as MultiCoHostPresenter2).dismissLineup()
                val tracker: EventBuilderBase = lambda.second as ConfigValue
                tracker.putParam(1, "disconnect", true)
                tracker.track("check_lineup_success")
            }

            TraceLogger.end("MultiCoHostPresenter@915f.onMicRoomStart$1")
        }

        /**
         * Kind 44 uses the constructor's other order, tracker first and presenter second. The
         * error is recorded, "check_lineup_failed" is tracked and the lineup is dismissed.
         */
        @JvmStatic
        fun accept44(
            lambda: CallbackDispatcher,
            it: Any?,
        ) {
            TraceLogger.begin("MultiCoHostPresenter@915f.onMicRoomStart$2")
            val error = it as Throwable
            val tracker: EventBuilderBase = lambda.first as ConfigValue
            tracker.recordError(error)
            tracker.track("check_lineup_failed")
            (lambda.second as MultiCoHostPresenter2).dismissLineup()
            TraceLogger.end("MultiCoHostPresenter@915f.onMicRoomStart$2")
        }

        /**
         * Handles one fallback poll reply: the scheduler in first owns the retry state, and the
         * args in second describe the poll that was fired.
         */
        @JvmStatic
        fun accept45(
            lambda: CallbackDispatcher,
            it: Any?,
        ) {
            TraceLogger.begin("MusicCardAudienceInfoFallbackScheduler@4a76.fire$1")
            val response = it as BaseResponse<*>?
            val scheduler = lambda.first as MusicCardFallbackScheduler
            var data: Any? = null
            // Cleared before any other check, so even a reply for an old identity frees the
            // pending slot.
            scheduler.pendingJob = null
            val args = lambda.second as MusicCardFallbackArgs
            if (response != null) {
                data = response.data
            }
            // A reply whose identity no longer matches the scheduler's is ignored without stopping
            // anything.
            if (scheduler.identity == args.identity) {
                val t = Clock2.now() / 1000L
                // The comparison is inclusive: with endTime 100, a reply at now 100 is already
                // late and stops the scheduler with "late_response".
                if (t >= args.endTime) {
                    Logger.d(
                        "MusicCardAudienceInfo",
                        StringBuilderUtils.release(
                            StringBuilderUtils.obtain().append("audience battle/info late ignore identity=")
                                .append(args.identity).append(" now=").append(t).append(" end=").append(args.endTime)
                        )
                    )
                    scheduler.stop("late_response")
                } else if (data == null) {
                    // Reached with null data, which covers both a null response and a response
                    // whose data field is null.
                    Logger.d(
                        "MusicCardAudienceInfo",
                        StringBuilderUtils.release(
                            StringBuilderUtils.obtain().append("audience battle/info null data identity=")
                                .append(args.identity)
                        )
                    )
                    scheduler.stop("empty_response")
                } else {
                    Logger.d(
                        "MusicCardAudienceInfo",
                        StringBuilderUtils.release(
                            StringBuilderUtils.obtain().append("audience battle/info success identity=")
                                .append(args.identity).append(" attempt=").append(scheduler.attempt)
                        )
                    )
                    (scheduler.onData as (Any?) -> Unit).invoke(data)
                    // Identity and deadline are checked again after onData, because the callback
                    // runs outside code, time has passed, and either may have changed.
                    if (scheduler.identity == args.identity) {
                        if (Clock2.now() / 1000L >= args.endTime) {
                            scheduler.stop("past_deadline_after_apply")
                        } else if (!scheduler.isPending.invoke(args.identity)) {
                            scheduler.stop("terminal_or_not_pending")
                        } else {
                            val maxAttempts =
                                LiveMatchMusicPowerUpSetting.audienceInfoFallbackMaxAttempts()
                            // This handler never increments attempt itself; with a maximum of 3,
                            // attempt 3 stops the scheduler and attempt 2 schedules another poll.
                            if (scheduler.attempt >= maxAttempts) {
                                scheduler.stop("max_attempts_after_detecting")
                            } else {
                                Logger.d(
                                    "MusicCardAudienceInfo",
                                    StringBuilderUtils.release(
                                        StringBuilderUtils.obtain()
                                            .append("audience battle/info still DETECTING \u2192 chain next identity=")
                                            .append(args.identity).append(" attempt=").append(scheduler.attempt)
                                            .append('/').append(maxAttempts)
                                    )
                                )
                                scheduler.scheduleNext()
                            }
                        }
                    }
                }
            }
            TraceLogger.end("MusicCardAudienceInfoFallbackScheduler@4a76.fire$1")
        }

        /**
         * Error path for the fallback poll: the pending job is always cleared, but the scheduler
         * is stopped with "fired_error" only when the failed poll still matches its identity.
         */
        @JvmStatic
        fun accept46(
            lambda: CallbackDispatcher,
            it: Any?,
        ) {
            TraceLogger.begin("MusicCardAudienceInfoFallbackScheduler@4a76.fire$2")
            val error = it as Throwable
            (lambda.first as MusicCardFallbackScheduler).pendingJob = null
            Logger.e(
                "MusicCardAudienceInfo",
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("audience battle/info error identity=")
                        .append((lambda.second as MusicCardFallbackArgs).identity)
                        .append(" attempt=").append((lambda.first as MusicCardFallbackScheduler).attempt)
                ),
                error
            )
            if ((lambda.first as MusicCardFallbackScheduler).identity == (lambda.second as MusicCardFallbackArgs).identity) {
                (lambda.first as MusicCardFallbackScheduler).stop("fired_error")
            }
            TraceLogger.end("MusicCardAudienceInfoFallbackScheduler@4a76.fire$2")
        }

        /**
         * Skips the callback for a null or recycled bitmap, so the caller may never hear back.
         * Otherwise it wraps the bitmap with the resources of the Context in first, calls prepare,
         * and passes the drawable to the callback in second.
         */
        @JvmStatic
        fun accept47(
            lambda: CallbackDispatcher,
            it: Any?
        ) {

            TraceLogger.begin("ImageUtilsForScreenShot@c8a.loadCircleImage$1")

            val bitmap = it as Bitmap?
            if (bitmap != null && !bitmap.isRecycled) {
                val resources: Resources = (lambda.first as Context).resources
                val roundedDrawable: RoundedDrawable = ResourceBitmapDrawable(resources, bitmap)
                roundedDrawable.prepare()
                (lambda.second as (RoundedDrawable) -> Unit).invoke(roundedDrawable)
            }

            TraceLogger.end("ImageUtilsForScreenShot@c8a.loadCircleImage$1")

        }

        /**
         * Stops the presenter's loading state and logs a warning tagged with
         * FanTicketRankRepo.errorTag(85); the error is not passed anywhere else.
         */
        @JvmStatic
        fun accept48(
            it: CallbackDispatcher,
            it2: Any?
        ) {
            TraceLogger.begin("MultiGuestGiftContributeRankPresenter@6828.getRankUserListData$2")

            val error = it2 as Throwable
            (it.first as RankPresenter).stopLoading()
            DebugLogger2.warn(
                FanTicketRankRepo.errorTag(85),
                "getFanTicketRankList exception,", error.message, null
            )

            TraceLogger.end("MultiGuestGiftContributeRankPresenter@6828.getRankUserListData$2")
        }

        /**
         * Logs with the view model's own tag and passes the emitted value straight to the optional
         * FetchCallback. Kinds 49 to 59, except 55, follow this form for playbook calls.
         */
        @JvmStatic
        fun accept49(
            it: CallbackDispatcher,
            it2: Any?
        ) {
            TraceLogger.begin("BasePlaybookViewModel@9898.getActiveContent$1")

            Logger.d(
                (it.first as BasePlaybookViewModel).logTag(),
                "getActiveContent successfully"
            )
            (it.second as FetchCallback<Any?>?)?.onSuccess(
                it2
            )

            TraceLogger.end("BasePlaybookViewModel@9898.getActiveContent$1")
        }

        /**
         * Reports true to the optional Boolean callback in second; first and the emitted value are
         * not read.
         */
        @JvmStatic
        fun accept5(it: CallbackDispatcher, lambda: Any?) {

            TraceLogger.begin("GuestShowdownAnchorViewModel@8a83.requestStartPlay\$callStartPlay\$1")

            Logger.d(
                "GuestShowdownAnchorViewModel",
                "requestStartPlay successfully"
            )
            (it.second as ((Boolean) -> Unit)?)?.invoke(true)

            TraceLogger.end("GuestShowdownAnchorViewModel@8a83.requestStartPlay\$callStartPlay\$1")

        }

        /**
         * getActiveContent failure: the emitted Throwable goes to onFailed on the optional
         * callback.
         */
        @JvmStatic
        fun accept50(
            it: CallbackDispatcher,
            it2: Any?
        ) {
            TraceLogger.begin("BasePlaybookViewModel@9898.getActiveContent$2")

            val error = it2 as Throwable
            Logger.d(
                (it.first as BasePlaybookViewModel).logTag(),
                "getActiveContent failure"
            )
            (it.second as FetchCallback<Any?>?)?.onFailed(
                error
            )

            TraceLogger.end("BasePlaybookViewModel@9898.getActiveContent$2")
        }

        /**
         * populate success: the emitted value goes to onSuccess unchanged.
         */
        @JvmStatic
        fun accept51(
            it: CallbackDispatcher,
            it2: Any?
        ) {
            TraceLogger.begin("BasePlaybookViewModel@9898.populate$1")

            Logger.d(
                (it.first as BasePlaybookViewModel).logTag(),
                "populate successfully"
            )
            (it.second as FetchCallback<Any?>?)?.onSuccess(
                it2
            )

            TraceLogger.end("BasePlaybookViewModel@9898.populate$1")
        }

        /**
         * Here the callback is cast non-null, and it receives true rather than the emitted
         * response.
         */
        @JvmStatic
        fun accept52(
            it: CallbackDispatcher,
            it2: Any?
        ) {
            TraceLogger.begin("BasePlaybookViewModel@9898.removePlaybook$2")
            Logger.d(
                (it.first as BasePlaybookViewModel).logTag(),
                "removePlaybook successfully"
            )
            (it.second as FetchCallback<Any?>).onSuccess(true)
            TraceLogger.end("BasePlaybookViewModel@9898.removePlaybook$2")
        }

        /**
         * Reports onFailed(null), so the emitted error is discarded and the callback gets no
         * cause.
         */
        @JvmStatic
        fun accept53(
            it: CallbackDispatcher,
            it2: Any?
        ) {
            TraceLogger.begin("BasePlaybookViewModel@9898.removePlaybook$3")

            Logger.d(
                (it.first as BasePlaybookViewModel).logTag(),
                "removePlaybook failure"
            )
            (it.second as FetchCallback<Any?>).onFailed(null)
            TraceLogger.end("BasePlaybookViewModel@9898.removePlaybook$3")
        }

        /**
         * unFavorite success: the emitted value goes to onSuccess.
         */
        @JvmStatic
        fun accept54(
            it: CallbackDispatcher,
            it2: Any?
        ) {
            TraceLogger.begin("BasePlaybookViewModel@9898.unFavorite$1")

            Logger.d(
                (it.first as BasePlaybookViewModel).logTag(),
                "unFavorite successfully"
            )
            (it.second as FetchCallback<Any?>?)?.onSuccess(it2)

            TraceLogger.end("BasePlaybookViewModel@9898.unFavorite$1")
        }

        /**
         * Applies a playbook only when the response passes ResponseChecker and both the data and
         * its playbook are non-null; in any other case nothing happens and no callback is made.
         * The handler in first and the function-name map from the params in second go to
         * applyPlaybook with the source "populate".
         */
        @JvmStatic
        fun accept55(
            it: CallbackDispatcher,
            it2: Any?
        ) {
            TraceLogger.begin("BasePlaybookModel@464b.populate$1")

            val response = it2 as Response<*>
            if (ResponseChecker.isSuccess(response)) {
                val responseData = response.data as PlaybookPopulateResponse.ResponseData?
                if (responseData != null) {
                    val playbook: Playbook? = responseData.playbook
                    if (playbook != null) {
                        PlaybookHandler.applyPlaybook(
                            it.first as PlaybookHandler,
                            playbook,
                            "populate",
                            false,
                            (it.second as PlaybookPopulateParams).functionNameToParamsMap,
                            20
                        )
                    }
                }
            }

            TraceLogger.end("BasePlaybookModel@464b.populate$1")
        }

        /**
         * unFavorite failure: the Throwable goes to onFailed on the optional callback.
         */
        @JvmStatic
        fun accept56(
            it: CallbackDispatcher,
            it2: Any?
        ) {

            TraceLogger.begin("BasePlaybookViewModel@9898.unFavorite$2")

            val error = it2 as Throwable
            Logger.d(
                (it.first as BasePlaybookViewModel).logTag(),
                "unFavorite failure"
            )
            (it.second as FetchCallback<Any?>?)?.onFailed(error)

            TraceLogger.end("BasePlaybookViewModel@9898.unFavorite$2")

        }

        /**
         * favorite success: the emitted value goes to onSuccess.
         */
        @JvmStatic
        fun accept57(
            it: CallbackDispatcher,
            it2: Any?
        ) {

            TraceLogger.begin("BasePlaybookViewModel@9898.favorite$1")

            Logger.d(
                (it.first as BasePlaybookViewModel).logTag(),
                "favorite successfully"
            )
            (it.second as FetchCallback<Any?>?)?.onSuccess(it2)

            TraceLogger.end("BasePlaybookViewModel@9898.favorite$1")

        }

        /**
         * favorite failure: the Throwable goes to onFailed on the optional callback.
         */
        @JvmStatic
        fun accept58(
            it: CallbackDispatcher,
            it2: Any?
        ) {
            TraceLogger.begin("BasePlaybookViewModel@9898.favorite$2")

            val error = it2 as Throwable
            Logger.d(
                (it.first as BasePlaybookViewModel).logTag(),
                "favorite failure"
            )
            (it.second as FetchCallback<Any?>?)?.onFailed(error)
            TraceLogger.end("BasePlaybookViewModel@9898.favorite$2")

        }

        /**
         * fetchDetail success: the emitted value goes to onSuccess; this file has no failure kind
         * for fetchDetail.
         */
        @JvmStatic
        fun accept59(
            it: CallbackDispatcher,
            it2: Any?
        ) {
            TraceLogger.begin("BasePlaybookViewModel@9898.fetchDetail$1")

            Logger.d(
                (it.first as BasePlaybookViewModel).logTag(),
                "fetchDetail successfully"
            )
            (it.second as FetchCallback<Any?>?)?.onSuccess(it2)
            TraceLogger.end("BasePlaybookViewModel@9898.fetchDetail$1")

        }

        /**
         * Reports false to the optional Boolean callback; the emitted error is ignored.
         */
        @JvmStatic
        fun accept6(it: CallbackDispatcher, lambda: Any?) {

            TraceLogger.begin("GuestShowdownAnchorViewModel@8a83.requestStartPlay\$callStartPlay\$2")

            Logger.d(
                "GuestShowdownAnchorViewModel",
                "requestStartPlay failure"
            )
            (it.second as ((Boolean) -> Unit)?)?.invoke(false)

            TraceLogger.end("GuestShowdownAnchorViewModel@8a83.requestStartPlay\$callStartPlay\$2")

        }

        /**
         * Non-null variant of kind 11: first receives response.data on success and second runs on
         * failure, and a missing lambda throws.
         */
        @JvmStatic
        fun accept7(it: CallbackDispatcher, lambda: Any?) {

            TraceLogger.begin("AnchorTextHeaderViewModel@2fc0.createRecord$2")

            val response = lambda as Response<*>
            if (ResponseChecker.isSuccess(response)) {
                (it.first as (Any?) -> Unit).invoke(response.data)
            } else {
                (it.second as () -> Unit).invoke()
            }

            TraceLogger.end("AnchorTextHeaderViewModel@2fc0.createRecord$2")

        }

        /**
         * On success runs first and then shows a toast from a string resource; on failure runs
         * second with no toast.
         */
        @JvmStatic
        fun accept8(it: CallbackDispatcher, lambda: Any?) {

            TraceLogger.begin("AnchorTextHeaderViewModel@2fc0.endPlay$2")

            if (ResponseChecker.isSuccess(lambda as Response<*>)) {
                (it.first as () -> Unit).invoke()
                ToastUtils.showToast(2131856428)
            } else {
                (it.second as () -> Unit).invoke()
            }

            TraceLogger.end("AnchorTextHeaderViewModel@2fc0.endPlay$2")

        }

        /**
         * Same nullable success/failure split as kind 10, under the startPlay label.
         */
        @JvmStatic
        fun accept9(it: CallbackDispatcher, lambda: Any?) {

            TraceLogger.begin("AnchorTextHeaderViewModel@2fc0.startPlay$2")

            if (ResponseChecker.isSuccess(lambda as Response<*>)) {
                (it.first as (() -> Unit)?)?.invoke()
            } else {
                (it.second as (() -> Unit)?)?.invoke()
            }

            TraceLogger.end("AnchorTextHeaderViewModel@2fc0.startPlay$2")

        }


    }
}
