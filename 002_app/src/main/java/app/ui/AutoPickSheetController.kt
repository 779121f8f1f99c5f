/*
 * Keeps the auto-pick sheet state in a state flow. Each change bumps a version counter, writes the
 * new state and sends a SheetEvent3 to the event sink. publish rebuilds the whole state from a
 * card list plus chrome, and the last card becomes the active one. updateLoadingSubtitleIndex
 * patches loading cards in place instead. A pending gate holds cards, chrome and content text;
 * releaseGate merges them ahead of the current cards only while the gate is armed, and resetGate
 * cancels the gate job and clears that pending state.
 */
package app.ui

import X._03W0

internal class AutoPickSheetController(
    private val scope: _03W0,
    initialState: AutoPickSheetState,
    private val eventSink: EventSink3
) {
    private val _state = StateFlowFactory.create(initialState)
    /**
     * This is the same object as _state, not a separate read-only view.
     */
    val state = _state
    private var sessionId = initialState.sessionId
    /**
     * It starts from the initial state's version and is incremented before every state write, so
     * the versions in events rise by one per change.
     */
    private var version = initialState.version
    /**
     * It is seeded from scrollToLatestRevision, raised only by publish with advanceInteraction,
     * and written back into that field.
     */
    private var interactionCount = initialState.scrollToLatestRevision
    private val timeoutMillis = 2000L
    private var pendingGate: PendingGate? = null
    private var gateJob: CoroutineJob? = null
    /**
     * releaseGate does nothing while this is false; resetGate clears it.
     */
    private var gateArmed = false
    private var gateStartTime = 0L
    private var lastGateTime = 0L
    /**
     * If the initial active card is not an AutoPickContent, this starts empty.
     */
    private var contentText = (initialState.activeCard as? AutoPickContent)?.text.orEmpty()

    /**
     * Without a pending gate, or with an unarmed gate, it returns with no state change and no
     * event.
     */
    fun releaseGate() {
        // The snapshot is taken first because resetGate sets pendingGate to null.
        val pendingGateSnapshot = pendingGate ?: return
        if (!gateArmed) {
            return
        }
        // No gate_reset event is sent here; the gate_release event comes from publish below.
        resetGate(reason = "gate_release", emitReset = false)
        contentText = pendingGateSnapshot.contentText
        // A zero gate time leaves the previous lastGateTime in place.
        if (pendingGateSnapshot.gateTime != 0L) {
            lastGateTime = pendingGateSnapshot.gateTime
        }
        // A trailing loading card is dropped before the pending cards are merged in.
        val currentCards = _state.value.cards
        val cards = if (ListUtils3.lastOrNull(currentCards) is AutoPickLoadingContent) ListUtils3.dropLast(1, currentCards) else currentCards
        // Pending cards go first, so the active card comes from the current cards. For example,
        // current [A, Loading] and pending [P] give [P, A] with A active. If only a loading card
        // remained, the pending cards alone are published.
        publish(
            cards = ListUtils3.concat(pendingGateSnapshot.cards, cards),
            chrome = pendingGateSnapshot.chrome,
            source = "gate_release",
            eventName = "gate_release",
            gateTime = pendingGateSnapshot.gateTime
        )
    }

    /**
     * Every loading card with the given key and a different index is rebuilt with the new index.
     * If no card changes, it returns without a version bump or an event.
     */
    fun updateLoadingSubtitleIndex(index: Int, stableKey: String, source: String) {
        val currentState = _state.value
        var updated = false
        val cards = currentState.cards.map { card ->
            if (card is AutoPickLoadingContent && card.key == stableKey && card.index != index) {
                updated = true
                AutoPickLoadingContent(index, card.title, card.key, card.subtitles)
            } else {
                card
            }
        }
        if (!updated) {
            return
        }
        version++
        val activeCard = ListUtils3.last(cards)
        // copy keeps canInteract, the chrome fields and scrollToLatestRevision from the current
        // state, unlike publish.
        _state.value = currentState.copy(
            version = version,
            activeCard = activeCard,
            cards = cards
        )
        eventSink.invoke(
            SheetEvent3(
                event = "loading_subtitle_index",
                sessionId = sessionId,
                version = version,
                state = stateLabelOf(activeCard),
                cardCount = cards.size,
                activeIndex = cards.size - 1,
                gateTime = index.toLong(),
                source = source
            )
        )
    }

    private fun publish(
        cards: List<KeyedItem>,
        chrome: AutoPickSheetChrome,
        source: String,
        eventName: String,
        gateTime: Long = 0L,
        advanceInteraction: Boolean = false
    ) {
        // The check comes before version++, so an empty list throws IllegalArgumentException and
        // leaves both counters unchanged.
        require(cards.isNotEmpty()) { "AutoPickSheetState requires at least one card" }
        version++
        if (advanceInteraction) {
            interactionCount++
        }
        val activeCard = ListUtils3.last(cards)
        val interactionCountForSnapshot = interactionCount
        val nextState = AutoPickSheetState(
            sessionId = sessionId,
            version = version,
            activeCard = activeCard,
            cards = cards,
            scrollToLatestRevision = interactionCountForSnapshot,
            canInteract = chrome.canInteract && activeCard !is AutoPickLoadingContent,
            showClose = chrome.showClose,
            showNext = chrome.showNext,
            primaryButtonStyle = chrome.primaryButtonStyle,
            autoCutButtonTitle = chrome.autoCutButtonTitle,
            nextButtonTitle = chrome.nextButtonTitle,
            debugConfig = chrome.debugConfig
        )
        // The state is written before the event is sent, so a sink that reads the state during the
        // event sees the new version.
        _state.value = nextState
        eventSink.invoke(
            SheetEvent3(
                event = eventName,
                sessionId = sessionId,
                version = version,
                state = stateLabelOf(activeCard),
                cardCount = cards.size,
                activeIndex = cards.size - 1,
                gateTime = gateTime,
                source = source
            )
        )
    }

    /**
     * It builds an event from the current state without bumping the version or writing state.
     */
    fun buildEvent(gateTime: Long, event: String, source: String): SheetEvent3 {
        val currentState = _state.value
        return SheetEvent3(
            event = event,
            sessionId = sessionId,
            version = version,
            state = stateLabelOf(currentState.activeCard),
            cardCount = currentState.cards.size,
            activeIndex = lastIndex(currentState.cards),
            gateTime = gateTime,
            source = source
        )
    }

    fun resetGate(reason: String, emitReset: Boolean) {
        // A reset event goes out only when requested and a job or pending gate exists. It is sent
        // before the fields are cleared, so it still carries the gate's start time.
        if (emitReset && (gateJob != null || pendingGate != null)) {
            eventSink.invoke(buildEvent(gateTime = gateStartTime, event = "gate_reset", source = reason))
        }
        gateJob?.cancel()
        gateJob = null
        gateArmed = false
        pendingGate = null
        // lastGateTime and contentText are left as they are.
        gateStartTime = 0L
    }

    companion object {
        fun contentTextOf(cards: List<KeyedItem>): String {
            // It returns the text of the last AutoPickContent anywhere in the list, or an empty
            // string when there is none.
            return (ListUtils3.lastOrNull(cards.filterIsInstance<AutoPickContent>()))?.text.orEmpty()
        }

        fun loadingItemOf(cards: List<KeyedItem>): AutoPickLoadingContent {
            return ListUtils3.lastOrNull(cards) as? AutoPickLoadingContent
                ?: AutoPickLoadingContent(0, "", "loading", emptyList())
        }

        fun stateLabelOf(activeCard: KeyedItem): String {
            // This when has no else branch, so adding another KeyedItem subtype stops it compiling
            // until that subtype gets a label.
            return when (activeCard) {
                is AutoPickLoadingContent -> "Loading"
                is AutoPickContent -> "Content"
                is AutoPickErrorContent -> "Error"
            }
        }
    }
}
