/*
 * Presents the AIGC configuration panel and answers ConfigApi queries by reading the current
 * ComposerState3 through currentState(). It changes state only by dispatching copy() updates or a
 * StateChangeAction. The configuration actions route view callbacks to the panel's methods: model,
 * style and prompt-rewrite openers enable the matching injected API. Style and prompt change
 * events, along with setDuration and syncSelection, rebuild the edit text hint. onStateChanged
 * dispatches the new model change and then calls syncSelection, which reconciles the aspect and
 * duration selections with the new lists and updates the prompt and hint.
 */
package app.ui

/**
 * AIGC configuration panel component.
 */
class AigcPanelPresenter5(
    val host: AigcPanelFragment,
    override val diContainer: DiContainer
) : BasePanelPresenter2<ConfigApi, SegmentPickerFragment, ComposerState3, EPAIGCConfigurationActions>(
    host,
    diContainer
), ConfigApi {
    /**
     * Resolved from diContainer through DiProvider property delegation; enableModelSelection turns
     * it on.
     */
    val modelSelectionApi by DiProvider.provide(
        diContainer,
        ModelSelectApi2::class.java,
        null
    )
    val styleSelectionApi by DiProvider.provide(
        diContainer,
        StyleSelectApi::class.java,
        null
    )
    val editTextApi by DiProvider.provide(
        diContainer,
        EditTextApi::class.java,
        null
    )
    val promptRewriteSelectionApi by DiProvider.provide(
        diContainer,
        PromptRephraserApi::class.java,
        null
    )
    override val aspectRatioProvider: () -> SegmentPickerFragment = { SegmentPickerFragment() }
    override val stateProvider: () -> ComposerState3 = { ComposerState3() }
    /**
     * updateAspectRatio is routed to updateEditText and updateDuration to setDurationIndex, so an
     * index picked in the view lands in those methods.
     */
    override val configurationActionsProvider: () -> EPAIGCConfigurationActions = {
        EPAIGCConfigurationActions(
            openModelPanel = ::enableModelSelection,
            openStylePanel = ::enableStyleSelection,
            openPromptRewritePanel = ::enablePromptRewrite,
            swapEditTextHint = ::updateHintText,
            updateAspectRatio = ::updateEditText,
            updateDuration = ::setDurationIndex,
        )
    }

    override val aigcType: AigcResultKind
        get() = currentState().clipOps

    override val aspectRatioIndex: Int
        get() {
            return currentState().aspectRatioIndex.value
        }
    override val promptText: String?
        get() = currentState().debouncedSubject

    override val promptPair: Pair<String, String>
        get() = Pair(currentState().promptHint, currentState().container)

    /**
     * Holds milliseconds, because setDurationIndex and syncSelection multiply list seconds by
     * 1000; it is 0 when no duration is stored.
     */
    override val selectedDuration: Int
        get() = currentState().lazyMediaQueryOps ?: 0

    /**
     * Both observers use this presenter as owner, and either event only recomputes the hint from
     * current state.
     */
    override fun onCreate() {
        super.onCreate()
        styleSelectionApi.styleChangeEvent.observe(this) {
            updateHintText()
        }

        promptRewriteSelectionApi.promptChangeEvent.observe(this) {
            updateHintText()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun closePanel() {
        hide()
    }

    fun enableModelSelection() {
        modelSelectionApi.setEnabled(true)
    }

    fun enableStyleSelection() {
        styleSelectionApi.setEnabled(true)
    }

    fun enablePromptRewrite() {
        promptRewriteSelectionApi.setEnabled(true)
    }

    fun updateHintText() {
        // A non-null lazyStickerOps overrides everything. Otherwise the resource depends on
        // clipOps and MIN_TOP_MARGIN_PX; for example, TEXT_TO_VIDEO_CREATION with value 2 takes
        // the second branch, and any kind besides the two creation kinds gets the default.
        val resourceId = currentState().lazyStickerOps
        val text = if (resourceId != null) {
            resourceId
        } else {
            when (currentState().clipOps) {
                AigcResultKind.TEXT_TO_VIDEO_CREATION -> when (currentState().MIN_TOP_MARGIN_PX) {
                    1 -> {
                        2131835003
                    }

                    2 -> {
                        2131835002
                    }

                    else -> {
                        2131825661
                    }
                }

                AigcResultKind.TEXT_TO_IMAGE_CREATION -> {
                    if (currentState().MIN_TOP_MARGIN_PX == 0) {
                        2131825660
                    } else {
                        2131825573
                    }
                }

                else -> {
                    2131825661
                }
            }
        }
        // With no sceneContext the hint is set to an empty string.
        editTextApi.hintText = host.sceneContext?.getString(text).orEmpty()
    }

    override fun setEditTextVisible(visible: Boolean) {
        dispatch {
            copy(visible = visible)
        }
    }

    override fun setAspectRatioKept(keep: Boolean) {
        dispatch {
            copy(keepRatio = keep)
        }
    }

    override fun setDurationVisible(visible: Boolean) {
        dispatch {
            copy(aspectRatio = visible)
        }
    }

    override fun setStyleVisible(visible: Boolean) {
        dispatch {
            copy(duration = visible)
        }
    }

    /**
     * The panelVisible flag is dispatched before the panel is shown or hidden.
     */
    override fun setPanelVisible(visible: Boolean) {
        dispatch {
            copy(panelVisible = visible)
        }
        if (visible) {
            show()
        } else {
            hide()
        }
    }

    /**
     * The value goes into lazyStickerOps, the field updateHintText checks first, so the hint is
     * refreshed immediately.
     */
    override fun setDuration(duration: Int?) {
        dispatch {
            copy(lazyStickerOps = duration)
        }
        updateHintText()
    }

    fun setDurationIndex(index: Int) {
        // With lazyAiMattingOps [5, 10], index 1 gives 10000; an out-of-range index gives null
        // while awaitDrawable still records the index.
        val newDuration =
            currentState().lazyAiMattingOps.getOrNull(index)?.times(1000)
        dispatch { copy(lazyMediaQueryOps = newDuration, awaitDrawable = index) }
    }

    fun updateEditText(index: Int) {
        // A missing, empty or whitespace-only entry becomes null, and clipOps is written back
        // unchanged.
        val trimmed = currentState().lazyTrackOps.getOrNull(index)?.trim()?.takeIf { s -> s.isNotEmpty() }
        val kind = currentState().clipOps
        dispatch {
            copy(
                debouncedSubject = trimmed,
                clipOps = kind,
                aspectRatioIndex = index
            )
        }
    }

    /**
     * Chooses the aspect and duration indices after a state change, stores them with the matching
     * key and milliseconds, then refreshes the prompt and hint.
     */
    private fun syncSelection(
        keepRatio: Boolean,
        ratioKey: String?,
    ) {
        val trackOps = currentState().lazyTrackOps
        val durationOps = currentState().lazyAiMattingOps
        val promptText = currentState().debouncedSubject?.takeIf { it.isNotBlank() }
        // Converts stored milliseconds back to list seconds; zero or negative values count as no
        // duration.
        val currentDurationSeconds =
            currentState().lazyMediaQueryOps?.takeIf { it > 0 }?.div(1000)
        val stickerBearingAspect = if (promptText.isNullOrBlank()) -1 else trackOps.indexOf(promptText)
        val stickerClipAspect = if (keepRatio) trackOps.indexOf("keep_ratio") else -1
        val resolvedAspect = if (ratioKey != null && trackOps.indexOf(ratioKey) >= 0) {
            trackOps.indexOf(ratioKey)
        } else {
            -1
        }
        // Priority: kept ratio, requested ratio, current selection, stored default
        val aspectItem = if (trackOps.isEmpty()) {
            // With no aspect entries the index is 0 and selectedAspectKey becomes null.
            0
        } else {
            when {
                keepRatio && stickerClipAspect >= 0 -> stickerClipAspect
                resolvedAspect >= 0 -> resolvedAspect
                stickerBearingAspect >= 0 -> stickerBearingAspect
                else -> {
                    // Without a prompt, the stored connected index is clamped, so 7 with three
                    // entries gives 2; a prompt absent from the list falls back to 0.
                    val fallbackAspect = if (promptText == null) {
                        (currentState().connected ?: 0).coerceIn(0, trackOps.lastIndex)
                    } else {
                        0
                    }
                    fallbackAspect
                }
            }
        }
        val selectedAspectKey = trackOps.getOrNull(aspectItem)
        // Matches by seconds, e.g. 10000 ms looks up 10 in durationOps.
        val durationIndex = if (durationOps.isEmpty() || currentDurationSeconds == null) {
            -1
        } else {
            durationOps.indexOf(currentDurationSeconds)
        }
        val selectedDurationIndex = if (durationOps.isEmpty()) {
            null
        } else if (durationIndex >= 0) {
            durationIndex
        } else {
            (currentState().awaitDrawable ?: 0).coerceIn(0, durationOps.lastIndex)
        }
        val selectedDurationMs =
            selectedDurationIndex?.let { durationOps.getOrNull(it) }?.times(1000)
        // lazyQueryOverrides is true when the aspect came from the keep-ratio entry or the
        // requested ratioKey.
        val isExactKeepMatch = resolvedAspect >= 0 && aspectItem == resolvedAspect
        val isKeepRatioMatch = keepRatio && stickerClipAspect >= 0 && aspectItem == stickerClipAspect
        dispatch {
            copy(
                lazyMediaQueryOps = selectedDurationMs,
                aspectRatioIndex = aspectItem,
                positionAnchor = selectedAspectKey,
                awaitDrawable = selectedDurationIndex,
                lazyQueryOverrides = isExactKeepMatch || isKeepRatioMatch
            )
        }
        // Only a fallback or prompt-matched aspect rewrites debouncedSubject from the chosen track
        // entry.
        if (!isKeepRatioMatch && !isExactKeepMatch) {
            updateEditText(aspectItem)
        }
        updateHintText()
    }

    /**
     * shouldReset is true only when the kind actually changes from something other than NONE.
     */
    override fun onStateChanged(change: ModelChange) {
        val newState = change.resultType
        val oldType = currentState().clipOps
        val newType = change.newKind
        dispatch(
            StateChangeAction(
                shouldReset = oldType != newType && oldType != AigcResultKind.NONE,
                oldType = oldType,
                newType = newType,
                result = change,
                newState = newState
            )
        )
        // Runs after the dispatch, using keepRatio and ratioKey from change.resultType.
        syncSelection(
            keepRatio = newState.keepRatio,
            ratioKey = newState.ratioKey
        )
    }

    override fun setModelInfo(
        modelKey: String,
        modelName: String,
        value: String,
        duration: Int?,
    ) {
        dispatch {
            copy(
                modelKey = modelKey,
                modelOverrides = modelName,
                modelValue = value,
                modelDuration = duration
            )
        }
    }

    /**
     * The ratio callback is stored in the bottomInsetPx field.
     */
    override fun setSelectedRatio(ratio: PovItemCallback) {
        dispatch {
            copy(bottomInsetPx = ratio)
        }
    }

    companion object
}
