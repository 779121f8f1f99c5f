/*
 * Holds static callbacks that each receive a consumer and the value an asynchronous call
 * delivered, and route that value to the object kept in the consumer's target field. Every method
 * wraps its work in a TraceLogger.begin/end pair sharing one label. Between those calls it casts
 * target to the type that method expects and then logs, forwards, transforms, or stores the input.
 * The target field is the only state shared across calls. It must be set before a callback runs,
 * because each method casts it right away and throws on a mismatched type.
 */
package Y

import X.AigcWallpaperTotalCountDownTimeoutLambda
import X.ApiResponse
import X.Consumer2
import X.CoroutineLauncher
import X.CountdownContentMapper
import X.CountdownForAllModel
import X.CountdownItemState
import X.CountdownModel
import X.CountdownUserRepository
import X.DispatcherHolder
import X.Dispatchers2
import X.LogConfig
import X.Logger13
import X.Logger4
import X.ResourceUtils
import X.ResponseChecker
import X.ToastUtils
import X.TraceLogger
import X.ValueHolder
import X.VibeCheckHolder
import X.ViewUtils
import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.viewmodel.AigcWallpaperGuestViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.MultiLiveAsAnchorListDialogV2
import com.bytedance.android.live.liveinteract.multilive.model.CountdownForAllEndResponse
import com.bytedance.android.live.liveinteract.multilive.model.CountdownForAllStartResponse
import com.bytedance.android.live.liveinteract.multilive.model.CountdownForAllUpdateResponse
import com.bytedance.android.live.liveinteract.multilive.model.CountdownGetContentResponse
import com.bytedance.android.live.liveinteract.multilive.model.GetUserPlaySettingsResponse
import com.bytedance.android.live.liveinteract.multilive.model.NoticeboardGetContentResponse
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.liveshare.LiveShareStickerViewModel
import com.ss.android.ugc.aweme.unifiedauthapi.service.IPopupInfoService
import java.util.concurrent.CountDownLatch
import webcast.data.multi_guest_play.CountdownForAllConfig
import webcast.data.multi_guest_social_data.Avatar

// Static callbacks that each trace a step and hand the outcome to the stored target.
open class ActionConsumer3 : Consumer2 {
    /**
     * Set once by whoever builds the consumer; each static method below reinterprets it with its
     * own cast, so one instance must only be paired with the callback matching its stored type.
     */
    @JvmField
    var target: Any? = null

    companion object {
        /**
         * Logs the id of the Avatar kept as target; the input value is ignored, so the failure
         * cause itself is not recorded.
         */
        @JvmStatic
        fun acceptDeleteFailedAvatar(
            consumer: ActionConsumer3,
            input: Any?
        ) {
            TraceLogger.begin("MultiGuestAvatarPreviewFragment@53ab.deleteFailedAvatar$1$2")
            Logger13.logError(
                "MultiGuestAvatarPreviewFragment",
                "deleteFailedAvatar " + (consumer.target as Avatar).avatarId + " failed"
            )
            TraceLogger.end("MultiGuestAvatarPreviewFragment@53ab.deleteFailedAvatar$1$2")
        }

        /**
         * Because generic lambda types are erased, the cast accepts any one-argument function and
         * passes the input through unchanged; its return value is discarded.
         */
        @JvmStatic
        fun acceptFetchMembers(
            consumer: ActionConsumer3,
            input: Any?
        ) {
            TraceLogger.begin("SubSpaceMemberVM@4a83.fetchMembers$2")
            val consumerLambda = consumer.target as (Any?) -> Any?
            consumerLambda(input)
            TraceLogger.end("SubSpaceMemberVM@4a83.fetchMembers$2")
        }

        /**
         * The input is cast as a nullable Throwable, so a null error still logs. After logging,
         * the disposable is disposed and then set to null, so the view model no longer holds a
         * finished subscription; a safe call leaves an already-null field untouched.
         */
        @JvmStatic
        fun acceptStartInviteCountDown(
            consumer: ActionConsumer3,
            input: Any?
        ) {
            TraceLogger.begin("AigcWallpaperGuestViewModel@bde9.startInviteCountDown$3")
            Logger13.logThrowable(
                "AigcWallpaperGuestViewModelTAG",
                "AigcInviteCountDown failed, ",
                input as Throwable?
            )
            val _target: AigcWallpaperGuestViewModel =
                (consumer.target as AigcWallpaperGuestViewModel)
            _target.inviteCountDownDisposable?.dispose()
            _target.inviteCountDownDisposable = null
            TraceLogger.end("AigcWallpaperGuestViewModel@bde9.startInviteCountDown$3")
        }

        /**
         * Same forwarding shape as acceptFetchMembers: input goes straight to the stored
         * one-argument function.
         */
        @JvmStatic
        fun acceptMatchIdentifier(
            consumer: ActionConsumer3,
            input: Any?
        ) {
            TraceLogger.begin("MatchIdentifierUtils@3b56.sam\$io_reactivex_functions_Consumer$0")
            val consumerLambda = consumer.target as (Any?) -> Any?
            consumerLambda(input)
            TraceLogger.end("MatchIdentifierUtils@3b56.sam\$io_reactivex_functions_Consumer$0")
        }

        /**
         * A null input makes the non-null Throwable cast throw before anything is logged. The
         * target is a nullable zero-argument callback, so a missing callback still logs and just
         * skips the invoke.
         */
        @JvmStatic
        fun acceptSwitchLayoutError(
            consumer: ActionConsumer3,
            input: Any?
        ) {
            TraceLogger.begin("LayoutSettingRepository@bd8e.switchLayoutInternal$2")
            val throwable: Throwable = input as Throwable
            Logger13.logError(
                "LayoutSettingRepository",
                "switchLayout error, " + "error message: " + throwable.message
            )
            val _target = consumer.target as (() -> Any?)?
            _target?.invoke()
            TraceLogger.end("LayoutSettingRepository@bd8e.switchLayoutInternal$2")
        }

        /**
         * Null response, null data, or null noticeboardContent all end silently with no callback.
         * Otherwise the two-argument target gets the content plus the fixed tag "get_content".
         */
        @JvmStatic
        fun acceptNoticeboardContent(
            consumer: ActionConsumer3,
            input: Any?
        ) {
            TraceLogger.begin("NoticeboardUtils@5337.getContent$2")
            val response =
                input as BaseResponse<*>?
            val content =
                (response?.data as NoticeboardGetContentResponse.ResponseData?)?.noticeboardContent
            if (content != null) {
                (consumer.target as (Any?, Any?) -> Any?).invoke(content, "get_content")
            }
            TraceLogger.end("NoticeboardUtils@5337.getContent$2")
        }

        /**
         * Paired with acceptStubBitmapFailure on the same callback type: success forwards the
         * delivered value as is, so the receiver tells the outcomes apart by null versus non-null.
         */
        @JvmStatic
        fun acceptStubBitmapSuccess(
            consumer: ActionConsumer3,
            input: Any?
        ) {
            TraceLogger.begin("NoticeboardUtils@5337.getStubBitmap$1")
            Logger13.logDebug("NoticeboardUtils", "getStubBitmap success")
            (consumer.target as (Any?) -> Any?).invoke(input)
            TraceLogger.end("NoticeboardUtils@5337.getStubBitmap$1")
        }

        /**
         * Passes null instead of the error, so the callback sees only that no bitmap arrived; the
         * error text survives only in the debug log.
         */
        @JvmStatic
        fun acceptStubBitmapFailure(
            consumer: ActionConsumer3,
            input: Any?
        ) {
            TraceLogger.begin("NoticeboardUtils@5337.getStubBitmap$2")
            Logger13.logDebug("NoticeboardUtils", "getStubBitmap fail, " + input)
            (consumer.target as (Any?) -> Any?).invoke(null)
            TraceLogger.end("NoticeboardUtils@5337.getStubBitmap$2")
        }

        /**
         * Decrements the stored latch by one and ignores the input; a thread blocked in await
         * resumes only when the count hits zero, so a latch created with count 2 needs both this
         * and acceptPortalNotifySecond to run.
         */
        @JvmStatic
        fun acceptPortalNotifyFirst(
            consumer: ActionConsumer3,
            input: Any?
        ) {
            TraceLogger.begin("PortalLeaf@b89.notifyPortal$4$2$2")
            (consumer.target as CountDownLatch).countDown()
            TraceLogger.end("PortalLeaf@b89.notifyPortal$4$2$2")
        }

        /**
         * Mirror of acceptPortalNotifyFirst under a different trace label; each call lowers the
         * count by exactly one, and calls after zero have no further effect.
         */
        @JvmStatic
        fun acceptPortalNotifySecond(
            consumer: ActionConsumer3,
            input: Any?
        ) {
            TraceLogger.begin("PortalLeaf@b89.notifyPortal$4$3$2")
            (consumer.target as CountDownLatch).countDown()
            TraceLogger.end("PortalLeaf@b89.notifyPortal$4$3$2")
        }

        /**
         * Input is ignored; a null target skips the invoke but the trace still closes.
         */
        @JvmStatic
        fun acceptSeriesFavoriteAction(
            consumer: ActionConsumer3,
            input: Any?
        ) {
            TraceLogger.begin("MiniDramaNetworkApiServiceImpl@2a59.reportSeriesFavoriteAction$1")
            (consumer.target as (() -> Any?)?)?.invoke()
            TraceLogger.end("MiniDramaNetworkApiServiceImpl@2a59.reportSeriesFavoriteAction$1")
        }

        /**
         * Forces featureEnabledCache to FALSE whatever the input holds.
         */
        @JvmStatic
        fun acceptCheckRoomStateDispose(
            consumer: ActionConsumer3,
            input: Any?
        ) {
            TraceLogger.begin("LiveShareStickerViewModel@53d1.checkRoomState\$dispose$2")
            (consumer.target as LiveShareStickerViewModel).featureEnabledCache.setValue(
                java.lang.Boolean.FALSE
            )
            TraceLogger.end("LiveShareStickerViewModel@53d1.checkRoomState\$dispose$2")
        }

        /**
         * Always invokes the stored callback with false; the delivered value plays no part.
         */
        @JvmStatic
        fun acceptUpdateSettings(
            consumer: ActionConsumer3,
            input: Any?
        ) {
            TraceLogger.begin("CancelZoomMoreInterceptor@4230.updateSettings$2")
            (consumer.target as (Any?) -> Any?).invoke(false)
            TraceLogger.end("CancelZoomMoreInterceptor@4230.updateSettings$2")
        }

        /**
         * Handles one tick of the total countdown. The value is posted first and the end check
         * comes afterward, so observers also see the final 0 (or negative) before the end handling
         * runs; e.g. a tick of 3 only posts 3, while 0 posts 0 and then ends the countdown.
         */
        @JvmStatic
        fun acceptTotalTimeCountDownTick(
            consumer: ActionConsumer3,
            input: Any?
        ) {
            TraceLogger.begin("AigcWallpaperGuestViewModel@bde9.startTotalTimeCountDown$2")
            val countdown = input as Long
            Logger13.logDebug("AigcWallpaperGuestViewModelTAG", "guest edit countdown: " + countdown)
            // Long.toInt keeps only the low 32 bits, so a countdown above Int.MAX_VALUE would post
            // a wrapped value.
            val s: Int = countdown.toInt()
            (consumer.target as AigcWallpaperGuestViewModel).emptyCallbacks.postValue(s)
            // Uses <= rather than ==, so a tick that skips past zero into a negative value still
            // triggers the end.
            if (countdown <= 0L) {
                Logger13.logWarn("AigcWallpaperGuestViewModelTAG", "guest edit countdown totalCountDownTimeout")
                val _target: AigcWallpaperGuestViewModel =
                    (consumer.target as AigcWallpaperGuestViewModel)
                // onTotalCountDownEnd runs synchronously before the coroutine is launched, so the
                // timeout block starts after that state change.
                _target.onTotalCountDownEnd()
                val scope = _target.viewModelScope
                // Read for its side effect only; the value is not used.
                val dispatcher = Dispatchers2.dispatcher
                // Launched in viewModelScope, so the timeout work is cancelled together with the
                // view model.
                CoroutineLauncher.launch(
                    scope,
                    DispatcherHolder.dispatcher,
                    null,
                    AigcWallpaperTotalCountDownTimeoutLambda(_target, null),
                    2
                )
            }
            TraceLogger.end("AigcWallpaperGuestViewModel@bde9.startTotalTimeCountDown$2")
        }

        /**
         * A null response does nothing, so no runnable is posted. Otherwise status_code 0 selects
         * the success branch and any other code selects the failure branch. Each branch posts an
         * ActionRunnable with its own action code to the stored Activity.
         */
        @JvmStatic
        fun acceptEdmSubscribeSuccess(
            consumer: ActionConsumer3,
            input: Any?
        ) {
            TraceLogger.begin("PopupActionProcessHelper@132b.doEdmSubscribe\$disposable$1")
            val response =
                input as com.ss.android.ugc.aweme.base.api.BaseResponse?
            if (response != null) {
                val _target: Activity = consumer.target as Activity
                // Only 0 counts as success; e.g. status_code 1 takes the failure branch.
                if (response.status_code == 0) {
                    // Read for its side effect only; the value is not used.
                    val logLevel =
                        LogConfig.level
                    // If no IPopupInfoService is available the state update is skipped, but the
                    // success runnable is still posted.
                    val service =
                        pluggableSpi(IPopupInfoService::class.java) as IPopupInfoService?
                    service?.updateEdmState(false)
                    // Posting through a handler on the main looper makes the runnable run later on
                    // the UI thread rather than inline on the thread delivering the response.
                    ViewUtils.post(
                        BPEAHandler(
                            Looper.getMainLooper()
                        ),
                        ActionRunnable(_target, 98)
                    )
                }
                else {
                    // Failure branch: logs under the EDM_subscribe context, then posts the
                    // runnable with the failure action code.
                    val logLevel2 =
                        LogConfig.level
                    val message =
                        "updateEdmSubscribeStatus(1) fail!!!"
                    val context =
                        "EDM_subscribe"
                    Logger4.logError(context, message)
                    ViewUtils.post(
                        BPEAHandler(
                            Looper.getMainLooper()
                        ),
                        ActionRunnable(_target, 99)
                    )
                }
            }
            TraceLogger.end("PopupActionProcessHelper@132b.doEdmSubscribe\$disposable$1")
        }

        /**
         * Network or stream error path. Unlike the response path, it posts unconditionally and
         * uses a third action code, so the Activity can tell a transport error apart from a
         * non-zero status.
         */
        @JvmStatic
        fun acceptEdmSubscribeError(
            consumer: ActionConsumer3,
            input: Any?
        ) {
            TraceLogger.begin("PopupActionProcessHelper@132b.doEdmSubscribe\$disposable$2")
            // Read for its side effect only; the value is not used.
            val logLevel =
                LogConfig.level
            val message =
                StringBuilder()
            message.append("updateEdmSubscribeStatus(1) - error: ")
            message.append(input)
            val content =
                message.toString()
            // Posted to the main looper, so the runnable runs on the UI thread.
            ViewUtils.post(
                BPEAHandler(
                    Looper.getMainLooper()
                ),
                ActionRunnable(consumer.target as Activity, 100)
            )
            TraceLogger.end("PopupActionProcessHelper@132b.doEdmSubscribe\$disposable$2")
        }

        /**
         * Both the response and its data are cast without null checks, so a null input or data
         * throws before any item is added.
         */
        @JvmStatic
        fun acceptCountdownContents(
            consumer: ActionConsumer3,
            input: Any?
        ) {
            TraceLogger.begin("BaseCountdownModel@e342.getCountdownContents$1")
            val response =
                input as BaseResponse<*>
            val result = response.data as CountdownGetContentResponse.ResponseData
            val contents = result.countdownContents
            val _target: CountdownModel =
                (consumer.target as CountdownModel)
            // Each content item always yields one item state, but mapped content is added only
            // when the mapper returns non-null. For example, three contents with one unmappable
            // entry give three item states and two mapped entries; an empty list adds nothing.
            val iterator = contents.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                _target.addItemState(
                    CountdownItemState(next, false, null, 14)
                )
                val result2 = CountdownContentMapper.map(next)
                if (result2 != null) {
                    _target.addMappedContent(result2)
                }
            }
            TraceLogger.end("BaseCountdownModel@e342.getCountdownContents$1")
        }

        /**
         * Forwards the error to the model's onError; a null input throws at the non-null cast
         * instead.
         */
        @JvmStatic
        fun acceptCountdownContentsError(
            consumer: ActionConsumer3,
            input: Any?
        ) {
            TraceLogger.begin("BaseCountdownModel@e342.getCountdownContents$2")
            val throwable = input as Throwable
            (consumer.target as CountdownModel)
                .onError(throwable)
            TraceLogger.end("BaseCountdownModel@e342.getCountdownContents$2")
        }

        /**
         * On a failed check nothing is updated and the previous play content stays.
         */
        @JvmStatic
        fun acceptEndCountDownForAll(
            consumer: ActionConsumer3,
            input: Any?
        ) {
            TraceLogger.begin("CountDownForAllV2AnchorModel@1340.requestEndCountDownForAll$1")
            val response =
                input as ApiResponse?
            if (ResponseChecker.isSuccess(response)) {
                // The !! throws if isSuccess ever passes a null response; a null playContent is
                // skipped.
                val result = (response!!.data as CountdownForAllEndResponse.ResponseData).playContent
                if (result != null) {
                    (consumer.target as CountdownForAllModel).updatePlayContent(result, "requestEndCountDownForAll")
                }
            }
            TraceLogger.end("CountDownForAllV2AnchorModel@1340.requestEndCountDownForAll$1")
        }

        /**
         * Builds a fresh CountdownForAllConfig from the settings map and publishes it only on
         * success; on failure playSettingConfig keeps its previous value.
         */
        @JvmStatic
        fun acceptGetUserPlaySetting(
            consumer: ActionConsumer3,
            input: Any?
        ) {
            TraceLogger.begin("CountDownForAllV2AnchorModel@1340.requestGetUserPlaySetting$1")
            val response =
                input as ApiResponse?
            if (ResponseChecker.isSuccess(response)) {
                val liveData = (consumer.target as CountdownForAllModel).playSettingConfig
                val value = CountdownForAllConfig().apply {
                    // Looks up each setting by key with a fallback value passed in: 180 for
                    // duration and 0 for target score.
                    duration = CountdownUserRepository.getLongSetting(
                        response!!.data as GetUserPlaySettingsResponse.ResponseData?,
                        "countdown_for_all_duration",
                        180L
                    )
                    targetScore = CountdownUserRepository.getLongSetting(
                        response.data as GetUserPlaySettingsResponse.ResponseData?,
                        "countdown_for_all_target_score",
                        0L
                    )

                    // The resource id is taken only from an entry whose fieldType is 3 and whose
                    // stringValue is non-null; a missing map, missing key, another type, or a null
                    // string all leave resourceId as "".
                    val response2 =
                        response.data as GetUserPlaySettingsResponse.ResponseData?
                    val map2 =
                        response2?.settingsValueMap
                    val entry2 =
                        map2?.get("countdown_for_all_resource_id")
                    var str =
                        ""
                    if (entry2 != null) {
                        val int2 =
                            entry2.fieldType
                        if (int2 == 3) {
                            val data1 = entry2.stringValue
                            if (data1 != null) {
                                str = data1
                            }
                        }
                    }
                    resourceId = str
                }
                // The config is fully built inside apply before setValue, so observers never see a
                // partly filled object.
                liveData.setValue(value)
            }
            TraceLogger.end("CountDownForAllV2AnchorModel@1340.requestGetUserPlaySetting$1")
        }

        /**
         * Content is updated before config, both from the same playContent. The config step runs
         * only when playContent and its playConfig are both non-null, so a response without
         * playContent changes nothing.
         */
        @JvmStatic
        fun acceptStartCountDownForAll(
            consumer: ActionConsumer3,
            input: Any?
        ) {
            TraceLogger.begin("CountDownForAllV2AnchorModel@1340.requestStartCountDownForAll$1")
            val response =
                input as ApiResponse?
            if (ResponseChecker.isSuccess(response)) {
                val result = (response!!.data as CountdownForAllStartResponse.ResponseData).playContent
                if (result != null) {
                    (consumer.target as CountdownForAllModel).updatePlayContent(result, "requestStartCountDownForAll")
                }
                val content = (response.data as CountdownForAllStartResponse.ResponseData).playContent
                val config = content?.playConfig
                if (config != null) {
                    (consumer.target as CountdownForAllModel).updatePlayConfig(config)
                }
            }
            TraceLogger.end("CountDownForAllV2AnchorModel@1340.requestStartCountDownForAll$1")
        }

        /**
         * Same shape as the end path but tagged "updateCountDownForAllSetting", which differs from
         * the method name.
         */
        @JvmStatic
        fun acceptUpdateCountDownForAll(
            consumer: ActionConsumer3,
            input: Any?
        ) {
            TraceLogger.begin("CountDownForAllV2AnchorModel@1340.requestUpdateCountDownForAll$2")
            val response =
                input as ApiResponse?
            if (ResponseChecker.isSuccess(response)) {
                val result = (response!!.data as CountdownForAllUpdateResponse.ResponseData).playContent
                if (result != null) {
                    (consumer.target as CountdownForAllModel).updatePlayContent(result, "updateCountDownForAllSetting")
                }
            }
            TraceLogger.end("CountDownForAllV2AnchorModel@1340.requestUpdateCountDownForAll$2")
        }

        /**
         * The success and failure pairs below only log a fixed line; both input and target are
         * left unused.
         */
        @JvmStatic
        fun acceptEndCountDownForAllSuccess(
            consumer: ActionConsumer3,
            input: Any?
        ) {
            TraceLogger.begin("CountDownForAllV2AnchorViewModel@4368.endCountDownForAll$1")
            Logger13.logInfo("CountDownForAllV2AnchorViewModel", "endCountDownForAll successfully")
            TraceLogger.end("CountDownForAllV2AnchorViewModel@4368.endCountDownForAll$1")
        }

        @JvmStatic
        fun acceptEndCountDownForAllFailure(
            consumer: ActionConsumer3,
            input: Any?
        ) {
            TraceLogger.begin("CountDownForAllV2AnchorViewModel@4368.endCountDownForAll$2")
            Logger13.logInfo("CountDownForAllV2AnchorViewModel", "endCountDownForAll failure")
            TraceLogger.end("CountDownForAllV2AnchorViewModel@4368.endCountDownForAll$2")
        }

        /**
         * Ends the countdown like a zero tick does, but launches no timeout coroutine, so an error
         * stops the countdown without the timeout work.
         */
        @JvmStatic
        fun acceptTotalTimeCountDownFailed(
            consumer: ActionConsumer3,
            input: Any?
        ) {
            TraceLogger.begin("AigcWallpaperGuestViewModel@bde9.startTotalTimeCountDown$3")
            Logger13.logThrowable(
                "AigcWallpaperGuestViewModelTAG",
                "aigc Total coutdown failed, ",
                input as Throwable?
            )
            (consumer.target as AigcWallpaperGuestViewModel).onTotalCountDownEnd()
            TraceLogger.end("AigcWallpaperGuestViewModel@bde9.startTotalTimeCountDown$3")
        }

        @JvmStatic
        fun acceptGetUserPlaySettingsSuccess(
            consumer: ActionConsumer3,
            input: Any?
        ) {
            TraceLogger.begin("CountDownForAllV2AnchorViewModel@4368.requestGetUserPlaySettings$1")
            Logger13.logInfo("CountDownForAllV2AnchorViewModel", "getUserPlaySettings successfully")
            TraceLogger.end("CountDownForAllV2AnchorViewModel@4368.requestGetUserPlaySettings$1")
        }

        @JvmStatic
        fun acceptGetUserPlaySettingsFailure(
            consumer: ActionConsumer3,
            input: Any?
        ) {
            TraceLogger.begin("CountDownForAllV2AnchorViewModel@4368.requestGetUserPlaySettings$2")
            Logger13.logInfo("CountDownForAllV2AnchorViewModel", "getUserPlaySettings failure")
            TraceLogger.end("CountDownForAllV2AnchorViewModel@4368.requestGetUserPlaySettings$2")
        }

        /**
         * Writes the bitmap to the shared static cache first, then to the holder. A null input
         * clears both the same way.
         */
        @JvmStatic
        fun acceptVibeCheckBackground(
            consumer: ActionConsumer3,
            input: Any?
        ) {
            TraceLogger.begin("VibeCheckDialogBackgroundKt@24d2.vibeCheckDialogBackground$1$1$1\$disposable$1")
            val bitmap = input as Bitmap?
            VibeCheckHolder.cachedBitmap = bitmap
            (consumer.target as ValueHolder).setValue(bitmap)
            TraceLogger.end("VibeCheckDialogBackgroundKt@24d2.vibeCheckDialogBackground$1$1$1\$disposable$1")
        }

        /**
         * Only drops the reference to callDisposable; dispose is not called here, so this relies
         * on the stream having already ended with this error.
         */
        @JvmStatic
        fun acceptRealCallError(
            consumer: ActionConsumer3,
            input: Any?
        ) {
            TraceLogger.begin("MultiLiveAsAnchorListDialogV2@77b0.realCall$2")
            val throwable = input as Throwable
            val message = throwable.message
            val content =
                "call error: " + message
            Logger13.logDebug("MultiLiveAsAnchorListDialogV2", content)
            (consumer.target as MultiLiveAsAnchorListDialogV2).callDisposable = null
            TraceLogger.end("MultiLiveAsAnchorListDialogV2@77b0.realCall$2")
        }

        /**
         * finishLoadMore runs before logging and the toast, so the loading state stops even if
         * showing the message fails.
         */
        @JvmStatic
        fun acceptLoadMoreSuggestUserError(
            consumer: ActionConsumer3,
            input: Any?
        ) {
            TraceLogger.begin("MultiLiveAsAnchorListDialogV2@77b0.loadMoreSuggestUser$1\$disposable$2")
            val throwable = input as Throwable
            val _target: MultiLiveAsAnchorListDialogV2 =
                (consumer.target as MultiLiveAsAnchorListDialogV2)
            _target.finishLoadMore()
            Logger13.logError(
                "MultiLiveAsAnchorListDialogV2",
                "loadMoreSuggestUser error: " + throwable.localizedMessage
            )
            // Shows a localized string resource as the user-facing error toast.
            ToastUtils.show(ResourceUtils.getString(2131858765))
            TraceLogger.end("MultiLiveAsAnchorListDialogV2@77b0.loadMoreSuggestUser$1\$disposable$2")
        }

        /**
         * Passes the error message, or "" when it is null, to the nullable callback; a null
         * callback means the error is only logged.
         */
        @JvmStatic
        fun acceptManageGuestsError(
            consumer: ActionConsumer3,
            input: Any?
        ) {
            TraceLogger.begin("BatchGuestMediaManager@7923.manageGuests$2")
            val error = input as Throwable
            Logger13.logThrowable("BatchGuestMediaManager", "manageGuests error:", error)
            val _target =
                (consumer.target as ((Any?) -> Any?)?)
            _target?.invoke(error.message ?: "")
            TraceLogger.end("BatchGuestMediaManager@7923.manageGuests$2")
        }
    }
}
