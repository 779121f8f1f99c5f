/*
 * Coordinates a recording-screen teleprompter by wiring several teleprompter feature APIs from a
 * DI container to one reader panel. It holds the current lyrics state, the custom script text and
 * an optional chosen caption type, and resolveCaptionType turns them into the active type.
 * syncCaptionState pushes that type to the reader and to the RecordTeleprompterModel on the
 * creative model. Each ensure*Observed method subscribes to its API at most once, tracked in
 * attachedTypes, and then replays the current value. Opening is allowed only while nothing has
 * been recorded, either from onboarding events or automatically on entry when the launch data and
 * an experiment flag allow it; panel, scroll and caption-generation events go to tracking.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.record.RecordTeleprompterModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.gamora.recorder.choosemusic.ChooseMusicApiComponent
import com.ss.android.ugc.gamora.recorder.teleprompter.api.RecordTeleprompterApiComponent
import com.ss.android.ugc.gamora.recorder.teleprompter.api.RecordTeleprompterEditorApi
import com.ss.android.ugc.gamora.recorder.teleprompter.api.RecordTeleprompterHintApi
import com.ss.android.ugc.gamora.recorder.teleprompter.api.RecordTeleprompterLyricsApi
import com.ss.android.ugc.gamora.recorder.teleprompter.api.RecordTeleprompterOnboardingApi
import com.ss.android.ugc.gamora.recorder.teleprompter.api.RecordTeleprompterProgressApi
import com.ss.android.ugc.gamora.recorder.teleprompter.api.RecordTeleprompterSettingsApi

class TeleprompterPresenter(
    override val diContainer: DiContainer,
) : BaseComponent(), ToggleViewModel, DiContainerOwner {

    /** 各种业务 api 的引用和访问方式 */
    private var cachedCaptionType: CaptionType? = null
    /**
     * Properties delegated with diProvideLazy resolve through diContainer on first access, whereas
     * findApi queries the ApiComponentRegistry on every call and yields null when the component is
     * not registered.
     */
    private val readerApi: RecordTeleprompterApiComponent by diProvideLazy(diContainer, RecordTeleprompterApiComponent::class.java, null)
    private val lyricsApi: RecordTeleprompterLyricsApi by diProvideLazy(diContainer, RecordTeleprompterLyricsApi::class.java, null)
    private val editorApi: RecordTeleprompterEditorApi by diProvideLazy(diContainer, RecordTeleprompterEditorApi::class.java, null)
    private val settingsApi: RecordTeleprompterSettingsApi by diProvideLazy(diContainer, RecordTeleprompterSettingsApi::class.java, null)
    private val progressApi: RecordTeleprompterProgressApi by diProvideLazy(diContainer, RecordTeleprompterProgressApi::class.java, null)
    private val hintApi: RecordTeleprompterHintApi by diProvideLazy(diContainer, RecordTeleprompterHintApi::class.java, null)
    val onboardingApi: RecordTeleprompterOnboardingApi by diProvideLazy(diContainer, RecordTeleprompterOnboardingApi::class.java, null)
    private val chooseMusicApi: ChooseMusicApiComponent by diProvideLazy(diContainer, ChooseMusicApiComponent::class.java, null)
    val shortVideoContext: ShortVideoContext by diProvideLazy(diContainer, ShortVideoContext::class.java, null)

    /** 从 DI 容器的 api 注册表中查找 api，不存在时返回 null */
    private inline fun <reified T : ApiComponent> findApi(): T? {
        // Nothing is cached here; every call repeats the registry lookup.
        return diContainer.get(ApiComponentRegistry::class.java, null).findApiComponent(T::class.java)
    }

    /** 每个 api 的观察去重， 避免重复读取、观察 */
    private val attachedTypes = mutableSetOf<Class<*>>()

    /** 当前的数据状态 */
    private var currentLyrics: CaptionSourceBase = EmptyCaption
    /**
     * Custom script text from the last edit result; when no type is cached and currentLyrics is
     * not a LyricsCaption, a non-blank value makes SCRIPT the inferred type.
     */
    private var captionText: String = ""
    /**
     * Guards onStart so the entry handling runs only on the first start of this instance.
     */
    private var started: Boolean = false
    /**
     * Set on entry when auto-open is requested; cleared when the panel opens, recording starts,
     * lyrics are reported absent, or tryAutoOpen goes ahead.
     */
    private var autoOpenPending: Boolean = false
    /**
     * True only for the duration of readerApi1.open() in openIfReady, so an OPENED action
     * delivered during that call records panelOpenWay "auto" and any other OPENED records
     * "manual".
     */
    private var isOpening: Boolean = false
    private var panelShown: Boolean = false

    /** 默认实现，ViewModel 内部实现 */
    private val toggleComponent: ToggleViewModel = this
    /** 提词器面板开启状态的镜像 */
    private val recordingState = MutableLiveState(initialValue = false)


    /** 当前音乐既不是 PGC 也不是本地音乐，且没有匹配到 PGC 音源 */
    private fun hasUnmatchedMusic(): Boolean {
        // With no current music this reports false, so the entry path then calls tryAutoOpen with
        // dataReady true and waits for lyrics lines.
        val selectedMusic = chooseMusicApi.currentMusic() ?: return false
        return !selectedMusic.isPgc() &&
                !selectedMusic.isLocalMusic() &&
                !(selectedMusic.isPgc() || selectedMusic.isLocalMusic() || selectedMusic.getMatchedPGCSoundInfo() != null)
    }

    /** 当前生效的文字类型，未指定时根据歌词和自定义文本推断 */
    private fun resolveCaptionType(): CaptionType {
        // A cached type always wins. Otherwise a LyricsCaption gives LYRICS; for any other state,
        // non-blank script text gives SCRIPT, EmptyCaption with blank text gives SCRIPT, and any
        // other state with blank text (for example LyricsAbsent) gives LYRICS.
        return cachedCaptionType ?: when(currentLyrics){
            is LyricsCaption -> {
                CaptionType.LYRICS
            }
            else -> {
                if(captionText.isNotBlank()) {
                    CaptionType.SCRIPT
                } else if(currentLyrics is EmptyCaption) {
                    CaptionType.SCRIPT
                } else {
                    CaptionType.LYRICS
                }
            }
        }
    }

    /** 同步文字类型和文本到阅读器，并更新录制使用快照 */
    private fun syncCaptionState() {
        // The model's mode and captionFrom are written before the reader lookup, so they are
        // updated even when no reader is registered; the reader update, usage snapshot and hint
        // only happen when it is.
        val captionType = resolveCaptionType()
        updateCaptionSource(captionType)
        val reader = findApi<RecordTeleprompterApiComponent>() ?: return
        reader.updateCaption(CaptionParams(type = captionType, captionInfo = currentLyrics, captionText = captionText))
        updateRecordingUsage()
        // Shows the hint only for LYRICS with at least one non-blank line.
        onPanelOpenedState(captionType)
    }

    private fun getRecordTeleprompterModel(): RecordTeleprompterModel {
        return shortVideoContext.creativeModel.recordTeleprompterModel
    }

    override fun onCreate() {
        super.onCreate()
        // Onboarding events call openIfReady(false), which skips the lyrics-lines check so the
        // panel can open with script or empty content.
        onboardingApi.onboardingEvents().observe(this) { openIfReady(false) }
        // Any non-null music selection dismisses the editor; a null emission does nothing.
        chooseMusicApi.musicChanged().observe(this) { selectedMusic ->
            selectedMusic?.apply {
                editorApi.dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Later starts return here, so auto-open is attempted at most once per instance.
        if (started) return
        started = true
        val starterContainer: ShortVideoContext = shortVideoContext
        // Entry handling only runs when mRestoreType is 0 and the launch extra data asks to open
        // the teleprompter on enter.
        if (starterContainer.cameraComponentModel.mRestoreType == 0) {
            val shootExtraData = starterContainer.creativeFlowData.shootExtraData
            if (shootExtraData?.openTeleprompterOnEnter == true) {
                // Subscribing to the lyrics API starts lyrics loading; it happens whether or not
                // the experiment flag below is on.
                ensureSettingsObserved().loadLyrics()
                val container = shortVideoContext
                // Auto-open additionally needs this experiment flag; without it lyrics are loaded
                // but the panel stays closed.
                if (ExperimentFlags.autoOpenTeleprompter.value) {
                    val shootExtraData = if (container.cameraComponentModel.mRestoreType == 0) {
                        container.creativeFlowData.shootExtraData
                    } else {
                        null
                    }
                    if (shootExtraData?.openTeleprompterOnEnter == true) {
                        // The pending flag is set before tryAutoOpen so that, if lines are not yet
                        // available, a later LyricsCaption in setMusicState can still complete the
                        // open.
                        autoOpenPending = true
                        ensureProgressObserved()
                        // With unmatched music dataReady is false, so tryAutoOpen opens at once
                        // through openIfReady(false); otherwise it waits until the lyrics have
                        // non-blank lines.
                        tryAutoOpen(!hasUnmatchedMusic())
                    }
                }
                return
            }
        }
    }

    private fun ensureReaderApiObserved(): RecordTeleprompterApiComponent {
        val readerApi1 = readerApi
        // Set.add returns true only the first time a class is added, so each API is subscribed
        // once no matter how many callers ask for it.
        if (attachedTypes.add(RecordTeleprompterApiComponent::class.java)) {
            // Seeds the mirror before observing so enabledState() reflects the reader even before
            // its first emission.
            recordingState.value = readerApi1.enabledState().value

            readerApi1.enabledState().observe(this) { recordingState.value = it }
            readerApi1.panelActions().observe(this) { onPanelAction(it) }
            readerApi1.panelEvents().observe(this) { onPanelAdjusted(it) }

            // Pushes the current caption to the reader as soon as it is attached.
            syncCaptionState()
        }
        return readerApi1
    }

    private fun ensureSettingsApiObserved(): RecordTeleprompterSettingsApi {
        val settingsApi1 = settingsApi

        if (attachedTypes.add(RecordTeleprompterSettingsApi::class.java)) {

            settingsApi1.textStyle().observe(this) { applyCaptionStyle(it) }
            settingsApi1.panelEvents().observe(this) { onPanelAdjusted(it) }

            // Replays the current style immediately; the !! requires textStyle() to already hold a
            // value, otherwise this throws a NullPointerException.
            applyCaptionStyle(settingsApi1.textStyle().value!!)
        }
        return settingsApi1
    }

    private fun ensureEditorObserved(): RecordTeleprompterEditorApi {
        val editorViewModel = editorApi

        if (attachedTypes.add(RecordTeleprompterEditorApi::class.java)) {
            // Edit results, including a null result, are routed to onCaptionEdited.
            editorViewModel.editResults().observe(this) { onCaptionEdited(it) }
        }
        return editorViewModel
    }

    private fun ensureProgressObserved(): RecordTeleprompterProgressApi {
        val progressViewModel = progressApi

        if (attachedTypes.add(RecordTeleprompterProgressApi::class.java)) {
            progressViewModel.durationState().observe(this) { onProgressChanged(it) }

            // Replays the current duration state; like the other !! reads here it throws when
            // durationState() holds no value.
            onProgressChanged(progressViewModel.durationState().value!!)
        }
        return progressViewModel
    }

    private fun ensureHintObserved(): RecordTeleprompterHintApi {
        val hintViewModel = hintApi

        if (attachedTypes.add(RecordTeleprompterHintApi::class.java)) {
            // Hint visibility is forwarded to the reader only when one is registered at the time
            // of the emission.
            hintViewModel.visibleState().observe(this) { findApi<RecordTeleprompterApiComponent>()?.setHintVisible(it) }

            findApi<RecordTeleprompterApiComponent>()?.setHintVisible(hintViewModel.visibleState().value)
        }
        return hintViewModel
    }

    /** 记录录制时提词器是否处于使用状态 */
    private fun updateRecordingUsage() {
        // The snapshot is frozen while recording: the early return keeps whatever value was stored
        // before recording began.
        val progressViewModel = findApi<RecordTeleprompterProgressApi>()
        val isRecording =
            progressViewModel?.durationState()?.value?.isRecording == true
        if (isRecording) {
            return
        }
        val recordTeleprompterModel = getRecordTeleprompterModel()
        val readerApi1 = findApi<RecordTeleprompterApiComponent>()
        val enabledState = readerApi1?.enabledState()
        val isReaderEnabled = enabledState != null && enabledState.value == true
        // For example, an enabled reader with LYRICS and one non-blank line stores true; an
        // enabled reader with SCRIPT and blank text stores false; a missing or disabled reader
        // stores false.
        recordTeleprompterModel.recordingUsageSnapshot = isReaderEnabled && isCaptionReady()
    }

    private fun ensureSettingsObserved(): RecordTeleprompterLyricsApi {
        val lyricsViewModel = lyricsApi

        if (attachedTypes.add(RecordTeleprompterLyricsApi::class.java)) {
            // Caption-generation events go to tracking, and lyrics state goes to setMusicState.
            lyricsViewModel.captionEvents().observe(this) { trackCaptionGeneration(it) }
            lyricsViewModel.lyricsState().observe(this) { setMusicState(it) }

            // Replaying the current lyrics state may itself call tryAutoOpen through
            // setMusicState.
            setMusicState(lyricsViewModel.lyricsState().value!!)
        }
        return lyricsViewModel
    }

    private fun hasLyricsLines(): Boolean {
        // Only a LyricsCaption can supply lines; any other state counts as having none.
        val lyricsInfo = when(currentLyrics){
            is LyricsCaption -> currentLyrics as LyricsCaption
            else -> null
        }

        // True only when at least one line has non-blank text; null or empty lines give false.
        return lyricsInfo
            ?.lines
            ?.any { it.text.isNotBlank() }
            ?: false
    }

    /** 是否准备好展示 */
    private fun isCaptionReady(): Boolean {
        // Ready means displayable content for the resolved type: lyrics lines for LYRICS,
        // non-blank text for SCRIPT.
        return when (resolveCaptionType()) {
            CaptionType.LYRICS -> hasLyricsLines()
            CaptionType.SCRIPT -> captionText.isNotBlank()
        }
    }

    private fun isLyricsCaptionVisible(): Boolean {
        // Unlike isCaptionReady, SCRIPT always counts as visible here, even with blank text.
        return when (resolveCaptionType()) {
            CaptionType.LYRICS -> hasLyricsLines()
            CaptionType.SCRIPT -> true
        }
    }

    private fun applyCaptionResult(captionResult: CaptionResult) {
        captionText = captionResult.text
        // Examples: a SCRIPT result with blank text gives null so the type is inferred again; a
        // LYRICS result whose lines are all blank, with non-blank text, gives SCRIPT; anything
        // else maps its source directly. all() is true on an empty list, so a LYRICS result with
        // no lines counts as all blank.
        val type = if (captionResult.captionSource == CaptionSource.SCRIPT && captionText.isBlank()) {
            null
        } else if (captionResult.captionSource == CaptionSource.LYRICS && captionResult.lines.all { it.text.isBlank() }) {
            if (captionText.isNotBlank()) {
                CaptionType.SCRIPT
            } else {
                toCaptionType(captionResult.captionSource)
            }
        } else {
            toCaptionType(captionResult.captionSource)
        }
        cachedCaptionType = type
        val localLyrics = when(currentLyrics){
            is LyricsCaption -> currentLyrics as LyricsCaption
            else -> null
        }
        // Edited lines are merged only for a LYRICS result whose musicId matches the current
        // LyricsCaption; the playback is rebuilt with LyricsUtils.withPosition given -1 and 0.
        if (captionResult.captionSource == CaptionSource.LYRICS &&
            localLyrics != null &&
            captionResult.musicId == localLyrics.musicId) {
            currentLyrics = localLyrics.copy(
                lines = captionResult.lines,
                playback = LyricsUtils.withPosition(localLyrics.playback, -1, 0)
            )
        }
        // Resyncs reader and model with the new text, type and lines.
        syncCaptionState()
    }

    private fun tryAutoOpen(dataReady: Boolean) {
        if (!autoOpenPending) return
        // With dataReady false the lines check is skipped; with dataReady true the open waits for
        // lines and autoOpenPending stays set.
        val hasLines = !dataReady || hasLyricsLines()
        if (!hasLines) return
        autoOpenPending = false
        // openIfReady repeats the lines check when readyToOpen is true.
        openIfReady(readyToOpen = dataReady)
    }

    /** 打开面板前确保各 api 已订阅，并同步提示显示状态 */
    private fun setReaderEnabled(reader: RecordTeleprompterApiComponent) {
        // Each ensure call subscribes once and replays its current value, so the reader receives
        // style, progress, hint and lyrics state before syncCaptionState pushes the caption.
        ensureSettingsApiObserved()
        ensureProgressObserved()
        ensureHintObserved()
        ensureSettingsObserved()
        syncCaptionState()
        reader.setHintVisible(findApi<RecordTeleprompterHintApi>()?.visibleState()?.value == true)
    }

    /** 处理面板的打开、关闭、编辑和设置 */
    fun onPanelAction(event: PanelAction) {

        // Every panel action is ignored while no reader is registered.
        val reader = findApi<RecordTeleprompterApiComponent>() ?: return

        when (event) {
            PanelAction.OPENED -> {
                autoOpenPending = false
                setReaderEnabled(reader)
                panelShown = true
                ensureSettingsObserved().onPanelOpened()
                // Relies on isOpening, which openIfReady sets only around its own open() call.
                getRecordTeleprompterModel().panelOpenWay = if (isOpening) "auto" else "manual"
                updateCaptionSource(resolveCaptionType())
                updateRecordingUsage()
                ensureHintObserved().onPanelOpened()

                onPanelOpenedState(resolveCaptionType())
                val params = TeleprompterTracker.buildParams(context = shortVideoContext)
                // putInt and putLong take the value before the key, unlike putString.
                params.putInt(if (isLyricsCaptionVisible()) 1 else 0, "is_teleprompter_caption_show")
                EventTracker2.track("ttcrt_teleprompter_panel_show", params.values)
            }
            PanelAction.EDIT -> {
                // Editing is refused while the panel is not enabled or while recording; the !!
                // throws if the duration state has no value.
                if (reader.enabledState().value != true || ensureProgressObserved().durationState().value!!.isRecording) {
                    return
                }
                reader.setEditorOwner(EditorOwner.OWN_EDITOR, true)
                // originalText carries the musicId of the current LyricsCaption, or null for any
                // other lyrics state.
                val originalText = if (currentLyrics is LyricsCaption) {
                    (currentLyrics as LyricsCaption).musicId
                } else {
                    null
                }
                val currentState = CaptionState(
                    originalText = originalText,
                    captionSource = toCaptionSource(resolveCaptionType()),
                    lines = if (currentLyrics is LyricsCaption && (currentLyrics as LyricsCaption).lines != null) {
                        (currentLyrics as LyricsCaption).lines
                    } else {
                        emptyList()
                    },
                    scriptText = captionText,
                    fontSize = settingsApi.currentFontSize()
                )
                // Kept so onCaptionEdited can compare the edit result against the state the editor
                // opened with.
                pendingEdit = currentState
                ensureEditorObserved().showEditor(currentState)
            }
            PanelAction.SETTINGS -> {
                // Settings are blocked while recording; showSettings receives true only for
                // SCRIPT.
                if (ensureProgressObserved().durationState().value!!.isRecording) return
                ensureSettingsApiObserved().showSettings(resolveCaptionType() == CaptionType.SCRIPT)
            }
            PanelAction.CLOSED -> {
                // Closing dismisses the editor, settings and hint where registered, then refreshes
                // the usage snapshot.
                findApi<RecordTeleprompterEditorApi>()?.dismiss()
                findApi<RecordTeleprompterSettingsApi>()?.dismiss()
                findApi<RecordTeleprompterHintApi>()?.dismiss()
                updateRecordingUsage()
            }
        }
    }

    fun onPanelAdjusted(event: PanelAdjustedSource) {
        when (event) {
            is PanelAdjusted -> {
                // Move and resize are tracked with hasScriptContent false and a null captionType.
                TeleprompterTracker.trackCaptionEdit(
                    context = shortVideoContext,
                    mode = shortVideoContext.creativeModel.recordTeleprompterModel.mode,
                    editType = when (event.adjustment) {
                        PanelAdjustment.MOVE -> "move"
                        PanelAdjustment.RESIZE -> "resize"
                    },
                    rectState = event.rect,
                    hasScriptContent = false,
                    captionType = null
                )
            }
            is ScrollEvent -> {
                val params = TeleprompterTracker.buildParams(context = shortVideoContext)
                params.putString("record_status", if (event.isRecording) "record_on" else "record_off")
                EventTracker2.track("ttcrt_teleprompter_caption_scroll", params.values)
            }
            is PanelButtonClick -> {
                val element = when (event.button) {
                    PanelButton.CLOSE -> "panel_close"
                    PanelButton.EDIT -> "panel_edit"
                    PanelButton.SETTINGS -> "panel_setting"
                }
                val params = TeleprompterTracker.buildParams(context = shortVideoContext)
                params.putString("event_element", element)
                EventTracker2.track("ttcrt_teleprompter_button_click", params.values)
            }
        }
    }

    fun onProgressChanged(progressState: DurationState) {
        // Recording start cancels any pending auto-open and closes the editor and settings.
        if (progressState.isRecording) {
            autoOpenPending = false
            findApi<RecordTeleprompterEditorApi>()?.dismiss()
            findApi<RecordTeleprompterSettingsApi>()?.dismiss()
        }
        val reader = findApi<RecordTeleprompterApiComponent>()
        if (reader != null) {
            reader.setRecordedDuration(progressState.recordedDuration)
            // The second argument becomes true once any duration has been recorded, for example
            // 1500 gives true and 0 gives false.
            reader.setRecordingState(progressState.isRecording, progressState.recordedDuration > 0L)
        }
        // The snapshot is refreshed only when not recording, matching the guard inside
        // updateRecordingUsage.
        if (!progressState.isRecording) {
            updateRecordingUsage()
        }
    }

    /** 未录制时打开提词器面板 */
    fun openIfReady(readyToOpen: Boolean) {
        // With readyToOpen true, opening needs lyrics lines; with false this check is skipped.
        if (readyToOpen && !hasLyricsLines()) return
        val durationState = ensureProgressObserved().durationState().value!!
        // No opening once anything is recorded, even when recording is paused with a positive
        // duration.
        if (durationState.isRecording || durationState.recordedDuration > 0L) return

        val readerApi1 = ensureReaderApiObserved()
        // An already enabled reader is left alone, so repeated triggers do not reopen it.
        if (readerApi1.enabledState().value == true){
            return
        }
        setReaderEnabled(readerApi1)
        isOpening = true
        // The finally block resets isOpening even if open() throws.
        try {
            readerApi1.open()
        } finally {
            isOpening = false
        }
    }

    /**
     * The style is stored on the model first, then applied to the reader if one is registered.
     */
    fun applyCaptionStyle(style: TextStyle) {
        applyFontAndSpeed(style)
        findApi<RecordTeleprompterApiComponent>()?.setFontSize(style.fontSize)
        findApi<RecordTeleprompterApiComponent>()?.setScrollSpeed(style.scrollSpeed)
    }

    private fun applyFontAndSpeed(style: TextStyle) {
        getRecordTeleprompterModel().fontSize = style.fontSize
        getRecordTeleprompterModel().scrollSpeed = style.scrollSpeed
    }

    private fun updateCaptionSource(captionType: CaptionType) {
        // captionFrom is an empty string when the current state is not a LyricsCaption, has no
        // fileSource, or has UNKNOWN as its source.
        getRecordTeleprompterModel().mode = captionModeName(captionType)
        getRecordTeleprompterModel().captionFrom = when (captionType) {
            CaptionType.LYRICS -> {
                val lyricsCaption = currentLyrics as? LyricsCaption
                lyricsCaption?.fileSource?.let(::captionSourceFromFile).orEmpty()
            }
            CaptionType.SCRIPT -> "custom_text"
        }
    }

    private fun onPanelOpenedState(type: CaptionType) {
        if (type == CaptionType.LYRICS) {
            if (hasLyricsLines()) {
                findApi<RecordTeleprompterHintApi>()?.show()
            }
        }
    }

    private var pendingEdit: CaptionState? = null
    /**
     * pendingEdit is cleared first so a later edit never compares against an earlier state; a null
     * result still releases editor ownership before returning.
     */
    fun onCaptionEdited(captionResult: CaptionResult?) {
        val originalState = pendingEdit
        pendingEdit = null
        val readerViewModel = findApi<RecordTeleprompterApiComponent>() ?: return
        readerViewModel.setEditorOwner(EditorOwner.OWN_EDITOR, false)
        if (captionResult == null) return
        // The mode is taken from the state before the edit, falling back to the model's mode when
        // no state was kept.
        val oldMode = originalState?.captionSource
            ?.let(::toCaptionType)
            ?.let(::captionModeName)
            ?: getRecordTeleprompterModel().mode
        // Counts as changed when there was no kept state or when either the lines or the script
        // text differ.
        val hasChanged = originalState == null ||
            originalState.lines != captionResult.lines ||
            originalState.scriptText != captionResult.text
        // The result is applied before tracking, so the model already holds the new mode when the
        // event is sent.
        applyCaptionResult(captionResult = captionResult)
        TeleprompterTracker.trackCaptionEdit(
            context = shortVideoContext,
            mode = oldMode,
            editType = "caption_edit",
            rectState = readerViewModel.panelRect().value,
            hasScriptContent = hasChanged,
            captionType = originalState?.fontSize
        )
    }

    /** 歌词状态变化 */
    fun setMusicState(recognizeState: CaptionSourceBase) {
        // A LyricsCaption shows onboarding and may finish a pending auto-open; LyricsAbsent
        // cancels it and hides onboarding; any other state only resyncs.
        currentLyrics = recognizeState
        syncCaptionState()
        if (recognizeState is LyricsCaption) {
            findApi<RecordTeleprompterOnboardingApi>()?.show()
            tryAutoOpen(dataReady = true)
        } else if (recognizeState is LyricsAbsent) {
            autoOpenPending = false
            findApi<RecordTeleprompterOnboardingApi>()?.hide()
        }
    }

    /** 上报文字生成事件 */
    fun trackCaptionGeneration(event: CaptionEvent) {
        // Both events report mode "music_lyrics"; the result event also reports success, duration
        // and whether the panel is currently enabled.
        when (event) {
            is CaptionEventLyrics -> {
                val params = TeleprompterTracker.buildParams(context = shortVideoContext)
                params.putString("music_id", event.musicId)
                params.putString("teleprompter_mode", "music_lyrics")
                params.putString("teleprompter_caption_from", TeleprompterTracker.captionFromName(event.captionSource))
                EventTracker2.track("ttcrt_teleprompter_caption_gen_start", params.values)
            }
            is CaptionEventScript -> {
                val isPanelOpen = findApi<RecordTeleprompterApiComponent>()?.enabledState()?.value == true
                val params = TeleprompterTracker.buildParams(context = shortVideoContext)
                params.putString("music_id", event.musicId)
                params.putString("teleprompter_mode", "music_lyrics")
                params.putString("teleprompter_caption_from", TeleprompterTracker.captionFromName(event.captionSource))
                params.putString("result_type", if (event.success) "success" else "fail")
                params.putLong(event.duration, "duration")
                params.putString("teleprompter_panel_show_status", if (isPanelOpen) "panel_show" else "panel_off")
                EventTracker2.track("ttcrt_teleprompter_caption_gen_result", params.values)
            }
        }
    }

    /** 一些映射 */
    private fun toCaptionType(captionSource: CaptionSource): CaptionType {
        // Plain one-to-one mappings between the reader's caption type and the editor's caption
        // source.
        return when (captionSource) {
            CaptionSource.LYRICS -> CaptionType.LYRICS
            CaptionSource.SCRIPT -> CaptionType.SCRIPT
        }
    }

    private fun toCaptionSource(captionType: CaptionType): CaptionSource {
        return when (captionType) {
            CaptionType.LYRICS -> CaptionSource.LYRICS
            CaptionType.SCRIPT -> CaptionSource.SCRIPT
        }
    }

    /**
     * UNKNOWN maps to an empty string, the same value updateCaptionSource uses when no file source
     * exists.
     */
    private fun captionSourceFromFile(source: LyricsFileSource): String {
        return when (source) {
            LyricsFileSource.MUSIC_LYRICS_FILE -> "music_lyrics_file"
            LyricsFileSource.MUSIC_ASR -> "music_asr"
            LyricsFileSource.UNKNOWN -> ""
        }
    }

    /**
     * These names are written to the model's mode and sent as the edit mode in tracking.
     */
    private fun captionModeName(captionType: CaptionType): String {
        return when (captionType) {
            CaptionType.LYRICS -> "music_lyrics"
            CaptionType.SCRIPT -> "custom_text"
        }
    }

    /**
     * The presenter returns itself as its toggle component.
     */
    override val presenterComponent: ToggleViewModel
        get() = this.toggleComponent

    /**
     * Querying the state has side effects: it subscribes the reader and, when the reader is not
     * enabled, runs setReaderEnabled before delegating to the reader's isEnabled().
     */
    override fun isEnabled(): Boolean {
        with(ensureReaderApiObserved()) {
            if (this.enabledState().value != true) {
                setReaderEnabled(reader = this)
            }
            return this.isEnabled()
        }
    }

    /**
     * Both the mutable and read-only views expose recordingState, the mirror fed by the reader's
     * enabledState.
     */
    override val mutableEnabledState: MutableLiveState<Boolean>
        get() = recordingState

    override fun enabledState(): LiveState<Boolean> {
        return recordingState
    }

    /**
     * The API component exposed to callers is this presenter itself.
     */
    override val apiComponent: ApiComponent
        get() = this.toggleComponent
}
