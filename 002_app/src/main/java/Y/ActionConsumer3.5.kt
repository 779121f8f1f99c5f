/*
 * Callback bodies for asynchronous requests and events on live-room screens. Each static accept
 * method takes the holder and one emitted value. It casts the holder's target to the object it
 * must update and casts the value to the response, error, event or list it expects. Several
 * requests have a success handler next to a failure handler, such as accept30 and accept31,
 * accept44 and accept45, or accept46 and accept47. Every handler calls TraceLogger.enter first and
 * calls TraceLogger.exit with the same label before it returns normally, including on the early
 * returns in accept34.
 */
package Y

import X.ApiResponse
import X.ChannelInfo
import X.CoHostEnlargeWindowView
import X.CoHostUser
import X.CoHostWindowView
import X.CollectionUtils
import X.Consumer2
import X.CoverItem
import X.CoverItemUtils
import X.EventBus7
import X.EventTracker11
import X.FetchCallback
import X.FollowEvent
import X.FollowGuideReporter
import X.ImageLoader3
import X.ImageRequestBuilder3
import X.Logger13
import X.MainHandler2
import X.PromptException
import X.ResponseChecker
import X.ServiceLocator18
import X.StringBuilderUtils
import X.ToastUtils
import X.TraceLogger
import X.TraceLogger2
import X.ViewUtils
import X.ViewUtils4
import android.os.Handler
import android.view.View
import com.bytedance.android.live.base.model.user.FollowInfo
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.broadcast.model.LivePermissionApplyResponse
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestMemoryInfoChannel
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.anchor.GuestShowdownAnchorViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.cover.PlaybookEditorCoverDialogV2
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.textheader.anchor.AnchorTextHeaderViewModel
import com.bytedance.android.live.liveinteract.multilive.model.MaterialsGetImagesResponse
import com.bytedance.android.live.liveinteract.multilive.model.PlaybookImageAIGenResponse
import com.bytedance.android.live.liveinteract.multilive.social.model.AvatarGetResp
import com.bytedance.android.live.liveinteract.multilive.social.model.SoundWaveEffectListResp
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.broadcast.PermissionApplyInfoChannel
import com.bytedance.android.livesdk.broadcast.preview.LiveBroadcastPreviewFragment
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.follow.FollowPair
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector
import kotlin.jvm.internal.AwS408S0200000_12_I1
import online.lihon.tiktok.R
import webcast.data.multi_guest_play.PlayImage
import webcast.data.multi_guest_social_data.Avatar

// Static handlers that take the results of network and UI calls and apply them to the
// hosting views and models.
class ActionConsumer3 : Consumer2 {
    /**
     * The holder's only field and the object the handlers act on. A handler that uses it casts it
     * to one fixed type (a fragment, view, view model, callback or data channel), so a null or
     * mismatched value throws at that cast. accept32 alone accepts null, and accept40, accept41
     * and accept43 never read it.
     */
    @JvmField
    public var target: Any? = null

    /**
     * The handlers are JvmStatic, so callers invoke them as static methods that take the holder as
     * the first argument.
     */
    companion object {
        /**
         * Copies the permission-apply map from a nested response into the fragment's data channel
         * under the PermissionApplyInfoChannel key.
         */
        @JvmStatic
        public fun accept3(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.enter(
                ("LiveBroadcastPreviewFragment@146." + "queryPermissionApplyInfo" + "\$2")
            )
            val response: BaseResponse<*, *>? = value as BaseResponse<*, *>?
            if ((response != null)) {
                val data: LivePermissionApplyResponse? = (response.data as LivePermissionApplyResponse?)
                if ((data != null)) {
                    val responseData: LivePermissionApplyResponse.ResponseData? = data.data
                    if ((responseData != null)) {
                        val permissionInfo: Map<String, LivePermissionApplyResponse.PermissionApplyInfo>? = responseData.permissionInfo
                        if ((permissionInfo != null)) {
                            // Precondition: the fragment's dataChannel must be non-null once a map
                            // arrives, because the !! throws and the exit trace is then never
                            // written.
                            val dataChannel: DataChannel? = ((consumer.target as LiveBroadcastPreviewFragment)).dataChannel
                            dataChannel!!.put(PermissionApplyInfoChannel::class.java, permissionInfo)
                        }
                    }
                }
            }
            TraceLogger.exit(
                ("LiveBroadcastPreviewFragment@146." + "queryPermissionApplyInfo" + "\$2")
            )
        }

        @JvmStatic
        public fun accept30(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.enter(
                ("MultiGuestVoiceWaveSettingSheet@3b71." + "getSoundWaveEffectList" + "\$1")
            )
            val resp: ApiResponse = value as ApiResponse
            // The callback runs unless isSuccess returns false. When it does return false, nothing
            // is delivered to the callback, not even an error.
            if ((ResponseChecker.isSuccess(resp) != false)) {
                (consumer.target as Function1<Any?, Any?>).invoke((resp.data as SoundWaveEffectListResp.ResponseData).soundWaveEffects)
            }
            TraceLogger.exit(
                ("MultiGuestVoiceWaveSettingSheet@3b71." + "getSoundWaveEffectList" + "\$1")
            )
        }

        /**
         * Failure counterpart of accept30. It passes the Throwable itself to a callback of the
         * same Function1 shape, so a callback shared by both paths must tell a list from an error
         * by its type.
         */
        @JvmStatic
        public fun accept31(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.enter(
                ("MultiGuestVoiceWaveSettingSheet@3b71." + "getSoundWaveEffectList" + "\$2")
            )
            val error: Throwable = value as Throwable
            // message.toString() logs the text "null" when the error has no message.
            Logger13.logError(
                "MultiGuestVoiceWaveSettingSheet",
                error.message.toString()
            )
            (consumer.target as Function1<Any?, Any?>).invoke(error)
            TraceLogger.exit(
                ("MultiGuestVoiceWaveSettingSheet@3b71." + "getSoundWaveEffectList" + "\$2")
            )
        }

        @JvmStatic
        public fun accept32(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.enter(
                ("GameTopicLogic@8254." + "fetchTopics" + "\$4")
            )
            val error: Throwable = value as Throwable
            // The failure callback is optional. A null target skips it, but the error is still
            // logged afterwards.
            val failed: Function0<Any?>? = consumer.target as Function0<Any?>?
            if ((failed != null)) {
                failed.invoke()
            }
            Logger13.logError(
                "GameTopicLogic",
                StringBuilderUtils.build((StringBuilderUtils.newBuilder().append("failed to fetch topics!  error: ").append(error.message)))
            )
            TraceLogger.exit(
                ("GameTopicLogic@8254." + "fetchTopics" + "\$4")
            )
        }

        @JvmStatic
        public fun accept33(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.enter(
                ("CoHostEnlargeWindowView@1bcf." + "onAttachedToWindow" + "\$1")
            )
            val event: FollowEvent? = value as FollowEvent?
            val self: CoHostEnlargeWindowView = consumer.target as CoHostEnlargeWindowView
            // The event is ignored unless it carries a pair, a co-host user is shown and the
            // pair's userId equals that user's id.
            if (event != null && event.followPair != null) {
                val coHostUser: CoHostUser? = self.coHostUser
                if ((coHostUser != null)) {
                    val followPair: FollowPair = event.followPair!!
                    if ((followPair.userId == coHostUser.userId)) {
                        // Only the values 0 to 3 are copied, widened to Long. Any other status
                        // leaves followStatus as it was, yet the view is still refreshed below.
                        // Example: a matching pair with status 2 sets followStatus to 2L and then
                        // calls updateFollowStatus.
                        when (followPair.followStatus) {
                        3 -> {
                            coHostUser.followStatus = 3L
                        }
                        2 -> {
                            coHostUser.followStatus = 2L
                        }
                        1 -> {
                            coHostUser.followStatus = 1L
                        }
                        0 -> {
                            coHostUser.followStatus = 0L
                        }
                        }
                        self.updateFollowStatus("onFollowStateChanged")
                    }
                }
            }
            TraceLogger.exit(
                ("CoHostEnlargeWindowView@1bcf." + "onAttachedToWindow" + "\$1")
            )
        }

        @JvmStatic
        public fun accept34(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.enter(
                ("CoHostEnlargeWindowView@1bcf." + "performFollow" + "\$1")
            )
            val followPair: FollowPair? = value as FollowPair?
            val linkUsers: List<CoHostUser> = ServiceLocator18.linkService().collectOtherUserIds(true)
            val arrayList: ArrayList<Long> = ArrayList<Long>(CollectionUtils.initialCapacity(linkUsers, 10))
            val iterator: Iterator<CoHostUser> = linkUsers.iterator()
            while ((iterator.hasNext() != false)) {
                arrayList.add(iterator.next().userId)
            }
            val currentUserId: Long = UserService.getInstance().user().currentUserId
            val liveRoom: Room? = (consumer.target as CoHostEnlargeWindowView).room
            val dataChannel: DataChannel? = (consumer.target as CoHostEnlargeWindowView).dataChannel
            // Reporting needs both the room and the data channel. If either is missing, the report
            // is skipped, but a non-null pair is still posted below. Example: room set, channel
            // null, pair present gives no report and one FollowEvent.
            if ((liveRoom != null) && (dataChannel != null)) {
                // A null pair returns early on both branches, so neither a report nor an event is
                // produced.
                if ((followPair == null)) {
                    TraceLogger.exit(
                        ("CoHostEnlargeWindowView@1bcf." + "performFollow" + "\$1")
                    )
                    return
                }
                val session = ServiceLocator18.appServices().session()
                val channelInfo: ChannelInfo = session.channelInfo()
                val roomState = ServiceLocator18.appServices().roomState()
                // pendingUid is the value that accept36 stores on this view. The co-host's id is
                // passed through EventTracker11.normalizeUserId, and the ?. chain hands it null
                // when no co-host user is set.
                FollowGuideReporter.reportFollow(
                    channelInfo,
                    roomState.getChannelId(),
                    arrayList.contains(currentUserId),
                    followPair.userId,
                    liveRoom,
                    dataChannel,
                    "follow_icon",
                    (consumer.target as CoHostEnlargeWindowView).pendingUid,
                    EventTracker11.normalizeUserId((consumer.target as CoHostEnlargeWindowView).coHostUser
                    ?.userId
                    )
                )
            } else if ((followPair == null)) {
                TraceLogger.exit(
                    ("CoHostEnlargeWindowView@1bcf." + "performFollow" + "\$1")
                )
                return
            }
            // Posts the same FollowEvent type that accept33 handles, which makes the enlarged
            // window rewrite its own follow status.
            EventBus7.instance().post(FollowEvent(followPair))
            TraceLogger.exit(
                ("CoHostEnlargeWindowView@1bcf." + "performFollow" + "\$1")
            )
        }

        @JvmStatic
        public fun accept35(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.enter(
                ("CoHostEnlargeWindowView@1bcf." + "performFollow" + "\$2")
            )
            val e: Throwable? = value as Throwable?
            ViewUtils.setVisibility(consumer.target as LiveIconView, 0)
            // A PromptException supplies its own message. Any other error, or a null value, shows
            // a fixed string resource instead.
            if ((e is PromptException)) {
                ToastUtils.showToast(e.prompt)
            } else {
                ToastUtils.showToast(2131855318)
            }
            TraceLogger.exit(
                ("CoHostEnlargeWindowView@1bcf." + "performFollow" + "\$2")
            )
        }

        /**
         * Applies a queried user's follow state to the enlarged window and keeps a copy of it in
         * pendingUid.
         */
        @JvmStatic
        public fun accept36(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.enter(
                ("CoHostEnlargeWindowView@1bcf." + "updateFollowStatus" + "\$1")
            )
            val user: User? = value as User?
            val coHostUser: CoHostUser? = (consumer.target as CoHostEnlargeWindowView).coHostUser
            if ((coHostUser != null)) {
                // The value must be non-null whenever a co-host user is set, since !! throws. A
                // missing followInfo stores -1.
                val followInfo: FollowInfo? = user!!.followInfo
                coHostUser.followStatus = if (followInfo != null) followInfo.followStatus else -1L
            }
            Logger13.logInfo(
                "CoHostEnlargeWindowView",
                StringBuilderUtils.build(((StringBuilderUtils.newBuilder().append("updateFollowStatus queried uid=").append((consumer.target as CoHostEnlargeWindowView).coHostUser
                ?.userId
                )
                ).append(" followStatus=").append((consumer.target as CoHostEnlargeWindowView).coHostUser
                ?.followStatus
                )))
            )
            // The refresh is skipped only when the stored status is exactly -1. With no co-host
            // user, the ?. chain yields null, which is not -1, so updateFollowStatus("") still
            // runs. The status, or null, is then saved in pendingUid.
            if (!((consumer.target as CoHostEnlargeWindowView).coHostUser
            ?.followStatus
            == -1L)) {
                (consumer.target as CoHostEnlargeWindowView).updateFollowStatus("")
            }
            (consumer.target as CoHostEnlargeWindowView).pendingUid = (consumer.target as CoHostEnlargeWindowView).coHostUser
            ?.followStatus
            TraceLogger.exit(
                ("CoHostEnlargeWindowView@1bcf." + "updateFollowStatus" + "\$1")
            )
        }

        @JvmStatic
        public fun accept37(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.enter(
                ("CoHostWindowView@cc83." + "updateFollowStatus" + "\$1")
            )
            // Unlike accept36, the value is cast to a non-null User, so a null value throws here
            // even when no co-host user is set.
            val user: User = value as User
            val coHostUser: CoHostUser? = (consumer.target as CoHostWindowView).user
            if ((coHostUser != null)) {
                val followInfo: FollowInfo? = user.followInfo
                coHostUser.followStatus = if (followInfo != null) followInfo.followStatus else -1L
            }
            Logger13.logInfo(
                "CoHostWindowView",
                StringBuilderUtils.build((((StringBuilderUtils.newBuilder().append("updateFollowStatus id=").append((consumer.target as CoHostWindowView).user
                ?.userId
                )
                ).append(" followStatus=").append((consumer.target as CoHostWindowView).user
                ?.followStatus
                )).append(" rFollowStatus:").append(user.followInfo
                ?.followStatus
                )))
            )
            // Same refresh rule as accept36: only a stored -1 skips updateFollowStatus. The status
            // is then kept in followStatusSnapshot.
            if (!((consumer.target as CoHostWindowView).user
            ?.followStatus
            == -1L)) {
                (consumer.target as CoHostWindowView).updateFollowStatus()
            }
            (consumer.target as CoHostWindowView).followStatusSnapshot = (consumer.target as CoHostWindowView).user
            ?.followStatus
            // The snapshot goes into the room-wide followStatusMap only for a known user id that
            // is absent from the map, so the first status seen for a user stays. Example: the map
            // holds id→1 and a later snapshot is 3; the map keeps 1.
            if (!((consumer.target as CoHostWindowView).user == null) && !((consumer.target as CoHostWindowView).user
            ?.userId
            == null)) {
                val statusMap = ServiceLocator18.appServices().roomState().followStatusMap()
                if (!statusMap.containsKey((consumer.target as CoHostWindowView).user
                ?.userId
                )) {
                    statusMap.put((consumer.target as CoHostWindowView).user
                    ?.userId
                    , (consumer.target as CoHostWindowView).followStatusSnapshot
                    )
                }
            }
            TraceLogger.exit(
                ("CoHostWindowView@cc83." + "updateFollowStatus" + "\$1")
            )
        }

        @JvmStatic
        public fun accept38(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.enter(
                ("MultiGuestAvatarIntroFragment@b119." + "onViewCreated" + "\$4\$1")
            )
            val resp: BaseResponse<*, *> = value as BaseResponse<*, *>
            val requestBuilder: ImageRequestBuilder3 = ImageLoader3.newBuilder()
            // The response data must be AvatarGetResp.ResponseData. A null avatar makes load
            // receive null.
            val avatar: Avatar? = (resp.data as AvatarGetResp.ResponseData).avatar
            requestBuilder.load(avatar
            ?.image
            ).into((consumer.target as View).findViewById(R.id.bnf))
            TraceLogger.exit(
                ("MultiGuestAvatarIntroFragment@b119." + "onViewCreated" + "\$4\$1")
            )
        }

        /**
         * Ignores the emitted value and calls requestClosePlay(0) on the view model.
         */
        @JvmStatic
        public fun accept39(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.enter(
                ("GuestShowdownAnchorViewModel@8a83." + "onStatusUpdated" + "\$" + "2")
            )
            (consumer.target as GuestShowdownAnchorViewModel).requestClosePlay(0)
            TraceLogger.exit(
                ("GuestShowdownAnchorViewModel@8a83." + "onStatusUpdated" + "\$" + "2")
            )
        }

        @JvmStatic
        public fun accept4(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.enter(
                ("MultiGuestV3Manager@4508." + "fetchAndDistributeMemoryInfoIfNeed" + "\$" + "3")
            )
            // The cast accepts a null Throwable. After logging, null is put under the
            // MultiGuestMemoryInfoChannel key of the target data channel.
            TraceLogger2.error("OneVn_MultiGuestV3Manager", "get_memory_info failed", value as Throwable?)
            (consumer.target as DataChannel).put(MultiGuestMemoryInfoChannel::class.java, null)
            TraceLogger.exit(
                ("MultiGuestV3Manager@4508." + "fetchAndDistributeMemoryInfoIfNeed" + "\$" + "3")
            )
        }

        /**
         * Only logs. Neither the value nor the target is read, and accept41 does the same for the
         * failure path.
         */
        @JvmStatic
        public fun accept40(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.enter(
                ("GuestShowdownAnchorViewModel@8a83." + "requestClosePlay" + "\$" + "1")
            )
            Logger13.logInfo("GuestShowdownAnchorViewModel", "requestClosePlay successfully")
            TraceLogger.exit(
                ("GuestShowdownAnchorViewModel@8a83." + "requestClosePlay" + "\$" + "1")
            )
        }

        @JvmStatic
        public fun accept41(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.enter(
                ("GuestShowdownAnchorViewModel@8a83." + "requestClosePlay" + "\$" + "2")
            )
            Logger13.logInfo("GuestShowdownAnchorViewModel", "requestClosePlay failure")
            TraceLogger.exit(
                ("GuestShowdownAnchorViewModel@8a83." + "requestClosePlay" + "\$" + "2")
            )
        }

        @JvmStatic
        public fun accept42(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.enter(
                ("GuestShowdownAnchorViewModel@8a83." + "requestGetUserPlaySettings" + "\$" + "1")
            )
            val playSettings: ApiResponse = value as ApiResponse
            // On success, ViewUtils4.execute runs AwS408S0200000_12_I1, built from the view model,
            // this response and the constant 5. Otherwise the response is dropped.
            if ((ResponseChecker.isSuccess(playSettings) != false)) {
                ViewUtils4.execute(AwS408S0200000_12_I1((consumer.target as GuestShowdownAnchorViewModel), playSettings, 5))
            }
            // This line is logged whether or not isSuccess passed.
            Logger13.logInfo("GuestShowdownAnchorViewModel", "getUserPlaySettings successfully")
            TraceLogger.exit(
                ("GuestShowdownAnchorViewModel@8a83." + "requestGetUserPlaySettings" + "\$" + "1")
            )
        }

        @JvmStatic
        public fun accept43(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.enter(
                ("GuestShowdownAnchorViewModel@8a83." + "requestGetUserPlaySettings" + "\$" + "2")
            )
            Logger13.logInfo("GuestShowdownAnchorViewModel", "getUserPlaySettings unsuccessfully")
            TraceLogger.exit(
                ("GuestShowdownAnchorViewModel@8a83." + "requestGetUserPlaySettings" + "\$" + "2")
            )
        }

        @JvmStatic
        public fun accept44(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.enter(
                ("BasePlaybookEditorViewModel@d1fd." + "getCoverImages" + "\$1")
            )
            // There is no isSuccess check here. The data is cast straight to
            // MaterialsGetImagesResponse.ResponseData, and its playImages go to onSuccess.
            val resp: BaseResponse<*, *> = value as BaseResponse<*, *>
            (consumer.target as FetchCallback).onSuccess((resp.data as MaterialsGetImagesResponse.ResponseData).playImages)
            TraceLogger.exit(
                ("BasePlaybookEditorViewModel@d1fd." + "getCoverImages" + "\$1")
            )
        }

        @JvmStatic
        public fun accept45(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.enter(
                ("BasePlaybookEditorViewModel@d1fd." + "getCoverImages" + "\$2")
            )
            // The !! means a null value throws before onFailed is called.
            val failed: Throwable? = value as Throwable?
            (consumer.target as FetchCallback).onFailed(failed!!)
            TraceLogger.exit(
                ("BasePlaybookEditorViewModel@d1fd." + "getCoverImages" + "\$2")
            )
        }

        @JvmStatic
        public fun accept46(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.enter(
                ("PlaybookEditorCoverDialogV2@f26c." + "fetchAIPlaybookImage" + "\$" + "2")
            )
            val apiResponse: ApiResponse = value as ApiResponse
            // The data is cast to a non-null type before the success check, so a response with
            // null data throws here rather than reaching resetCoverStatus.
            val responseData: PlaybookImageAIGenResponse.ResponseData = (apiResponse.data as PlaybookImageAIGenResponse.ResponseData)
            val playImage: PlayImage? = responseData.playImage
            // Needs both a successful response and a non-null image. If either is missing, the
            // else branch calls resetCoverStatus.
            if ((ResponseChecker.isSuccess(apiResponse) != false) && !(playImage == null)) {
                val dialog: PlaybookEditorCoverDialogV2 = (consumer.target as PlaybookEditorCoverDialogV2)
                val coverItems: List<CoverItem>? = dialog.coverItems
                // The dialog's list is swapped for the copy made by CoverItemUtils.copyList, and
                // that copy is then edited in place. A null list stays null and is still assigned.
                val list: List<CoverItem>? = if (!(coverItems == null)) CoverItemUtils.copyList(coverItems) else null
                dialog.coverItems = list
                if (!(list == null)) {
                    // Replace the first image of type 1 in each cover item
                    for (coverItem in list) {
                        var index = 0
                        // Example: images with types [0, 1, 1] get index 1 replaced by playImage.
                        // Index 2 keeps its image, and items with no type-1 image are left
                        // untouched.
                        for (image in coverItem.images) {
                            if ((image.type == 1)) {
                                ListProtector.set(coverItem.images, index, playImage)
                                break
                            }
                            index++
                        }
                    }
                }
                // Runs even when coverItems was null, so the dialog always redraws after a
                // successful image.
                dialog.refreshCovers()
                // Only status 1 schedules a follow-up. Any other status ends after the refresh and
                // leaves an earlier pendingRunnable in place.
                if ((playImage.status == 1)) {
                    // Poll again after the delay given by the response
                    val runnable: CoverUpdateRunnable? = (consumer.target as PlaybookEditorCoverDialogV2).pendingRunnable
                    if ((runnable != null)) {
                        // Removes the earlier runnable from the main handler so that at most one
                        // follow-up from this path is queued at a time.
                        MainHandler2.handler().removeCallbacks(runnable)
                    }
                    val coverUpdateRunnable: CoverUpdateRunnable = CoverUpdateRunnable(dialog, playImage, 3)
                    Logger13.logDebug(
                        "PlaybookEditorCoverDialogV2",
                        StringBuilderUtils.build((StringBuilderUtils.newBuilder().append("postDelayed fetchAIPlaybookImage, duration=").append((apiResponse.data as PlaybookImageAIGenResponse.ResponseData).durationSecond)))
                    )
                    val handler: Handler = MainHandler2.handler()
                    // The delay is durationSecond times 1000, so a durationSecond of 4 gives 4000.
                    // The value is read from the same response data object as responseData.
                    ViewUtils.postDelayed((apiResponse.data as PlaybookImageAIGenResponse.ResponseData).durationSecond * 1000, handler, coverUpdateRunnable)
                    // Saved so that the next status-1 response can remove it before posting
                    // another.
                    dialog.pendingRunnable = coverUpdateRunnable
                }
            } else {
                (consumer.target as PlaybookEditorCoverDialogV2).resetCoverStatus()
            }
            TraceLogger.exit(
                ("PlaybookEditorCoverDialogV2@f26c." + "fetchAIPlaybookImage" + "\$" + "2")
            )
        }

        /**
         * Failure path of the AI image request. It calls resetCoverStatus and then logs, and it
         * leaves any pendingRunnable queued.
         */
        @JvmStatic
        public fun accept47(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.enter(
                ("PlaybookEditorCoverDialogV2@f26c." + "fetchAIPlaybookImage" + "\$" + "3")
            )
            (consumer.target as PlaybookEditorCoverDialogV2).resetCoverStatus()
            Logger13.logError("PlaybookEditorCoverDialogV2", "genPlaybookAIImage failure")
            TraceLogger.exit(
                ("PlaybookEditorCoverDialogV2@f26c." + "fetchAIPlaybookImage" + "\$" + "3")
            )
        }

        @JvmStatic
        public fun accept48(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.enter(
                ("AnchorTextHeaderViewModel@2fc0." + "<init>" + "\$" + "1")
            )
            // A null list is treated as empty for the filtered result, while its size is logged as
            // null.
            val list: List<*>? = value as List<*>?
            val realList: ArrayList<Any> = ArrayList<Any>()
            if (!(list == null)) {
                // Null elements are dropped. Example: [a, null, b] logs list.size 3 and realSize
                // 2, then sets the font style list to [a, b].
                for (element in list) {
                    if (!(element == null)) {
                        realList.add(element)
                    }
                }
            }
            (consumer.target as AnchorTextHeaderViewModel).logInfo(
                StringBuilderUtils.build((((StringBuilderUtils.newBuilder().append("prefetchV2 success receive list.size:").append(list
                    ?.size
                    )
                ).append(" realSize:")).append(realList.size)))
            )
            (consumer.target as AnchorTextHeaderViewModel).fontStyleListLiveData.setValue(realList)
            TraceLogger.exit(
                ("AnchorTextHeaderViewModel@2fc0." + "<init>" + "\$" + "1")
            )
        }
    }

}
