/*
 * Drives the cameo controls of a creation screen. It keeps `stateLiveData` in step with the
 * profile service's anchor state, loads mention suggestions and input hints, and opens profile
 * pages. `onCreate` starts a continuous collection of the anchor-state flow plus a one-shot fetch,
 * sets up the feature state, and registers the observers. Opening a profile page sets
 * `profileNavigationLiveData` to true, and the next `onResume` uses that flag to refresh once and
 * reset it. Anchor states reach the UI only through `toUiState`, and mention data is published
 * only after validation.
 */
package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.aigc.quality.mob.definitions.AIGC
import com.ss.android.ugc.aweme.aiuikit.api.pages.creation.AICreationScene
import com.ss.android.ugc.aweme.aiuikit.api.pages.creation.input.AiCreationCameoImageModel
import com.ss.android.ugc.aweme.aiuikit.api.pages.creation.mob.AICreationMobApi
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem
import com.ss.android.ugc.aweme.creative.model.mention.MentionResponse
import com.ss.android.ugc.aweme.creative.model.mention.RecommendMentionAndPrompt
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.theater.common.AITheaterCameoImageModel
import com.ss.android.ugc.aweme.theater.common.AITheaterProfileEventModel
import com.ss.android.ugc.aweme.theater.common.CameoGenerateTaskType
import com.ss.android.ugc.aweme.theater.common.ProfileCustomConfig
import com.ss.android.ugc.aweme.theater.model.AITheaterModel
import com.ss.android.ugc.aweme.theater.service.AITheaterProfileService
import com.ss.android.ugc.aweme.theater.service.IAITheaterCreationLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Collections

internal class AiTheaterCameoControlComponent(
    private val scene: SceneHost,
    override val diContainer: DiContainer,
    private val stateLiveData: MutableLiveData<CameoState>,
    private val resultLiveData: LiveData<CameoEvent>,
    private val eventLiveData: LiveData<CameoEvent>,
    private val profileNavigationLiveData: MutableLiveData<Boolean>,
    private val mentionPromptLiveData: MutableLiveData<RecommendMentionAndPrompt?>
) : BaseComponent<CarouselCallback2>(), CarouselCallback2, DiContainerOwner {

    /**
     * The component is its own callback API, so anything that looks up `apiComponent` gets this
     * same instance.
     */
    override val apiComponent: CarouselCallback2 = this

    /**
     * Its `apiHolder` supplies the attachment, upload and mention streams observed in `onCreate`;
     * when the holder or its API is absent, those observers are simply not registered.
     */
    val creationSlotHolder: AICreationScene.CreationSlotHolder by di(this)

    val mobApi: AICreationMobApi by diLazy(this)

    val aiTheaterModel: AITheaterModel by di(this)

    val enterParams: IAITheaterCreationLauncher.EnterParams by di(this)

    /**
     * Shared with the input box: `initFeatureState` writes a provisional state here first and then
     * the fetched hint state.
     */
    val inputBoxDynamicHintStateLiveData: MutableLiveData<DynamicHintState> by di(this)

    override fun onCreate() {
        super.onCreate()
        // The initial load runs before the observers are attached, so the first anchor-state fetch
        // is already under way when they register.
        launchInitialLoad()
        initFeatureState()
        // Every observer is bound to this component's lifecycle, so none of them needs to be
        // removed by hand.
        eventLiveData.observe(this, ModeStateObserver(this))
        resultLiveData.observe(this, ActionObserver(this))
        creationSlotHolder.apiHolder?.api?.attachments?.observe(this, RemixStateObserver(this))
        creationSlotHolder.apiHolder?.api?.uploadState?.observe(this, SelectionStateObserver(this))
        creationSlotHolder.apiHolder?.api?.mentionState?.observe(
            this,
            MentionStateObserver(this)
        )
        IMServiceHolder.getService()?.messageLiveData?.observe(this, ListCollectObserver(this))
    }

    override fun onRefresh() {
        lifecycleScope.launch {
            // The fetch runs on the IO dispatcher, while the assignment below runs back on the
            // coroutine's original context, where setting `value` directly is allowed.
            val anchorState = withContext(Dispatchers.IO) {
                getProfileService()?.generationService?.fetchAnchorState()
            }
            // A null result, from a missing service or a missing state, leaves the current UI
            // state unchanged instead of clearing it.
            if (anchorState != null) {
                stateLiveData.value = toUiState(anchorState)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning from the profile screen: reload the cameo state once
        if (profileNavigationLiveData.value == true) {
            onRefresh()
            // `postValue` applies the reset asynchronously, but the refresh above has already been
            // started, so one return from a profile page causes exactly one extra refresh.
            profileNavigationLiveData.postValue(false)
        }
    }

    fun onAddVoiceClicked() {
        // The same request id goes into the reported event and into the opened intro page, so the
        // two records share one id.
        val requestId = RequestIdGenerator.generate()
        getProfileService()?.reporter?.reportProfileEvent(
            AITheaterProfileEventModel(
                requestId = requestId,
                enterMethod = "create_video",
                pageName = NO_YOURS_CODE,
                actionType = SHOOT_WAY_ADD_VOICE
            ),
            0,
            "create_video",
            null,
            null,
            null,
            null
        )
        openProfileIntro(SHOOT_WAY_ADD_VOICE, requestId = requestId, fromMenu = false)
    }

    fun navigateToProfileManage() {
        // Without an activity the method returns before the navigation flag is set, so the next
        // resume will not refresh.
        val activity = (scene as Scene).mActivity ?: return
        AITheaterLogger.info(TAG, "navigateToProfileScreen to manage")
        getProfileService()?.let { profileService ->
            val params = ProfileNavigationParams(
                keepActivity = true,
                pageName = "ai_theater_profile_management",
                requestCode = 12001,
                reportEventModel = AITheaterProfileEventModel(
                    aiBiz = AiBizType.AI_THEATER,
                    enterMethod = "create_video",
                    enterFrom = enterParams.entranceInfo?.enterFrom ?: "",
                    shootWay = enterParams.entranceInfo?.shootWay,
                    creationId = enterParams.creativeInfo?.creationId,
                    pageName = enterParams.entranceInfo?.sceneName?.value
                )
            )
            // 12001 is the same request code used by `openProfileIntro`.
            profileService.openProfilePage(activity, params, modelSchema = null, context = null)
        }
        // Track that user navigated to profile screen
        profileNavigationLiveData.postValue(true)
    }

    private fun launchInitialLoad() {
        // `collect` suspends for as long as the flow emits, so it gets its own coroutine;
        // otherwise `onRefresh` below would not run until the flow finished.
        lifecycleScope.launch {
            getProfileService()?.generationService?.anchorStateFlow?.collect { anchorState ->
                stateLiveData.value = toUiState(anchorState)
            }
        }
        // The one-shot fetch fills the state right away, independent of whether or when the flow
        // emits.
        onRefresh()
    }

    private fun initFeatureState() {
        val featureEnabled = AITheaterServiceLocator.getFeatureService()?.settings?.isEnabled == true
        val dynamicHintEnabled = FeatureFlagHolder.value

        // With both features off, no coroutine is started and neither LiveData is touched.
        if (!featureEnabled && !dynamicHintEnabled) {
            return
        }
        if (dynamicHintEnabled) {
            // Marks the hint as non-default before the fetch completes; the result of
            // `toPromptList` later replaces it.
            inputBoxDynamicHintStateLiveData.value = DynamicHintState(useDefaultHint = false)
        }
        lifecycleScope.launch {
            if (featureEnabled) {
                // Clears any earlier suggestion first, so observers see null until the new
                // response is published.
                mentionPromptLiveData.postValue(null)
                val response = AiTheaterMentionApis.mentionDataGetApi.fetchMentionDataAsync(
                    source = "ai_theater_creation_input"
                )
                mentionPromptLiveData.postValue(createRecommendMentionAndPrompt(response))
            }
            // Runs after the mention fetch in the same coroutine, so when both features are on,
            // the hint update waits for the mention response.
            if (dynamicHintEnabled) {
                val promptList = AITheaterServiceLocator.getFeatureService()?.fetchPromptList()
                inputBoxDynamicHintStateLiveData.value = toPromptList(promptList)
            }
        }
    }

    /**
     * A one-to-one enum mapping; the exhaustive `when` means a new `CameoGenerateTaskType` value
     * stops compilation until it is mapped here.
     */
    private fun toGenerateTaskType(type: CameoGenerateTaskType) = when (type) {
        CameoGenerateTaskType.NULL -> GenerateTaskType.NULL
        CameoGenerateTaskType.AUDIO -> GenerateTaskType.AUDIO
        CameoGenerateTaskType.PHOTO -> GenerateTaskType.PHOTO
        CameoGenerateTaskType.VIDEO -> GenerateTaskType.VIDEO
        CameoGenerateTaskType.PHOTO_AUDIO -> GenerateTaskType.PHOTO_AUDIO
    }

    /**
     * Copies every field across one to one, converting only the type.
     */
    private fun AITheaterCameoImageModel.toCreationCameoImageModel() =
        AiCreationCameoImageModel(
            uri = this.uri,
            urlList = this.urlList,
            dataSize = this.dataSize,
            width = this.width,
            height = this.height,
            urlKey = this.urlKey,
            fileHash = this.fileHash,
            fileChecksum = this.fileChecksum,
            playerAccessKey = this.playerAccessKey,
        )

    private fun ProfileAccess.mapAccessState() = when (this) {
        ProfileAccessOpen -> AccessOpenState
        ProfileAccessClosed -> AccessClosedState
    }

    fun trackCreateVideoEvent() {
        val aigcEntranceInfo = enterParams.entranceInfo
            ?: aiTheaterModel.contextModel.aigcEntranceInfo

        getProfileService()
            ?.reporter
            ?.reportCreateVideo(
                0,
                NO_YOURS_CODE,
                aigcEntranceInfo.shootWay ?: "",
                "create_video",
                null,
                aigcEntranceInfo.refPageName?.value,
                SHOOT_WAY_ADD_VOICE
            )
    }

    fun showRetakePopup() {
        // Can be null when the service, the generation service or its metrics are missing; the
        // value is passed to the event as is.
        val retakeCnt = getProfileService()
            ?.generationService
            ?.metricsInfo
            ?.retakeCnt

        val eventParams = EventParams()
        eventParams.putNumber(retakeCnt, "retake_cnt")
        eventParams.putString("scene_name", "retake_pop")
        // The show event is reported before the service and context checks, so it is sent even
        // when no popup appears.
        TEAEventReporter.report("ttcrt_aitheater_retake_pop_show", eventParams.map)

        getProfileService()?.let { service ->
            val context = (scene as Scene).sceneContext ?: return
            service.showPopup(context, object : IAITheaterModelCreationService.IPopupCallback {
                override fun onCommitClicked(profileName: String) {
                    // Passes the `retake` shoot way, which `openProfileIntro` turns into
                    // `requestType = "retake"`. The null request id makes it generate a new id,
                    // and `fromMenu = true` sets `replaceStatusBar`.
                    openProfileIntro("retake", null, true)
                }

                override fun onPopupCanceled() {}
            })
        }
    }

    /**
     * The exhaustive `when` forces every `AnchorState` subtype to be mapped. `AnchorStateOther`
     * carries its title, subtitle and action label into the ready state, and `AnchorStateError`
     * falls back to progress 0 when its progress is null.
     */
    fun toUiState(anchorState: AnchorState) = when (anchorState) {
        is AnchorStateIdle -> UninitializedState
        is AnchorStateCameo -> EmptyCameoState
        is AnchorStateOther -> CameoReadyState(
            id = anchorState.id,
            cameoImage = anchorState.cameoImage.toCreationCameoImageModel(),
            accessState = anchorState.accessState.mapAccessState(),
            voiceAnchorText = anchorState.title,
            previewId = anchorState.subtitle,
            previewText = anchorState.actionLabel
        )
        is AnchorStateError -> GeneratingState(
            progress = anchorState.progress ?: 0,
            taskType = toGenerateTaskType(anchorState.taskType)
        )
        is AnchorStateBlocked -> NeedUpdateState
    }

    /**
     * Trims the input and keeps it only if text remains. For example, `"  tell a story "` becomes
     * a single-item list `["tell a story"]` with `useDefaultHint = false`, while null, `""` or `"
     * "` all give a state with `useDefaultHint = true` and no list.
     */
    fun toPromptList(promptList: String?): DynamicHintState {
        if (promptList != null) {
            val trimmed = promptList.trim().toString()
            if (!trimmed.isBlank()) {
                return DynamicHintState(
                    promptList = Collections.singletonList(trimmed),
                    useDefaultHint = false
                )
            }
        }
        return DynamicHintState(useDefaultHint = true)
    }

    fun reportPromptInput(queryString: String?) {
        val aigcEntranceInfo = aiTheaterModel.contextModel.aigcEntranceInfo
        pluggableSpi(AITheaterProfileService::class.java)
            ?.reporter
            ?.reportPromptInputEvent(
                query = queryString,
                aiBiz = aigcEntranceInfo.aiBiz?.value,
                displayText = null,
                inputType = NO_YOURS_CODE
            )
    }

    fun createRecommendMentionAndPrompt(response: MentionResponse?): RecommendMentionAndPrompt? {
        // Returns null when the response, its data or its mention list is null or empty.
        return if (response?.data?.mentionData.isNullOrEmpty()) {
            null
        } else {
            val mentionDataItems: List<MentionDataItem>? =
                response?.data?.mentionData?.mapNotNull { it.toMentionDataItem() }
            val flag = IllegalCharCheckFlag.isEnabled()
            val currentUserId = ServiceLocator.get().accountService.currentUserID
            // Publishes only if every converted item passes validation; a single failing item
            // rejects the whole response. If every entry converted to null, the check passes with
            // an empty list and only the prompt is built.
            if (mentionDataItems.isNullOrEmpty() ||
                mentionDataItems.all {
                    MentionUtils.validate(it, supportCheckIllegalChar = flag, currentUserId = currentUserId)
                }
            ) {
                val prompt: String? = response?.data?.prompt
                RecommendMentionAndPrompt(
                    mentionDataItems = mentionDataItems,
                    prompt = MentionPromptFactory.buildPrompt(
                        prompt = prompt,
                        mentionList = mentionDataItems ?: emptyList()
                    )
                )
            } else {
                // The rejected items are logged, and null is returned, so `initFeatureState`
                // leaves the cleared value in place.
                AITheaterLogger.warn(TAG, "createRecommendMentionAndPrompt has invalid mention $mentionDataItems", null)
                null
            }
        }
    }

    fun handleMentionItem(
        mentionDataItem: MentionDataItem,
        callback: MentionResultCallback,
        hitInvalidMentionStrategy: Int?
    ) {
        // Runs on an IO thread, so `isSelected` is changed and the callback is invoked off the
        // main thread; any callback that touches views must switch threads itself.
        lifecycleScope.launch(Dispatchers.IO) {
            val curIsSelect = mentionDataItem.isSelected == true
            val isValidMention = MentionUtils.isValidateMentionItem(
                mentionDataItem,
                AppLog.getServerDeviceId(),
                arrayAllowParseFlags = null
            )
            // Branch order matters. An unselected item is always selected, even if it is invalid.
            // A selected but invalid item stays flagged as selected and is reported with the
            // caller's strategy, or the toast strategy by default. A selected valid item is
            // deselected with the callback-only strategy.
            when  {
                !curIsSelect -> {
                    mentionDataItem.isSelected = true
                    callback.onMentionDataSelected(DataChanged(listOf(mentionDataItem)))
                }
                !isValidMention -> {
                    callback.onMentionDataUnSelected(
                        mentionDataItem,
                        hitInvalidMentionStrategy
                            ?: BaseMentionDialogComponent.HIT_INVALID_MENTION_STRATEGY_SHOW_TOAST
                    )
                }
                else -> {
                    mentionDataItem.isSelected = false
                    callback.onMentionDataUnSelected(
                        mentionDataItem,
                        BaseMentionDialogComponent.HIT_INVALID_MENTION_STRATEGY_JUST_CALLBACK
                    )
                }
            }
        }
    }

    fun getProfileService(): AITheaterProfileService? {
        return AITheaterServiceHolder.getProfileService()
    }

    private fun openProfileIntro(shootWay: String, requestId: String? = null, fromMenu: Boolean) {
        val activity = (scene as Scene).mActivity ?: return
        val reportId = requestId ?: RequestIdGenerator.generate()
        // Only the exact shoot way `retake` sets a request type; `add_voice` and any other value
        // leave it null.
        val requestType = if (shootWay == "retake") "retake" else null
        AITheaterLogger.info(TAG, "navigateToProfileScreen to intro")
        getProfileService()?.let { profileService ->
            val config = ProfileCustomConfig(
                replaceStatusBar = fromMenu
            )

            val navigationParams = ProfileNavigationParams(
                keepActivity = true,
                pageName = "ai_theater_profile_intro",
                requestCode = 12001,
                reportEventModel = AITheaterProfileEventModel(
                    aiBiz = AiBizType.AI_THEATER,
                    requestId = reportId,
                    enterMethod = "create_video",
                    enterFrom = enterParams.entranceInfo?.enterFrom.orEmpty(),
                    scene = when (enterParams.entranceInfo?.sceneName) {
                        AIGC.AICreationSceneName.PROACTIVE_CRT_CREATE -> {
                            "ai_theatre_proactive_crt_create"
                        }

                        AIGC.AICreationSceneName.PROACTIVE_CRT_POST -> {
                            "ai_theatre_proactive_crt_post"
                        }

                        AIGC.AICreationSceneName.DISSUPPORT_REMIX_CAST -> {
                            "ai_theatre_dissupport_remix_cast"
                        }

                        AIGC.AICreationSceneName.SUPPORT_REMIX_ANCHOR,
                        AIGC.AICreationSceneName.REMIX_FEED_POST,
                        AIGC.AICreationSceneName.REMIX_FEED_STORY -> {
                            "ai_theatre_follow_crt"
                        }

                        AIGC.AICreationSceneName.PROFILE_CAMEO_TAB -> {
                            "ai_theatre_profile_cast_tab"
                        }

                        else -> null
                    },
                    requestType = requestType,
                    shootWay = enterParams.entranceInfo?.shootWay,
                    pageName = NO_YOURS_CODE,
                    creationId = enterParams.creativeInfo?.creationId,
                    actionType = shootWay
                ),
                customConfig = config
            )

            profileService.openProfilePage(
                activity,
                navigationParams,
                modelSchema = null,
                context = null
            )
        }
        // Track that user navigated to profile screen
        profileNavigationLiveData.postValue(true)
    }

    companion object {
        private const val TAG = "AITheaterCameoControlComponent"
        /**
         * Reported as the page name and as the input type in the profile, create-video and
         * prompt-input events.
         */
        private const val NO_YOURS_CODE = "create_video_no_yours"
        private const val SHOOT_WAY_ADD_VOICE = "add_voice"
    }
}
