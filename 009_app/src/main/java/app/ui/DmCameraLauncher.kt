/*
 * Decides which direct-message camera to open, fills in the options it starts with, then launches
 * it. openCameraRecord builds a CreativeInitialModel and fills its DMCameraModel from the call
 * arguments, Keva counters, settings, experiment gates and local contact data. It then sorts the
 * entry into a DmCameraSourceType and hands the model to the shared instance's openIMCamera, to
 * openDmCamera's async-service path, or directly to a router route. The notice helpers read
 * per-chat-type counters from the lazily created keva store, and openCameraRecord passes that
 * store to writer objects when it chooses to show a notice or guide. openIMCamera turns the
 * model's flags into a camera page list and reuses one launcher that it creates on first use.
 */
package app.ui

import android.app.Activity
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.keva.Keva
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.creative.model.CollectMusicModel
import com.ss.android.ugc.aweme.creative.model.CreativeInitialModel
import com.ss.android.ugc.aweme.creative.model.DMCameraModel
import com.ss.android.ugc.aweme.creative.model.GroupShotDataModel
import com.ss.android.ugc.aweme.creative.model.HighLightVideoParametersModel
import com.ss.android.ugc.aweme.creative.model.ProfileParametersModel
import com.ss.android.ugc.aweme.exp.game.GameChallengeConfig
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.b2c.api.IIMBusinessChatService
import com.ss.android.ugc.aweme.im.creative.common.api.model.data.CameraPageConfig
import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMCreativeModel
import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMQuickLiveReactModel
import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMRecordPageEnum
import com.ss.android.ugc.aweme.im.message.persistentext.adapter.FeatureAttachmentData
import com.ss.android.ugc.aweme.im.message.template.component.BaseHeaderComponent
import com.ss.android.ugc.aweme.im.message.template.data.QuoteMode
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.dm.DMCreativeStickerFontData
import com.ss.android.ugc.aweme.services.external.ui.DMAlbumParams
import com.ss.android.ugc.effectmanager.effect.model.Effect
import java.util.Collections
import java.util.UUID
import kotlin.text.b0

/**
 * Instances hold only the cached camera launcher; the companion keeps one private instance, so
 * every openCameraRecord call shares that cache.
 */
class DmCameraLauncher {
    companion object {
        /**
         * Created on first access through KevaRepoInitializer; all counter and flag reads and
         * writes in this class go through this store, except the group-shot tab repo.
         */
        @JvmStatic
        val keva: Keva by lazy(KevaRepoInitializer())

        /**
         * Seven days in seconds (7 × 24 × 3600), compared against epoch seconds when deciding on
         * the restrict-sharing notice.
         */
        private const val SEVEN_DAYS_SECOND = 604800

        /**
         * The target of every openIMCamera call from the companion, so its launcher field is
         * effectively global.
         */
        private val instance: DmCameraLauncher = DmCameraLauncher()

        /**
         * True only when no shooting safety notice is due for this chat type and the global guide
         * counter is below showHintCount; for example, counter 1 and showHintCount 2 give true if
         * the notice check is false. The counter key does not include the icon; only the notice
         * check depends on it.
         */
        @JvmStatic
        fun shouldShowRecordGuide(icon: Int): Boolean {
            return !shouldShowShootingTnsNotice(icon) &&
                keva.getInt("keva_key_display_record_guide_flag_new", 0) <
                DmConfigProvider.getConfig().recordPageConfig.showHintCount
        }

        @JvmStatic
        fun shouldShowShootingTnsNotice(icon: Int): Boolean {
            // Both getInstance and the read sit inside the try, so any Exception is treated as a
            // false setting, and a false setting makes this method return true at once.
            if (!try {
                    SettingsManager.getInstance()
                    SettingsManager.getBooleanValue("enable_im_everyone_popup", false)
                } catch (e: Exception) { false }) {
                return true
            }
            // With the experiment on, the notice repeats until the per-icon counter reaches
            // showSafetyNoticeTime (counter 2 against 3 gives true); with it off, the result is
            // true only once the counter is above 0.
            return if (SafetyNoticeExperiment.enabled) {
                keva.getInt(buildKevaKey(icon, "keva_key_display_shooting_tns_flag_new"), 0) <
                    DmConfigProvider.getConfig().albumConfig.showSafetyNoticeTime
            } else {
                keva.getInt(buildKevaKey(icon, "keva_key_display_shooting_tns_flag_new"), 0) > 0
            }
        }

        /**
         * Follows the same rules as the shooting check but reads a separate key, so album and
         * shooting counts for one chat type are independent.
         */
        @JvmStatic
        fun shouldShowAlbumTnsNotice(icon: Int): Boolean {
            if (!try {
                    SettingsManager.getInstance()
                    SettingsManager.getBooleanValue("enable_im_everyone_popup", false)
                } catch (e: Exception) { false }) {
                return true
            }
            return if (SafetyNoticeExperiment.enabled) {
                keva.getInt(buildKevaKey(icon, "keva_key_display_album_tns_flag_new"), 0) <
                    DmConfigProvider.getConfig().albumConfig.showSafetyNoticeTime
            } else {
                keva.getInt(buildKevaKey(icon, "keva_key_display_album_tns_flag_new"), 0) > 0
            }
        }

        @JvmStatic
        fun buildKevaKey(icon: Int, prefix: String): String {
            return StringBuilderPool.release(StringBuilderPool.obtain().append(prefix).append('_').append(icon))
        }

        /**
         * Legacy camera path: asks the external service to run the "dm_camera_record" async task,
         * and ChatAsyncCallback carries every argument into the camera once that task calls back.
         */
        @JvmStatic
        fun openDmCamera(
            activity: Activity,
            effectTriggerMsgId: String?,
            effect: Effect?,
            dmCameraStickerFontData: DMCreativeStickerFontData?,
            effectTriggerMsgType: Int?,
            creativeInitModel: CreativeInitialModel,
            requestKey: String
        ) {
            // Read here, before the async call, and passed into the callback as a value.
            val chatShootStrategy = ExperimentHelper4.isEnabled("chat_shoot")
            (ServiceManager.get().getService(IExternalService::class.java) as IExternalService).asyncService(
                activity, "dm_camera_record",
                ChatAsyncCallback(requestKey, activity, chatShootStrategy,
                    effectTriggerMsgId, creativeInitModel, dmCameraStickerFontData, effect, effectTriggerMsgType)
            )
        }

        @JvmStatic
        fun buildAlbumParams(
            conversationId: String?,
            chatType: Int,
            shouldDisplayTnsNotice: Boolean,
            openCameraOrAlbumMobMap: Map<*, *>?,
            openCameraOrAlbumMobMapV2: Map<*, *>?,
            fromPageName: String?,
            schemaUri: String?,
            smsContent: String?,
            quoteMode: QuoteMode?,
            baseHeaderComponent: BaseHeaderComponent?,
            featureAttachmentData: FeatureAttachmentData?,
            sendParams: ChatSendParams
        ): DMAlbumParams {
            // Exhaustive over ChatSendParams: SINGLE caps the selection at 1, while
            // DM_DEFAULT_MULTIPLE uses the configured album maximum.
            val maxCount = when (sendParams) {
                ChatSendParams.SINGLE -> 1
                ChatSendParams.DM_DEFAULT_MULTIPLE -> DmConfigProvider.getConfig().albumConfig.maxSelectCount
            }
            val maxAlbumDuration = DurationUtils.getMaxVideoDuration()
            // One of three notice-title resources is picked: two depend on the everyone-popup
            // setting when the experiment is on, and the third is used when it is off. As
            // elsewhere, a failed setting read counts as false.
            val flagTitle = if (SafetyNoticeExperiment.enabled) {
                if (try {
                        SettingsManager.getInstance()
                        SettingsManager.getBooleanValue("enable_im_everyone_popup", false)
                    } catch (e: Exception) { false }) {
                    2131831587
                } else {
                    2131831589
                }
            } else {
                2131831588
            }
            val albumTitleId = 2131831585
            // Arguments are positional, so their order must match the DMAlbumParams constructor;
            // the literal false is passed as given.
            return DMAlbumParams(
                conversationId,
                chatType,
                maxCount,
                maxAlbumDuration,
                albumTitleId,
                flagTitle,
                shouldDisplayTnsNotice,
                false,
                openCameraOrAlbumMobMap,
                openCameraOrAlbumMobMapV2,
                fromPageName,
                schemaUri,
                smsContent,
                quoteMode,
                baseHeaderComponent,
                featureAttachmentData
            )
        }

        /**
         * Central entry point. It mutates a single DMCameraModel step by step, and several later
         * steps override earlier ones, so the order of the blocks below decides the final flags.
         */
        @JvmStatic
        fun openCameraRecord(
            activity: Activity,
            sessionID: String?,
            chatType: Int,
            toUserId: String?,
            receiverNickname: String?,
            effectTriggerMsgId: String?,
            effect: Effect?,
            enterDM: String?,
            receiveTimestamp: Long?,
            dmCameraStickerFontData: DMCreativeStickerFontData?,
            photoSwapRecordParam: PhotoSwapScene?,
            isFromEffectButton: Boolean,
            openCameraOrAlbumMobMap: Map<*, *>?,
            openCameraOrAlbumMobMapV2: Map<*, *>?,
            effectTriggerMsgType: Int?,
            groupShotData: GroupShotDataModel? = null,
            enterMethodType: String? = null,
            enableGroupShot: Boolean = false,
            searchSessionId: String? = null,
            enterMethod: String? = null,
            isStoryQuickImmersiveReply: Boolean = false,
            quickLiveReactionIntent: Boolean? = null,
            enablePlayground: Boolean = true,
            enablePhotoSwap: Boolean = true,
            shouldFetchGroupEffect: Boolean = true,
            quoteMode: QuoteMode = QuoteMode.None,
            baseHelperComponent: BaseHeaderComponent? = null,
            dmCameraAnchorData: FeatureAttachmentData? = null
        ) {
            StringBuilderPool.release(StringBuilderPool.obtain().append("openCameraRecord: ").append(effect?.getResourceId()))
            // Resets the held uploader, when one exists, before the new camera session starts.
            ImageUploaderHolder.uploader?.reset()

            // Starts from fixed defaults; every later step writes into the dmCameraModel inside
            // this object, and all launch paths receive this same instance.
            val creativeInitialModel = CreativeInitialModel(
                ProfileParametersModel(""),
                DMCameraModel(false, null, "", false, false, false, "", null, -1, false, 0, "", -1, "", "", false,
                    false, null, false, null, null, null, null, null, null, null, false, false, false, null, null, null,
                    false, null, true, false, "", null, null, 0L, false, null, null, null, null, false),
                null, null, null, null, null, null,
                HighLightVideoParametersModel(), null, null, null, null, null, null,
                null, null, null, null, null, null, null,
                CollectMusicModel(null, false, false, false, false, null)
            )
            val dmCameraModel = creativeInitialModel.dmCameraModel
            dmCameraModel.enterFromDM = true
            dmCameraModel.enterDM = enterDM
            dmCameraModel.chatType = chatType
            dmCameraModel.toUserId = toUserId
            dmCameraModel.enterMethodType = enterMethodType
            dmCameraModel.enterMethod = enterMethod
            dmCameraModel.receiverNickname = receiverNickname
            // Chat type 3 also routes the playground decision further down through
            // FeatureEnabledGate instead of the follow-status check.
            dmCameraModel.fetchGroupEffectForAIGroupShot = chatType == 3

            // The album params are built with DM_DEFAULT_MULTIPLE only to copy the notice flag,
            // notice resource and max video duration into the camera model further down.
            val shouldShowAlbumTns = shouldShowAlbumTnsNotice(chatType)
            shouldShowRecordGuide(chatType)
            val albumParams = buildAlbumParams(
                sessionID, chatType, shouldShowAlbumTns, null, null, null, null, null,
                QuoteMode.None, null, null, ChatSendParams.DM_DEFAULT_MULTIPLE
            )
            // A photo-swap parameter overwrites enterMethodType here; a non-null enterMethodType
            // argument is written again later and wins.
            if (photoSwapRecordParam != null) {
                dmCameraModel.photoSwapScene = photoSwapRecordParam.scene
                dmCameraModel.photoSwapPairedMsgId = photoSwapRecordParam.pairedMsgId
                dmCameraModel.enterMethodType = photoSwapRecordParam.enterMethodType
            }
            // A known photo-swap scene forces photo swap on whatever the argument says. Otherwise
            // the argument is honoured only when the switch is on, the conversation is supported,
            // toUserId is non-empty and the local user's follow status equals 2.
            if (dmCameraModel.photoSwapScene != null) {
                dmCameraModel.enablePhotoSwap = true
            } else if (PhotoSwapSwitch.isEnabled() && ConversationChecker2.isSupported(sessionID) &&
                StringChecks.isNotEmpty(toUserId)) {
                val user = ContactApiProvider.get()?.repository()?.queryUser(toUserId, "", "im_local_db")
                if (user != null && user.getFollowStatus() == 2) {
                    dmCameraModel.enablePhotoSwap = enablePhotoSwap
                }
            }
            // Runs after the block above and can only turn photo swap off: it is always off when
            // toUserId is null, and off when the chat feature config exists but disables the
            // "photo_swap" component.
            if (toUserId != null) {
                val targetUser = ContactApiProvider.get()?.repository()?.findUser(toUserId, null)
                val currentUser = ContactApiProvider.get()?.repository()?.let {
                    it.findUser(AccountService2.get().getCurUserId() ?: "", null)
                }
                val feature = BusinessChatServiceHolder.get(IIMBusinessChatService.Companion)
                    .getChatFeatureConf(null, currentUser, targetUser)
                if (feature != null && !feature.componentEnable("photo_swap")) {
                    dmCameraModel.enablePhotoSwap = false
                }
            } else {
                dmCameraModel.enablePhotoSwap = false
            }
            // The playground argument is copied only when the gate for this chat type passes (and,
            // for other types, the follow status is 2); otherwise the model default stays.
            if (chatType == 3) {
                if (FeatureEnabledGate.isEnabled()) {
                    dmCameraModel.enablePlayground = enablePlayground
                }
            } else if (FeatureEnabledGate2.isEnabled()) {
                val user = ContactApiProvider.get()?.repository()?.queryUser(toUserId, "", "im_local_db")
                if (user != null && user.getFollowStatus() == 2) {
                    dmCameraModel.enablePlayground = enablePlayground
                }
            }
            // Copies the album decisions so the camera's album entry shows the same notice and
            // duration limit.
            dmCameraModel.shouldDisplayTnsNoticeAlbum = albumParams.shouldDisplayTnsNotice
            dmCameraModel.tnsNoticeRes = albumParams.chooseMediaTnSNoticeRes
            dmCameraModel.sessionID = sessionID
            dmCameraModel.maxSelectableVideoDuration = albumParams.maxSelectableVideoDuration

            // && binds tighter than ||, so playground turns off either for a photo-swap entry with
            // a paired message id or for a group shot that has data.
            if (dmCameraModel.enablePhotoSwap && enterDM == "photoswap" && dmCameraModel.photoSwapPairedMsgId != null ||
                enableGroupShot && groupShotData != null) {
                dmCameraModel.enablePlayground = false
            }

            var firstMessageTimestamp: Long? = null
            // The first-message timestamp comes from the stored message for sessionID; when that
            // lookup yields null, the restrict-sharing notice is skipped.
            val im = ImServiceLocator.get(ImMessageStore.storeKey)?.findMessage(sessionID)
            if (im != null) {
                firstMessageTimestamp = im.coreInfo?.firstMessageTimestamp
            }
            // Restrict-sharing notice: chats started within the last week, or a limited number of times per user
            if (toUserId != null && firstMessageTimestamp != null) {
                val sendTime: Long = firstMessageTimestamp
                val currentUser = AccountService2.get().currentUser
                // Per-account key: "account" followed by the secUid, or just "account" when no
                // user is logged in.
                val key = if (currentUser != null) {
                    StringBuilderPool.release(StringBuilderPool.obtain().append("account").append(currentUser.secUid))
                } else { "account" }
                val activeTabSp = Keva.getRepo("group_shot_active_tab")
                val activeTab = activeTabSp.getBoolean(key, false)
                // Epoch seconds; at now = 1,000,000 s this gives 395,200, so any chat whose first
                // message is at or after that counts as recent.
                val oneWeekAgo = System.currentTimeMillis() / 1000 - SEVEN_DAYS_SECOND
                // Nothing is shown when the group-shot tab flag is set. Otherwise a recent chat
                // always qualifies, and an older chat qualifies only while the global counter is
                // below 3 and the per-user flag (default true) is still true.
                if (!activeTab && (sendTime >= oneWeekAgo ||
                        keva.getInt("keva_key_display_restrict_sharing_guide_flag", 0) < 3 &&
                        keva.getBoolean(StringBuilderPool.release(StringBuilderPool.obtain()
                            .append("keva_key_user_display_restrict_sharing_guide_flag")
                            .append('_').append(toUserId)), true))) {
                    // Only the older-chat path passes keva to the writer, so recent chats are not
                    // counted against these limits.
                    if (sendTime < System.currentTimeMillis() / 1000 - SEVEN_DAYS_SECOND) {
                        RestrictSharingGuideWriter(toUserId).invoke(keva)
                    }
                    val chatCdEnable = creativeInitialModel.dmCameraModel
                    chatCdEnable.shouldDisplayRestrictSharingNoticeShooting = true
                    // Replaces the notice resource copied from the album params, so this notice
                    // takes the notice slot.
                    chatCdEnable.tnsNoticeRes = 2131831597
                }
            }
            // Photo-swap and group-shot entries and game-center effects skip both the shooting
            // notice and the record guide.
            if ((!dmCameraModel.enablePhotoSwap || enterDM != "photoswap") &&
                (!enableGroupShot || enterDM != "group_shot") &&
                enterMethodType != "game_center_effect") {
                // At most one is shown: the shooting notice wins, and the record guide is checked
                // only when no notice is due, matching the first condition inside
                // shouldShowRecordGuide.
                if (shouldShowShootingTnsNotice(chatType)) {
                    ShootingTnsFlagWriter(chatType).invoke(keva)
                    creativeInitialModel.dmCameraModel.shouldDisplayTnsNoticeShooting = true
                } else if (shouldShowRecordGuide(chatType)) {
                    DisplayRecordGuideFlagWriter().invoke(keva)
                    creativeInitialModel.dmCameraModel.shouldDisplayRecordGuide = true
                }
            }
            if (effect != null) {
                dmCameraModel.effectName = effect.getName()
                // Falls back to an empty string when the icon URL or its list is null or no first
                // element is found.
                dmCameraModel.effectIconUrl =
                    effect.getIconUrl()?.getUrlList()?.let { CollectionUtils.firstOrNull(it) } ?: ""
            }
            if (receiveTimestamp != null) {
                dmCameraModel.effectTriggerMsgSentServerTime = receiveTimestamp
            }
            // Text stickers on record are tied to whether sticker font data was given.
            dmCameraModel.enableTextStickerOnRecord = dmCameraStickerFontData != null
            dmCameraModel.openCameraOrAlbumMobMap = openCameraOrAlbumMobMap
            dmCameraModel.openCameraOrAlbumMobMapV2 = openCameraOrAlbumMobMapV2
            dmCameraModel.enableGroupShot = enableGroupShot
            // When the caller did not enable group shot, it may still be turned on by the
            // chat-type and session check, unless shouldFetchGroupEffect is false.
            if (!enableGroupShot && shouldFetchGroupEffect) {
                dmCameraModel.enableGroupShot =
                    AiGroupShotChecker.isGroupShotEnabled(chatType, sessionID, true)
            }
            if (groupShotData != null) {
                dmCameraModel.groupShotData = groupShotData
            }
            // Written again so that a caller's value beats the one taken from
            // photoSwapRecordParam.
            if (enterMethodType != null) {
                dmCameraModel.enterMethodType = enterMethodType
            }
            dmCameraModel.isFromEffectButton = isFromEffectButton
            if (isFromEffectButton) {
                dmCameraModel.initialEffectId = effect?.getEffect_id()
            }
            if (searchSessionId != null) {
                dmCameraModel.searchSessionId = searchSessionId
            }
            if (enterMethod != null) {
                dmCameraModel.enterMethodDM = enterMethod
            }
            dmCameraModel.isStoryQuickImmersiveReply = isStoryQuickImmersiveReply
            dmCameraModel.quoteMode = quoteMode
            dmCameraModel.baseHeaderComponent = baseHelperComponent
            dmCameraModel.featureAttachmentData = dmCameraAnchorData
            // Runs after all feature decisions, so a game-center entry turns off photo swap,
            // playground and group shot whatever was set above.
            if (enterMethodType == "game_center_effect") {
                dmCameraModel.apply {
                    this.enablePhotoSwap = false
                    this.enablePlayground = false
                    this.enableGroupShot = false
                    // Configured seconds converted to milliseconds; a maxGamePlayDuration of 15
                    // gives 15000 ms.
                    maxRecordDurationMs =
                        (GameChallengeSettings.configLazy.value as GameChallengeConfig).maxGamePlayDuration * 1000L
                    disableRecordDurationSelection = true
                }
            }
            val camera = creativeInitialModel.dmCameraModel
            val photoSwapEnabled = camera.enablePhotoSwap
            val photoSwapPairedMsgId = camera.photoSwapPairedMsgId
            val photoSwapScene = camera.photoSwapScene
            // The checks run in priority order: a group shot with data, a session and a
            // "group_shot" entry; then a photo-swap pong with a paired id; then quick live react;
            // then game center; anything else is OTHERS.
            val sourceType = if (enableGroupShot && groupShotData != null &&
                enterDM == "group_shot" && sessionID != null) {
                Pair(true, DmCameraSourceType.AI_GROUP_SHOT)
            } else if (photoSwapEnabled && StringChecks.isNotEmpty(photoSwapPairedMsgId) &&
                photoSwapScene == "photo_swap_pong") {
                Pair(true, DmCameraSourceType.PHOTO_SWAP_PONG)
            } else if (enterDM == "quick_live_react") {
                Pair(true, DmCameraSourceType.QUICK_LIVE_REACTION)
            } else if (enterMethodType == "game_center_effect") {
                Pair(true, DmCameraSourceType.EFFECT_GAME)
            } else {
                Pair(true, DmCameraSourceType.OTHERS)
            }
            val showIMCamera = sourceType.first
            val source = sourceType.second
            // A fresh key for each call, handed to whichever launch path runs so the resulting
            // session can be matched to this request.
            val requestKey = UUID.randomUUID().toString()
            if (showIMCamera) {
                when (source) {
                    // These sources always use the new camera and tag the entry way with the "_v1"
                    // suffix.
                    DmCameraSourceType.PHOTO_SWAP_PONG, DmCameraSourceType.AI_GROUP_SHOT -> {
                        creativeInitialModel.dmCameraModel.enterDMWay = StringBuilderPool.release(
                            StringBuilderPool.obtain().append(enterDM).append("_v1"))
                        instance.openIMCamera(activity, creativeInitialModel, requestKey,
                            effect, dmCameraStickerFontData, effectTriggerMsgId)
                    }
                    DmCameraSourceType.EFFECT_GAME -> {
                        creativeInitialModel.dmCameraModel.enterDMWay = StringBuilderPool.release(
                            StringBuilderPool.obtain().append(enterDM).append("_v1"))
                        instance.openIMCamera(activity, creativeInitialModel, requestKey,
                            effect, dmCameraStickerFontData, effectTriggerMsgId)
                        val effectId = effect?.getEffect_id() ?: ""
                        val resourceId = effect?.getResource_id() ?: ""
                        // Logged after the camera is launched, with empty strings standing in for
                        // missing effect ids.
                        GameCenterEventLogger.logEffectEvent(1, "chat_game_center", chatType, sessionID,
                            effectId, "quick_challenges", resourceId)
                    }
                    DmCameraSourceType.OTHERS -> {
                        // An A/B value, defaulting to true, picks the new camera ("_v1") or the
                        // async legacy path ("_v0") for ordinary entries.
                        val enabled = AbTestManager.getInstance().getBooleanValue(
                            31744, "im_new_camera_enable_others_renamed", true, false)
                        if (enabled) {
                            creativeInitialModel.dmCameraModel.enterDMWay = StringBuilderPool.release(
                                StringBuilderPool.obtain().append(enterDM).append("_v1"))
                            instance.openIMCamera(activity, creativeInitialModel, requestKey,
                                effect, dmCameraStickerFontData, effectTriggerMsgId)
                        } else {
                            creativeInitialModel.dmCameraModel.enterDMWay = StringBuilderPool.release(
                                StringBuilderPool.obtain().append(enterDM).append("_v0"))
                            openDmCamera(activity, effectTriggerMsgId, effect,
                                dmCameraStickerFontData, effectTriggerMsgType, creativeInitialModel, requestKey)
                        }
                    }
                    // Skips openIMCamera and enterDMWay: it builds a single-page QUICK_LIVE_REACT
                    // record model without effect, sticker or message id, attaches the quote's
                    // reference info and the intent, and opens the transparent camera route.
                    DmCameraSourceType.QUICK_LIVE_REACTION -> {
                        val referenceInfo = quoteMode.getReferenceInfo()
                        val recordModel = CreativeRecordModelFactory.create(
                            creativeInitialModel,
                            requestKey,
                            CameraPageConfig(
                                Collections.singletonList(IMRecordPageEnum.QUICK_LIVE_REACT),
                                IMRecordPageEnum.QUICK_LIVE_REACT
                            ),
                            null, null, null
                        ).apply {
                            quickLiveReactModel = IMQuickLiveReactModel(referenceInfo, quickLiveReactionIntent)
                        }
                        val builder = SmartRouter.buildRoute(activity, "//im/creative/camera/transparent")
                        builder.withNavArg(IMCreativeModel(recordModel, 2))
                        builder.open()
                    }
                }
            } else {
                openDmCamera(activity, effectTriggerMsgId, effect,
                    dmCameraStickerFontData, effectTriggerMsgType, creativeInitialModel, requestKey)
            }
            // Called after whichever launch branch ran, including the asynchronous one.
            DeviceInfoHolder.record("dm_camera_record", true)
        }
    }

    /**
     * Volatile so the unlocked null check in openIMCamera sees a launcher published by another
     * thread.
     */
    @Volatile
    private var cameraLauncher: ICameraLauncher? = null

    /**
     * Maps the prepared model to camera pages and launches it with the shared launcher; it reads
     * the model's flags but does not change them.
     */
    fun openIMCamera(
        activity: Activity,
        creativeInitialModel: CreativeInitialModel,
        requestKey: String,
        effect: Effect?,
        dmCameraStickerFontData: DMCreativeStickerFontData?,
        effectTriggerMsgId: String?
    ) {
        val isFromGameEffect = creativeInitialModel.dmCameraModel.enterMethodType == "game_center_effect"
        val dmCameraModel = creativeInitialModel.dmCameraModel
        val isStoryQuickImmersiveReply = dmCameraModel.isStoryQuickImmersiveReply
        val enableGroupShot = dmCameraModel.enableGroupShot
        val isGroupShotWithParams = enableGroupShot && dmCameraModel.groupShotData != null
        val enablePhotoSwap = dmCameraModel.enablePhotoSwap
        val enablePlayground = dmCameraModel.enablePlayground
        val hasPhotoSwapPairedMessageId = enablePhotoSwap && StringChecks.isNotEmpty(dmCameraModel.photoSwapPairedMsgId)
        // Photo swap becomes the starting page only when photo swap is enabled, the effect name
        // passes the check and the entry method is one of the five photo-swap reply or entry
        // points.
        val isPhotoSwapFilterDefault = creativeInitialModel.dmCameraModel.enablePhotoSwap &&
            b0.LJJJJIZL(creativeInitialModel.dmCameraModel.effectName) &&
            (creativeInitialModel.dmCameraModel.enterMethodType == "photoswap_reply_message" ||
                creativeInitialModel.dmCameraModel.enterMethodType == "photoswap_reply_reveal" ||
                creativeInitialModel.dmCameraModel.enterMethodType == "photoswap_action_bar" ||
                creativeInitialModel.dmCameraModel.enterMethodType == "photoswap_chat_page_inline" ||
                creativeInitialModel.dmCameraModel.enterMethodType == "photoswap_inbox_cell_icon")

        // The first match wins: story reply, group shot with data, photo swap with a paired id and
        // game center each get a single locked page; only the else branch offers several pages.
        val cameraPageConfig = when {
            isStoryQuickImmersiveReply -> CameraPageConfig(
                Collections.singletonList(IMRecordPageEnum.STORY), IMRecordPageEnum.STORY)
            isGroupShotWithParams -> CameraPageConfig(
                Collections.singletonList(IMRecordPageEnum.AI_GROUP_SHOT), IMRecordPageEnum.AI_GROUP_SHOT)
            hasPhotoSwapPairedMessageId -> CameraPageConfig(
                Collections.singletonList(IMRecordPageEnum.PHOTOSWAP), IMRecordPageEnum.PHOTOSWAP)
            isFromGameEffect -> CameraPageConfig(
                Collections.singletonList(IMRecordPageEnum.DEFAULT_VIDEO), IMRecordPageEnum.DEFAULT_VIDEO)
            else -> {
                // DEFAULT always comes first; photo swap and playground both on give [DEFAULT,
                // PHOTOSWAP, PLAYGROUND], and group shot alone also adds PLAYGROUND.
                val pageList = mutableListOf(IMRecordPageEnum.DEFAULT)
                if (enablePhotoSwap) {
                    pageList.add(IMRecordPageEnum.PHOTOSWAP)
                }
                if (enablePlayground || enableGroupShot) {
                    pageList.add(IMRecordPageEnum.PLAYGROUND)
                }
                CameraPageConfig(pageList,
                    if (isPhotoSwapFilterDefault) IMRecordPageEnum.PHOTOSWAP else IMRecordPageEnum.DEFAULT)
            }
        }
        // Effect, sticker font data and trigger message id reach the camera only through this
        // record model.
        val creativeModel = IMCreativeModel(
            CreativeRecordModelFactory.create(
                creativeInitialModel, requestKey, cameraPageConfig, effect,
                dmCameraStickerFontData, effectTriggerMsgId
            ), 2
        )
        // Double-checked locking: the synchronized re-check makes sure only one launcher is
        // created even if two calls race.
        if (cameraLauncher == null) {
            synchronized(this) {
                if (cameraLauncher == null) {
                    // The factory result is cast on creation and again at use, so it must be an
                    // IMCreativeCameraLauncher.
                    val imCreativeCameraLauncher = CameraLauncherFactory.create() as IMCreativeCameraLauncher
                    cameraLauncher = imCreativeCameraLauncher
                }
            }
        }
        (cameraLauncher as IMCreativeCameraLauncher).launch(activity, creativeModel)
    }
}
