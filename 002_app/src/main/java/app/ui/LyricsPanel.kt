/*
 * Keeps one immutable PanelState for a lyrics or script panel and moves it forward from playback
 * events: the observers set up in onCreate feed play state, audio positions and an external flag
 * into the public handlers. Each change goes through applyPanelAction, applyAdjustment or
 * dispatchStateAction, which build a modified copy and hand it to setState; setState drops equal
 * states and pushes what changed to the open, bounds and visibility holders, showing or hiding the
 * panel. In script mode a progress value grows from a stored TimePoint as time passes, and user
 * edits wait in pendingValue until a pause, a deadline or a backward seek commits them. In lyrics
 * mode the playhead is mapped onto a line timeline to move a line and character cursor.
 */
package app.ui

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import com.bytedance.als.LiveEvent
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.shortvideo.component.PlanCUIApiComponent
import component.BaseComponent
import online.lihon.tiktok.R

class LyricsPanel(
    private val sceneHost: SceneHost,
    diContainer: DiContainer,
) : BaseComponent(sceneHost), LyricsPanelApi, DiContainerOwner {
    override val diContainer = diContainer

    val cameraApiComponent: CameraApiComponent by diContainer.inject(CameraApiComponent::class.java, null)
    private val planCUIApiComponent: PlanCUIApiComponent by diContainer.inject(PlanCUIApiComponent::class.java, null)
    private val chooseMusicApiComponent: ChooseMusicApiComponent by diContainer.inject(ChooseMusicApiComponent::class.java, null)
    private val settingsApi: RecordTeleprompterSettingsApi by diContainer.inject(RecordTeleprompterSettingsApi::class.java, null)
    val splitShootApiComponent: SplitShootApiComponent by diContainer.injectLazy(SplitShootApiComponent::class.java, null)

    /**
     * Only setState assigns this field; every handler reads it, builds a copy and passes the copy
     * back, so the value itself is never mutated in place.
     */
    private var state = PanelState()
    /**
     * Supplies leadMs (resume offset), holdMs (commit delay while playing) and speed (growth per
     * second) used by onPlayStateChanged, onVolumeChanged and computeVolume.
     */
    private val playbackRate = TimingConfig()
    /**
     * Last reported position in ms; onPlaybackPosition compares each new position against it to
     * detect a backward seek.
     */
    private var playheadMs = 0L

    /**
     * The list instance the timeline was built from, compared by identity so the timeline is
     * rebuilt only when a different list object arrives.
     */
    private var lyricLines: List<LyricLine>? = null
    private var timeline = LyricIndexFactory.create(emptyList())

    /**
     * A user-set value not yet written into the script TimePoint. The deadline is in
     * SystemClock.elapsedRealtime ms, Long.MAX_VALUE means hold until an explicit commit, and
     * resetPending clears both fields together.
     */
    private var pendingValue: Float? = null
    private var pendingDeadline = 0L

    private val progressState = MutableLiveState(ProgressState.IDLE)
    private val progressValue = MutableLiveState(0.0f)
    private val lineEvents = EventLiveData<Int>()
    private val panelApi: LyricsPanelApi = this
    val openState = MutableLiveState(false)
    val selectedItemState = MutableLiveState(RectBounds.DEFAULT)
    val visibilityEvents = EventLiveData<PanelVisibility>()
    val actionEvents = EventLiveData<PanelAdjustedSource>()
    /**
     * Reports CLOSED to observers without touching desiredOpen and yields no DismissResult.
     */
    private val dismissCallback: () -> DismissResult? = {
        visibilityEvents.emit(PanelVisibility.CLOSED)
        null
    }

    fun getController(): LyricsPanelApi = panelApi

    override fun getApiComponent(): ComponentApi = panelApi

    /**
     * Returns a lambda that reads state when it is invoked, so callers see the latest state rather
     * than a snapshot.
     */
    override fun getStateProvider(): () -> PanelState = { state }

    override fun getDismissCallback(): () -> DismissResult? = dismissCallback

    override fun getOnCloseAction(): () -> TeleprompterActions = { TeleprompterActions.CLOSE_AND_UNCHECK }

    override fun getVisibilityEventsLiveData(): LiveEvent = visibilityEvents

    override fun getSelectedItemSource(): ValueHolder<RectBounds> = selectedItemState

    override fun getActionEventsLiveData(): LiveEvent = actionEvents

    override fun getOpenStateData(): ValueHolder<Boolean> = openState

    override fun onCreate() {
        super.onCreate()
        // Cover state changes are treated as play state changes with hasAudio always false, and
        // planState changes recompute the external visibility source.
        planCUIApiComponent.coverState.observe(this) { isPlaying ->
            onPlayStateChanged(isPlaying, false)
        }
        chooseMusicApiComponent.audioEvents.observe(this) { pos ->
            onPlaybackPosition(pos.toLong())
        }
        planCUIApiComponent.planState.observe(this) {
            updateExternalPanelVisibility()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * OpenAction toggles desiredOpen, so this call closes an open panel. Events fire only when the
     * flag really changed: closed to open emits OPENED and returns true, open to closed emits
     * CLOSED, drops OWN_EDITOR and returns false.
     */
    override fun requestOpen(): Boolean {
        val previous = state
        applyPanelAction(OpenAction)
        if (!previous.panel.desiredOpen && state.panel.desiredOpen) {
            visibilityEvents.emit(PanelVisibility.OPENED)
        } else if (previous.panel.desiredOpen && !state.panel.desiredOpen) {
            visibilityEvents.emit(PanelVisibility.CLOSED)
        }
        return state.panel.desiredOpen
    }

    override fun show() {
        super.show()
        // Makes sure the target view sits directly after the anchor in their shared parent;
        // nothing changes unless both share that parent and the target currently comes at or
        // before the anchor.
        val targetView = sceneHost.findViewById<View>(R.id.u0z)
        if (targetView != null) {
            val parent = targetView.parent
            if (parent is ViewGroup) {
                val anchorView = parent.findViewById<View>(R.id.tzs)
                if (anchorView != null && anchorView.parent === parent) {
                    val anchorIndex = parent.indexOfChild(anchorView)
                    val targetIndex = parent.indexOfChild(targetView)
                    if (anchorIndex >= 0 && targetIndex >= 0 && targetIndex <= anchorIndex) {
                        ViewUtils.bringToFront(targetView, parent)
                        // The anchor index is read again instead of reusing anchorIndex because
                        // the previous call may have changed the order of the parent's children.
                        val insertIndex = parent.indexOfChild(anchorView) + 1
                        parent.addView(targetView, insertIndex)
                    }
                }
            }
        }
    }

    /**
     * Guards requestOpen so an already open panel is not toggled shut.
     */
    override fun open(): Boolean {
        if (state.panel.desiredOpen) return true
        return requestOpen()
    }

    /**
     * Emits CLOSED even when the panel was already closed.
     */
    override fun close() {
        applyPanelAction(CloseAction)
        visibilityEvents.emit(PanelVisibility.CLOSED)
    }

    override fun reset() {
        playheadMs = 0L
        resetPending()
        dispatchStateAction(CursorAction(LyricCursor(0L)))
        dispatchStateAction(SetPointAction(TimePoint()))
        progressState.setValue(ProgressState.IDLE)
        progressValue.setValue(0.0f)
    }

    override fun onItemSelected(bounds: RectBounds) {
        applyPanelAction(BoundsChange(bounds))
    }

    /**
     * Picks the next anchor: different text starts from a fresh TimePoint; same text with a
     * pending edit from another mode pins that edit at the current playhead; otherwise the old
     * point is kept. A pending edit survives only when both old and new sources are the same
     * script text.
     */
    override fun onSourceChanged(change: SourceChange) {
        val current = state
        val current2 = current.playback
        val currentScript = current2.text

        val pending = pendingValue
        val samePendingSource = pending != null &&
            current2.mode == SourceMode.SCRIPT &&
            change.mode == SourceMode.SCRIPT &&
            currentScript.text == change.text
        val nextPoint = if (currentScript.text != change.text) {
            TimePoint()
        } else if (pending != null && !samePendingSource) {
            TimePoint(playheadMs, pending)
        } else {
            current2.text.point
        }

        val next = current.copy(
            playback = PlaybackState(change.mode, ScriptText(change.text, nextPoint), change.content),
        )
        if (!samePendingSource) {
            resetPending()
        }
        setState(next)
        // Replays the current position, which is never a backward seek here, so the highlight and
        // progress are refreshed for the new source.
        onPlaybackPosition(playheadMs)
    }

    override fun setPanelVisible(source: PanelSource, visible: Boolean) {
        applyPanelAction(PanelVisibilityChange(source, visible))
    }

    override fun setSilenced(value: Boolean) {
        applyAdjustment(SilenceAdjustment(value))
    }

    override fun onPlaybackPosition(ms: Long) {
        val target = ms
        val isBackwards = target < playheadMs
        // The value is captured before playheadMs moves because computeVolume measures elapsed
        // time from the old playhead. Example: jumping from 5000 to 2000 pins the value reached at
        // 5000 as TimePoint(2000, v).
        val commitOnSeek = if (isBackwards) pendingOrCurrentValue() else null
        playheadMs = target
        updateLyricHighlight()
        if (isBackwards) {
            applyPendingValue(commitOnSeek)
            seekToLyricStart()
        } else {
            emitProgressState()
        }
    }

    override fun onSpeedChanged(speed: Float) {
        val current = state.playback.text.point
        // The value is taken under the old rate, then the anchor is moved to max(playhead, anchor
        // time) with that value, so growth continues from the same number at the new rate instead
        // of jumping.
        val currentValue = pendingValue ?: computeVolume(current, playheadMs)
        applyAdjustment(RateAdjustment(speed))
        if (current.timeMs != -1L) {
            val next = TimePoint(maxOf(playheadMs, current.timeMs), currentValue)
            dispatchStateAction(SetPointAction(next))
        }
        emitProgressState()
    }

    override fun onSeekStep(step: Int) {
        applyAdjustment(SeekStepAdjustment(step))
    }

    override fun onPlayStateChanged(playing: Boolean, hasAudio: Boolean) {
        val before = state.panel.playing
        val shouldResume = playing && !before
        // Decided before the play state is applied because it depends on the previous playing
        // flag. A resume at playhead 0 restarts the script value from 0.
        val resumeVolume = if (
            shouldResume &&
            state.playback.mode == SourceMode.SCRIPT &&
            state.playback.text.text.isNotEmpty()
        ) {
            if (playheadMs > 0L) currentVolume() else 0.0f
        } else {
            null
        }

        applyPanelAction(PlayStateChange(playing, hasAudio))
        if (!playing) {
            // Pausing commits any held edit at the current playhead.
            commitPendingValue()
        }
        if (resumeVolume != null) {
            resetPending()
            // The anchor is placed leadMs ahead of the playhead; computeVolume clamps negative
            // elapsed time to zero, so the value holds still until that lead has passed. Example:
            // playhead 3000 with leadMs 500 starts growth at 3500.
            dispatchStateAction(SetPointAction(TimePoint(playheadMs + playbackRate.leadMs, resumeVolume)))
        }
        emitProgressState()
        if (shouldResume) {
            seekToLyricStart()
        }
    }

    /**
     * Ignored unless a non-empty script is shown and playback is running or has moved past 0.
     * Negative values become 0 and are displayed at once as not playing.
     */
    fun onVolumeChanged(newVolume: Float, commit: Boolean) {
        val current2 = state.playback
        if (current2.mode != SourceMode.SCRIPT || current2.text.text.isEmpty()) return
        if (!state.panel.playing && playheadMs <= 0L) return
        val clamped = if (newVolume < 0.0f) 0.0f else newVolume
        pendingValue = clamped
        progressState.setValue(ProgressState(clamped, false))
        // While paused, a commit writes the value straight into the anchor; without commit it
        // waits with no deadline.
        if (!state.panel.playing) {
            pendingDeadline = Long.MAX_VALUE
            if (commit) {
                dispatchStateAction(SetPointAction(TimePoint(playheadMs, clamped)))
                resetPending()
            }
            return
        }
        // While playing, a commit only arms a deadline holdMs from now; emitProgressState writes
        // the value once that time has passed.
        pendingDeadline = if (commit) SystemClock.elapsedRealtime() + playbackRate.holdMs else Long.MAX_VALUE
    }

    private fun seekToLyricStart() {
        val current2 = state.playback
        if (current2.mode != SourceMode.LYRICS) return
        val lyricContent = current2.content as? LyricsContent ?: return
        // Only acts in lyrics mode and reports the cursor's current line index through lineEvents.
        lineEvents.emit(lyricContent.cursor.lineIndex)
    }

    /**
     * Prefers the pending edit, otherwise the last displayed progress with negatives raised to 0.
     */
    private fun currentVolume(): Float {
        return pendingValue
            ?: progressState.value.progress.let { if (it < 0.0f) 0.0f else it }
    }

    private fun pendingOrCurrentValue(): Float? {
        val current2 = state.playback
        val text = current2.text
        // A timeMs of -1 is treated as no anchor, so there is nothing to carry over. Script mode
        // reuses the displayed progress, while other modes recompute it from the anchor.
        if (text.text.isEmpty() || text.point.timeMs == -1L) return null
        val pending = pendingValue ?: run {
            if (current2.mode == SourceMode.SCRIPT) {
                progressState.value.progress
            } else {
                computeVolume(text.point, playheadMs)
            }
        }
        return pending
    }

    private fun resetPending() {
        pendingValue = null
        pendingDeadline = 0L
    }

    fun updateExternalPanelVisibility() {
        // planState must be exactly false, so a null value also hides this source; playback and
        // the settings flag both suppress it too.
        val visible = planCUIApiComponent.planState.value == false &&
            !state.panel.playing &&
            !settingsApi.isEnabled()
        setPanelVisible(app.ui.PanelSource.EXTERNAL_PANEL_OR_PAGE, visible)
    }

    private fun applyPanelAction(action: PanelAction) {
        val current = state
        val panelState = current.panel

        val nextPanelState = when (action) {
            // Closing through the toggle or CloseAction also drops the OWN_EDITOR source, while
            // opening does not add it. ClaimAction adds it only while the panel is open and not
            // playing.
            OpenAction -> {
                if (panelState.desiredOpen) {
                    panelState.copy(
                        desiredOpen = false,
                        sources = panelState.sources.removeFrom(PanelSource.OWN_EDITOR),
                    )
                } else {
                    panelState.copy(desiredOpen = true)
                }
            }
            CloseAction -> {
                panelState.copy(
                    desiredOpen = false,
                    sources = panelState.sources.removeFrom(PanelSource.OWN_EDITOR),
                )
            }
            ClaimAction -> if (panelState.desiredOpen && !panelState.playing) {
                panelState.copy(sources = panelState.sources.addTo(PanelSource.OWN_EDITOR))
            } else {
                panelState
            }
            ReleaseAction -> panelState.copy(
                sources = panelState.sources.removeFrom(PanelSource.OWN_EDITOR),
            )
            is PlayStateChange -> panelState.copy(playing = action.playing, hasAudio = action.hasAudio)
            is PanelVisibilityChange -> panelState.copy(
                sources = if (action.visible) {
                    panelState.sources.addTo(action.source)
                } else {
                    panelState.sources.removeFrom(action.source)
                },
            )
            is BoundsChange -> panelState.copy(bounds = action.bounds)
        }

        setState(current.copy(panel = nextPanelState))
    }

    private fun applyAdjustment(adjustment: ScriptAdjustment) {
        val current = state
        val current2 = current.settings
        // Values are clamped here: seek step to 16..40 and rate to 0.5..2.0.
        val next = when (adjustment) {
            is SeekStepAdjustment -> current2.copy(seekStep = adjustment.value.coerceIn(16, 40))
            is RateAdjustment -> current2.copy(rate = adjustment.value.coerceIn(0.5f, 2.0f))
            is SilenceAdjustment -> current2.copy(silenced = adjustment.value)
        }
        setState(current.copy(settings = next))
    }

    private fun applyPendingValue(value: Float?) {
        value?.let {
            // Pins the value at the current playhead, drops the pending edit and, in script mode,
            // shows the value as not playing.
            dispatchStateAction(SetPointAction(TimePoint(playheadMs, it)))
            resetPending()
            if (state.playback.mode == SourceMode.SCRIPT) {
                progressState.setValue(ProgressState(it, false))
            }
        }
    }

    /**
     * Returns the anchor value plus elapsed seconds times speed times rate, with elapsed time
     * floored at 0 and rate clamped again. Example: anchor (1000, 2.0), atMs 3000, rate 1.5 gives
     * 2.0 + 2 × speed × 1.5.
     */
    private fun computeVolume(point: TimePoint, atMs: Long): Float {
        if (point.timeMs == -1L) return 0.0f
        val elapsedMs = (atMs - point.timeMs).coerceAtLeast(0L)
        val safeRate = state.settings.rate.coerceIn(0.5f, 2.0f)
        return point.value + (elapsedMs.toFloat() / 1000.0f) * playbackRate.speed * safeRate
    }

    private fun updateLyricHighlight() {
        val current2 = state.playback
        val lyricContent = current2.content as? LyricsContent ?: return
        if (current2.mode != SourceMode.LYRICS) return

        // Play time is measured from the cursor's own timeMs, so a cursor that starts later shifts
        // every line.
        val playMs = (playheadMs - lyricContent.cursor.timeMs).coerceAtLeast(0L)

        if (lyricLines !== lyricContent.lines) {
            lyricLines = lyricContent.lines
            timeline = LyricIndexFactory.create(lyricContent.lines)
        }

        val highlightEnabled: Boolean = FeatureFlags.highlightEnabled.value
        // Last line that has already started at the current position
        val entry = timeline.entries.lastOrNull { playMs >= it.startMs }
        val highlight = if (entry == null) {
            LyricHighlight.NONE
        } else if (highlightEnabled && entry.endMs > entry.startMs && playMs < entry.endMs) {
            // Step through the line's character offsets in proportion to the elapsed time
            val elapsedMs = (playMs - entry.startMs).coerceAtLeast(0L)
            val durationMs = entry.endMs - entry.startMs
            val offsets = entry.charOffsets
            // Maps elapsed time onto the character offsets; +1 makes the first step non-zero.
            // Example: elapsed 300 of 1000 ms with 5 offsets gives 300×5/1000 = 1, plus 1 = step
            // 2, so offsets[1] with progress 0.3.
            val step = ((elapsedMs.toDouble() * offsets.size / durationMs).toInt() + 1).coerceIn(1, offsets.size)
            LyricHighlight(
                entry.lineIndex,
                entry.charOffsets[step - 1],
                (elapsedMs.toFloat() / durationMs).coerceIn(0.0f, 1.0f),
            )
        } else {
            // Past the line's end, with a zero-length line or with highlighting off, the whole
            // line counts as reached.
            LyricHighlight(entry.lineIndex, entry.charCount, 1.0f)
        }
        progressValue.setValue(highlight.progress)

        // Returns early when the cursor already points at this line and character.
        if (highlight.lineIndex == lyricContent.cursor.lineIndex &&
            highlight.charIndex == lyricContent.cursor.charIndex
        ) return

        dispatchStateAction(CursorAction(lyricContent.cursor.copy(
            lineIndex = highlight.lineIndex,
            charIndex = highlight.charIndex,
        )))
    }

    private fun emitProgressState() {
        val current2 = state.playback
        val text = current2.text
        val point = text.point

        // Outside a non-empty anchored script the pending edit is dropped and the idle progress is
        // shown.
        if (current2.mode != SourceMode.SCRIPT || point.timeMs == -1L || text.text.isEmpty()) {
            resetPending()
            progressState.setValue(ProgressState.IDLE)
            return
        }

        val pending = pendingValue
        // While playing, a held edit masks the computed value until its deadline; once the
        // deadline has passed it is committed and the code falls through to compute from the new
        // anchor.
        if (pending != null && state.panel.playing) {
            val deadline = pendingDeadline
            if (deadline != Long.MAX_VALUE && SystemClock.elapsedRealtime() >= deadline) {
                commitPendingValue()
            } else {
                progressState.setValue(ProgressState(pending, false))
                return
            }
        }

        val latest = state.playback.text.point
        progressState.setValue(ProgressState(computeVolume(latest, playheadMs), state.panel.playing))
    }

    private fun commitPendingValue() {
        // The pending edit is cleared even when the text is empty and nothing was written.
        pendingValue?.let {
            if (state.playback.text.text.isNotEmpty()) {
                dispatchStateAction(SetPointAction(TimePoint(playheadMs, it)))
            }
            resetPending()
        }
    }

    private fun dispatchStateAction(action: PlayerAction) {
        val current = state
        var nextPlaybackState = current.playback
        when (action) {
            is UpdateLyricsAction -> {
                val hasLyrics = nextPlaybackState.content is LyricsContent
                throw NullPointerException()
            }
            PlayAction -> {
                nextPlaybackState = PlaybackState(
                    SourceMode.SCRIPT,
                    ScriptText(nextPlaybackState.text.text, TimePoint()),
                    ScriptContent,
                )
            }
            PauseAction -> {
                nextPlaybackState = nextPlaybackState.copy(
                    mode = nextPlaybackState.resolveMode(),
                    content = PausedContent,
                )
            }
            ResumeAction -> {
                nextPlaybackState = nextPlaybackState.copy(
                    mode = nextPlaybackState.resolveMode(),
                    content = PlayingContent,
                )
            }
            is LoadLyricsAction -> {
                nextPlaybackState = nextPlaybackState.copy(
                    mode = nextPlaybackState.resolveMode(),
                    content = LyricsContent(null, null, null, null),
                )
            }
            is CursorAction -> {
                val lyricsContent = nextPlaybackState.content as? LyricsContent
                if (lyricsContent != null) {
                    val clampedLine = action.cursor.lineIndex.coerceIn(-1, lyricsContent.lines.lastIndex)
                    val clampedChar = if (clampedLine in lyricsContent.lines.indices) {
                        action.cursor.charIndex.coerceIn(
                            0,
                            ListProtector.get(lyricsContent.lines, clampedLine).text.length,
                        )
                    } else {
                        0
                    }
                    nextPlaybackState = nextPlaybackState.copy(
                        content = lyricsContent.copy(
                            cursor = action.cursor.copy(
                                lineIndex = clampedLine,
                                charIndex = clampedChar,
                            ),
                        ),
                    )
                }
            }
            is SetPointAction -> {
                nextPlaybackState = nextPlaybackState.copy(
                    text = nextPlaybackState.text.copy(point = action.point),
                )
            }
        }

        setState(current.copy(playback = nextPlaybackState))
    }

    private fun setState(next: PanelState) {
        val old = state
        // Equal states end the call, so no holder is touched and show or hide is not called again.
        if (next == old) {
            return
        }
        state = next
        post { next }
        // Only fields that changed are pushed, and a change in isVisible calls show or hide once
        // per transition.
        if (old.panel.desiredOpen != next.panel.desiredOpen) {
            openState.setValue(next.panel.desiredOpen)
        }
        if (old.panel.bounds != next.panel.bounds) {
            selectedItemState.setValue(next.panel.bounds)
        }
        if (old.panel.isVisible != next.panel.isVisible) {
            if (next.panel.isVisible) {
                show()
            } else {
                hide()
            }
        }
    }

    companion object
}
