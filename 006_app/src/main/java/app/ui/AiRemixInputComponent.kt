/*
 * Runs the chat page's composer inside a scene: once the scene is created it builds a creative
 * input controller from voice-input and mention settings, styles it, and attaches LiveData, Rx and
 * coroutine observers to it. Settings and services come from getters that either read a Kotlin
 * lazy delegate or cache on first call, depending on lazyMode, which is fixed at construction.
 * Mention lists are marked for users invited in the last 24 hours (timestamps stored per uid) and
 * for the user's own cameo while it is generating. Mention taps go to a toast, cameo creation, an
 * invite coroutine or an insertion, in that order of checks. Selected media become image blocks
 * carrying cached face-detection results, and content changes toggle the send button, the @ button
 * and the panel.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.LruCache
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.scene.Scene
import com.ss.android.ugc.airemix.api.IAIRemixService
import com.ss.android.ugc.airemix.api.experiment.AIRemixVoiceInputOptions
import com.ss.android.ugc.airemix.impl.chatpage.conversation.api.AIRemixConversationIdApi
import com.ss.android.ugc.aweme.aikit.api.create.MentionService
import com.ss.android.ugc.aweme.aiuikit.api.pages.creation.input.AiCreationCameoImageModel
import com.ss.android.ugc.aweme.creative.model.common.InputBlock
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.theater.common.AITheaterCameoImageModel
import com.ss.android.ugc.aweme.theater.common.AITheaterProfileEventModel
import com.ss.android.ugc.aweme.theater.common.CameoGenerateTaskType
import com.ss.android.ugc.aweme.theater.service.AITheaterProfileService
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService
import java.io.File
import java.util.Collections
import java.util.LinkedHashSet
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AiRemixInputComponent(
    sceneHost: SceneHost,
    diContainer: DiContainer
) : BaseScene<AIRemixChatPageView>(sceneHost, diContainer), AIRemixChatPageView {

    companion object {
        /**
         * Window during which a stored invite timestamp suppresses a new invite: 24 hours, or
         * 86,400,000 ms.
         */
        private val recentInviteWindowMillis = TimeUnit.HOURS.toMillis(24)

        /**
         * Builds the per-uid storage key shared by wasRecentlyInvited (read) and
         * persistInviteTimestamps (write), so both sides must use this helper for the keys to
         * match.
         */
        private fun buildLastSentKey(uid: String): String {
            return StringBuilderUtils.toStringAndRecycle(
                StringBuilderUtils.obtain()
                    .append("invite_create_cameo_last_sent_")
                    .append(uid)
            )
        }
    }

    // A negative mode reads the settings through lazy delegates; otherwise they are cached on first use.
    private var lazyMode: Int = LazyFieldConfig.mode

    /**
     * The same object is returned by getApiComponent and asApiComponent, so callers always receive
     * this component through its page-view interface.
     */
    private val apiComponent: AIRemixChatPageView = this

    /**
     * Used only when lazyMode is negative. Otherwise it is null, and the nullable cache field
     * below serves instead; the getters dereference it with !!, so lazyMode must not change after
     * construction.
     */
    private val eventTrackerLazy: Lazy<EventTracker?>? =
        if (lazyMode < 0) lazy(EventTrackerInitializer()) else null
    /**
     * A null result from the service lookup is not remembered, so getEventTracker repeats the
     * lookup on every call until one succeeds.
     */
    private var cachedEventTracker: EventTracker? = null

    private val conversationIdApi by diContainer.provideDelegate<AIRemixConversationIdApi?>()

    private val voiceInputEnabledLazy: Lazy<Boolean>? =
        if (lazyMode < 0) lazy(VoiceInputInitializer()) else null
    private var cachedVoiceInputEnabled: Boolean? = null
    private val mentionPanelEnabledLazy: Lazy<Boolean>? =
        if (lazyMode < 0) lazy(MentionPanelInitializer()) else null
    private var cachedMentionPanelEnabled: Boolean? = null
    private val maxImageCountLazy: Lazy<Int>? =
        if (lazyMode < 0) lazy(MaxImageCountInitializer()) else null
    private var cachedMaxImageCount: Int? = null
    private val maxMentionCountLazy: Lazy<Int>? =
        if (lazyMode < 0) lazy(MaxMentionCountInitializer()) else null
    private var cachedMaxMentionCount: Int? = null
    private val maxCharCountLazy: Lazy<Int>? =
        if (lazyMode < 0) lazy(MaxCharCountInitializer()) else null
    private var cachedMaxCharCount: Int? = null

    private val mentionService: MentionService = MentionServiceProvider.provideService()

    private val disposables = DisposableBag()
    /**
     * Uids picked for invitation in this session and not yet sent; insertion-ordered, and
     * duplicates collapse to one entry. persistInviteTimestamps removes them as they are stored.
     */
    private val invitedUids = LinkedHashSet<String>()

    private val messageContainerApi by diContainer.provideDelegate<AIRemixMessageContainerApi?>()
    val stayTimeMobApi: AIRemixStayTimeMobApi by diContainer.provide()

    private val profileServiceLazy: Lazy<AITheaterProfileService?>? =
        if (lazyMode < 0) lazy(ProfileServiceInitializer()) else null
    private var cachedProfileService: AITheaterProfileService? = null
    private val toolsPluginServiceLazy: Lazy<CreativeToolsPluginService?>? =
        if (lazyMode < 0) lazy(ToolsPluginInitializer()) else null
    private var cachedToolsPluginService: CreativeToolsPluginService? = null

    private var sceneContext: Context? = null
    private var rootView: View? = null
    private var inputBox: CreativeInputController? = null
    var cardView: InputCardView? = null
    var photoChooser: MediaSelectionView? = null

    /**
     * Set by openCameoCreation so that the next onResume relaunches the state collector once,
     * picking up a cameo created on the profile page.
     */
    private var pendingRefresh = false

    var cameoState: CameoState? = null
    var playbackToggleListener: PlaybackToggleListener? = null
    var isStateReady = false

    override fun getLayoutId(): Int = R.layout.amr_chat_input

    /**
     * Builds and attaches the input box before any observer is registered, because observeInputBox
     * and collectInputBoxUpdates return early while inputBox is null.
     */
    override fun onComponentCreated(sceneHost: SceneHost) {
        // The host is assumed to be a Scene; any other host type throws ClassCastException here.
        sceneContext = (sceneHost as Scene).getSceneContext()
        rootView = (sceneHost as Scene).mView

        val box = createInputBox(sceneHost, R.id.amr_input)
        inputBox = box
        box.setMentionPanelEnabled(isMentionPanelEnabled())
        registerComponentCallback(
            "AIRemixInputComponent",
            SceneCreatedCallback(this)
        )
        val readyHandler = SceneReadyCallback(sceneHost, this)
        registerComponentHandler("AIRemixInputComponent", readyHandler)

        observeInputBox()
        collectTaskUpdates()
        collectInputBoxUpdates()
        applyInputBoxStyle(sceneHost)
    }

    /**
     * Resolves voice-input options through three fallbacks: the settings JSON, then the default
     * JSON, then a hand-built object. Each parse failure yields null, so some options object is
     * always reached. The controller is then configured and attached to containerId.
     */
    private fun createInputBox(sceneHost: SceneHost, containerId: Int): CreativeInputController {
        val builder = CreativeInputControllerImpl()

        val defaultVoiceInputJson = "{\"language_identifier\":\"en-US,zh-CN\",\"app_id\":\"YOUR_ASR_APP_ID\",\"cluster\":\"vs_tt_tako_all_in_one\",\"asr_service_address\":\"wss://speech.example\",\"asr_service_uri\":\"/api/v1/sauc\",\"connection_timeout_interval\":3000,\"receiving_timeout_interval\":3000,\"max_speech_duration_limit\":60000}"
        // An empty settings value is swapped for the default JSON inside the first parse, so a
        // blank setting behaves like a missing one.
        val settingsService = SettingsManager.LJI("ai_remix_voice_input_config", defaultVoiceInputJson)
        val options = try {
            GsonHolder.gson.fromJson(settingsService.ifEmpty { defaultVoiceInputJson }, AIRemixVoiceInputOptions::class.java)
        } catch (error: Throwable) {
            null
        } ?: try {
            GsonHolder.gson.fromJson(defaultVoiceInputJson, AIRemixVoiceInputOptions::class.java)
        } catch (error: Throwable) {
            null
        } ?: AIRemixVoiceInputOptions(
            languageIdentifier = "en-US,zh-CN",
            appId = "YOUR_ASR_APP_ID",
            cluster = "vs_tt_tako_all_in_one",
            asrServiceAddress = "wss://speech.example",
            asrServiceUri = "/api/v1/sauc",
            connectionTimeoutIntervalMs = 3000,
            receivingTimeoutIntervalMs = 3000,
            maxSpeechDurationLimitMs = 60000
        )

        val configBlock = InputBoxConfig().apply {
            autoShowSoftInput(false)
            useVoiceInputBox(true)
            voiceBoxConfig(VoiceBoxConfig().apply {
                asrAppId(options.appId)
                asrCluster(options.cluster)
                asrAddress(options.asrServiceAddress)
                asrUri(options.asrServiceUri)
                asrLanguage(options.languageIdentifier)
                asrConnectionTimeoutIntervalMs(options.connectionTimeoutIntervalMs)
                asrReceivingTimeoutIntervalMs(options.receivingTimeoutIntervalMs)
                asrMaxSpeechDurationLimitMs(options.maxSpeechDurationLimitMs)
                eventHandler(createVoiceEventHandler())
            })
            enableDynamicInputBoxHeight(true)
            enableMentionPanelBlur(false)
            enableMyselfRefreshInSearchState(true)

            // The mention limit is also shown in the mention panel title below, so both read
            // getMaxMentionCount and stay consistent (default 2).
            mentionLimit(getMaxMentionCount())
            maxInputCharCount(getMaxCharCount())

            circleLoadingViewConfig(CircleLoadingViewConfig(
                R.color.amr_loading_style_1,
                R.color.amr_loading_style_2,
                R.color.amr_loading_style_3,
                R.color.amr_loading_style_3
            ))

            mentionPanelSearchHandler(MentionPanelSearchHandler(this@AiRemixInputComponent))

            inputBoxEventHandler(InputBoxEventHandler(this@AiRemixInputComponent))

            uiTextConfig(
                UiTextConfig(
                    mentionTitle = StringResolver.getStringFormat(R.string.amr_mention_title, getMaxMentionCount()),
                    mentionNotificationTexts = Collections.singletonList(StringResolver.getString(R.string.amr_mention_inactive_tips)),
                    emptyHintWithVoiceInput = StringResolver.getString(R.string.amr_input_box_hint_combine),
                    emptyHint = StringResolver.getString(R.string.amr_input_box_audio),
                    mentionSearchHint = StringResolver.getString(R.string.amr_mention_search_text_hint),
                    mentionLoadFailedText = StringResolver.getString(R.string.amr_mention_load_failure_text),
                    mentionLoadFailedRetryText = StringResolver.getString(R.string.amr_mention_load_failure_retry),
                    mentionRecentPartText = StringResolver.getString(R.string.amr_mention_search_text)
                )
            )

            inputBoxBackgroundDrawableCreator(BoxBackgroundCreator(this@AiRemixInputComponent))
        }

        // The config must be assigned before attach so the controller is set up with it.
        return builder.apply {
            config = configBlock
            attach(sceneHost, containerId)
        }
    }

    private fun createVoiceEventHandler(): VoiceEventListener {
        return ComponentVisibilityListener(this)
    }

    /**
     * Returns silently when the box view is absent or its params are not constraint-layout params.
     * Otherwise it fixes the width to match the parent and the height to 100 dp, then layers a
     * rounded, stroked white background with the accent send-icon background.
     */
    private fun applyInputBoxStyle(sceneHost: SceneHost) {
        val inputBoxView = (sceneHost as Scene).findViewById<View?>(R.id.amr_input_box) ?: return
        val params = inputBoxView.getLayoutParams() as? ConstraintLayoutParams ?: return
        (params as ViewGroup.MarginLayoutParams).apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = DimenUtils.toPx(DpConverter.toDp(100))
            ViewUtils.applyLayoutParams(inputBoxView, params)
        }
        val borderDrawable = GradientDrawableBuilder().apply {
            cornerRadius = DpConverter.toDp(26)
            colorRes = R.color.amr_white
            strokeColorRes = R.color.iacc_secondary_btn_bg
            strokeWidth = DimenUtils.toPx(DpConverter.toDp(0.5))
        }.build(inputBoxView.getContext())
        val sendIcon = BackgroundBuilder().apply {
            radius = DpConverter.toDp(26)
            padding = DpConverter.toDp(6)
            size = DpConverter.toDp(24)
            colorAttr = ColorResolver.resolveColor(R.color.iacc_accent, inputBoxView.getContext())
        }.build(inputBoxView.getContext())
        inputBoxView.setBackground(RtlUtils.setBackground(borderDrawable, sendIcon))
    }

    override fun isInputActive(): Boolean {
        // False while the input box or its session is missing, so this is safe to call before
        // creation.
        return inputBox?.getSession()?.isActive() == true
    }

    override fun getApiComponent(): ApiComponent = apiComponent

    private fun observeInputBox() {
        val box = inputBox ?: return
        // Draft, progress and submit updates go to observers tied to this component's lifecycle.
        // Progress and submit streams are optional on the controller and are skipped when null.
        box.draftLiveData.observe(this, InputEventObserver(this, box))

        box.progressLiveData?.observe(this, ConversationObserver(this, box))

        box.submitLiveData?.observe(this, MessageStateObserver(this))

        val textFlow = box.textFlow
        if (textFlow != null) {
            // Typing is collapsed to one emission per 200 ms pause and handled on the IO
            // scheduler. The subscription is kept in disposables so onDestroy can end it.
            val debounced = textFlow
                .debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(IoScheduler.io())
                .subscribe(InputSubmitConsumer(this))
            disposables.add(debounced)
        }

        IMServiceHolder.service()
            .getUnreadData()
            .observe(this, ChatListObserver(this))

        IMServiceHolder.service()
            .getPresenceData()
            .observe(this, ConversationStateObserver(this))

        box.setOnFocusChange(FocusChangeHandler(this))
        box.setOnTopicSelected(TopicSelectHandler(this))
        box.onBeforeSend(BeforeSendHandler(this))

        box.listRefreshLiveData.observe(this, ListRefreshObserver(this))
        box.errorLiveData.observe(this, PermissionStateObserver(this))
        box.titleLiveData.observe(this, ViewRefreshObserver(this))
        box.focusLiveData.observe(this, PromptObserver(this))
    }

    private fun collectTaskUpdates() {
        lifecycleScope.launch(block = TaskUpdateAction(this))
    }

    /**
     * Launches the input-box collector and the state collector only when the box exists.
     */
    private fun collectInputBoxUpdates() {
        val box = inputBox ?: return

        lifecycleScope.launch(block = InputBoxUpdateAction(this, box))

        launchStateCollector()
    }

    /**
     * Requires photoChooser to have been set; otherwise this throws rather than returning an empty
     * LiveData.
     */
    override fun getSelectedMedia(): LiveData<List<MediaModel>> {
        val chooser = photoChooser
        return chooser?.getSelectedMedia() ?: throw IllegalStateException("choosePhotoApi is null")
    }

    override fun getPageState(): LiveData<ChatPageState> {
        val chooser = photoChooser
        return chooser?.getPageState() ?: throw IllegalStateException("choosePhotoApi is null")
    }

    override fun clearSelection() {
        inputBox?.setSelectedItem(null)
    }

    override fun getSourceId(): String? {
        return cardView?.getSourceId()
    }

    override fun getConfig(): CreativeInputController {
        // Throws if called before onComponentCreated has built the input box.
        return inputBox ?: throw IllegalArgumentException("Required value was null.")
    }

    /**
     * Callbacks and views are released before the base teardown, and the Rx subscriptions are
     * disposed last.
     */
    override fun onDestroy() {
        messageContainerApi?.setCallback(null)
        playbackToggleListener = null
        cardView = null
        super.onDestroy()
        disposables.dispose()
    }

    override fun onResume() {
        super.onResume()
        // Clears the flag after relaunching, so a single cameo-creation round trip refreshes state
        // exactly once.
        if (pendingRefresh) {
            launchStateCollector()
            pendingRefresh = false
        }
    }

    /**
     * Face detection is prefetched first when the gate allows it, so applySelectedMedia can find
     * cached results for the media it later receives.
     */
    fun observeMediaSelection() {
        if (FaceDetectionGate.isFaceDetectionEnabled()) {
            AiRemixFaceDetector.scope.launch(block = AIRemixFaceDetectorPrefetchAction())
        }
        val chooser = photoChooser
        chooser?.getSelectedMedia()?.observe(this, MediaListObserver(this))
    }

    /**
     * Copies every field one for one from the theater cameo image model into the creation input
     * model.
     */
    private fun toCameoImageModel(model: AITheaterCameoImageModel): AiCreationCameoImageModel {
        return AiCreationCameoImageModel(
            uri = model.getUri(),
            urlList = model.getUrlList(),
            dataSize = model.getDataSize(),
            width = model.getWidth(),
            height = model.getHeight(),
            urlKey = model.getUrlKey(),
            fileHash = model.getFileHash(),
            fileChecksum = model.getFileChecksum(),
            playerAccessKey = model.getPlayerAccessKey()
        )
    }

    /**
     * Each getter below follows the same two-path pattern: the lazy delegate when lazyMode < 0,
     * otherwise a nullable cache filled on first call. Values that are non-null are therefore read
     * from settings or services at most once.
     */
    private fun getEventTracker(): EventTracker? {
        if (lazyMode < 0) {
            return eventTrackerLazy!!.value
        }
        var tracker = cachedEventTracker
        if (tracker == null) {
            tracker = pluggableSpi(IAIRemixService::class.java)?.getEventTracker()
            cachedEventTracker = tracker
        }
        return tracker
    }

    private fun isMentionPanelEnabled(): Boolean {
        if (lazyMode < 0) {
            return mentionPanelEnabledLazy!!.value
        }
        var enabled = cachedMentionPanelEnabled
        if (enabled == null) {
            enabled = ExperimentSettings.settings()
                .getBoolean(31744, "ai_remix_mention_panel_enabled", true, true)
            cachedMentionPanelEnabled = enabled
        }
        return enabled
    }

    private fun isVoiceInputEnabled(): Boolean {
        if (lazyMode < 0) {
            return voiceInputEnabledLazy!!.value
        }
        var enabled = cachedVoiceInputEnabled
        if (enabled == null) {
            enabled = ExperimentSettings.settings()
                .getBoolean(31744, "ai_remix_enable_voice_input", true, true)
            cachedVoiceInputEnabled = enabled
        }
        return enabled
    }

    /**
     * Defaults to 9 images when the experiment setting does not supply a value.
     */
    fun getMaxImageCount(): Int {
        if (lazyMode < 0) {
            return maxImageCountLazy!!.value
        }
        var count = cachedMaxImageCount
        if (count == null) {
            count = ExperimentSettings.settings()
                .getInt(31744, 9, "ai_remix_input_box_max_image_count", true)
            cachedMaxImageCount = count
        }
        return count
    }

    private fun getMaxMentionCount(): Int {
        if (lazyMode < 0) {
            return maxMentionCountLazy!!.value
        }
        var count = cachedMaxMentionCount
        if (count == null) {
            count = ExperimentSettings.settings()
                .getInt(31744, 2, "ai_remix_input_box_max_mention_count", true)
            cachedMaxMentionCount = count
        }
        return count
    }

    /**
     * Defaults to 500 characters; countInputLength and getRemainingImageCount measure against this
     * limit.
     */
    private fun getMaxCharCount(): Int {
        if (lazyMode < 0) {
            return maxCharCountLazy!!.value
        }
        var count = cachedMaxCharCount
        if (count == null) {
            count = ExperimentSettings.settings()
                .getInt(31744, 500, "ai_remix_input_box_max_char_count", true)
            cachedMaxCharCount = count
        }
        return count
    }

    fun getProfileService(): AITheaterProfileService? {
        if (lazyMode < 0) {
            return profileServiceLazy!!.value
        }
        var service = cachedProfileService
        if (service == null) {
            service = AITheaterProfileService.get()
            cachedProfileService = service
        }
        return service
    }

    private fun getToolsPluginService(): CreativeToolsPluginService? {
        if (lazyMode < 0) {
            return toolsPluginServiceLazy!!.value
        }
        var service = cachedToolsPluginService
        if (service == null) {
            service = pluggableSpi(CreativeToolsPluginService::class.java)
            cachedToolsPluginService = service
        }
        return service
    }

    /**
     * Converts the characters left into how many more images fit, since each image costs 7.
     * Example: limit 500 and used 100 gives 400 / 7 = 57. An input already over the limit gives 0.
     */
    fun getRemainingImageCount(): Int {
        val remaining = getMaxCharCount() - countInputLength()
        return if (remaining < 0) 0 else remaining / 7
    }

    // Images count as 7 characters, mentions as their name length plus one.
    private fun countInputLength(): Int {
        val blocks: List<InputBlock> = inputBox?.getInputBlocks() ?: emptyList()
        var total = 0
        for (block in blocks) {
            when (block.type) {
                "text" -> total += (block.content ?: "").length
                "mention" -> {
                    val name = block.userItem?.name ?: ""
                    total += name.length + 1
                }
                "image" -> total += 7
            }
        }
        return total
    }

    /**
     * Counts only blocks typed "image"; an absent input box counts as 0.
     */
    fun countImageBlocks(): Int {
        val blocks: List<InputBlock> = inputBox?.getInputBlocks() ?: emptyList()
        var total = 0
        for (block in blocks) {
            if (block.type == "image") {
                total++
            }
        }
        return total
    }

    /**
     * Invite marking runs first, then self marking, and each returns a new list with copies of the
     * changed items only.
     */
    fun processMentionList(list: List<MentionDataItem>): List<MentionDataItem> {
        return markSelfMention(markInvitedMentions(list))
    }

    /**
     * Only invite candidates not already flagged are checked against stored timestamps, so a list
     * with no such items comes back with the same items.
     */
    private fun markInvitedMentions(list: List<MentionDataItem>): List<MentionDataItem> {
        return list.map { item ->
            if (item.isInviteCandidate() && item.invited != true && wasRecentlyInvited(item)) {
                item.copy(invited = true)
            } else {
                item
            }
        }
    }

    /**
     * Acts only while the cameo state is GeneratingState. Eligible items with no cameo id are
     * relabelled "MySelf" and carry the current progress, which lets onMentionSelected block them
     * with the generating toast.
     */
    private fun markSelfMention(list: List<MentionDataItem>): List<MentionDataItem> {
        val state = cameoState
        if (state !is GeneratingState) {
            return list
        }
        val progress = state.progress
        return list.map { item ->
            if (item.isEligibleForSelf() && item.cameoId == null && !item.isMyselfGenerating()) {
                item.copy(relationType = "MySelf", cameoProgress = progress)
            } else {
                item
            }
        }
    }

    /**
     * Example: a timestamp stored 23 hours ago returns true and one stored 25 hours ago returns
     * false. A missing key reads as 0 and a blank or null uid is skipped, and both return false.
     */
    private fun wasRecentlyInvited(item: MentionDataItem): Boolean {
        val uid = item.uid
        if (uid != null && uid.isNotBlank()) {
            val lastSent = InviteRecordStore.storage().getLong(buildLastSentKey(uid), 0L)
            if (lastSent > 0L && System.currentTimeMillis() - lastSent < recentInviteWindowMillis) {
                return true
            }
        }
        return false
    }

    /**
     * Only queues the uid; nothing is stored until persistInviteTimestamps sees the same uid in a
     * sent list.
     */
    fun recordInvitedUid(item: MentionDataItem) {
        val uid = item.uid
        if (uid != null && uid.isNotBlank()) {
            invitedUids.add(uid)
        }
    }

    /**
     * Stores the current time only for uids that appear in the list and were queued by
     * recordInvitedUid, removing them from the queue so each queued uid is stored at most once.
     * Example: queue {a, b} and list [a, c] store a only and leave {b} queued.
     */
    fun persistInviteTimestamps(list: List<MentionDataItem>) {
        val now = System.currentTimeMillis()
        val uids = ArrayList<String>()
        for (item in list) {
            val uid = item.uid
            if (uid != null && uid.isNotBlank()) {
                uids.add(uid)
            }
        }
        val sentUids = ArrayList<String>()
        for (uid in uids) {
            if (invitedUids.remove(uid)) {
                sentUids.add(uid)
            }
        }
        for (uid in sentUids) {
            InviteRecordStore.storage().storeLong(buildLastSentKey(uid), now)
        }
    }

    /**
     * Whitespace-only text does not count as content, but any mention or image block does.
     */
    private fun hasUserContent(): Boolean {
        val blocks: List<InputBlock> = inputBox?.getInputBlocks() ?: emptyList()
        if (blocks.isEmpty()) {
            return false
        }
        return blocks.any { block ->
            when (block.type) {
                "text" -> !block.content.isNullOrBlank()
                "mention" -> true
                "image" -> true
                else -> false
            }
        }
    }

    /**
     * With voice input on, send and @ follow content and the panel shows only while the box is
     * empty. With voice input off, @ is always enabled and the panel stays hidden.
     */
    fun updateInputBoxState() {
        val hasContent = hasUserContent()
        if (isVoiceInputEnabled()) {
            inputBox?.setSendEnabled(hasContent)
            inputBox?.setAtEnabled(hasContent)
            inputBox?.setPanelVisible(!hasContent)
        } else {
            inputBox?.setSendEnabled(hasContent)
            inputBox?.setAtEnabled(true)
            inputBox?.setPanelVisible(false)
        }
    }

    /**
     * Media with no file path yield null and are dropped by applySelectedMedia. The face flag is
     * left for the caller to fill.
     */
    fun toPhotoItem(model: MediaModel): InputImageItem? {
        val path = model.getFilePath() ?: return null
        return InputImageItem(
            normalizeLocalPath(path),
            model.width,
            model.height,
            model.fileSize,
            null,
            model.mediaSource
        )
    }

    /**
     * Looks up face results under the key "id:modify", so an edited file misses an earlier result.
     * Media with no cached result get hasFace false, and nothing is sent to the input box when no
     * item has a usable path.
     */
    fun applySelectedMedia(list: List<MediaModel>) {
        val faceResults = ArrayList<Pair<MediaModel, Boolean>>()
        for (model in list) {
            val cache: LruCache<String, Boolean> = AiRemixFaceDetector.resultCache
            val hasFace = cache.get("${model.id}:${model.modify}")
            if (hasFace != null) {
                faceResults.add(Pair(model, hasFace))
            }
        }
        val faceMap = faceResults.toMap()
        val items = ArrayList<InputImageItem>()
        for (model in list) {
            val item = toPhotoItem(model) ?: continue
            items.add(item.copy(hasFace = faceMap[model] ?: false))
        }
        if (items.isEmpty()) {
            return
        }
        inputBox?.addImages(items)
    }

    /**
     * A content URI is replaced only when it resolves to a non-blank path of an existing file; any
     * parse or resolve failure keeps the original string.
     */
    private fun normalizeLocalPath(path: String): String {
        if (!MediaPathResolver.isContentUri(path)) {
            return path
        }
        val uri: Uri? = runCatching { UriProtector.parse(path) }.getOrNull()
        val resolved = UriPathResolver.resolve(AppGlobals.context, uri)
        if (resolved != null && resolved.isNotBlank() && File(resolved).exists()) {
            return resolved
        }
        return path
    }

    fun createInputBoxBackground(): Drawable? {
        val context = sceneContext ?: return null
        val radius = DpConverter.toDp(26)
        val strokeWidth = DimenUtils.toPx(DpConverter.toDp(1))
        // An unresolved color falls back to 0, so the stroke becomes black with the same low
        // alpha.
        val strokeColor = ColorResolver.resolveColor(R.color.iacc_secondary_btn_bg, context) ?: 0
        // Keeps the resolved color's RGB but sets alpha to 12 of 255, giving a faint outline
        // around a transparent fill.
        val argb = Color.argb(12, Color.red(strokeColor), Color.green(strokeColor), Color.blue(strokeColor))
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.cornerRadius = radius
        drawable.setColor(0)
        drawable.setStroke(strokeWidth, argb)
        return drawable
    }

    private fun launchStateCollector() {
        lifecycleScope.launch(block = StateCollectorAction(this))
    }

    /**
     * The checks run in a fixed order: a self cameo still generating, then cameo creation, then
     * invites, then general selectability. An invite candidate never reaches the selectability
     * check, and only an item passing all of them is inserted after the keyboard is hidden.
     */
    fun onMentionSelected(box: CreativeInputController, selection: MentionSelection) {
        val item = selection.item
        if (item.isMyselfGenerating()) {
            showToast(StringResolver.getString(R.string.amr_cameo_generating_tips))
            return
        }
        if (item.shouldCreateCameo()) {
            val creationId = CameoCreationIdGenerator.generate()
            reportEditProfileEntranceClick(creationId)
            openCameoCreation(creationId)
            return
        }
        if (item.isInviteCandidate()) {
            // An invite is sent only when the item allows it and no invite to that uid was stored
            // in the last 24 hours; otherwise the user sees the already-sent toast.
            if (item.canBeInvited() && !wasRecentlyInvited(item)) {
                lifecycleScope.launch(block = InviteCreateCameoAction(item, this))
                return
            }
            showToast(StringResolver.getString(R.string.amr_invite_already_sent_tips))
            return
        }
        if (!item.isSelectable(false, null)) {
            showToast(StringResolver.getString(R.string.amr_mention_unavailable_tips))
            return
        }
        KeyboardHelper.hideKeyboard(rootView)
        box.insertMention(selection)
    }

    /**
     * Stops without side effects when there is no activity or the tools plugin is not ready. Once
     * past that check it sets pendingRefresh even if the profile service is missing.
     */
    private fun openCameoCreation(creationId: String) {
        val context = sceneContext ?: return
        val activity: Activity = ContextUtils.findActivity(context) ?: return
        val toolsService = getToolsPluginService()
        if (toolsService == null || !toolsService.ensurePluginReady(activity, "ai_remix_create_cameo", true)) {
            return
        }
        val profileService = getProfileService()
        if (profileService != null) {
            val eventModel = AITheaterProfileEventModel(
                ProfileEntrance.AI_REMIX,
                creationId,
                "create_video",
                null,
                "ai_remix_proactive_crt_lui",
                null,
                "ai_remix",
                "lui_user_list",
                "ai_remix"
            )
            profileService.openProfilePage(
                activity,
                ProfilePageConfig(false, "ai_theater_profile_intro", null, null, null, eventModel),
                null,
                null
            )
        }
        pendingRefresh = true
    }

    /**
     * Drops the message silently when the scene context or its activity is unavailable.
     */
    fun showToast(text: String) {
        val context = sceneContext ?: return
        val activity: Activity = ContextUtils.findActivity(context) ?: return
        val toast = ToastBuilder(activity)
        toast.setText(text)
        toast.show()
    }

    /**
     * Builds the mention item for the given cameo state on the IO dispatcher and resumes the
     * caller with the result.
     */
    suspend fun loadMentionItem(state: CameoState): MentionDataItem? {
        return withContext(Dispatchers.IO, MentionItemLoader(this, state))
    }

    /**
     * Friends take priority over self. Anything else gets an empty string, unlike the "others"
     * value that reportInviteCameoClick sends to the monitor.
     */
    private fun putRelationship(params: EventParams, item: MentionDataItem) {
        if (item.isFriend()) {
            params.put("relationship", "friends")
            return
        }
        if (item.relationType == "MySelf") {
            params.put("relationship", "self")
            return
        }
        params.put("relationship", "")
    }

    private fun reportEditProfileEntranceClick(creationId: String) {
        val params = EventParams()
        params.put("entrance", "aime")
        params.put("scene_name", "lui_user_list")
        params.put("cameo_creation_id", creationId)
        getEventTracker()?.logEvent(params, "edit_profile_entrance_click")
    }

    fun reportEditProfileEntranceShow() {
        val params = EventParams()
        params.put("entrance", "aime")
        params.put("scene_name", "lui_user_list")
        getEventTracker()?.logEvent(params, "edit_profile_entrance_show")
    }

    fun reportInputFieldShow() {
        val params = EventParams()
        getEventTracker()?.logEvent(params, "ttcrt_recreate_input_field_show")
    }

    /**
     * Nothing is logged for a blank or null uid. Besides the analytics event, the monitor receives
     * the branch inputs, with an empty conversation id when none is available.
     */
    fun reportInviteCameoClick(item: MentionDataItem, socialEnabled: Boolean) {
        val uid = item.uid
        if (uid != null && uid.isNotBlank()) {
            val relationship = if (item.relationType == "MySelf") "self" else if (item.isFriend()) "friends" else "others"
            val params = EventParams()
            params.put("enter_from", "recreate_video_lui_page")
            params.put("invited_user_id", uid)
            putRelationship(params, item)
            getEventTracker()?.logEvent(params, "ttcrt_invite_create_cameo_pop_click")
            ChatInputMonitor.report(
                "chat_input",
                "mention_select_branch_result",
                getConversationId() ?: "",
                mapOf(
                    "target_uid" to uid,
                    "relationship" to relationship,
                    "has_cameo" to (item.cameoId != null).toString(),
                    "myself_generating" to item.isMyselfGenerating().toString(),
                    "has_permission" to item.hasPermission().toString(),
                    "is_invited" to (item.invited == true).toString(),
                    "social_enable" to socialEnabled.toString()
                )
            )
        }
    }

    fun reportInviteCameoShow(item: MentionDataItem) {
        val uid = item.uid
        if (uid != null && uid.isNotBlank()) {
            val params = EventParams()
            params.put("enter_from", "recreate_video_lui_page")
            params.put("invited_user_id", uid)
            putRelationship(params, item)
            getEventTracker()?.logEvent(params, "ttcrt_invite_create_cameo_pop_show")
        }
    }

    fun reportVoiceRecordClick(actionType: String) {
        val params = EventParams()
        params.put("action_type", actionType)
        getEventTracker()?.logEvent(params, "ttcrt_record_recreate_voice_click")
    }

    fun reportMicAccessCancelClick() {
        getEventTracker()?.logEvent(EventParams(), "ttcrt_aitheater_get_mic_access_cancel_click")
    }

    fun reportMicAccessPopShow() {
        getEventTracker()?.logEvent(EventParams(), "ttcrt_aitheater_get_mic_access_pop_show")
    }

    fun reportMicAccessConfirmClick() {
        getEventTracker()?.logEvent(EventParams(), "ttcrt_aitheater_get_mic_access_confirm_click")
    }

    /**
     * location_num is one-based; a null position is reported as 1.
     */
    fun reportActorListClick(selection: MentionSelection) {
        val item = selection.item
        val uid = item.uid
        if (uid != null && uid.isNotBlank()) {
            val params = EventParams()
            params.put("actor_user_id", uid)
            putRelationship(params, item)
            params.putInt(if (item.cameoId == null) 0 else 1, "has_cameo")
            params.putInt((selection.position ?: 0) + 1, "location_num")
            getEventTracker()?.logEvent(params, "ttcrt_actors_list_click")
        }
    }

    fun reportActorListShow(exposure: MentionExposure) {
        val item = exposure.item
        val uid = item.uid
        if (uid != null && uid.isNotBlank()) {
            val params = EventParams()
            params.put("actor_user_id", uid)
            putRelationship(params, item)
            params.putInt(if (item.cameoId == null) 0 else 1, "has_cameo")
            params.putInt(exposure.position + 1, "location_num")
            getEventTracker()?.logEvent(params, "ttcrt_actors_list_show")
        }
    }

    fun reportEnlargePhotoClick() {
        val params = EventParams()
        params.put("pic_location", "1")
        getEventTracker()?.logEvent(params, "ttcrt_recreate_input_enlarge_photo_click")
    }

    fun reportCancelVoiceRecordClick() {
        getEventTracker()?.logEvent(EventParams(), "ttcrt_cancel_record_recreate_voice_click")
    }

    /**
     * Lowercasing uses Locale.ROOT so the status name is the same on every device locale.
     */
    fun reportVoiceTransResult(result: VoiceTransResult) {
        val params = EventParams()
        params.putLong(result.voiceTime, "voice_time")
        params.putDouble(result.costTime, "cost_time")
        params.putInt(result.resultCode, "result_code")
        params.put("trans_result", result.status.name.lowercase(Locale.ROOT))
        getEventTracker()?.logEvent(params, "ttcrt_recreate_trans_voice_text_result")
        ChatInputMonitor.report(
            "chat_input",
            "voice_trans_result",
            getConversationId() ?: "",
            mapOf("error_code" to result.resultCode.toString())
        )
    }

    fun reportAtButtonClick(clickType: Int) {
        val params = EventParams()
        params.putInt(clickType, "click_type")
        getEventTracker()?.logEvent(params, "ttcrt_aite_button_click")
    }

    fun reportVoiceTimeLimitShow() {
        getEventTracker()?.logEvent(EventParams(), "ttcrt_record_recreate_voice_time_limit_show")
    }

    override fun asApiComponent(): AIRemixChatPageView? {
        return apiComponent
    }

    private fun mapMicPermission(result: MicPermissionResult): MicState {
        return when (result) {
            MicPermissionGranted -> MicStateGranted
            MicPermissionDenied -> MicStateDenied
        }
    }

    /**
     * Maps each anchor state onto a cameo state. AnchorStateError becomes GeneratingState, with
     * progress defaulting to 0, and AnchorStateOther carries the full cameo data over.
     */
    fun toCameoState(state: AnchorState): CameoState {
        return when (state) {
            is AnchorStateIdle -> UninitializedState
            is AnchorStateCameo -> EmptyCameoState
            is AnchorStateBlocked -> NeedUpdateState
            is AnchorStateError -> {
                val progress = state.progress ?: 0
                val taskType = toTaskType(state.taskType)
                GeneratingState(progress, taskType)
            }
            is AnchorStateOther -> {
                CameoStateReady(
                    id = state.id,
                    imageModel = toCameoImageModel(state.imageModel),
                    micState = mapMicPermission(state.micPermission),
                    sourceName = state.sourceName,
                    sourceType = state.sourceType,
                    flag = state.flag
                )
            }
        }
    }

    /**
     * The when expression must cover every enum constant, so adding a task type fails to compile
     * until it is mapped here.
     */
    private fun toTaskType(taskType: CameoGenerateTaskType): CameoTaskType {
        return when (taskType) {
            CameoGenerateTaskType.NULL -> CameoTaskType.NULL
            CameoGenerateTaskType.VIDEO -> CameoTaskType.VIDEO
            CameoGenerateTaskType.PHOTO -> CameoTaskType.PHOTO
            CameoGenerateTaskType.AUDIO -> CameoTaskType.AUDIO
            CameoGenerateTaskType.PHOTO_AUDIO -> CameoTaskType.PHOTO_AUDIO
        }
    }

    /**
     * Null when the API is not provided, the flow has no current value, or that value holds no
     * conversation.
     */
    fun getConversationId(): String? {
        return conversationIdApi
            ?.getConversationFlow()
            ?.value
            ?.conversation
            ?.getConversationId()
    }

    /**
     * Same lookup as getConversationId, but converts the conversation into its key through
     * ConversationMapper.
     */
    fun getConversationKey(): String? {
        return conversationIdApi
            ?.getConversationFlow()
            ?.value
            ?.conversation
            ?.let { ConversationMapper.toConversationKey(it) }
    }
}
