/*
 * Callbacks that each take one asynchronous result or error and hand it to whatever object is held
 * in target: a data channel owner, a fragment, a lambda, a continuation, a deferred result or a
 * context. Each static accept method casts the incoming value to the type it expects, casts target
 * to the receiver it expects, and then acts on it. A mismatched target type makes the cast throw
 * ClassCastException. Every method wraps its work in TraceSection.begin and TraceSection.end with
 * the same label. target must be set, through a constructor or the field, before the consumer
 * reaches its accept method.
 */
package Y

import android.content.Context
import android.graphics.Bitmap
import X._02r1
import X._02rB
import X._02td
import X._02vk
import X._03X3
import X.ApiResponse
import X.AvatarBitmapUpdater
import X.BattleInfoNotifier
import X.BattleState
import X.CameraPartnershipChannel
import X.CameraPartnershipEvent
import X.CommercialData
import X.DebugLogger
import X.DeferredResult
import X.EnableEventListEvent
import X.ErrorReporter
import X.FollowEvent
import X.FollowGuideReporter
import X.GamePartnershipConfig
import X.GsonProvider
import X.LiveEventBus
import X.LiveLogger
import X.LiveLottieView
import X.LiveServiceLocator
import X.LiveViewUtils
import X.LottieLoader
import X.MultiGuestAnchorPresenter
import X.PartnershipEntranceEvent
import X.PushCardAnimatorListener
import X.ResponseChecker
import X.ServiceRegistry
import X.ShowGuestHandler
import X.StringBuilderUtils
import X.TakeDecoupleEvent
import X.TraceSection
import X.UserIdHolder
import X.WindowRecreateHolder
import com.bytedance.android.live.liveinteract.match.business.event.WindowRecreateBattleInfoChannel
import com.bytedance.android.live.liveinteract.match.model.GoofyEffectGameplayInfo
import com.bytedance.android.live.liveinteract.match.model.GoofyEffectResource
import com.bytedance.android.live.liveinteract.multilive.model.FinishShowingGuestResponse
import com.bytedance.android.live.liveinteract.multilive.model.MultiGuestReportDataReq
import com.bytedance.android.live.liveinteract.multilive.social.model.SoundWaveEffectListResp
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.broadcast.GamePartnershipEntrance
import com.bytedance.android.livesdk.broadcast.PartnershipDropsEntranceChannel
import com.bytedance.android.livesdk.broadcast.PartnershipDropsV1ShowInfoChannel
import com.bytedance.android.livesdk.broadcast.PartnershipEventPermissionChannel
import com.bytedance.android.livesdk.broadcast.PartnershipVideoLivePermission
import com.bytedance.android.livesdk.broadcast.preview.LiveBroadcastPreviewFragment
import com.bytedance.android.livesdk.comp.api.game.service.IGamePartnershipService
import com.bytedance.android.livesdk.model.message.battle.BattleSetting
import com.bytedance.android.livesdkapi.depend.model.follow.FollowPair
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.hangout.component.push.MultiGuestTopLivePushCardFragment
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import java.util.Collections
import kotlin.text.b0
import webcast.api.battle.BattlePlaybookInfoResponse
import webcast.api.partnership.AnchorInfoResponse
import webcast.data.multi_guest_play.ShowContent

// Consumer whose tag selects one of many handlers; each handler passes the received
// value on to the stored target.
open class ActionConsumer3 : _02vk {
    /**
     * Fixed at construction, and none of the companion's accept methods read it. Those methods
     * depend on target alone.
     */
    @JvmField
    val tag: Int

    /**
     * The receiver each accept method casts to its own expected type. It is nullable and mutable,
     * so the one-argument constructor can leave it null. Methods that cast it to a non-null type,
     * such as acceptWindowRecreateBattleInfo or acceptMentionSearchResult, throw if it is still
     * null when they run.
     */
    @JvmField
    var target: Any?

    constructor(tag: Int) {
        // Only the tag is known here. Assign target before the consumer is used by any accept
        // method that casts it to a non-null type.
        this.tag = tag
        target = null
    }

    constructor(target: Any?, tag: Int) {
        this.tag = tag
        this.target = target
    }

    /**
     * The function always becomes target: the listed tags and the else branch store the same
     * value, so the tag only ends up in its field.
     */
    constructor(main: (p1: Any?) -> Any, tag: Int) {
        this.tag = tag
        when (tag) {
            26, 27, 29, 73, 74, 78, 98, 99, 118, 126, 127, 134, 135, 149, 159, 179, 211, 224, 225 -> target = main
            else -> {
                target = main
            }
        }
    }

    companion object {
        /**
         * Handles a battle info response after the window is recreated. obj must be a non-null
         * BaseResponse whose data is a BattleInfoResponse, or the casts throw. The data is
         * broadcast through BattleInfoNotifier with the "window_recreated" source. It is posted on
         * the holder's data channel only when the battle setting's status also allows it.
         */
        @JvmStatic
        fun acceptWindowRecreateBattleInfo(consumer: ActionConsumer3, obj: Any?) {
            TraceSection.begin("InteractiveModeWindowRecreateComponent@9d42.tryToRequestBattleInfoForWindowRecreate\$1")
            val it: BaseResponse<*> = obj as BaseResponse<*>
            run {
                // A battle state below MATCH_START drops the response entirely, with no notify and
                // no post.
                if (LiveServiceLocator.battleService().getBattleState(false) >= BattleState.MATCH_START) {
                    val data: BattleInfoResponse = it.data as BattleInfoResponse
                    BattleInfoNotifier.notifyBattleInfo("window_recreated", data, false, false)
                    val setting: BattleSetting? = data.setting
                    if (setting != null) {
                        val status: Int? = setting.status
                        // A null status, or any status other than 1 or 3, skips the post. For
                        // example, status 3 posts the data and status 2 does not, although both
                        // still reach the notifier above.
                        if (status != null && (status == 1 || status == 3)) {
                            val dataChannel: DataChannel? =
                                (consumer.target as WindowRecreateHolder).dataChannel
                            // A holder without a data channel skips the post silently instead of
                            // failing.
                            if (dataChannel != null) {
                                dataChannel.post(WindowRecreateBattleInfoChannel::class.java, data)
                            }
                        }
                    }
                }
            }
            TraceSection.end("InteractiveModeWindowRecreateComponent@9d42.tryToRequestBattleInfoForWindowRecreate\$1")
        }

        /**
         * Fans one anchor guide response out to several listeners. It publishes a camera
         * partnership event on the global channel. It then emits events on the preview fragment's
         * data channel, each gated by its own field. Finally it adjusts the game partnership
         * config from toggleStatus. A null response, or a response with null data, does nothing.
         * dataChannel is force-unwrapped at every write, so the fragment must have one whenever a
         * gated write runs.
         */
        @JvmStatic
        fun acceptPartnershipAnchorGuideInfo(consumer: ActionConsumer3, obj: Any?) {
            TraceSection.begin("LiveBroadcastPreviewFragment@146.doFetchPartnerShipAnchorGuideInfo\$1")
            val it: BaseResponse<*>? = obj as BaseResponse<*>?
            run {
                if (it != null) {
                    val responseData: AnchorInfoResponse.ResponseData? =
                        it.data as AnchorInfoResponse.ResponseData?
                    if (responseData != null) {
                        // Only a true flag writes TakeDecoupleEvent. A false flag writes nothing
                        // here.
                        if (responseData.liveTakeDecouple) {
                            val dataChannel: DataChannel? =
                                (consumer.target as LiveBroadcastPreviewFragment).dataChannel
                            dataChannel!!.put(
                                TakeDecoupleEvent::class.java,
                                true
                            )
                        }
                        // Published to the shared global channel rather than the fragment's, and
                        // for every non-null response, even when both partnership infos are null.
                        DataChannelGlobal.shared.publish(
                            CameraPartnershipChannel::class.java, CameraPartnershipEvent(
                                responseData.cameraPartnershipInfo,
                                responseData.partnershipInfo
                            )
                        )
                        // The entrance event needs partnershipInfo to be present with permission
                        // set to true.
                        if (responseData.partnershipInfo != null && responseData.partnershipInfo!!.permission) {
                            val dataChannel2: DataChannel? =
                                (consumer.target as LiveBroadcastPreviewFragment).dataChannel
                            dataChannel2!!.emit(
                                GamePartnershipEntrance::class.java,
                                PartnershipEntranceEvent(responseData)
                            )
                        }
                        // A null or empty event list emits nothing.
                        if (responseData.enableEventList != null && !responseData.enableEventList!!
                                .isEmpty()
                        ) {
                            val dataChannel3: DataChannel? =
                                (consumer.target as LiveBroadcastPreviewFragment).dataChannel
                            dataChannel3!!.emit(
                                PartnershipEventPermissionChannel::class.java,
                                EnableEventListEvent(
                                    responseData.enableEventList ?: _02td.INSTANCE
                                )
                            )
                        }
                        // Emitted for every non-null response, carrying the shoot permission, the
                        // business partnership and the whole response, so listeners can read any
                        // other field.
                        val dataChannel4: DataChannel? =
                            (consumer.target as LiveBroadcastPreviewFragment).dataChannel
                        dataChannel4!!.emit(
                            PartnershipVideoLivePermission::class.java, CommercialData(
                                responseData.shootPermission,
                                responseData.businessPartnership,
                                responseData
                            )
                        )
                        // As with the event list, a null or empty drops list emits nothing.
                        if (responseData.enableDropsList != null && !responseData.enableDropsList!!
                                .isEmpty()
                        ) {
                            val dataChannel5: DataChannel? =
                                (consumer.target as LiveBroadcastPreviewFragment).dataChannel
                            dataChannel5!!.emit(
                                PartnershipDropsV1ShowInfoChannel::class.java,
                                responseData.enableDropsList ?: _02td.INSTANCE
                            )
                        }
                        // The drops entrance is emitted only when it exists and its permission is
                        // true.
                        if (responseData.dropsEntrance != null && responseData.dropsEntrance!!.permission) {
                            val dataChannel6: DataChannel? =
                                (consumer.target as LiveBroadcastPreviewFragment).dataChannel
                            dataChannel6!!.emit(
                                PartnershipDropsEntranceChannel::class.java,
                                responseData.dropsEntrance
                            )
                        }
                        // toggleStatus 2 calls setPartnership with true and 1 calls it with false.
                        // Zero or any other value leaves the config unchanged, as does a null
                        // config returned by the service.
                        if (responseData.toggleStatus != 0) {
                            if (responseData.toggleStatus == 2) {
                                val gamePartnershipConfig: GamePartnershipConfig? =
                                    ServiceRegistry.getService(
                                        IGamePartnershipService::class.java
                                    ).getPartnershipConfig()
                                gamePartnershipConfig?.setPartnership(null, true)
                            }
                            if (responseData.toggleStatus == 1) {
                                val gamePartnershipConfig2: GamePartnershipConfig? =
                                    ServiceRegistry.getService(
                                        IGamePartnershipService::class.java
                                    ).getPartnershipConfig()
                                gamePartnershipConfig2?.setPartnership(null, false)
                            }
                        }
                    }
                }
            }
            TraceSection.end("LiveBroadcastPreviewFragment@146.doFetchPartnerShipAnchorGuideInfo\$1")
        }

        /**
         * obj is never read. The warning names only the request object stored in target, which the
         * nullable cast allows to be null.
         */
        @JvmStatic
        fun acceptReportDataFailure(consumer: ActionConsumer3, obj: Any?) {
            TraceSection.begin("RealDisplayObserver@4de1.reportWithNewApi\$2")
            run {
                LiveLogger.warn(
                    "DisplayObserver",
                    StringBuilderUtils.build(
                        StringBuilderUtils.builder().append("report failed ").append(
                            consumer.target as MultiGuestReportDataReq?
                        )
                    )
                )
            }
            TraceSection.end("RealDisplayObserver@4de1.reportWithNewApi\$2")
        }

        /**
         * Reports the result of a follow made from the follow guide. The FollowEvent is posted
         * first and unconditionally, even for a null pair, so bus listeners hear of it even when
         * reporting is skipped. The guide report is sent only when target is a data channel that
         * yields a room. It carries the current user, the channel, the user read from the data
         * channel and the anchor, with the "connection_anchor_follow_guide" source.
         */
        @JvmStatic
        fun acceptFollowGuideResult(consumer: ActionConsumer3, obj: Any?) {
            TraceSection.begin("GuideViewTypeFollow@d5d5.follow\$dispose\$1")
            val it: FollowPair? = obj as FollowPair?
            run {
                LiveEventBus.instance().post(FollowEvent(it))
                val dataChannel: DataChannel? = consumer.target as DataChannel?
                if (dataChannel != null) {
                    val room: Room? = LiveViewUtils.getRoom(dataChannel)
                    if (room != null) {
                        FollowGuideReporter.report(
                            LiveServiceLocator.roomService().userService().currentUserId(),
                            LiveServiceLocator.roomService().channelInfo().getChannelId(),
                            LiveViewUtils.getUserId(dataChannel),
                            LiveServiceLocator.roomService().channelInfo().anchorUserId(),
                            room,
                            dataChannel,
                            "connection_anchor_follow_guide",
                            0L,
                            null
                        )
                    }
                }
            }
            TraceSection.end("GuideViewTypeFollow@d5d5.follow\$dispose\$1")
        }

        /**
         * Passes the response's data to the one-argument function in target. A null response
         * passes null, so the callback must accept null.
         */
        @JvmStatic
        fun acceptViolationReason(consumer: ActionConsumer3, obj: Any?) {
            TraceSection.begin("UserViolationHandler@4d0f.requestReason\$1")
            val t: BaseResponse<*>? = obj as BaseResponse<*>?
            run {
                (consumer.target as (Any?) -> Any?)
                    .invoke(if (t == null) null else t.data)
            }
            TraceSection.end("UserViolationHandler@4d0f.requestReason\$1")
        }

        /**
         * Hands the error and the Context held in target to ErrorReporter. The nullable casts let
         * either of them be null.
         */
        @JvmStatic
        fun acceptViolationReasonError(consumer: ActionConsumer3, obj: Any?) {
            TraceSection.begin("UserViolationHandler@4d0f.requestReason\$2")
            val e: Throwable? = obj as Throwable?
            run { ErrorReporter.report(consumer.target as Context?, e) }
            TraceSection.end("UserViolationHandler@4d0f.requestReason\$2")
        }

        /**
         * Ignores obj and calls the no-argument function in target. Only the arrival of a result
         * matters, not its content.
         */
        @JvmStatic
        fun acceptUnsubscribeResult(consumer: ActionConsumer3, obj: Any?) {
            TraceSection.begin("WorkBenchRepository@a4d7._operator\$1\$postUnsubscribeRequest\$2")
            run { (consumer.target as () -> Any?).invoke() }
            TraceSection.end("WorkBenchRepository@a4d7._operator\$1\$postUnsubscribeRequest\$2")
        }

        /**
         * Logs the error first and then answers the callback with false, so the caller receives a
         * failed config request as a plain false.
         */
        @JvmStatic
        fun acceptPipConfigError(consumer: ActionConsumer3, obj: Any?) {
            TraceSection.begin("PipGuideDialogWidget@94fb.getPipConfig\$2")
            val throwable: Throwable? = obj as Throwable?
            run {
                LiveLogger.error("PipGuideDialogWidget", "getPipConfig error", throwable)
                (consumer.target as (Any?) -> Any?).invoke(false)
            }
            TraceSection.end("PipGuideDialogWidget@94fb.getPipConfig\$2")
        }

        /**
         * obj must be a Pair whose first and second values are nullable bitmaps, taken as the
         * user's and the owner's avatars. Both are logged even when null. If the fragment has a
         * lottie view, it is reset. A listener is then attached that hands both avatars to
         * AvatarBitmapUpdater once the composition loads, plus a PushCardAnimatorListener. Only
         * after that is the push card archive loaded. Without a lottie view, only the log line
         * runs.
         */
        @JvmStatic
        fun acceptPushCardAvatars(consumer: ActionConsumer3, obj: Any?) {
            TraceSection.begin("MultiGuestTopLivePushCardFragment@df29.loadBitmap\$3")
            val pair: Pair<*, *> = obj as Pair<*, *>
            run {
                val myAvatar: Bitmap? = pair.first as Bitmap?
                val ownerAvatar: Bitmap? = pair.second as Bitmap?
                LiveLogger.info(
                    "MultiGuestTopLivePushCardFragment",
                    StringBuilderUtils.build(
                        StringBuilderUtils.builder().append("Successfully loaded avatars.myAvatar:")
                            .append(myAvatar).append(", ownerAvatar:").append(ownerAvatar)
                    )
                )
                val lottieAnimationView: LiveLottieView? =
                    (consumer.target as MultiGuestTopLivePushCardFragment).lottieView
                if (lottieAnimationView != null) {
                    // Reset runs before any listener is added or loading starts, and the two
                    // listeners are attached before LottieLoader.load is called.
                    LiveViewUtils.resetLottie(lottieAnimationView)
                    LiveLogger.info("MultiGuestTopLivePushCardFragment", "showLottieAnim")
                    lottieAnimationView.addLottieOnCompositionLoadedListener(
                        AvatarBitmapUpdater(myAvatar, ownerAvatar, lottieAnimationView)
                    )
                    lottieAnimationView.addAnimatorListener(PushCardAnimatorListener())
                    LottieLoader.load(
                        lottieAnimationView,
                        "tiktok_live_interaction_normal_1",
                        "push_card_lottie.zip",
                        "images",
                        true,
                        null,
                        false,
                        null
                    )
                }
            }
            TraceSection.end("MultiGuestTopLivePushCardFragment@df29.loadBitmap\$3")
        }

        /**
         * Ignores the error value and calls the no-argument function in target.
         */
        @JvmStatic
        fun acceptSearchAidSurveyError(consumer: ActionConsumer3, obj: Any?) {
            TraceSection.begin("SearchAidSurveyApiManager@cf3.getSearchAidSurveyInfo\$2")
            run { (consumer.target as () -> Any?).invoke() }
            TraceSection.end("SearchAidSurveyApiManager@cf3.getSearchAidSurveyInfo\$2")
        }

        /**
         * Same handling as acceptViolationReasonError: the error and the Context target go to
         * ErrorReporter, and either may be null.
         */
        @JvmStatic
        fun acceptBlockedDialogError(consumer: ActionConsumer3, obj: Any?) {
            TraceSection.begin("PreviewDialogHelperKt@1da5.showBlockedDialog\$2")
            val t: Throwable? = obj as Throwable?
            run { ErrorReporter.report(consumer.target as Context?, t) }
            TraceSection.end("PreviewDialogHelperKt@1da5.showBlockedDialog\$2")
        }

        /**
         * obj must be a non-null AVMusic. When its musicId is non-null and b0.LJJJJIZL returns
         * false for it, a one-element list holding that id is serialized with the shared Gson
         * instance. The result is stored as the edit model's first-sticker music ids. Otherwise
         * the model is left untouched.
         */
        @JvmStatic
        fun acceptAvatarStageMusic(consumer: ActionConsumer3, obj: Any?) {
            TraceSection.begin("ChangAvatarActionStage@89ff.loadMusic\$2\$1\$1\$2")
            val it: AVMusic = obj as AVMusic
            run {
                val musicId: String? = it.musicId
                if (musicId != null && !b0.LJJJJIZL(musicId)) {
                    val referentConfig: VideoPublishEditModel =
                        consumer.target as VideoPublishEditModel
                    referentConfig.setFirstStickerMusicIdsJson(
                        GsonProtectorUtils.toJson(
                            GsonProvider.instance().gson(),
                            Collections.singletonList(it.musicId)
                        )
                    )
                }
            }
            TraceSection.end("ChangAvatarActionStage@89ff.loadMusic\$2\$1\$1\$2")
        }

        /**
         * obj is not read. The continuation in target is resumed with false, so the suspended
         * music loading continues with a false outcome instead of an exception.
         */
        @JvmStatic
        fun acceptAvatarStageMusicError(consumer: ActionConsumer3, obj: Any?) {
            TraceSection.begin("ChangAvatarActionStage@89ff.loadMusic\$2\$1\$1\$3")
            run {
                val continuation: _03X3<Any?> = consumer.target as _03X3<Any?>
                val result: Boolean = false
                _02rB.constructor_impl(result)
                continuation.resumeWith(result)
            }
            TraceSection.end("ChangAvatarActionStage@89ff.loadMusic\$2\$1\$1\$3")
        }

        /**
         * obj must be a non-null Throwable. Its message is logged under the presenter's log tag,
         * and no other state changes.
         */
        @JvmStatic
        fun acceptActivityInfoError(consumer: ActionConsumer3, obj: Any?) {
            TraceSection.begin("MultiGuestV3AnchorPresenter@b85a.requestActivityInfo\$2")
            val e: Throwable = obj as Throwable
            DebugLogger.log(
                (consumer.target as MultiGuestAnchorPresenter).logTAG(915),
                "request activity info failed,",
                e.message,
                null
            )
            TraceSection.end("MultiGuestV3AnchorPresenter@b85a.requestActivityInfo\$2")
        }

        /**
         * Completes the DeferredResult in target with obj as it is, including null.
         */
        @JvmStatic
        fun acceptMentionSearchResult(consumer: ActionConsumer3, obj: Any?) {
            TraceSection.begin("VideoCaptionMentionRemoteSearchChunk@558a.toDeferred\$1")
            run { (consumer.target as DeferredResult).complete(obj) }
            TraceSection.end("VideoCaptionMentionRemoteSearchChunk@558a.toDeferred\$1")
        }

        /**
         * The failing counterpart of acceptMentionSearchResult: the same DeferredResult completes
         * exceptionally with the received throwable.
         */
        @JvmStatic
        fun acceptMentionSearchError(consumer: ActionConsumer3, obj: Any?) {
            TraceSection.begin("VideoCaptionMentionRemoteSearchChunk@558a.toDeferred\$2")
            val it: Throwable? = obj as Throwable?
            run { (consumer.target as DeferredResult).completeExceptionally(it) }
            TraceSection.end("VideoCaptionMentionRemoteSearchChunk@558a.toDeferred\$2")
        }

        /**
         * obj must be a non-null Throwable. The warning combines the user id from target with the
         * error's message, separated by a space.
         */
        @JvmStatic
        fun acceptAwemeInfoError(consumer: ActionConsumer3, obj: Any?) {
            TraceSection.begin("LinkMicFeedCoverViewManager@d149.requestAwemeInfo\$3")
            val it: Throwable = obj as Throwable
            run {
                LiveLogger.warn(
                    "LinkMicFeedCoverViewManager", StringBuilderUtils.build(
                        StringBuilderUtils.builder().append("requestAwemeInfo error ").append(
                            (consumer.target as UserIdHolder).userId
                        ).append(' ').append(it.message)
                    )
                )
            }
            TraceSection.end("LinkMicFeedCoverViewManager@d149.requestAwemeInfo\$3")
        }

        /**
         * Passes obj unchanged to the one-argument function in target, without reading it.
         */
        @JvmStatic
        fun acceptMatchOption(consumer: ActionConsumer3, obj: Any?) {
            TraceSection.begin("MatchOptionRepo@40dd.sam\$io_reactivex_functions_Consumer\$0")
            (consumer.target as (Any?) -> Any?).invoke(obj)
            TraceSection.end("MatchOptionRepo@40dd.sam\$io_reactivex_functions_Consumer\$0")
        }

        /**
         * obj must be a non-null BaseResponse. Its data, which may be null, and its status code
         * both go to the two-argument callback, leaving it to judge success from the code.
         */
        @JvmStatic
        fun acceptLiveVideoFrame(consumer: ActionConsumer3, obj: Any?) {
            TraceSection.begin("ScrollHandleConfiguration@13e2.getLiveVideoFrame\$1")
            val response: BaseResponse<*> = obj as BaseResponse<*>
            run {
                (consumer.target as (Any?, Any?) -> Any?)
                    .invoke(response.data, response.statusCode)
            }
            TraceSection.end("ScrollHandleConfiguration@13e2.getLiveVideoFrame\$1")
        }

        /**
         * Ignores the received value and calls the no-argument function in target.
         */
        @JvmStatic
        fun acceptPrivacyRestrictionError(consumer: ActionConsumer3, obj: Any?) {
            TraceSection.begin("VideoPrivacySettingManager@a1d1.getVideoPrivacySettingRestriction\$2")
            run { (consumer.target as () -> Any?).invoke() }
            TraceSection.end("VideoPrivacySettingManager@a1d1.getVideoPrivacySettingRestriction\$2")
        }

        /**
         * Ignores the result and calls the no-argument function in target.
         */
        @JvmStatic
        fun acceptAltLoginCodeResult(consumer: ActionConsumer3, obj: Any?) {
            TraceSection.begin("AltLoginForFailed3PHelper@b8fa.validateCodeForAltLogin\$1")
            run { (consumer.target as () -> Any?).invoke() }
            TraceSection.end("AltLoginForFailed3PHelper@b8fa.validateCodeForAltLogin\$1")
        }

        /**
         * The error path of the code check does the same as acceptAltLoginCodeResult: the error is
         * dropped and the no-argument function in target runs.
         */
        @JvmStatic
        fun acceptAltLoginCodeError(consumer: ActionConsumer3, obj: Any?) {
            TraceSection.begin("AltLoginForFailed3PHelper@b8fa.validateCodeForAltLogin\$2")
            run { (consumer.target as () -> Any?).invoke() }
            TraceSection.end("AltLoginForFailed3PHelper@b8fa.validateCodeForAltLogin\$2")
        }

        /**
         * Reduces a playbook response to the ids of its goofy effect resources. obj must be a
         * non-null BaseResponse. A null data, goofy effect info or resource list falls back to
         * _02td.INSTANCE, so the callback always receives a list. Each resourceId becomes a string
         * in the original order. For example, resources with ids 7 and 42 yield "7" and "42".
         */
        @JvmStatic
        fun acceptGoofyEffectCatalog(consumer: ActionConsumer3, obj: Any?) {
            TraceSection.begin("GoofyPlaybookEffectCatalogResolver\$Companion@f87d.from\$5\$1")
            val it: BaseResponse<*> = obj as BaseResponse<*>
            run {
                val data: BattlePlaybookInfoResponse.ResponseData? =
                    it.data as BattlePlaybookInfoResponse.ResponseData?
                val goofyEffectInfo: GoofyEffectGameplayInfo? =
                    if (data != null) data.goofyEffectInfo else null
                val goofyEffectResources: List<GoofyEffectResource> =
                    (if (goofyEffectInfo != null) goofyEffectInfo.goofyEffectResources else null)
                        ?: _02td.INSTANCE
                val list3: ArrayList<String> =
                    ArrayList(_02r1.LJIJJ(goofyEffectResources, 10))
                for (resource in goofyEffectResources) {
                    list3.add(resource.resourceId.toString())
                }
                val callback: (Any?) -> Any? = consumer.target as (Any?) -> Any?
                _02rB.constructor_impl(list3)
                // The callback receives the list wrapped by _02rB.box_impl rather than the raw
                // list, so it must unwrap it the same way.
                callback.invoke(_02rB.box_impl(list3))
            }
            TraceSection.end("GoofyPlaybookEffectCatalogResolver\$Companion@f87d.from\$5\$1")
        }

        /**
         * Ignores the result and calls the no-argument function in target.
         */
        @JvmStatic
        fun acceptPhoneCodeResult(consumer: ActionConsumer3, obj: Any?) {
            TraceSection.begin("UnbindUtils@e995.sendPhoneCode\$1")
            run { (consumer.target as () -> Any?).invoke() }
            TraceSection.end("UnbindUtils@e995.sendPhoneCode\$1")
        }

        /**
         * Acts only when ResponseChecker.isSuccess accepts the response. The !! then takes a
         * successful response to be non-null with FinishShowingGuestResponse data. A non-null
         * showContent goes to the handler in target, with "onFinishGuest" as the source. A
         * successful response without content does nothing.
         */
        @JvmStatic
        fun acceptFinishShowingGuest(consumer: ActionConsumer3, obj: Any?) {
            TraceSection.begin("LiveShowGuestModel@3905.finishShowingGuest\$1")
            val it: ApiResponse<*>? = obj as ApiResponse<*>?
            run {
                if (ResponseChecker.isSuccess(it)) {
                    val showContent: ShowContent? =
                        (it!!.data as FinishShowingGuestResponse.ResponseData).showContent
                    if (showContent != null) {
                        (consumer.target as ShowGuestHandler).handleShowContent(
                            showContent,
                            "onFinishGuest"
                        )
                    }
                }
            }
            TraceSection.end("LiveShowGuestModel@3905.finishShowingGuest\$1")
        }

        /**
         * On success, the callback in target receives the guide from the sound wave response data.
         * On failure it is never invoked, so the caller gets no signal of the failure.
         */
        @JvmStatic
        fun acceptSoundWaveActivityContent(consumer: ActionConsumer3, obj: Any?) {
            TraceSection.begin("MultiLiveSettingDialog@97f8.getSoundWaveActivityContent\$1")
            val it: ApiResponse<*>? = obj as ApiResponse<*>?
            run {
                if (ResponseChecker.isSuccess(it)) {
                    (consumer.target as (Any?) -> Any?)
                        .invoke(
                            (it!!.data as SoundWaveEffectListResp.ResponseData).guide
                        )
                }
            }
            TraceSection.end("MultiLiveSettingDialog@97f8.getSoundWaveActivityContent\$1")
        }
    }
}
