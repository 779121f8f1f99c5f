/*
 * Applies a RoomCreateInfo received by the broadcast preview. Its fields go out to process-wide
 * holders, the fragment's own DataChannel, the global DataChannel store, the frequency caches and
 * the queued dialogs. applyRoomCreateInfo is the single entry point. It first updates state that
 * does not need an attached fragment, then publishes channel values, block status and popups only
 * while isAdded, and finally chooses one location path. The resumeFlag and hashtagRequestEnabled
 * fields gate the link refresh and the hashtag request. dataChannel must be set before info
 * reaches an attached fragment, because the attached branch force-unwraps it.
 */
package com.bytedance.android.livesdk.broadcast.preview

import app.ui.AbilityHost2
import app.ui.AceBindPhoneCallback
import app.ui.AceBindPhoneParams
import app.ui.ActiveDefaultTypeToken
import app.ui.AgeVerificationHelper
import app.ui.AgeVerificationResult
import app.ui.AiSummarySettingHolder
import app.AlertDialogBuilder
import app.AnchorCaptionChannel
import app.ui.BannedInfo
import app.ui.BindPhoneScene
import app.ui.CameraHost
import app.CampaignCenterChannel
import app.CppVersionChannel
import app.ui.DataChannelAware
import app.ui.DataChannelBus
import app.ui.DataChannelOwner
import app.ui.DecorationPermissionStore
import app.ui.DelayedExecutor
import app.DeviceLevelChannel
import app.ui.DialogManager2
import app.ui.DialogPosition
import app.FrequencyCacheHolder
import app.ui.FrequencyController
import app.GameLiveInfoChannel
import app.ui.GuideDataChannelHelper
import app.GuideDialogHelper
import app.JsonUtils
import app.JumpButtonAction
import app.JumpButtonConfig
import app.ui.LiveBroadcastController
import app.LiveBroadcastState
import app.ui.LiveModeUtils
import app.LiveSettings
import app.ui.LogReporter2
import app.Logger
import app.ui.LopDobPreloader
import app.ui.MultiQualityHelper
import app.PerceptionMessageMapper
import app.ui.PermissionInfo
import app.PermissionInfoChannel
import app.PopCancelAction
import app.PopDismissAction
import app.ui.PushStreamQualityCache
import app.ui.RedDotKey
import app.RedDotType
import app.ui.RequestPriority
import app.RoomCreateInfoHolderChannel
import app.ui.ScopeProvider
import app.ServiceLocator
import app.StarCommentChannel
import app.SubscriptionRedDotChannel
import app.ui.SurfaceViewController
import app.ViewUtils
import app.ui.ViewUtils4
import Y.ActionClickListener
import lambdas.ListenerAction
import lambdas.PopupButtonAction
import lambdas.RunnableAction
import com.bytedance.android.live.broadcast.model.RoomCreateInfo
import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.livesdk.broadcast.LiveEventEnableChannel
import com.bytedance.android.livesdk.broadcast.LiveOnGoingGoalChannel
import com.bytedance.android.livesdk.broadcast.preview.animation.manager.PreviewAnimationConfigSetting
import com.bytedance.android.livesdk.comp.api.gameanchor.IGameAnchorService
import com.bytedance.android.livesdk.dataChannel.FinishPreviewBlockInfoEvent
import com.bytedance.android.livesdk.dataChannel.GuessEnableChannel
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.dataChannel.PlayTogetherEnableChannel
import com.bytedance.android.livesdk.dataChannel.PreviewBroadcastBlockChannel
import com.bytedance.android.livesdk.dataChannel.RoomCreateInfoChannel
import com.bytedance.android.livesdk.frequency.setting.LiveNotifyMessageFrequencySetting
import com.bytedance.android.livesdk.livesetting.broadcast.HostAddLocationSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LivePreviewLocationAnrOptSetting
import com.bytedance.android.livesdk.livesetting.broadcast.SupportLopLogSetting
import com.bytedance.android.livesdk.livesetting.game.GameRankMessageSetting
import com.bytedance.android.livesdk.livesetting.game.TtliveGameEnableCategoryGearsSetting
import com.bytedance.android.livesdk.message.proto.StarCommentConfig
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.collections.ListProtector
import kotlin.jvm.internal.AwS520S0100000_17_I1

/**
 * Implements several host interfaces at once, so other components can reach the preview through
 * any of them; the fields below are read by applyRoomCreateInfo.
 */
class LiveBroadcastPreviewFragment : BaseFragment(), LiveBroadcastController, DataChannelAware, DataChannelOwner, CameraHost, SurfaceViewController, AbilityHost2, ScopeProvider {
    /**
     * Channel shared with the preview's components; it is nullable, but the attached branch of
     * applyRoomCreateInfo uses it with !!, so a null here throws there.
     */
    var dataChannel: DataChannel? = null
    /**
     * When true and the current live mode is supported, each applied RoomCreateInfo triggers
     * refreshLinkState.
     */
    var resumeFlag = false
    /**
     * Starts as true, so every attached apply submits the preview_request_hashtag task unless this
     * is cleared.
     */
    var hashtagRequestEnabled = true

    /**
     * A null argument is ignored entirely. Age-verification logging, the LiveBroadcastState flags,
     * the revert switch, the frequency cache cleanup and the link refresh run even when the
     * fragment is detached; everything else waits for isAdded. Applying new info again
     * re-publishes the values, but the id 1 popup is limited by the popupFirstShow setting.
     */
    fun applyRoomCreateInfo(roomCreateInfo: RoomCreateInfo?) {
        if (roomCreateInfo != null) {
            val cppAgeVerificationInfo = roomCreateInfo.cppAgeVerificationInfo
            // Report params are filled only when LOP logging is enabled and age-verification info
            // exists.
            if (SupportLopLogSetting.getValue() && cppAgeVerificationInfo != null) {
                val params = ReportParams.params
                params.put("age_appeal_status", cppAgeVerificationInfo.ageAppealStatus)
                params.put("age_verify_method", cppAgeVerificationInfo.ageVerifyMethod)

                // The AB value 1 maps to need_age_verify "1" and 2 maps to "0"; any other value
                // leaves the key untouched.
                when(cppAgeVerificationInfo.cppAgeVerificationAb) {
                    1 -> params.put("need_age_verify", "1")

                    2 -> params.put("need_age_verify", "0")
                }
            }
            // A nullable Boolean is compared with true, so null reads as false.
            LiveBroadcastState.showShoppingManage = roomCreateInfo.showShoppingManage == true
            LiveBroadcastState.hasIncentiveBanner = roomCreateInfo.newAnchorIncentiveBannerData != null
            // A missing container or a missing type falls back to 0.
            LiveBroadcastState.specialModeType = roomCreateInfo.liveGoLivePageContainer?.specialModeType
                ?: 0
            // Only the first received revert switch is kept
            val revertState = DecorationPermissionStore.getRevertState()
            if (revertState == null || revertState.revertSwitch == null) {
                DecorationPermissionStore.getRevertState()?.revertSwitch = roomCreateInfo.fragmentRevertSwitch
            }
            // Drop the frequency records whose keys the server asks to clean up
            val cleanUpFrequencyKey = roomCreateInfo.liveGoLivePageContainer?.cleanUpFrequencyKey
            if (cleanUpFrequencyKey != null) {
                // Each of the three caches is read, stripped of every listed key and written back.
                // A null map stays null and is written back as null, and keys absent from a map
                // change nothing. For example, keys ["a"] turn {a:1, b:2} into {b:2}.
                val firstMap = FrequencyCacheHolder.firstFrequencyCache.read() as HashMap<String, Any?>?
                for (key in cleanUpFrequencyKey) {
                    firstMap?.remove(key)
                }
                FrequencyCacheHolder.firstFrequencyCache.write(firstMap)
                val secondMap = FrequencyCacheHolder.secondFrequencyCache.read() as HashMap<String, Any?>?
                for (key in cleanUpFrequencyKey) {
                    secondMap?.remove(key)
                }
                FrequencyCacheHolder.secondFrequencyCache.write(secondMap)
                val thirdMap = FrequencyCacheHolder.thirdFrequencyCache.read() as HashMap<String, Any?>?
                for (key in cleanUpFrequencyKey) {
                    thirdMap?.remove(key)
                }
                FrequencyCacheHolder.thirdFrequencyCache.write(thirdMap)
            }
            // Because resumeFlag is checked, link state is refreshed only for a resumed fragment
            // whose mode is supported.
            if (LiveModeUtils.isModeSupported(currentLiveMode()) && this.resumeFlag) {
                refreshLinkState()
            }
            // Everything below uses the fragment's context, activity or channel, so it runs only
            // while the fragment is attached.
            if (isAdded) {
                LogReporter2.submit("preview_page_log", RequestPriority.LOW, AwS520S0100000_17_I1(roomCreateInfo, 2))

                // Picks the first reminder-word status whose scene is agency_platform. The result
                // is null when the list is absent or nothing matches, and that null overwrites any
                // earlier holder value.
                val status  = roomCreateInfo.reminderWordStatus?.find {
                    it.scene == "agency_platform"
                }
                AiSummarySettingHolder.agencyReminderWordStatus = status
                val introChatData = roomCreateInfo.autoShareLiveCardToBulletinBoard
                AiSummarySettingHolder.autoShareLiveCard = introChatData
                // Logs the serialized card, or null when none was sent.
                Logger.i("AutoShareBB", if (introChatData != null) JsonUtils.toJson(introChatData) else null)

                var avoidConfig = roomCreateInfo.avoidConfig
                if (avoidConfig != null) {
                    // The avoid state is looked up per DataChannel; nothing changes when this
                    // channel has no entry.
                    var event = GuideDataChannelHelper.avoidStates.get(this.dataChannel)
                    if (event != null) {
                        val componentRuleListV2 = avoidConfig.componentRuleListV2
                        // Level 2 overrides only an unset level or one of at most 2, and
                        // resolvedRule is reset alongside the new list. For example, level 1
                        // becomes 2 with the new rules, while level 3 keeps its rules.
                        if (event.configLevel == null || event.configLevel!! <= 2) {
                            event.configLevel = 2
                            event.componentRuleList = componentRuleListV2
                            event.resolvedRule = null
                        }
                    }
                }

                val activitiesIconInfo = roomCreateInfo.activitiesIconInfo
                if (activitiesIconInfo != null) {
                    val abGroup = activitiesIconInfo.abGroup
                    if (abGroup != null) {
                        PreviewAnimationConfigSetting.setABGroup(abGroup)
                    }
                }
                // getLinkToolbar may return null, and then the play info is not updated.
                ServiceLocator.getService(IInteractService::class.java).getLinkToolbar()?.updatePlayInfo(roomCreateInfo.multiGuestPlayInfo)
                val cppAgeVerificationInfo2 = roomCreateInfo.cppAgeVerificationInfo
                if (cppAgeVerificationInfo2 != null) {
                    // The LOP mode is set only when resolution reaches the can-submit stage; the
                    // live mode is read from the channel, and a null mode passes null.
                    val obtain = AgeVerificationHelper.resolve(cppAgeVerificationInfo2, false)
                    if (obtain != null && obtain.stage == AgeVerificationResult.CAN_SUBMIT_AGE_VERIFY_STAGE.stage) {
                        val liveMode = dataChannel!!.get(LiveModeChannel::class.java) as LiveMode?
                        LopDobPreloader.setLopMode(liveMode?.let { LiveModeUtils.toLopMode(it) })
                    }
                }

                // A live event counts as enabled only with a non-empty title and a positive id; a
                // null info yields false.
                this.dataChannel!!.put(LiveEventEnableChannel::class.java,
                    roomCreateInfo.mLiveEventInfo.let { liveEventInfo ->
                        liveEventInfo?.title != null && ViewUtils4.isNotEmpty(liveEventInfo.title) && liveEventInfo.id > 0
                    }
                )
                this.dataChannel!!.put(RoomCreateInfoChannel::class.java, roomCreateInfo)
                DataChannelGlobal.INSTANCE.store(AnchorCaptionChannel::class.java, roomCreateInfo.anchorCanOpenCaption)
                // Play-together is enabled when permission info is missing or its cppVersion is
                // not 2. With version 2, it also needs the global PermissionInfo to have
                // permissionLevel 1. Nothing in this method disables it.
                if (roomCreateInfo.permissionLevelInfo == null || roomCreateInfo.permissionLevelInfo.cppVersion != 2) {
                    DataChannelBus.enable(PlayTogetherEnableChannel::class)
                } else {
                    (DataChannelGlobal.INSTANCE.get(PermissionInfoChannel::class.java) as PermissionInfo?)?.let { permissionInfo ->
                        if (permissionInfo.permissionLevel == 1) {
                            DataChannelBus.enable(PlayTogetherEnableChannel::class)
                        }
                    }
                }

                val showGuessingGameEntrance = roomCreateInfo.guessingGameInfo?.showGuessingGameEntrance
                Logger.i("LiveBroadcastPreviewFragment", "showGuessingGameEntrance: $showGuessingGameEntrance")
                // Unlike play-together, the guessing entrance is explicitly enabled or disabled on
                // every attached apply.
                if (roomCreateInfo.guessingGameInfo != null && roomCreateInfo.guessingGameInfo.showGuessingGameEntrance) {
                    DataChannelBus.enable(GuessEnableChannel::class)
                } else {
                    DataChannelBus.disable(GuessEnableChannel::class)
                }
                DataChannelGlobal.INSTANCE.store(GameLiveInfoChannel::class.java, roomCreateInfo.gameLiveInfo)
                DataChannelGlobal.INSTANCE.store(RoomCreateInfoHolderChannel::class.java, roomCreateInfo)
                DataChannelGlobal.INSTANCE.store(DeviceLevelChannel::class.java, roomCreateInfo.deviceLevel)
                DataChannelGlobal.INSTANCE.store(CampaignCenterChannel::class.java, roomCreateInfo.showCampaignCenterMorePage)
                DataChannelGlobal.INSTANCE.store(SubscriptionRedDotChannel::class.java, roomCreateInfo.subscriptionLiveOpenPageRedDot)
                // The campaign center red dot is invalidated on every attached apply, whatever
                // flag was just stored.
                RedDotType.LIVE_BROADCAST_CAMPAIGN_CENTER.setValid(false)
                // Quality names of the push stream stored under key 4
                val pushStreamInfoMap = roomCreateInfo.pushStreamInfoMap ?: LinkedHashMap()
                // With the category gears setting, the list is built from multiQualities;
                // otherwise qualityList is taken as it is. A missing map entry yields null and
                // leaves the cached names unchanged.
                val pushStreamInfo = if (TtliveGameEnableCategoryGearsSetting.isEnable()) {
                    MultiQualityHelper.toQualityList(
                        pushStreamInfoMap[4L]?.multiQualities
                    )
                } else {
                    pushStreamInfoMap[4L]?.let { pushStreamInfo ->
                        pushStreamInfo.qualityList
                    }
                }

                if (pushStreamInfo != null) {
                    PushStreamQualityCache.qualityNames = pushStreamInfo.map { quality ->
                        quality.name
                    }
                }
                // Only the first matching block source applies, in the order punishment,
                // perception, blockStatus. The punishment end time is banTime plus banDuration, so
                // 1000 plus 600 gives 1600. Each branch sets PreviewBroadcastBlockChannel to true;
                // when none match, that channel is not written.
                if (roomCreateInfo.punishmentMessage != null) {
                    val punishmentMessage = roomCreateInfo.punishmentMessage!!
                    val endTime: Long = punishmentMessage.banTime + punishmentMessage.banDuration
                    val source: Int = punishmentMessage.source
                    val link: String? = punishmentMessage.detailUrl
                    BannedInfo(endTime, source, link, null).applyTo(dataChannel)
                    this.dataChannel!!.put(PreviewBroadcastBlockChannel::class.java, true)
                } else if (roomCreateInfo.perceptionMessage != null) {
                    // A perception block carries no end time, source or link, only the mapped
                    // message.
                    BannedInfo(
                        0L, 0, null, PerceptionMessageMapper.map(
                            roomCreateInfo.perceptionMessage
                        )
                    ).applyTo(dataChannel)
                    this.dataChannel!!.put(PreviewBroadcastBlockChannel::class.java, true)
                } else if (ViewUtils4.orFalse(roomCreateInfo.blockStatus?.isBlock)) {
                    // The end time comes from blockStatus.entTime, with source 0 and no link or
                    // message.
                    BannedInfo(roomCreateInfo.blockStatus.entTime, 0, null, null)
                        .applyTo(dataChannel)
                    this.dataChannel!!.put(PreviewBroadcastBlockChannel::class.java, true)
                }
                // The quota is updated under the preview page's red-dot key only when the
                // notify-frequency setting is on.
                if (LiveNotifyMessageFrequencySetting.enable()) {
                    FrequencyController.updateQuota(
                        roomCreateInfo.notifyQuotaConfig, null, null, 0L, RedDotKey.EVENT_PAGE_BROADCAST_PREVIEW, 0L
                    )
                }
                if (this.hashtagRequestEnabled) {
                    LogReporter2.submit("preview_request_hashtag", RequestPriority.LOW, AwS520S0100000_17_I1(this, 1))
                }
                // Rank messages are bound only when the setting is not default and screen
                // permission is held.
                if (!GameRankMessageSetting.isDefault() && hasScreenPermission()) {
                    ServiceLocator.getService(IGameAnchorService::class.java).bindRankMessage(this, true)
                }
                // The guide dialog needs an Activity resolved from the context; it is skipped if
                // either is missing.
                getContext()?.let { context ->
                    ViewUtils4.findActivity(context)?.let {
                        GuideDialogHelper.showGuideIfNeeded(it, roomCreateInfo.guideStatus, this.dataChannel, true)
                    }
                }
                // Captured once, so every dialog built in the loop uses the same context and
                // channel.
                val context2 = context
                val channel = this.dataChannel
                if (roomCreateInfo.popInfoList != null) {
                    // Each entry whose hasPop is unset gets a non-cancelable, middle-position
                    // dialog queued through DialogManager2.
                    for (next in roomCreateInfo.popInfoList) {
                        if (next.id == 1) {
                            // This popup is shown at most once
                            val popupFirstShow = LiveSettings.popupFirstShow
                            // The flag is cleared before hasPop is checked, so an id 1 entry with
                            // hasPop set still uses up the single show.
                            if (popupFirstShow.get()) {
                                popupFirstShow.set(false)
                                if (!ViewUtils4.isSet(next.hasPop)) {
                                    val buildAlert = AlertDialogBuilder(context2)
                                    buildAlert.title = next.title
                                    buildAlert.setMessage(next.content)
                                    // The label falls back to an empty string when buttonContent
                                    // is null or empty.
                                    buildAlert.setPositiveButton(
                                        next.buttonContent?.getOrNull(0) ?: "",
                                        ListenerAction(channel, 8)
                                    )
                                    buildAlert.cancelable = false
                                    val LIL = buildAlert.build()
                                    // A jump action is added only when hasJump is set, and
                                    // jumpTitle is used as its text.
                                    if (next.hasJump) {
                                        val jumpButtonConfig = JumpButtonConfig()
                                        jumpButtonConfig.text = next.jumpTitle
                                        jumpButtonConfig.clickListener = ActionClickListener(context2, next, channel, 14)
                                        LIL.addAction(JumpButtonAction(jumpButtonConfig))
                                    }
                                    DialogManager2.getInstance().enqueue(
                                        LIL,
                                        DialogPosition.MIDDLE,
                                        PopDismissAction(channel),
                                        null
                                    )
                                }
                            }
                        } else {
                            // Entries with other ids are shown on every apply. Their label is the
                            // first buttonContent entry read through ListProtector, or null when
                            // buttonContent is null.
                            if (!ViewUtils4.isSet(next.hasPop)) {
                                val buildAlert2 = AlertDialogBuilder(context2)
                                buildAlert2.title = next.title
                                buildAlert2.setMessage(next.content)
                                buildAlert2.setPositiveButton(
                                    next.buttonContent?.let { ListProtector.get(it, 0) as String? },
                                    PopupButtonAction(next, channel, 4)
                                )
                                buildAlert2.cancelable = false
                                DialogManager2.getInstance().enqueue(
                                    buildAlert2.build(),
                                    DialogPosition.MIDDLE,
                                    PopCancelAction(channel),
                                    null
                                )
                            }
                        }
                    }
                }
                // A convertType of 0 emits nothing to convertInfoSubject.
                roomCreateInfo.gameLiveConvertInfo?.let { gameLiveConvertInfo ->
                    val previewDelegate = getPreviewDelegate()
                    if (gameLiveConvertInfo.convertType != 0) {
                        previewDelegate.convertInfoSubject.onSuccess(gameLiveConvertInfo)
                    }
                }
                // Posted after block status and popups have been handled, so listeners see the
                // channel values written above.
                dataChannel!!.post(FinishPreviewBlockInfoEvent::class.java)

                // Star comments are always switched on with grant group 1; only the qualification
                // comes from the server.
                dataChannel!!.set(StarCommentChannel::class.java,
                    StarCommentConfig().apply {
                        starCommentSwitch = true
                        grantGroup = 1
                        starCommentQualification = roomCreateInfo.anchorStarCommentPermission
                    }
                )

                if (ViewUtils4.isTrue(roomCreateInfo.webcastLSAccessStatus?.userAccessStatus)) {
                    loadSafetyEducation()
                }

                // Missing permission info stores a cppVersion of 0.
                DataChannelGlobal.INSTANCE.store(CppVersionChannel::class.java, roomCreateInfo.permissionLevelInfo?.cppVersion ?: 0)
                LiveSettings.effectActiveLevel.set(roomCreateInfo.effectActiveLevel)
                // The default-type token is true only when streamTranslationState is 1 and the
                // channel's live mode is supported; otherwise it is false.
                val liveMode = if (roomCreateInfo.streamTranslationState == 1) {
                    dataChannel?.let { it.get(LiveModeChannel::class.java) as LiveMode? }
                } else {
                    null
                }
                dataChannel?.set(ActiveDefaultTypeToken::class.java, liveMode != null && LiveModeUtils.isModeSupported(liveMode))
                // The server default is used only when no local value exists, so an existing
                // choice survives repeated applies.
                if (LiveSettings.commentTraySwitch.getValue() == null) {
                    LiveSettings.commentTraySwitch.setValue(roomCreateInfo.defaultCommentTraySwitch)
                }
                // The bind phone dialog is only offered when no popup is pending
                var z = true
                // Any entry with hasPop set blocks the bind-phone request; a null list allows it.
                if (roomCreateInfo.popInfoList != null) {
                    val it2 = roomCreateInfo.popInfoList.iterator()
                    while (it2.hasNext()) {
                        if (it2.next().hasPop) {
                            z = false
                            break
                        }
                    }
                }
                if (z) {
                    val params2 = AceBindPhoneParams(null)
                    // The extra params identify the anchor and the preview entry method, and mark
                    // the popup as skippable.
                    params2.extraParams["anchor_id"] = UserService.getInstance().user().getCurrentUserId().toString()
                    params2.extraParams["trigger_method"] = BindPhoneScene.BroadcastPreview.enterMethod
                    params2.extraParams["popup_type"] = "skippable"

                    ServiceLocator.getService(IHostAction::class.java).tryRequestAndShowAceBindPhoneDialog(
                        activity, BindPhoneScene.BroadcastPreview,
                        params2,
                        AceBindPhoneCallback(params2)
                    )
                }
                // True when the server sent an ongoing goal.
                dataChannel!!.put(LiveOnGoingGoalChannel::class.java, roomCreateInfo.ongoingGoal != null)
                // Three exclusive location paths follow. With HostAddLocationSetting, the type 25
                // component text is shown and work may be scheduled. Otherwise, with the ANR
                // setting, a lookup is scheduled only if the state is uncached. Failing both, the
                // service is queried directly and the result cached.
                if (HostAddLocationSetting.enable()) {
                    val ct = context
                    if (ct != null) {
                        // Only the first component of type 25 above the go-live button is used;
                        // without one, nothing further happens.
                        val component = roomCreateInfo.liveGoLivePageContainer?.aboveGoLiveButtonContainer?.firstOrNull {
                            it.type == 25
                        }
                        if (component != null) {
                            // Empty text shows no room message, but the location check below still
                            // runs.
                            if (component.text.length > 0) {
                                ServiceLocator.getService(IRoomFunctionService::class.java).showRoomMessage(
                                    component.text
                                )
                            }
                            // The location service state is cached after the first query
                            val locationServiceEnabled = DecorationPermissionStore.locationServiceEnabled ?: run {
                                val enabled = ServiceLocator.getService(IHostAppContext::class.java)
                                    ?.isLocationServiceEnabled(ct) ?: false
                                DecorationPermissionStore.locationServiceEnabled = enabled
                                enabled
                            }
                            // Delayed work is scheduled only when location service is on and
                            // permission is granted; a missing host context counts as not granted.
                            if (locationServiceEnabled && ServiceLocator.getService(IHostAppContext::class.java)?.isLocationPermissionGranted(
                                    ct
                                ) == true
                            ) {
                                DelayedExecutor.execute(RunnableAction(this, 7))
                            }
                        }
                    }
                } else if (LivePreviewLocationAnrOptSetting.enable()) {
                    // The lookup is deferred only while the cached state is unknown, so the
                    // service is not queried on this path.
                    if (DecorationPermissionStore.locationServiceEnabled == null) {
                        getContext()?.let { context ->
                            ViewUtils.resolveContext(context)?.let { hostContext ->
                                DelayedExecutor.execute(RunnableAction(hostContext, 8))
                            }
                        }
                    }
                } else if (getContext() != null) {
                    // Queries on the calling thread; a missing host context caches false.
                    DecorationPermissionStore.locationServiceEnabled = ServiceLocator.getService(IHostAppContext::class.java)
                        ?.isLocationServiceEnabled(getContext()) ?: false
                    return
                }
            }
        }
    }
}
