/*
 * Runs the chat input box of an AI chat room. The draft being written (text, up to two images and
 * an optional prompt) lives in a mutable InputData. Each edit copies it into the observable
 * InputState and recomputes the input mode and the send-button state. Sends come through sendInput
 * or handleGenNode, which reject incomplete input, check authorization and the image plugin, and
 * then emit a ChatRequest on inputSubject for observers of getSendStateObservable. While
 * authorization is pending, sendRequest saves the request to a key-value store so that onCreate
 * can restore it and send it again. Keyboard visibility is carried across pause and resume through
 * KeyboardHelper and across sends through sendingState.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.text.TextWatcher
import android.util.Pair
import android.view.View
import androidx.lifecycle.lifecycleScope
import be.BaseComponent
import com.bytedance.als.ui.state.LiveState
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.scene.Scene
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenChatRoomModel
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenModel
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenNode
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenPrompt
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService
import com.ss.android.ugc.tools.IAiChatFeatureService
import com.ss.android.ugc.tools.chat.room.api.AiChatRoomFeatureApi
import com.ss.android.ugc.tools.chat.room.model.CreationChatRoomEnterParams
import com.ss.android.ugc.tools.data.AIChatPageConfig
import com.ss.android.ugc.tools.data.AIChatPayload
import com.ss.android.ugc.tools.data.ImageItem
import com.ss.android.ugc.tools.data.MediaPayload
import java.lang.reflect.Type
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the component's UI state through BaseComponent's setState and selectState, and implements
 * AiChatInputApi for other features that share diContainer. Every injected API below is looked up
 * in that same container.
 */
class AiChatInputFeatureComponent(
    val parentScene: ParentScene,
    override val diContainer: DiContainer,
) : BaseComponent<AiChatInputApi, ChatInputView, InputState, InputConfig>(parentScene),
    AiChatInputApi,
    DiContainerOwner {

    /**
     * Tracker used when lazyMode is zero or positive. getImageOpsTracker creates it on first use
     * and keeps it here for later calls.
     */
    var imageOpsTrackerInstance: ImageOpsTracker? = null

    /**
     * Supplies the text field to KeyboardHelper for focus and visibility checks. It can return
     * null, and every caller checks for null before using the view.
     */
    var inputViewProvider: (() -> View?)? = null

    /**
     * Set only by onFocusChanged. In updateInputMode, focus alone lifts the mode to
     * IMAGE_ENTRANCE_VISIBLE when no image is chosen, even if text is present.
     */
    var isFocused: Boolean = false

    /**
     * Created in onCreate only when a Scene is found for parentScene. While it is null, the
     * lifecycle and keyboard methods below do nothing with the keyboard.
     */
    var keyboardHelper: KeyboardHelper? = null

    /**
     * Latest value of the inputText state, kept current by the observer registered in onCreate.
     */
    var lastText: String? = null

    // Selects how the image ops tracker is created: lazily through a Lazy when negative, on first use otherwise
    var lazyMode: Int = LazyModeConfig.MODE

    /**
     * Receives every ChatRequest that passes the send checks. getSendStateObservable exposes it
     * wrapped, so outside code can only observe it.
     */
    private val inputSubject = FilterSubject<ChatRequest>()

    /**
     * updateKeyboardState writes the requested keyboard visibility here, and restorePendingInput
     * sets it before resending. sendRequest reads it before hiding the keyboard, to decide whether
     * a cancelled authorization should reopen the keyboard.
     */
    private val sendingState = MutableStateFlow(false)

    /**
     * Set to true in onStart only when pending authorization is enabled. openKeyboard suspends on
     * it when canSendInput is false.
     */
    private val startedState = MutableStateFlow(false)

    /**
     * onCreate sets this false when authorization is not required but the service or its auth
     * helper is missing or not authorized. sendRequest also sets it false. While it is false,
     * canSendInput asks the auth helper each time.
     */
    private var featureReady: Boolean = true

    /**
     * Required session that supplies the conversation and session ids, page config, enter params
     * and the generation model used throughout.
     */
    val chatSession: ChatSession by DiDelegates.inject(diContainer, ChatSession::class.java, null)
    val chatRoomComponentApi: AiChatRoomFeatureApi by DiDelegates.inject(diContainer, AiChatRoomFeatureApi::class.java, null)
    /**
     * Optional. When it is absent, setEditingImageIndex only records the index.
     */
    private val chatExtractFrameApi: AiChatExtractFramesFeatureApi? by DiDelegates.injectOptional(diContainer, AiChatExtractFramesFeatureApi::class.java, null)
    private val chatPreviewFeatureApi: AiChatPreviewFeatureApi by DiDelegates.inject(diContainer, AiChatPreviewFeatureApi::class.java, null)
    val draftApi: AiChatDraftApi? by DiDelegates.injectOptional(diContainer, AiChatDraftApi::class.java, null)
    val actionBarApi: AiChatActionBarApi? by DiDelegates.injectOptional(diContainer, AiChatActionBarApi::class.java, null)

    private val disposables = DisposableBag()

    /**
     * Read once at construction and never assigned again in this class. sendInput and reportSend
     * also query AiChatGlobal directly.
     */
    private var generating: Boolean = AiChatGlobal.get().isGenerating()

    /**
     * Index of the image that replaceImages will overwrite, with -1 meaning none. It is set by
     * setEditingImageIndex and reset only after a successful replacement.
     */
    private var editingImageIndex: Int = -1

    /**
     * Exists only when lazyMode is negative at construction. lazyMode's initializer runs first
     * because it is declared above this field.
     */
    private var imageOpsTrackerLazy: Lazy<ImageOpsTracker>? =
        if (lazyMode < 0) lazy { ImageOpsTracker() } else null

    /**
     * Draft being composed. The image list is copy-on-write, so iterators see a snapshot, and each
     * change is pushed to InputState.images as a separate toList copy.
     */
    private val inputData = InputData(null, CopyOnWriteArrayList(), null)

    /**
     * Built on first use, by which point chatSession can be resolved from the container.
     */
    private val albumLauncher: AlbumLauncher by lazy { AlbumLauncher(chatSession, parentScene) }

    override fun getInputStateFactory(): () -> InputState = { InputState() }

    override fun getInputConfigFactory(): () -> InputConfig = { InputConfig() }

    override fun getSendStateObservable(): EventObservable<ChatRequest> {
        return HiddenObservable(inputSubject)
    }

    override fun getSendingState(): StateFlow<Boolean> {
        return sendingState
    }

    private fun getInputModeState(): LiveState<InputMode> = selectState(InputState::inputMode)

    private fun getInputTextState(): LiveState<String> = selectState(InputState::inputText)

    /**
     * Launches three separate coroutines for the reinforce check, the pending-input restore and
     * the payload, so one that suspends does not hold back the others. restorePendingInput and
     * applyPayload both write inputData.
     */
    override fun onCreate() {
        super.onCreate()
        lifecycleScope.launch {
            checkReinforceInput()
        }
        // When authorization is required, this stays true and the check happens at send time in
        // isChatServiceUnavailable. Otherwise readiness needs the service and an authorized
        // helper.
        var ready = true
        if (!FeatureFlagsCheck.isAuthRequired()) {
            val chatApi = pluggableSpi(IAiChatFeatureService::class.java)
            if (chatApi != null) {
                val authHelper = chatApi.getAuthHelper()
                if (authHelper == null || !authHelper.isAuthorized()) {
                    ready = false
                }
            } else {
                ready = false
            }
        }
        featureReady = ready
        lifecycleScope.launch {
            loadPendingInput()?.let { restorePendingInput(it) }
        }
        lifecycleScope.launch {
            applyPayload(buildPayload())
        }
        // Observers bound to this component's lifecycle: one keeps lastText current, and one
        // refreshes the send button on every mode change.
        getInputTextState().observe(this) { text -> lastText = text }
        getInputModeState().observe(this) { updateSendButtonState() }
        // The helper reads the edit text lazily through inputViewProvider and the scene's root
        // view. onDestroy removes the listeners it registers.
        val scene: Scene? = SceneResolver.findScene(parentScene)
        if (scene != null) {
            keyboardHelper = KeyboardHelper(
                scene,
                { inputViewProvider?.invoke() },
                { scene.view },
                KeyboardHelperListener(this)
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes subscriptions first, then detaches the helper's focus and layout listeners from
        // the root view's tree observer.
        disposables.dispose()
        keyboardHelper?.let {
            it.rootView.viewTreeObserver.removeOnWindowFocusChangeListener(it.focusChangeListener)
            SystemCallHooks.removeOnGlobalLayoutListener(it.rootView.viewTreeObserver, it.globalLayoutListener)
        }
    }

    /**
     * Records whether the text field had focus and whether the keyboard was up. restoreOnResume is
     * true only when both held, so onResume reopens the keyboard just for a user who was typing.
     */
    override fun onPause() {
        logInfoKb(TAG, "onPause")
        super.onPause()
        keyboardHelper?.let { helper ->
            helper.isResumed = false
            val view = helper.editTextProvider.invoke()
            val wasEditing = view != null && view.hasFocus()
            helper.wasEditingBeforeStop = wasEditing
            helper.wasKeyboardVisibleBeforeStop = helper.isKeyboardVisible
            helper.restoreOnResume = wasEditing && helper.wasKeyboardVisibleBeforeStop
            logInfoKb(
                "KeyboardHelper",
                "onPause wasEditingBeforeStop:${helper.wasEditingBeforeStop}, wasKeyboardVisibleBeforeStop:${helper.wasKeyboardVisibleBeforeStop}"
            )
        }
    }

    /**
     * Shows the keyboard through a post on the view, so it runs after the view's pending work, and
     * only if the view is still attached. restoreOnResume is cleared whether or not the keyboard
     * was shown, so a later resume will not reopen it.
     */
    override fun onResume() {
        super.onResume()
        logInfoKb(TAG, "onResume")
        keyboardHelper?.let { helper ->
            helper.isResumed = true
            logInfoKb("KeyboardHelper", "onResume")
            if (helper.restoreOnResume && helper.wasEditingBeforeStop && helper.wasKeyboardVisibleBeforeStop) {
                val view = helper.editTextProvider.invoke()
                if (view != null && view.isAttachedToWindow) {
                    HandlerHook.viewPost(view, Runnable { helper.showKeyboard(view) })
                }
            }
            helper.restoreOnResume = false
        }
    }

    override fun onStart() {
        super.onStart()
        // Releases any openKeyboard call that is waiting for the component to start.
        if (AiChatFlags.pendingAuthEnabled.value) {
            startedState.value = true
        }
    }

    /**
     * Saves the current images, text content and prompt id as a draft each time the component
     * stops.
     */
    override fun onStop() {
        super.onStop()
        draftApi?.let { api ->
            val input = inputData
            api.saveDraft(input.images, input.text?.content, input.prompt?.promptId)
        }
    }

    /**
     * Pairs with pauseKeyboard. It clears the pause and reopens the keyboard only if the keyboard
     * was visible when paused.
     */
    override fun resumeKeyboard() {
        keyboardHelper?.let {
            it.isPaused = false
            if (it.resumeShowKeyboard) {
                logInfoKb("KeyboardHelper", "resumeKeyboard")
                it.showKeyboard()
            }
        }
    }

    /**
     * Does nothing while already paused, so the visibility recorded by the first pause is kept.
     * The visibility is recorded before hiding; otherwise resumeKeyboard would always see it as
     * hidden.
     */
    override fun pauseKeyboard(hide: Boolean) {
        val helper = keyboardHelper
        if (helper != null && !helper.isPaused) {
            logInfoKb("KeyboardHelper", "pauseKeyboard: $hide")
            helper.resumeShowKeyboard = helper.isKeyboardVisible
            helper.isPaused = true
            if (hide) {
                helper.hideKeyboard()
            }
        }
    }

    /**
     * Opens or closes at once when input can be sent. Otherwise the call is deferred until onStart
     * marks the component started.
     */
    override fun openKeyboard(show: Boolean) {
        if (canSendInput()) {
            showOrHideKeyboard(show, 0L, UiActionKind.UI_ACTION_OPEN_DEFAULT)
            return
        }
        lifecycleScope.launch {
            startedState.first { it }
            showOrHideKeyboard(show, 0L, UiActionKind.UI_ACTION_OPEN_DEFAULT)
        }
    }

    override fun addTextWatcher(watcher: TextWatcher) {
        // Stores the watcher in state for the view layer to attach.
        setState { copy(textWatcher = watcher) }
    }

    /**
     * Clears text, prompt and images in inputData, then pushes the empty image list.
     * updateKeyboardState hides the keyboard and recomputes the mode before onCleared runs, and
     * the mode is recomputed once more after it.
     */
    override fun clearInput(onCleared: () -> Unit) {
        logInfo(TAG, "Use clear!")
        inputData.prompt = null
        inputData.text = null
        inputData.images.clear()
        setState { copy(images = inputData.images.toList()) }
        updateKeyboardState(false, UiActionKind.UI_ACTION_SENT)
        onCleared()
        logInfo(TAG, "Clear Input Data Operation!")
        updateInputMode()
    }

    /**
     * Needs a valid editingImageIndex and at least one path, and uses the last path. The old id,
     * multiple flag and source are kept, so id-based removal and source tracking still match.
     * Example: index 1 with two images replaces the second; index 1 with one image logs a failure
     * and keeps the index.
     */
    override fun replaceImages(imagePaths: List<String>) {
        val index = editingImageIndex
        if (index >= 0 && index < inputData.images.size && !imagePaths.isEmpty()) {
            val selectedPath = imagePaths.last()
            val oldImage: SelectedImage = ListProtector.get(inputData.images, editingImageIndex)
            // Dimensions are read from the local file only when the media flag is on; otherwise
            // the new image is stored as 0 by 0.
            val dimensions: Pair<Int, Int>? = if (FeatureFlagsMedia.enabled.value) {
                LocalImageUtils.getLocalImageDimens(selectedPath)
            } else {
                null
            }
            val newImage = SelectedImage(
                oldImage.id,
                selectedPath,
                dimensions?.first ?: 0,
                dimensions?.second ?: 0,
                hasMultiple = oldImage.hasMultiple,
                source = oldImage.source
            )
            ListProtector.set(inputData.images, editingImageIndex, newImage)
            val tracker = getImageOpsTracker()
            val source = newImage.source
            // Records a replacement as a captured frame for video covers or a changed picture for
            // collections. Other sources are not counted.
            if (FeatureFlagsPerf.isImageOpsEnabled()) {
                if (source == ImageSourceKind.VIDEO_COVER) {
                    ImageOpsTracker.record("capture_frame", tracker.opCounts)
                } else if (source == ImageSourceKind.IMAGE_COLLECTION) {
                    ImageOpsTracker.record("change_picture", tracker.opCounts)
                }
            }
            setState { copy(images = inputData.images.toList()) }
            logInfo(TAG, "Replace Image Operation!")
            // Reset so that the next replacement needs a fresh setEditingImageIndex.
            editingImageIndex = -1
        } else {
            logInfo(
                TAG,
                "replaceImages failed: editingImageIndex=$editingImageIndex, size=${inputData.images.size}, imagePaths=$imagePaths"
            )
        }
        updateInputMode()
    }

    /**
     * While REINFORCE is shown, it is kept (early return, send button untouched) unless the last
     * reinforce click for this conversation is within the interval. Example: with a 24-hour
     * interval and no stored click (0), the limit is 86,400,000 ms after the epoch, already past,
     * so REINFORCE stays.
     */
    private fun updateInputMode() {
        if (currentState().inputMode == InputMode.REINFORCE) {
            val sessionKey = chatSession.conversationId
            // The interval setting is in hours
            val reinforceUntil = ReinforceInputStorage.keva.getLong("last_click_time$sessionKey", 0L) +
                AiChatConfig.get().reinforceInputIntervalInHours * 3600000L
            if (System.currentTimeMillis() > reinforceUntil) {
                return
            }
        }
        // First match wins. Two images give IMAGE_MAXED even with a prompt. One image with a
        // prompt id gives IMAGE_ACTION_BAR. Focus comes before text, so focused text-only input
        // shows IMAGE_ENTRANCE_VISIBLE, and unfocused text gives TEXT_ONLY.
        val mode = when {
            inputData.images.size >= 2 -> InputMode.IMAGE_MAXED
            StringChecks.isNotNullOrEmpty(inputData.prompt?.promptId) && !inputData.images.isEmpty() ->
                InputMode.IMAGE_ACTION_BAR
            !inputData.images.isEmpty() -> InputMode.IMAGE_ADDED
            isFocused -> InputMode.IMAGE_ENTRANCE_VISIBLE
            StringChecks.isNotNullOrEmpty(inputData.prompt?.promptId) -> InputMode.IMAGE_ENTRANCE_VISIBLE
            StringChecks.isNotNullOrEmpty(inputData.text?.content) -> InputMode.TEXT_ONLY
            else -> InputMode.DEFAULT
        }
        // State is written only when the mode changes, but the send button is refreshed every
        // time.
        if (mode != currentState().inputMode) {
            setStateSync { copy(inputMode = mode) }
        }
        logInfo(TAG, "[Change Input Mode]current mode: $mode")
        updateSendButtonState()
    }

    /**
     * ENABLE needs all three: not generating, either no prompt id or at least one image, and
     * non-blank text. Everything else gives RESET_ALPHA. Example: a prompt selected, no image and
     * text "hi" give RESET_ALPHA, matching the rejection in sendInput.
     */
    fun updateSendButtonState() {
        val sendState = if (!generating) {
            if (!StringChecks.isNotNullOrEmpty(inputData.prompt?.promptId) || !inputData.images.isEmpty()) {
                if (!isTextBlank(inputData.text?.content)) {
                    InputSendState.ENABLE
                } else {
                    InputSendState.RESET_ALPHA
                }
            } else {
                InputSendState.RESET_ALPHA
            }
        } else {
            InputSendState.RESET_ALPHA
        }
        if (currentState().sendState != sendState) {
            setState { copy(sendState = sendState) }
        }
        logInfo(TAG, "[Change Send Button]current Send State: $sendState")
    }

    /**
     * Returns false whenever authorization is not required. Otherwise it returns true unless the
     * service, its auth helper and an authorized state are all present.
     */
    private fun isChatServiceUnavailable(): Boolean {
        if (FeatureFlagsCheck.isAuthRequired()) {
            val chatApi = pluggableSpi(IAiChatFeatureService::class.java)
            if (chatApi != null) {
                val authHelper = chatApi.getAuthHelper()
                if (authHelper != null && authHelper.isAuthorized()) {
                    return false
                }
            }
            return true
        }
        return false
    }

    /**
     * Trusts featureReady when it is true; when it is false, it asks the auth helper again on
     * every call.
     */
    fun canSendInput(): Boolean {
        if (!featureReady) {
            val chatApi = pluggableSpi(IAiChatFeatureService::class.java)
            if (chatApi != null) {
                val authHelper = chatApi.getAuthHelper()
                if (authHelper != null && authHelper.isAuthorized()) {
                    return true
                }
            }
            return false
        }
        return true
    }

    /**
     * Stores the click time, which leaves REINFORCE, before showing the keyboard, so the mode
     * update inside updateKeyboardState is not held in REINFORCE.
     */
    fun onReinforceClicked() {
        recordLastClickTime()
        updateKeyboardState(true, UiActionKind.UI_ACTION_REIN)
    }

    /**
     * Clears the text through setInputData with an empty string, which nulls inputData.text but
     * keeps the same id path and sets the visible text to empty.
     */
    fun removeInputData() {
        setInputData(inputData.text?.id, "")
        logInfo(TAG, "Remove Input Data Operation!")
        updateInputMode()
    }

    /**
     * Acts only in REINFORCE mode. It stores the current time under the conversation key read by
     * updateInputMode and shouldShowReinforceInput, then drops to DEFAULT.
     */
    fun recordLastClickTime() {
        if (currentState().inputMode == InputMode.REINFORCE) {
            val sessionKey = chatSession.conversationId
            val currentTime = System.currentTimeMillis()
            ReinforceInputStorage.keva.storeLong("last_click_time$sessionKey", currentTime)
            setState { copy(inputMode = InputMode.DEFAULT) }
        }
    }

    /**
     * Returns the input saved by sendRequest only when pending authorization is enabled, the
     * pending flag is set and the saved session id matches this session. A mismatched session or
     * unreadable JSON clears the whole store, so stale data is not retried.
     */
    fun loadPendingInput(): InputData? {
        if (!AiChatFlags.pendingAuthEnabled.value) {
            return null
        }
        if (!AiChatStorage.keva().getBoolean("key_is_pending", false)) {
            return null
        }
        if (AiChatStorage.keva().getString("key_session_id", "") != chatSession.sessionId) {
            AiChatStorage.keva().clear()
            return null
        }
        val recordString = AiChatStorage.keva().getString("key_input_data", "")
        if (recordString.length != 0) {
            try {
                return AiChatStorage.gson.fromJson(recordString, InputData::class.java)
            } catch (e: Exception) {
                logWarn("AiChatPendingAuthKeva", "Failed to parse pending input data", e)
                AiChatStorage.keva().clear()
            }
        }
        return null
    }

    /**
     * A payload from the page config wins. Otherwise one is built from the enter params, using a
     * random UUID as the prompt id. Returns null when the params carry neither text nor image
     * URLs, and passes null instead of an empty media list.
     */
    fun buildPayload(): AIChatPayload? {
        val config: AIChatPageConfig? = chatSession.pageConfig
        if (config != null && config.payload != null) {
            return chatSession.pageConfig?.payload
        }
        val params: CreationChatRoomEnterParams = chatSession.enterParams
        if (params.text == null && params.imageUrl1 == null && params.imageUrl2 == null) {
            return null
        }
        val builder = AiChatPayloadBuilder()
        if (params.imageUrl1 != null) {
            AiChatPayloadBuilder.addImageUrl { params.imageUrl1 }
        }
        if (params.imageUrl2 != null) {
            AiChatPayloadBuilder.addImageUrl { params.imageUrl2 }
        }
        if (params.text != null) {
            val text = params.text
            builder.prompt = AIChatGenPrompt(UUID.randomUUID().toString(), text, null, null, null, null)
        }
        val prompt = builder.prompt
        val medias = builder.medias as ArrayList<MediaPayload>
        return AIChatPayload(prompt, if (!medias.isEmpty()) medias else null)
    }

    /**
     * Blocked when the images are at the limit or a prompt's action bar is showing. maxCount is 1
     * when a prompt id is set, and otherwise 2 minus the current count; for example, one image
     * already gives 1, so the album opens in single-select mode.
     */
    fun handleAddImageAction() {
        if (getInputModeState().currentValue() != InputMode.IMAGE_MAXED &&
            getInputModeState().currentValue() != InputMode.IMAGE_ACTION_BAR
        ) {
            recordLastClickTime()
            val promptId = inputData.prompt?.promptId
            val maxCount = if (promptId != null && promptId.length != 0) {
                1
            } else {
                2 - inputData.images.size
            }
            val launcher = albumLauncher
            val session = launcher.session
            val chatRoomModel: AIChatGenChatRoomModel? = session.genModel.chatRoomModel
            if (chatRoomModel != null) {
                // The add-image click is tracked only when the session has a chat room model.
                // Missing room fields fall back to empty strings in the album bundle below.
                AiChatAlbumTracker.trackAddImageClick(
                    chatRoomModel.creationId,
                    chatRoomModel.shootWay,
                    chatRoomModel.enterMethod,
                    chatRoomModel.quota,
                    chatRoomModel.isNewUser,
                    session.pageConfig?.tracking?.awemeType
                )
            }
            val model: AIChatGenModel = launcher.session.genModel
            val roomModel = model.chatRoomModel
            val creationId = roomModel?.creationId ?: ""
            val singleSelect = maxCount <= 1
            val shootWay = roomModel?.shootWay ?: ""
            val enterMethod = roomModel?.enterMethod ?: ""
            val bundle: Bundle = AlbumBundleFactory.create(creationId, maxCount, singleSelect, 69, shootWay, enterMethod, model)
            AlbumRouter.get().startAlbumForResult(launcher.host, bundle, 1028, 1028)
            logInfo(TAG, "Add Image Action Operation!")
            return
        }
        logInfo(TAG, "handleAddImageAction return; inputModeState=${getInputModeState().currentValue()}")
    }

    /**
     * Returns false early when the page hides the enhance entrance, and otherwise stores the visit
     * time as a side effect. With a record, the entrance shows once the interval after its
     * creation has passed and no click came after that point. Example: with 24 hours and a record
     * at T, at T+25h a click at T+1h gives true, while a click at T+24h+1ms gives false.
     */
    private fun shouldShowReinforceInput(record: ReinforceRecord?): Boolean {
        val inputArea = chatSession.pageConfig?.appearance?.inputArea
        if (inputArea != null && !inputArea.showEnhanceEntrance) {
            return false
        }
        val sessionKey = chatSession.conversationId
        val currentTime = System.currentTimeMillis()
        val keva: Keva = ReinforceInputStorage.keva
        val lastClickTime = keva.getLong("last_click_time$sessionKey", 0L)
        keva.storeLong("last_visit_time$sessionKey", currentTime)
        if (record != null) {
            val availableAt = record.createdAt + AiChatConfig.get().reinforceInputIntervalInHours * 3600000L
            return currentTime >= availableAt && lastClickTime <= availableAt
        }
        // Without a record, only the time since the last click matters. A conversation that was
        // never clicked stores 0, so this is true.
        return currentTime >= lastClickTime + AiChatConfig.get().reinforceInputIntervalInHours * 3600000L
    }

    /**
     * With the media flag on, images with a zero or negative size get their dimensions from the
     * local file before being added. Each added image then counts as an upload when it comes from
     * the album and as a preload otherwise.
     */
    private fun addImageItems(images: List<SelectedImage>) {
        if (FeatureFlagsMedia.enabled.value) {
            for (image in images) {
                var item = image
                if (item.width <= 0 || item.height <= 0) {
                    val dimensions: Pair<Int, Int> = LocalImageUtils.getLocalImageDimens(item.path)
                    item = item.copy(width = dimensions.first ?: 0, height = dimensions.second ?: 0)
                }
                inputData.images.add(item)
            }
        } else {
            inputData.images.addAll(images)
        }
        for (image in images) {
            val tracker = getImageOpsTracker()
            val source = image.source
            if (FeatureFlagsPerf.isImageOpsEnabled()) {
                if (source == ImageSourceKind.ALBUM) {
                    ImageOpsTracker.record("upload", tracker.opCounts)
                    continue
                }
                ImageOpsTracker.record("preload", tracker.opCounts)
            }
        }
        setState { copy(images = inputData.images.toList()) }
    }

    private fun appendInputText(text: String) {
        setState { copy(appendText = text) }
    }

    /**
     * Clears first so the list is replaced, not extended. An empty list leaves no images.
     */
    private fun resetImageItems(images: List<SelectedImage>) {
        inputData.images.clear()
        addImageItems(images)
    }

    /**
     * Removes every image whose id is in ids, choosing by list type and API level, then pushes the
     * result to state.
     */
    private fun removeImagesByIds(ids: List<String>) {
        val images = inputData.images
        val shouldRemove: (SelectedImage) -> Boolean = { ids.contains(it.id) }
        if (images is CopyOnWriteArrayList) {
            // CopyOnWriteArrayList.removeIf is only used from API 26
            if (Build.VERSION.SDK_INT >= 26) {
                images.removeIf { shouldRemove(it) }
            } else {
                // Collects the matches first and removes them in one call, because a copy-on-write
                // list's iterator does not support remove.
                val toRemove = ArrayList<SelectedImage>()
                for (item in images) {
                    if (shouldRemove(item)) {
                        toRemove.add(item)
                    }
                }
                if (!toRemove.isEmpty()) {
                    images.removeAll(toRemove)
                }
            }
        } else if (Build.VERSION.SDK_INT >= 24) {
            images.removeIf { shouldRemove(it) }
        } else {
            // Iterator removal for other list types below API 24, where Collection.removeIf is
            // unavailable.
            val iterator = images.iterator()
            while (iterator.hasNext()) {
                if (shouldRemove(iterator.next())) {
                    iterator.remove()
                }
            }
        }
        setState { copy(images = inputData.images.toList()) }
    }

    /**
     * Whitespace-only text such as "  " counts as blank because trim removes it.
     */
    private fun isTextBlank(text: String?): Boolean {
        return text == null || text.length == 0 || text.trim().length == 0
    }

    /**
     * Takes only the first value of the reinforce flow. Results that are not a success leave the
     * mode unchanged. The logged time covers shouldShowReinforceInput, including its store write.
     */
    suspend fun checkReinforceInput() {
        val result = AiChatGlobal.get().reinforceInfoFlow().first()
        if (result is AsyncSuccess<*>) {
            val startTime = System.currentTimeMillis()
            if (shouldShowReinforceInput((result.value as ReinforceInfo).record)) {
                setState { copy(inputMode = InputMode.REINFORCE) }
            }
            val endTime = System.currentTimeMillis()
            logInfo(TAG, "showReinforceInput Time = ${endTime - startTime}")
        }
    }

    /**
     * The flag is set before updateKeyboardState so that the updateInputMode call inside it
     * already sees the new focus.
     */
    fun onFocusChanged(focused: Boolean) {
        isFocused = focused
        logInfo(TAG, "Focus Change Operation!")
        updateKeyboardState(focused, UiActionKind.FOCUS_CHANGED)
    }

    /**
     * Null becomes -1, meaning no image is being edited. The frame extraction panel opens when
     * that feature is present.
     */
    fun setEditingImageIndex(index: Int?) {
        editingImageIndex = index ?: -1
        chatExtractFrameApi?.show()
    }

    /**
     * The same local path is passed for both preview sources.
     */
    fun showImagePreview(image: SelectedImage) {
        val path = image.path
        val previewPayload = PreviewPayload(false, null, path, path)
        chatPreviewFeatureApi.showPreview(previewPayload)
    }

    /**
     * Marks the input active, puts the saved text in place, reselects the saved prompt, restores
     * the image operation counts and then resends through sendRequest, which asks for
     * authorization again and saves the pending state again. REPLACE applies only to the text;
     * images go through addImageItems and are appended.
     */
    fun restorePendingInput(pendingInput: InputData) {
        sendingState.value = true
        setInputData(pendingInput.text?.content, pendingInput.images, InputDataMode.REPLACE)
        pendingInput.prompt?.promptId?.let { promptId ->
            actionBarApi?.selectPrompt(promptId)
        }
        val opsString = AiChatStorage.keva().getString("key_image_ops_log", "")
        if (opsString.length != 0) {
            val restoredOps: Map<String, Int>? = try {
                // A TypeToken carries the generic Map type, which a plain Class object cannot
                // express to Gson.
                val type: Type = object : TypeToken<Map<String, Int>>() {}.type
                AiChatStorage.gson.fromJson<Map<String, Int>>(opsString, type)
            } catch (e: Exception) {
                logWarn("AiChatPendingAuthKeva", "Failed to parse pending image ops log", e)
                null
            }
            // Saved counts replace the tracker's counts only when image-op tracking is enabled. A
            // parse failure keeps the current counts.
            if (restoredOps != null) {
                val tracker = getImageOpsTracker()
                if (FeatureFlagsPerf.isImageOpsEnabled()) {
                    tracker.opCounts.clear()
                    tracker.opCounts.putAll(restoredOps)
                }
            }
        }
        sendRequest(ChatRequest(pendingInput, getImageOpsTracker().snapshot())) {}
    }

    /**
     * Turns each media entry into a SelectedImage: a plain image as is, a collection by its cover
     * item (flagged multiple when it holds more than one), and a video cover always flagged
     * multiple. resetInputData then replaces both text and images, so a null payload clears the
     * box.
     */
    fun applyPayload(payload: AIChatPayload?) {
        val images = ArrayList<SelectedImage>()
        val promptText: String
        if (payload != null) {
            val medias = payload.medias
            if (medias != null) {
                for (media in medias) {
                    images.add(
                        when (media) {
                            is MediaPayload.Image -> SelectedImage(media.id, media.path, media.width, media.height)
                            is MediaPayload.ImageCollection -> {
                                val item: ImageItem = ListProtector.get(media.images, media.coverIndex)
                                SelectedImage(
                                    media.id,
                                    item.url,
                                    item.width,
                                    item.height,
                                    hasMultiple = media.images.size > 1,
                                    source = ImageSourceKind.IMAGE_COLLECTION
                                )
                            }
                            is MediaPayload.VideoCover -> SelectedImage(
                                media.id,
                                media.coverUrl.toString(),
                                media.coverWidth,
                                media.coverHeight,
                                hasMultiple = true,
                                source = ImageSourceKind.VIDEO_COVER
                            )
                        }
                    )
                }
            }
            promptText = payload.prompt?.promptText ?: ""
        } else {
            promptText = ""
        }
        // Text is never null here, so it is always replaced. An empty prompt text leaves
        // inputData.text null.
        resetInputData(promptText, images)
    }

    /**
     * Four checks run in order: global busy, generating, prompt without image, and blank text.
     * Each rejection reports the attempt, increments sendRejectedCount for observers and refreshes
     * the send button. Only input that passes all four is sanitized and sent.
     */
    fun sendInput(byUser: Boolean) {
        actionBarApi?.collapse()
        val inputId = IdGenerator.newId()
        if (AiChatGlobal.get().isBusy()) {
            reportSend(byUser, inputId, inputData, null)
            setState { copy(sendRejectedCount = sendRejectedCount + 1) }
            updateSendButtonState()
            return
        }
        if (generating) {
            reportSend(byUser, inputId, inputData, null)
            setState { copy(sendRejectedCount = sendRejectedCount + 1) }
            updateSendButtonState()
            return
        }
        if (StringChecks.isNotNullOrEmpty(inputData.prompt?.promptId) && inputData.images.isEmpty()) {
            reportSend(byUser, inputId, inputData, null)
            setState { copy(sendRejectedCount = sendRejectedCount + 1) }
            updateSendButtonState()
            return
        }
        if (isTextBlank(inputData.text?.content)) {
            reportSend(byUser, inputId, inputData, null)
            setState { copy(sendRejectedCount = sendRejectedCount + 1) }
            updateSendButtonState()
            return
        }
        inputData.sanitize()
        // When authorization is required and missing, the request goes through sendRequest and is
        // emitted only on authorization success. The plugin check is skipped on this path.
        if (isChatServiceUnavailable()) {
            sendRequest(ChatRequest(inputData.snapshot(), inputId, getImageOpsTracker().snapshot())) {}
            return
        }
        // checkVePlugin reports the failure itself, so nothing more is reported here.
        if (!checkVePlugin(inputData, inputId, byUser)) {
            return
        }
        reportSend(byUser, inputId, inputData, null)
        inputSubject.onNext(ChatRequest(inputData.snapshot(), inputId, getImageOpsTracker().snapshot()))
    }

    /**
     * Gives every image a new id, so the same picture added twice gets distinct ids and
     * deleteImage removes only one of them.
     */
    fun addImages(images: List<SelectedImage>) {
        val newImages = images.map { it.copy(id = IdGenerator.newId()) }
        addImageItems(newImages)
        logInfo(TAG, "Add Image Operation!")
        updateInputMode()
        updateKeyboardState(true, UiActionKind.UI_ACTION_ADDED_IMAGE)
    }

    /**
     * Counts the deletion by source, mirroring the upload and preload counts recorded in
     * addImageItems.
     */
    fun deleteImage(image: SelectedImage) {
        removeImagesByIds(listOf(image.id))
        val tracker = getImageOpsTracker()
        val source = image.source
        if (FeatureFlagsPerf.isImageOpsEnabled()) {
            if (source == ImageSourceKind.ALBUM) {
                ImageOpsTracker.record("delete_upload", tracker.opCounts)
            } else {
                ImageOpsTracker.record("delete_preload", tracker.opCounts)
            }
        }
        logInfo(TAG, "Delete Image Operation!")
        updateInputMode()
    }

    /**
     * A null argument leaves that part unchanged, while an empty image list clears the images.
     */
    private fun resetInputData(text: String?, images: List<SelectedImage>?) {
        if (text != null) {
            setInputData(inputData.text?.id, text)
        }
        if (images != null) {
            resetImageItems(images)
        }
        logInfo(TAG, "Change Input Data Operation!")
        updateInputMode()
    }

    /**
     * Keeps the existing text id when one is given, and otherwise makes a new one. Empty text sets
     * inputData.text to null, but the state still receives "" so the field shows empty.
     */
    private fun setInputData(id: String?, text: String) {
        val textId = id ?: IdGenerator.newId()
        inputData.text = if (text.length == 0) {
            null
        } else {
            TextData(textId, text)
        }
        setState { copy(inputText = text) }
    }

    /**
     * Sets featureReady false so canSendInput rechecks authorization. It captures sendingState
     * before hiding the keyboard, because updateKeyboardState overwrites it. If the service or its
     * auth helper is missing, nothing is emitted and neither callback runs.
     */
    private fun sendRequest(request: ChatRequest, onCancel: () -> Unit) {
        featureReady = false
        val wasShowing = sendingState.value
        updateKeyboardState(false, UiActionKind.UI_ACTION_OUT_INPUT)
        if (AiChatFlags.pendingAuthEnabled.value) {
            val pendingInput = request.inputData
            val imageOpsLog = getImageOpsTracker().snapshot()
            val sessionId = chatSession.sessionId
            // Saves the pending flag, request input, operation log and session id, so
            // loadPendingInput can restore and resend only for this same session.
            AiChatStorage.keva().storeBoolean("key_is_pending", true)
            val keva: Keva = AiChatStorage.keva()
            val gson: Gson = AiChatStorage.gson
            keva.storeString("key_input_data", GsonProtectorUtils.toJson(gson, pendingInput))
            AiChatStorage.keva().storeString("key_image_ops_log", GsonProtectorUtils.toJson(gson, imageOpsLog))
            AiChatStorage.keva().storeString("key_session_id", sessionId)
        }
        val chatApi = pluggableSpi(IAiChatFeatureService::class.java)
        if (chatApi != null) {
            val authHelper = chatApi.getAuthHelper()
            if (authHelper != null) {
                authHelper.requestAuthorization(
                    chatSession.genModel,
                    chatSession.pageConfig?.tracking,
                    chatSession.pageConfig?.appearance?.guideAppearance,
                    parentScene,
                    {
                        // On authorization success, the result is tracked and the request is
                        // emitted to observers.
                        trackSendResult("success", request)
                        inputSubject.onNext(request)
                    },
                    {
                        // On cancel, the keyboard reopens only if it was showing before the send,
                        // and then the caller's onCancel runs.
                        if (wasShowing) {
                            updateKeyboardState(true, UiActionKind.UI_ACTION_OPEN_DEFAULT)
                        }
                        onCancel()
                    }
                )
            }
        }
    }

    /**
     * The prompt type and image count come from the request. The final params and image info are
     * built from the component's current inputData.
     */
    fun trackSendResult(sendResult: String, request: ChatRequest) {
        request.inputData.sanitize()
        val session = chatSession
        val promptType = request.inputData.prompt?.promptType.toString()
        val imageCount = request.inputData.images.size
        val finalParams = ChatTrackerApi.buildFinalParams(inputData, chatSession)
        val imageInformation = ChatTrackerApi.buildImageInfo(inputData.images)
        ChatTrackerApi.trackSend(
            session, promptType, imageCount, sendResult, false, finalParams, imageInformation, request.inputId
        )
    }

    /**
     * Suspends until the session is ready. While generating, the node's prompt, text and images
     * are loaded into the box and its prompt is selected. Otherwise it is sent at once as a new
     * InputData, bypassing the box's current contents and sendInput's checks.
     */
    suspend fun handleGenNode(node: AIChatGenNode) {
        actionBarApi?.collapse()
        AiChatGlobal.get().sessionReadyFlow().first { it }
        if (AiChatGlobal.get().isGenerating()) {
            inputData.prompt = node.prompt
            val promptText = node.prompt?.promptText
            val images = node.contextMediaList?.map { info ->
                SelectedImage(IdGenerator.newId(), info.path, info.height, info.width)
            }
            setInputData(promptText, images, InputDataMode.REPLACE)
            node.prompt?.promptId?.let { promptId ->
                actionBarApi?.selectPrompt(promptId)
            }
        } else {
            val textData = TextData(IdGenerator.newId(), node.prompt?.promptText ?: "")
            val contextMediaList = node.contextMediaList
            val images: ArrayList<SelectedImage> = if (contextMediaList != null) {
                ArrayList(contextMediaList.map { info ->
                    SelectedImage(IdGenerator.newId(), info.path, info.height, info.width)
                })
            } else {
                ArrayList()
            }
            val requestInput = InputData(textData, images, node.prompt)
            val request = ChatRequest(requestInput, getImageOpsTracker().snapshot())
            if (isChatServiceUnavailable()) {
                // If authorization is cancelled, only the node's prompt text is put back into the
                // box.
                sendRequest(request) {
                    setInputData(node.prompt?.promptText, null, InputDataMode.REPLACE)
                }
            } else if (checkVePlugin(requestInput, request.inputId, true)) {
                reportSend(true, request.inputId, requestInput, null)
                inputSubject.onNext(request)
            } else {
                val promptText = node.prompt?.promptText
                val restoredImages = node.contextMediaList?.map { info ->
                    SelectedImage(IdGenerator.newId(), info.path, info.height, info.width)
                }
                setInputData(promptText, restoredImages, InputDataMode.REPLACE)
                node.prompt?.promptId?.let { promptId ->
                    actionBarApi?.selectPrompt(promptId)
                }
            }
        }
    }

    /**
     * Requests the visibility, recomputes the mode, then records the visibility in sendingState,
     * which sendRequest reads later.
     */
    fun updateKeyboardState(show: Boolean, changeReason: UiActionKind) {
        showOrHideKeyboard(show, 0L, changeReason)
        updateInputMode()
        sendingState.value = show
    }

    /**
     * Applies the event on the main thread, because it changes state through this component's
     * methods.
     */
    suspend fun handleInputEvent(event: InputDataRef) {
        withContext(Dispatchers.Main) {
            event.applyTo(this@AiChatInputFeatureComponent)
        }
    }

    /**
     * Identical text is ignored, so echoes from the field's own watchers cause no updates.
     * Clearing the text while a prompt is selected unselects that prompt.
     */
    fun onTextEdited(id: String?, text: String) {
        if (text == inputData.text?.content) {
            return
        }
        setInputData(id, text)
        logInfo(TAG, "Edit Content Operation!")
        updateInputMode()
        if (StringChecks.isNotNullOrEmpty(inputData.prompt?.promptId)) {
            if (isTextBlank(inputData.text?.content)) {
                logInfo(TAG, "Unselect Operation!")
                actionBarApi?.unselectPrompt()
            }
        }
    }

    /**
     * REPLACE overwrites inputData.text. ADD only sets appendText in state and leaves
     * inputData.text unchanged here. Images, when given, are always appended.
     */
    fun setInputData(text: String?, images: List<SelectedImage>?, mode: InputDataMode) {
        if (text != null) {
            when (mode) {
                InputDataMode.REPLACE -> setInputData(inputData.text?.id, text)
                InputDataMode.ADD -> appendInputText(text)
            }
        }
        if (images != null) {
            addImageItems(images)
        }
        logInfo(TAG, "Add Input Data Operation!")
        updateInputMode()
    }

    /**
     * Visibility is applied as a state change posted to the main thread after the delay; every
     * caller in this class passes 0.
     */
    fun showOrHideKeyboard(show: Boolean, delay: Long, changeReason: UiActionKind) {
        logInfoKb(TAG, "showOrHideKeyboard: $show, delay:$delay, changeReason: $changeReason")
        MainThreadRunner.postDelayed(delay) {
            setState { copy(keyboardVisible = show) }
        }
    }

    /**
     * An override wins. Otherwise the result is "success" when the success flag is set, and
     * otherwise depends on global sending and generating state and on the current box. Example:
     * not sending, not generating and text "  " give "empty_text". The chat room is told about the
     * input id before tracking.
     */
    private fun reportSend(success: Boolean, inputId: String, requestContent: InputData, sendResultOverride: String?) {
        var sendResult = sendResultOverride
        val globalData = AiChatGlobal.get()
        if (sendResultOverride == null) {
            sendResult = if (success) {
                "success"
            } else if (!globalData.isSending()) {
                if (globalData.isGenerating()) {
                    "generating"
                } else if (isTextBlank(inputData.text?.content)) {
                    "empty_text"
                } else if (StringChecks.isNotNullOrEmpty(inputData.prompt?.promptId) && inputData.images.isEmpty()) {
                    "default_empty_upload_photo"
                } else {
                    "sending"
                }
            } else {
                "sending"
            }
        }
        requestContent.sanitize()
        chatRoomComponentApi.onInputSent(inputId)
        val session = chatSession
        val promptType = requestContent.prompt?.promptType.toString()
        val imageCount = requestContent.images.size
        val finalParams = ChatTrackerApi.buildFinalParams(inputData, chatSession)
        val imageInformation = ChatTrackerApi.buildImageInfo(inputData.images)
        ChatTrackerApi.trackSend(
            session, promptType, imageCount, sendResult, false, finalParams, imageInformation, inputId
        )
    }

    /**
     * Only input with images needs the plugin. When it is missing or not ready, a tip is shown on
     * the main thread (directly if already there, otherwise posted), "ve_plugin_not_ready" is
     * reported and false is returned, so callers must not emit the request.
     */
    fun checkVePlugin(requestContent: InputData, inputId: String, success: Boolean): Boolean {
        val context: Context = diContainer.get(HostContext::class.java, null)
        if (!requestContent.images.isEmpty()) {
            val pluginService = pluggableSpi(CreativeToolsPluginService::class.java)
            if (pluginService == null || !pluginService.isPluginReady(context, "visual_poet_image_send", false)) {
                val activity: Activity? = ContextUtils.findActivity(context)
                if (activity != null) {
                    val showTip = Runnable { VePluginTips.showNotReady(activity) }
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        showTip.run()
                    } else {
                        SystemCallHooks.handlerPost(BPEAHandler(Looper.getMainLooper()), showTip)
                    }
                }
                reportSend(success, inputId, requestContent, "ve_plugin_not_ready")
                return false
            }
        }
        return true
    }

    /**
     * lazyMode is read again on each call. A negative value uses the Lazy built at construction;
     * otherwise the tracker is stored in imageOpsTrackerInstance on first use.
     */
    private fun getImageOpsTracker(): ImageOpsTracker {
        if (lazyMode < 0) {
            return imageOpsTrackerLazy!!.value
        }
        var tracker = imageOpsTrackerInstance
        if (tracker == null) {
            tracker = ImageOpsTracker()
            imageOpsTrackerInstance = tracker
        }
        return tracker
    }

    companion object {
        /**
         * Tag used by this class's log calls.
         */
        private const val TAG = "AiChatInputFeatureComponent"
    }
}
