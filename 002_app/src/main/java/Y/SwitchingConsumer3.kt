/*
 * Sends one callback result to one of ten UI handlers, chosen by the integer selector given to the
 * constructor. Each instance is tied to one owner object and one boolean flag, and accept casts
 * both the result and the owner to the types its branch expects. Branches 0 to 2 apply a fetched
 * show list to a moderator, anchor or guest show view model. Branch 3 refreshes the
 * suggested-guest panels of an anchor list dialog. The other branches load an avatar, react to a
 * mic-slot update result or error, forward a reset-point flag, store an updated show config, or
 * apply a gift score. The flag means something different in each branch, such as whether to post a
 * show update, whether to report a shuffle click, or which avatar source to load.
 */
package Y

import X.ApiResponse
import X.ClickTracker9
import X.Consumer2
import X.CrashReporter
import X.EventBuilder3
import X.EventFactory
import X.ExperimentFlags18
import X.GameMaskGuestView
import X.ImageLoader2
import X.LinkmicUpdate
import X.LiveDataObserverUtils
import X.LiveShowServiceHelper
import X.Logger13
import X.MultiLiveSettingPresenter
import X.MultiLiveShowService
import X.ResourceConfig
import X.ResponseChecker
import X.SettingsHolder3
import X.ShowUpdateEvent
import X.StringBuilderUtils
import X.TraceLogger

import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.setting.previewlive.MultiGuestPreviewLiveSettingViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.setting.MultiLiveSettingDialogContract.AbsView
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestPresenter
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestWidget
import com.bytedance.android.live.liveinteract.multiguestv3.main.moderator.guest.MultiGuestAsGuestModeratorsWidget
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.show.anchor.LiveShowAnchorViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.show.common.BaseLiveShowViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.show.common.LiveShowMaskOrderEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.show.guest.LiveShowGuestViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.show.moderator.LiveShowModeratorViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.MultiLiveAsAnchorListDialogV2
import com.bytedance.android.live.liveinteract.multilive.model.GetShowContentResponse
import com.bytedance.android.live.liveinteract.multilive.model.ListByTypeResponse
import com.bytedance.android.live.liveinteract.multilive.model.MultiLiveGuestInfoList
import com.bytedance.android.live.liveinteract.multilive.model.UpdateShowContentResponse
import com.bytedance.android.live.liveinteract.platform.common.datachannel.MultiGuestHasMoreSuggestGuestChannel
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkMultiGuestAnchorPanelOptimizedSetting
import com.bytedance.ies.sdk.datachannel.DataChannel

import kotlin.jvm.internal.AwS17S0010000_18_I1

import webcast.data.multi_guest_play.ShowConfig
import webcast.data.multi_guest_play.ShowContent
import webcast.data.multi_guest_play.ShowListUser

/**
 * Holds the owner object, the boolean flag and the branch selector. The owner and the flag are
 * mutable fields, so a branch uses whatever they hold at the moment accept runs.
 */
open class SwitchingConsumer3(
    @JvmField var getAnchorInfoAndShowStatus: Any?,
    @JvmField var giftEmotesResponse: Boolean,
    // Selects which callback this consumer runs
    @JvmField val onMicGuests: Int
) : Consumer2 {

    /**
     * Branches on the selector, and any value outside 0 to 9 falls to the empty else and does
     * nothing. Both obj and the owner are cast without checks. A selector paired with the wrong
     * owner or result type therefore throws a ClassCastException. Branches 0 to 2, 6, 8 and 9 also
     * throw on a null obj.
     */
    override fun accept(obj: Any?) {
        when (onMicGuests) {
            0 -> {
                // Every branch opens a trace here and closes it with the same label at its end. A
                // cast failure in between throws before the exit call is reached.
                TraceLogger.enter("LiveShowModeratorViewModel@48fd.getShowList$1")
                val baseResponse = obj as BaseResponse<*>
                CrashReporter.logBreadcrumb("LiveShowModeratorViewModel_getShowList success")
                Logger13.info("LiveShowModeratorViewModel", "getShowList successful")
                // The response data must be a GetShowContentResponse.ResponseData. A null
                // showContent skips every update, but the trace exit still runs.
                val showContent: ShowContent? = (baseResponse.data as GetShowContentResponse.ResponseData).showContent
                if (showContent != null) {
                    val viewModel: BaseLiveShowViewModel = getAnchorInfoAndShowStatus as LiveShowModeratorViewModel
                    val refresh = giftEmotesResponse
                    // The lists are applied whenever content is present. The flag only decides
                    // whether the extra update event below is posted.
                    viewModel.updateShowList(showContent.showingAndReadyList, showContent.finishedList, false)
                    if (refresh) {
                        val showConfig: ShowConfig? = showContent.showConfig
                        // durationPerGuest is null when the response carries no show config.
                        val durationPerGuest: Long? = showConfig?.durationPerGuest
                        // Picks the first entry with status 2. For statuses [1, 2, 2] that is the
                        // second entry, and if no entry has status 2 the value is null.
                        val overlayTitle: ShowListUser? = showContent.showingAndReadyList.firstOrNull { it.status == 2 }
                        // The event carries the same two lists that were just applied, together
                        // with the duration and the selected entry.
                        viewModel.postShowUpdate(ShowUpdateEvent(durationPerGuest, overlayTitle, showContent.showingAndReadyList, showContent.finishedList))
                    }
                }
                TraceLogger.exit("LiveShowModeratorViewModel@48fd.getShowList$1")
            }
            1 -> {
                TraceLogger.enter("LiveShowAnchorViewModel@f562.getShowList$1")
                val baseResponse = obj as BaseResponse<*>
                Logger13.info("LiveShowAnchorViewModel", "getShowList successful")
                val showContent: ShowContent? = (baseResponse.data as GetShowContentResponse.ResponseData).showContent
                if (showContent != null) {
                    val viewModel: BaseLiveShowViewModel = getAnchorInfoAndShowStatus as LiveShowAnchorViewModel
                    val refresh = giftEmotesResponse
                    // Runs the same steps as branch 0, but without the crash-report breadcrumb.
                    viewModel.updateShowList(showContent.showingAndReadyList, showContent.finishedList, false)
                    if (refresh) {
                        val showConfig: ShowConfig? = showContent.showConfig
                        val durationPerGuest: Long? = showConfig?.durationPerGuest
                        val overlayTitle: ShowListUser? = showContent.showingAndReadyList.firstOrNull { it.status == 2 }
                        viewModel.postShowUpdate(ShowUpdateEvent(durationPerGuest, overlayTitle, showContent.showingAndReadyList, showContent.finishedList))
                    }
                }
                TraceLogger.exit("LiveShowAnchorViewModel@f562.getShowList$1")
            }
            2 -> {
                TraceLogger.enter("LiveShowGuestViewModel@6827.getShowList$1")
                val baseResponse = obj as BaseResponse<*>
                Logger13.info("LiveShowGuestViewModel", "getShowList successful")
                val showContent: ShowContent? = (baseResponse.data as GetShowContentResponse.ResponseData).showContent
                if (showContent != null) {
                    val viewModel: BaseLiveShowViewModel = getAnchorInfoAndShowStatus as LiveShowGuestViewModel
                    val refresh = giftEmotesResponse
                    viewModel.updateShowList(showContent.showingAndReadyList, showContent.finishedList, false)
                    // Unlike branches 0 and 1, the guest view model also receives the show config.
                    // It gets it whether or not the flag is set, so a null config is passed
                    // through as well.
                    viewModel.updateShowConfig(showContent.showConfig)
                    if (refresh) {
                        // Logs the full text of the show content under the remain time tag before
                        // the event is posted.
                        Logger13.info("remain time test",
                                StringBuilderUtils.release(StringBuilderUtils.obtain().append("get Show list, this: ").append(showContent)))
                        val showConfig: ShowConfig? = showContent.showConfig
                        val durationPerGuest: Long? = showConfig?.durationPerGuest
                        val overlayTitle: ShowListUser? = showContent.showingAndReadyList.firstOrNull { it.status == 2 }
                        viewModel.postShowUpdate(ShowUpdateEvent(durationPerGuest, overlayTitle, showContent.showingAndReadyList, showContent.finishedList))
                        val liveShowService: MultiLiveShowService? = LiveShowServiceHelper.getLiveShowService()
                        // True when the show service reports status 2 or status 1. The service is
                        // fetched a second time for the status 1 check, and a missing service
                        // gives false.
                        val shouldShowMoreButton: Boolean
                        if (liveShowService != null && liveShowService.getShowStatus() == 2) {
                            shouldShowMoreButton = true
                        } else {
                            val liveShowService2: MultiLiveShowService? = LiveShowServiceHelper.getLiveShowService()
                            shouldShowMoreButton = liveShowService2 != null && liveShowService2.getShowStatus() == 1
                        }
                        // With no data channel, the mask-order update is skipped. Otherwise it is
                        // published with the flag and the current avatarView value.
                        val dataChannel: DataChannel? = viewModel.dataChannel
                        if (dataChannel != null) {
                            dataChannel.put(LiveShowMaskOrderEvent::class.java, LinkmicUpdate(shouldShowMoreButton, viewModel.avatarView.value))
                        }
                    }
                }
                TraceLogger.exit("LiveShowGuestViewModel@6827.getShowList$1")
            }
            3 -> {
                TraceLogger.enter("MultiLiveAsAnchorListDialogV2@77b0.requestRefreshSuggestUser\$disposable$1")
                // The response is nullable here. A null response, or null data, is handled the
                // same way as an empty suggestion list.
                val baseResponse = obj as BaseResponse<*>?
                Logger13.info("MultiLiveAsAnchorListDialogV2", "onSuggestRefreshClicked --> getListByType suc")
                // The flag decides whether the shuffle click event is sent with the current click
                // parameters. This happens before the list is examined.
                if (giftEmotesResponse) {
                    val eventBuilder: EventBuilder3 = EventFactory.create("livesdk_multi_anchor_guest_suggested_shuffle_click")
                    eventBuilder.addParams(ClickTracker9.currentParams())
                    eventBuilder.send()
                    Logger13.info("MultiGuestSuggestUserReporter", "livesdk_multi_anchor_guest_suggested_shuffle_click")
                }
                // The has-more flag is published only when the setting is on. It defaults to true
                // when the response or its data is null.
                if (LiveSdkMultiGuestAnchorPanelOptimizedSetting.config.suggestListInRealTime) {
                    val dataChannel: DataChannel? = (getAnchorInfoAndShowStatus as MultiLiveAsAnchorListDialogV2).dataChannel
                    if (dataChannel != null) {
                        val data = baseResponse?.data as MultiLiveGuestInfoList?
                        val hasMoreSuggestGuest = data?.hasMoreSuggestGuest ?: true
                        dataChannel.put(MultiGuestHasMoreSuggestGuestChannel::class.java, hasMoreSuggestGuest)
                    }
                }
                val suggestList: List<LinkPlayerInfo>? = (baseResponse?.data as MultiLiveGuestInfoList?)?.suggestedUsers
                // Null or empty suggestions take this path. It marks the dialog as loading and as
                // on the anchor tab, then redraws the panels from the dialog's current lists.
                if (suggestList == null || suggestList.isEmpty()) {
                    Logger13.info("MultiLiveAsAnchorListDialogV2", "onSuggestRefreshClicked --> show empty ui")
                    val dialog = getAnchorInfoAndShowStatus as MultiLiveAsAnchorListDialogV2
                    Logger13.info("MultiLiveAsAnchorListDialogV2", "showSuggestUserLoadingView")
                    dialog.suggestUserLoading = true
                    dialog.isAnchorTab = true
                    val experimentEnabled = ExperimentFlags18.isEnabled()
                    // Each list is copied with map, so the panel update receives new lists rather
                    // than the dialog's own collections.
                    val pinnedGuests = dialog.pinnedGuests.map { it }
                    val invitedGuests = dialog.invitedGuests.map { it }
                    val appliedGuests = dialog.appliedGuests.map { it }
                    val guestSlots = dialog.guestSlots
                    val micSlots = dialog.micSlots
                    val waitingGuests = dialog.waitingGuests.map { it }
                    // This local hides the selector field of the same name and holds the dialog's
                    // on-mic guest list.
                    val onMicGuests = dialog.onMicGuests.map { it }
                    val chatGroupInfos: List<ListByTypeResponse.ChatGroupInfo>? = dialog.chatGroupInfos
                    // The group infos may be null, and in that case null is passed on to the panel
                    // update.
                    val chatGroups = chatGroupInfos?.map { it }
                    val suggestedGuests = dialog.suggestedGuests.map { it }
                    dialog.updateGuestPanels(experimentEnabled, pinnedGuests, invitedGuests, appliedGuests, guestSlots, micSlots,
                            waitingGuests, onMicGuests, chatGroups, suggestedGuests, dialog.pageInfo)
                } else {
                    // Non-empty suggestions replace the dialog's suggested list in place. The list
                    // is cleared and then refilled, so entries from an earlier refresh do not pile
                    // up.
                    val suggestedUsers: List<LinkPlayerInfo>? = (baseResponse?.data as MultiLiveGuestInfoList?)?.suggestedUsers
                    if (suggestedUsers != null) {
                        val dialog = getAnchorInfoAndShowStatus as MultiLiveAsAnchorListDialogV2
                        dialog.suggestedGuests.clear()
                        dialog.suggestedGuests.addAll(suggestedUsers)
                        // Logs the new count, for example suggestListSize = 3 for three users, and
                        // then redraws the panels with the replaced suggestions.
                        Logger13.info("MultiLiveAsAnchorListDialogV2",
                                StringBuilderUtils.release(StringBuilderUtils.obtain()
                                        .append("onSuggestRefreshClicked --> updateUserInfo, suggestListSize = ")
                                        .append(suggestedUsers.size)))
                        val experimentEnabled = ExperimentFlags18.isEnabled()
                        val pinnedGuests = dialog.pinnedGuests.map { it }
                        val invitedGuests = dialog.invitedGuests.map { it }
                        val appliedGuests = dialog.appliedGuests.map { it }
                        val guestSlots = dialog.guestSlots
                        val micSlots = dialog.micSlots
                        val waitingGuests = dialog.waitingGuests.map { it }
                        val onMicGuests = dialog.onMicGuests.map { it }
                        val chatGroups = dialog.chatGroupList.map { it }
                        val suggestedGuests = dialog.suggestedGuests.map { it }
                        dialog.updateGuestPanels(experimentEnabled, pinnedGuests, invitedGuests, appliedGuests, guestSlots, micSlots,
                                waitingGuests, onMicGuests, chatGroups, suggestedGuests, dialog.pageInfo)
                    }
                }
                TraceLogger.exit("MultiLiveAsAnchorListDialogV2@77b0.requestRefreshSuggestUser\$disposable$1")
            }
            4 -> {
                TraceLogger.enter("GameLinkMicMaskGuestItemView@26e.loadAvatarImage$2")
                // A true flag loads a fixed image, resolved through ResourceConfig, into the
                // avatar view. A false flag loads the user's avatar thumb, which is null when the
                // user or the thumb is missing.
                if (giftEmotesResponse) {
                    ImageLoader2.loadImage(
                            (getAnchorInfoAndShowStatus as GameMaskGuestView).onlinePlayerAvatarFromXml,
                            ResourceConfig.resolve("tiktok_live_link_mic", "tiktok_live_interaction_demand_1"),
                            "ttlive_pause_coffee_icon_land.png")
                } else {
                    val user: User? = (getAnchorInfoAndShowStatus as GameMaskGuestView).user
                    val avatar: ImageModel? = user?.avatarThumb
                    GameMaskGuestView.loadAvatar((getAnchorInfoAndShowStatus as GameMaskGuestView).onlinePlayerAvatarFromXml, avatar)
                }
                TraceLogger.exit("GameLinkMicMaskGuestItemView@26e.loadAvatarImage$2")
            }
            5 -> {
                TraceLogger.enter("MultiGuestPreviewLiveSettingViewModel@feeb.updateShowAvailableMicSlot$2")
                val apiResponse = obj as ApiResponse?
                if (!ResponseChecker.isSuccess(apiResponse)) {
                    Logger13.warn("MultiGuestPreviewLiveSettingViewModel",
                            StringBuilderUtils.release(StringBuilderUtils.obtain().append("updateShowAvailableMicSlot fail, statusCode: ")
                                    .append(apiResponse?.statusCode ?: "null")))
                    LiveDataObserverUtils.observeOnce((getAnchorInfoAndShowStatus as MultiGuestPreviewLiveSettingViewModel).avatarView,
                            AwS17S0010000_18_I1(giftEmotesResponse, 14))
                }
                TraceLogger.exit("MultiGuestPreviewLiveSettingViewModel@feeb.updateShowAvailableMicSlot$2")
            }
            6 -> {
                TraceLogger.enter("MultiGuestPreviewLiveSettingViewModel@feeb.updateShowAvailableMicSlot$3")
                // This is the error path of the same update. The throwable's message is logged,
                // and the same one-time observation runs, built with a different second argument
                // than in branch 5.
                val error = obj as Throwable
                Logger13.warn("MultiGuestPreviewLiveSettingViewModel",
                        StringBuilderUtils.release(StringBuilderUtils.obtain().append("updateShowAvailableMicSlot error: ").append(error.message)))
                LiveDataObserverUtils.observeOnce((getAnchorInfoAndShowStatus as MultiGuestPreviewLiveSettingViewModel).avatarView,
                        AwS17S0010000_18_I1(giftEmotesResponse, 15))
                TraceLogger.exit("MultiGuestPreviewLiveSettingViewModel@feeb.updateShowAvailableMicSlot$3")
            }
            7 -> {
                TraceLogger.enter("MultiLiveSettingPresenter@3c87.updateResetPointAfterLeaveSetting$2")
                // When featureEnabledCache is null, the reset-point change is dropped. Otherwise
                // the flag is forwarded as the new state.
                val absView: AbsView? = (getAnchorInfoAndShowStatus as MultiLiveSettingPresenter).featureEnabledCache
                if (absView != null) {
                    absView.onResetPointChanged(giftEmotesResponse)
                }
                TraceLogger.exit("MultiLiveSettingPresenter@3c87.updateResetPointAfterLeaveSetting$2")
            }
            8 -> {
                TraceLogger.enter("LiveShowAnchorViewModel@f562.updateShowConfig$1")
                val baseResponse = obj as BaseResponse<*>
                Logger13.info("LiveShowAnchorViewModel", "updateShowList successful")
                val editExitApi = (getAnchorInfoAndShowStatus as LiveShowAnchorViewModel).editExitApi
                // The data must be an UpdateShowContentResponse.ResponseData. A missing content or
                // config sets editExitApi to null instead of keeping the old value.
                val showContent: ShowContent? = (baseResponse.data as UpdateShowContentResponse.ResponseData).showContent
                editExitApi.value = showContent?.showConfig
                // Audio unmute is scheduled only when the flag is false.
                if (!giftEmotesResponse) {
                    (getAnchorInfoAndShowStatus as LiveShowAnchorViewModel).scheduleAudioUnmute()
                }
                TraceLogger.exit("LiveShowAnchorViewModel@f562.updateShowConfig$1")
            }
            9 -> {
                TraceLogger.enter("MultiGuestAsGuestModeratorsWidget@f512.showListDialog$1$1$1$1")
                // The result is a Long score. It reaches the guest presenter only when both the
                // guest widget and its presenter exist.
                val score = obj as Long
                val multiGuestV3GuestWidget: MultiGuestV3GuestWidget? = (getAnchorInfoAndShowStatus as MultiGuestAsGuestModeratorsWidget).guestWidget
                if (multiGuestV3GuestWidget != null) {
                    val multiGuestV3GuestPresenter: MultiGuestV3GuestPresenter? = multiGuestV3GuestWidget.presenter
                    if (multiGuestV3GuestPresenter != null) {
                        multiGuestV3GuestPresenter.updateSelfGift2AnchorScore(score)
                    }
                }
                // With the flag set and the settings value equal to 1, the widget is marked as
                // needing refresh before the refresh call below. A null value or any other number
                // leaves it unmarked.
                if (giftEmotesResponse) {
                    val show2GuestEntrance: Int? = SettingsHolder3.current().value
                    if (show2GuestEntrance != null && show2GuestEntrance == 1) {
                        val multiGuestV3GuestWidget2: MultiGuestV3GuestWidget? = (getAnchorInfoAndShowStatus as MultiGuestAsGuestModeratorsWidget).guestWidget
                        if (multiGuestV3GuestWidget2 != null) {
                            multiGuestV3GuestWidget2.needsRefresh = true
                        }
                    }
                }
                // The widget is read again rather than reused. refresh runs whenever the widget is
                // present, whatever the flag is.
                val multiGuestV3GuestWidget2: MultiGuestV3GuestWidget? = (getAnchorInfoAndShowStatus as MultiGuestAsGuestModeratorsWidget).guestWidget
                if (multiGuestV3GuestWidget2 != null) {
                    multiGuestV3GuestWidget2.refresh()
                }
                TraceLogger.exit("MultiGuestAsGuestModeratorsWidget@f512.showListDialog$1$1$1$1")
            }
            else -> {
            }
        }
    }
}
