/*
 * Drives the chat editor's input box: it renders the Compose content, holds the input state in an
 * InputBoxStateHolder and turns that holder's action flows into media picking, previews, message
 * sending and voice recording. Event collection starts in onViewLoaded, so actions and
 * conversation or message events are not handled before the view loads. Sending builds content and
 * text blocks from the action, resets the box and then hands everything to messageActionApi. Voice
 * recording runs through audioController, with the recording flag making sure a session is
 * finished or reset only once.
 */
package app.ui

import android.Manifest
import android.content.pm.PackageManager
import android.view.MotionEvent
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.creative.model.common.InputBlock
import com.ss.android.ugc.aweme.creative.model.common.InputImage
import com.ss.android.ugc.aweme.creative.model.common.InputVideo
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AIChatEditorInputComponent(
    host: ComponentHost,
    container: DiContainer,
) : BaseScene<AIChatEditorInputApi>(host, container), AIChatEditorInputApi {

    companion object {
        /**
         * Cap on media the picker may hold, reduced by items it cannot reselect; for example, 3
         * items with no local path leave 32 slots.
         */
        const val MAX_ITEMS = 35
    }

    private val messageActionApi: AIChatEditorMessageActionApi by diContainer.inject<AIChatEditorMessageActionApi>()
    val mediaPreviewApi: AIChatEditorMediaPreviewApi by diContainer.inject<AIChatEditorMediaPreviewApi>()
    private val conversationApi: AIChatEditorConversationApi by diContainer.inject<AIChatEditorConversationApi>()
    private val activity: FragmentActivity? by diContainer.optional<FragmentActivity>()
    val pageMobData: AIChatEditorPageMobDataManager? by diContainer.optional<AIChatEditorPageMobDataManager>()

    // A negative value makes the voice config come from the lazy initializer below.
    private val featureFlag: Int = FeatureFlags.voiceConfigStrategy
    /**
     * Cache for requireVoiceBoxConfig, filled on its first call when featureFlag is zero or more.
     */
    private var voiceBoxConfig: VoiceBoxConfig? = null
    var mediaApi: MediaChooseApi? = null

    // Audio
    var audioController: AudioRecordingController? = null
    /**
     * Set only once recording has started, and cleared by stop or cancel, so a repeated UP or
     * CANCEL and any MOVE outside a session do nothing.
     */
    private var recording = false
    /**
     * Y of the last ACTION_DOWN, the baseline that updateVolume measures the finger's offset from.
     */
    private var touchStartY = 0f

    private val permissionHelper: RecordPermissionHelper = RecordPermissionHelper()

    /**
     * The max char count comes from settings; a thrown error or a value of zero or less falls back
     * to 500, so a setting of -1 gives 500.
     */
    private val viewModel: InputBoxStateHolder = InputBoxStateHolder(
        runCatching {
            SettingKey.getInstance().getIntValue(31744, 500, "ai_chat_editor_input_box_max_char_count", true)
        }.getOrDefault(500).let { if (it > 0) it else 500 },
        { items -> preprocessMedia(items) },
        lifecycleScope,
    )

    /**
     * Built only when featureFlag is negative and null otherwise, which is why
     * requireVoiceBoxConfig reads it only under the same check.
     */
    private var lazyVoiceBoxConfig: Lazy<VoiceBoxConfig>? = if (featureFlag < 0) lazy {
        VoiceBoxConfig().apply {
            asrAppId("ASR_APP_ID")
            asrCluster("vs_tt_tako_all_in_one")
            asrAddress("wss://speech.example")
            asrUri("/api/v1/sauc")
            asrLanguage("en-US,zh-CN")
            asrConnectionTimeoutIntervalMs(3000)
            asrReceivingTimeoutIntervalMs(3000)
            asrMaxSpeechDurationLimitMs(60000)

            build_2()
        }
    } else null
    var job: Job? = null

    // Override self
    override fun getApiComponent(): ApiComponent = selfApi
    private val selfApi: AIChatEditorInputApi = this

    override fun getLayoutId(): Int = R.id.getAIChatEditorInputComponent

    override fun getComponentApi(): AIChatEditorInputApi = selfApi

    fun toMediaItem(model: MediaModel): InputMediaItem = MediaItemConverter.fromMediaModel(model)

    /**
     * With no activity the items come back unchanged; otherwise prepareMediaItems runs on the
     * context given by _03Sq.LIZJ and its result is returned.
     */
    suspend fun preprocessMedia(items: List<InputMediaItem>): List<InputMediaItem> {
        val activity = activity ?: return items
        return withContext(_03Sq.LIZJ) {
            prepareMediaItems(activity, items)
        }
    }

    override fun fillInput(
        text: String,
        blocks: List<InputMediaItem>,
    ) {
        // An empty fill returns early, so it neither expands the panel nor clears input already
        // present.
        if (text.isBlank() && blocks.isEmpty()) {
            return
        }
        val limitedText = _02xY.LLFF(viewModel.maxChars, text)
        // Replaces the media rather than appending it and clears the sending and uploading flags,
        // so canSend is computed with both set to false.
        viewModel.mutableState.update { vm ->
            vm.copy(
                panelState = InputPanelState.EXPANDED,
                text = limitedText,
                mediaItems = blocks,
                canSend = InputBoxStateHolder.computeCanSend(limitedText, blocks, false, false),
                isSending = false,
                isUploading = false,
                requestFocus = true,
            )
        }
    }

    override fun appendMediaItems(items: List<InputMediaItem>) {
        if (items.isEmpty()) {
            return
        }
        // Appends after the existing media and keeps the current sending and uploading flags in
        // canSend; the panel is expanded only if it was collapsed.
        viewModel.mutableState.update { vm ->
            val newMedia = vm.mediaItems + items
            vm.copy(
                panelState = if (vm.panelState == InputPanelState.COLLAPSED) InputPanelState.EXPANDED else vm.panelState,
                mediaItems = newMedia,
                canSend = InputBoxStateHolder.computeCanSend(vm.text, newMedia, vm.isSending, vm.isUploading),
            )
        }
    }

    override fun onViewLoaded(host: ComponentHost) {
        // A layout without this ComposeView throws an IllegalStateException here instead of
        // loading a blank input.
        val edit = (host as Scene).findViewById<ComposeView>(R.id.ai_chateditor_input_compose)
            ?: error("ai_chateditor_input_compose ComposeView not found in layout")
        edit.setViewCompositionStrategy(_01Zl.LIZIZ)
        edit.setContent {
            AIChatEditorInputContent(this@AIChatEditorInputComponent)
        }
        registerStateProvider("AIChatEditorInputComponent", InputComponentStateProvider())
        registerViewBinder("AIChatEditorInputComponent", InputComponentViewBinder(host, this))
        // Started last, after the content and binders are registered.
        observeEvents()
    }

    fun observeSelectedMedia() {
        // Does nothing until mediaApi has been assigned.
        mediaApi?.selectedMedia()?.observe(this, SelectedMediaObserver(this))
    }

    private fun handleMediaAction(action: MediaAction) {
        when (action) {
            OpenMediaPicker -> {
                val items = viewModel.state.value.mediaItems
                // Items without a local path are not reselectable in the picker but still use up the limit.
                val unselectableCount = items.count { it.media.localPath.length == 0 }
                // Passes the free slots, whether the box is empty and the local paths to
                // preselect; 5 items with 2 lacking a path give 33 slots and 3 paths.
                mediaApi?.openMediaPicker(
                    MAX_ITEMS - unselectableCount,
                    items.isEmpty(),
                    items.mapNotNull { item -> item.media.localPath.takeIf { it.length > 0 } },
                )
            }
            is PreviewMedia -> previewMedia(action.index)
        }
    }

    private fun handleSendAction(action: SendAction) {
        // Only SendInput sends; other send actions are ignored.
        if (action !is SendInput) {
            return
        }
        // Empty text yields no text block, so a media-only message has an empty input block list.
        val inputBlocks = if (action.text.length > 0) {
            listOf(InputBlock.createTextBlock(action.text))
        } else {
            emptyList()
        }
        // Images carry the extra from buildImageExtra and videos carry durationMs; block order
        // follows the order of the media items.
        val contentBlocks = action.mediaItems.map { item ->
            when (item) {
                is ImageMediaItem -> ImageContentBlock(
                    InputImage(
                        item.media.uri,
                        item.media.width,
                        item.media.height,
                        item.media.mimeType,
                        item.media.fileSize,
                        null,
                    ),
                    buildImageExtra(item),
                )
                is VideoMediaItem -> VideoContentBlock(
                    InputVideo(
                        item.media.uri,
                        item.media.width,
                        item.media.height,
                        item.media.mimeType,
                        item.media.fileSize,
                        item.durationMs,
                        null,
                    ),
                )
            }
        }
        // Resets to a fresh collapsed state that keeps only the placeholder and the voice flag,
        // before sendMessage is called, so the box is cleared whatever the send does.
        viewModel.mutableState.update { vm ->
            InputBoxState(
                panelState = InputPanelState.COLLAPSED,
                placeholder = vm.placeholder,
                voiceInputEnabled = vm.voiceInputEnabled,
            )
        }
        // Paths line up index by index with contentBlocks and may be empty strings for items
        // without a local path.
        val localPaths = action.mediaItems.map { item ->
            when (item) {
                is ImageMediaItem -> item.media.localPath
                is VideoMediaItem -> item.media.localPath
            }
        }
        messageActionApi.sendMessage(SendMessageRequest(contentBlocks, inputBlocks, localPaths))
    }

    private fun handleVoiceAction(action: VoiceInputAction) {
        when (action) {
            RequestVoicePermission -> requestRecordPermission(VoicePermissionGrantedCallback(this))
            StartVoiceInput -> startRecording()
            is VoiceTouchEvent -> {
                // Motion actions other than these four are ignored.
                when (action.motionAction) {
                    MotionEvent.ACTION_DOWN -> {
                        touchStartY = action.y
                    }
                    MotionEvent.ACTION_UP -> stopRecording()
                    MotionEvent.ACTION_MOVE -> updateVolume(action.y)
                    MotionEvent.ACTION_CANCEL -> cancelRecording()
                }
            }
        }
    }

    /**
     * Each call starts new collectors on lifecycleScope that run until that scope is cancelled.
     */
    private fun observeEvents() {
        viewModel.mediaActions.onEach(::handleMediaAction).launchIn(lifecycleScope)
        viewModel.sendActions.onEach(::handleSendAction).launchIn(lifecycleScope)
        viewModel.voiceActions.onEach(::handleVoiceAction).launchIn(lifecycleScope)
        conversationApi.conversationEvents().onEach { event ->
            viewModel.onConversationEvent(event)
        }.launchIn(lifecycleScope)
        messageActionApi.messageEvents().onEach { event ->
            viewModel.onMessageEvent(event)
        }.launchIn(lifecycleScope)
    }

    /**
     * The int is forwarded as the second argument of showPreview; all media is preprocessed first,
     * which is why this runs in a coroutine.
     */
    private fun previewMedia(layoutType: Int) {
        val items = viewModel.state.value.mediaItems
        if (items.isEmpty()) return
        lifecycleScope.launch {
            mediaPreviewApi.showPreview(preprocessMedia(items), layoutType)
        }
    }

    private fun startRecording() {
        val act = activity
        // Recording starts only with an activity and a granted RECORD_AUDIO permission; otherwise
        // permissionHelper is asked, even with a null activity.
        if (act != null &&
            ContextCompat.checkSelfPermission(act, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
        ) {
            recording = true
            audioController?.setListener(VoiceTriggerMode.LONG_PRESS)
            audioController?.start()
            viewModel.onVoiceInputChanged(true, false)
            return
        }
        permissionHelper.requestRecordAudio(act, RecordAudioPermissionCallback())
    }

    private fun requestRecordPermission(onGranted: () -> Unit) {
        permissionHelper.requestRecordAudio(activity, onGranted)
    }

    /**
     * A negative featureFlag uses the lazy config; otherwise the first call builds the config and
     * caches it, and later calls return that same instance.
     */
    fun requireVoiceBoxConfig(): VoiceBoxConfig {
        if (featureFlag < 0) {
            return lazyVoiceBoxConfig!!.value
        }
        return voiceBoxConfig ?: VoiceBoxConfig().apply {
            asrAppId("ASR_APP_ID")
            asrCluster("vs_tt_tako_all_in_one")
            asrAddress("wss://speech.example")
            asrUri("/api/v1/sauc")
            asrLanguage("en-US,zh-CN")
            asrConnectionTimeoutIntervalMs(3000)
            asrReceivingTimeoutIntervalMs(3000)
            asrMaxSpeechDurationLimitMs(60000)

            build_2()
        }.also { voiceBoxConfig = it }
    }

    fun showErrorToast() {
        // Without an activity no toast is shown.
        val act = activity ?: return
        val toast = ToastBuilder(act)
        toast.setText(act.getString(R.string.ai_inputbar_speak_error_toast_transcribe_failed))
        toast.show()
    }

    private fun updateVolume(offsetY: Float) {
        if (!recording) return
        // The offset from the touch-down position is passed on; a down at 400 and a move to 350
        // give -50.
        val volume = offsetY - touchStartY
        audioController?.setVolume(volume)
    }

    private fun stopRecording() {
        if (!recording) return
        // The flag is cleared before finishing, so a second UP returns early.
        recording = false
        audioController?.finishRecording()
    }

    private fun cancelRecording() {
        if (!recording) return
        recording = false
        audioController?.resetRecording()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels job if one was assigned; a null job is skipped.
        job?.cancel(null)
    }

    fun observeVoiceRecordState() {
        // Does nothing while audioController is null.
        audioController?.stateLive()?.observe(this, VoiceRecordStateObserver(this))
    }
}
