/*
 * Tracks chat messages and sends one analytics event for each message and session, measuring how
 * much of the message fits in its first page. An instance attaches layout and pre-draw listeners
 * to its view's tree observer and moves them when the view is attached again. Message add and
 * update calls keep one pending ExposureRecord per uuid. invalidateRecord uses the uuid sets to
 * decide whether a record still needs a redraw. reportFirstPageExposure weighs the visible text
 * lines and components against the whole message and adds the visible fraction of the last exposed
 * component. removeUuid and reset clear the per-uuid collections together, so no collection is
 * left holding a uuid the others have dropped.
 */
package app.ui

import android.graphics.Rect
import android.text.SpannedString
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import java.lang.ref.WeakReference
import java.util.IdentityHashMap
import org.json.JSONObject

class MessageExposureTracker(
    val view: View,
    val rectProvider: () -> Rect?,
    val paramsProvider: () -> Map<String, String>,
    val stringProvider: () -> String,
    val enabledProvider: () -> Boolean
) {
    /**
     * Holders are held weakly, so a holder can be garbage-collected while its record is still a
     * key here; removeHolder matches holders by identity.
     */
    val holders = mutableMapOf<ExposureRecord, WeakReference<ExposureHolder>>()
    /**
     * Only uuids accepted by onMessageAdded are listed here, and onMessageUpdated ignores any uuid
     * that is not.
     */
    val trackedUuids = mutableSetOf<String>()
    /**
     * isActive requires a record to equal this entry, so once an update changes the answer index,
     * records with the old index stop being active.
     */
    val pendingMessages = mutableMapOf<String, ExposureRecord>()
    val ignoredUuids = mutableSetOf<String>()
    val pendingAnswerRecords = mutableSetOf<ExposureRecord>()
    val exposedRecords = mutableSetOf<ExposureRecord>()
    val reportedKeys = mutableSetOf<ReportKey>()

    /**
     * These identity maps compare RecyclerView keys by reference rather than equals.
     */
    val recyclerTrackers = IdentityHashMap<RecyclerView, RecyclerTracker>()
    val recyclerCallbacks = IdentityHashMap<RecyclerView, RecyclerScrollTracker>()
    val recyclerRecords = IdentityHashMap<RecyclerView, ExposureRecord>()

    /**
     * The observer the listeners were added to, kept so they are removed from that same observer.
     */
    var observer: ViewTreeObserver? = null
    var enabled = false
    /**
     * invalidateRecord combines this with the message id to look up reportedKeys.
     */
    var sessionId = 0L
    var hasPendingLayout = false
    var hasPendingDraw = false
    var shouldInvalidate = true
    var needsInvalidate = false
    var lastMessageUuid: String? = null
    var released = false

    /**
     * Each listener is created once, so the instance that is removed is the same one that was
     * added.
     */
    val attachListener = AttachStateListener(this, 2)
    val layoutListener = GlobalLayoutListener(this)
    val preDrawListener = PreDrawListener(this)

    init {
        view.addOnAttachStateChangeListener(attachListener)
        // A view that is already attached gets no attach callback for the current attach, so it
        // registers at once.
        if (view.isAttachedToWindow) {
            register(view)
        }
    }

    /**
     * Disables tracking and clears the per-message state; holders, pendingAnswerRecords and
     * reportedKeys survive, so a message already reported in a session is not reported again.
     */
    fun reset() {
        enabled = false
        if (trackedUuids.isEmpty()) {
            exposedRecords.isEmpty()
        }
        trackedUuids.clear()
        pendingMessages.clear()
        ignoredUuids.clear()
        exposedRecords.clear()
        needsInvalidate = false
    }

    /**
     * Runs only while enabled and ignores an empty uuid; a finished message drops all its state
     * and turns tracking off.
     */
    fun onMessageAdded(message: Message) {
        if (!enabled) {
            return
        }
        if (message.uuid.isEmpty()) {
            return
        }
        if (MessageExposureRules.isFinished(message)) {
            removeUuid(message.uuid)
            enabled = false
            return
        }
        trackedUuids.add(message.uuid)
        // Multi-answer messages are keyed by their selected answer index and all other messages by
        // 0.
        pendingMessages[message.uuid] = ExposureRecord(
            message.uuid,
            if (message.isMultiAnswer) message.selectedAnswerIndex else 0
        )
        ignoredUuids.remove(message.uuid)
        // Every holder key for this uuid is rechecked; keys whose index no longer matches the new
        // pending record fail isActive and are skipped.
        for (key in holders.keys.filter { it.messageId == message.uuid }) {
            invalidateRecord(key)
        }
    }

    /**
     * Unlike onMessageAdded, this method does not check enabled; it only refreshes uuids that are
     * already tracked. For example, a move from answer 0 to answer 1 makes records keyed with
     * index 0 inactive.
     */
    fun onMessageUpdated(message: Message) {
        if (!trackedUuids.contains(message.uuid)) {
            return
        }
        if (MessageExposureRules.isFinished(message)) {
            removeUuid(message.uuid)
            enabled = false
            return
        }
        pendingMessages[message.uuid] = ExposureRecord(
            message.uuid,
            if (message.isMultiAnswer) message.selectedAnswerIndex else 0
        )
        for (key in holders.keys.filter { it.messageId == message.uuid }) {
            invalidateRecord(key)
        }
    }

    /**
     * Does nothing after release. Listeners are removed first, so they never sit on two observers
     * at once; a dead observer leaves the observer field null.
     */
    fun register(attached: View) {
        if (released) {
            return
        }
        unregisterListeners()
        val currentObserver = attached.viewTreeObserver
        if (!currentObserver.isAlive) {
            return
        }
        observer = currentObserver
        currentObserver.addOnGlobalLayoutListener(layoutListener)
        ListenerRegistry.onAdded(currentObserver, layoutListener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
        currentObserver.addOnPreDrawListener(preDrawListener)
        ListenerRegistry.onAdded(currentObserver, preDrawListener, ViewTreeObserver.OnPreDrawListener::class.java)
    }

    /**
     * The field is cleared before the liveness check, so a dead observer is forgotten without any
     * removal calls.
     */
    fun unregisterListeners() {
        val currentObserver = observer
        observer = null
        if (currentObserver == null || !currentObserver.isAlive) {
            return
        }
        ViewUtils.removePreDrawListener(currentObserver, preDrawListener)
        currentObserver.removeOnGlobalLayoutListener(layoutListener)
        ListenerRegistry.onRemoved(currentObserver, layoutListener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
    }

    /**
     * Clears this uuid from every per-message collection except holders.
     */
    fun removeUuid(messageId: String) {
        trackedUuids.remove(messageId)
        pendingMessages.remove(messageId)
        ignoredUuids.remove(messageId)
        pendingAnswerRecords.removeAll { it.messageId == messageId }
        exposedRecords.removeAll { it.messageId == messageId }
    }

    fun isActive(record: ExposureRecord): Boolean {
        return trackedUuids.contains(record.messageId) &&
            !ignoredUuids.contains(record.messageId) &&
            pendingMessages[record.messageId] == record
    }

    /**
     * Compares each weak referent to the holder by identity and removes every entry of that holder
     * through the iterator, so the map is not changed while it is being iterated.
     */
    fun removeHolder(holder: ExposureHolder) {
        val iterator = holders.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (entry.value.get() === holder) {
                exposedRecords.remove(entry.key)
                iterator.remove()
            }
        }
    }

    /**
     * Inactive or already reported records are skipped; otherwise the exposed mark is cleared,
     * both flags are set and a redraw is scheduled for the next animation frame.
     */
    fun invalidateRecord(record: ExposureRecord) {
        if (!isActive(record)) {
            return
        }
        if (ReportKey(record.messageId, sessionId) in reportedKeys) {
            return
        }
        exposedRecords.remove(record)
        needsInvalidate = true
        shouldInvalidate = true
        view.postInvalidateOnAnimation()
    }

    /**
     * True only for records in pendingAnswerRecords whose holder's current message has status 2 at
     * its selected index, or at index 0; a null message gives false.
     */
    fun isAnswerVisible(record: ExposureRecord, holder: ExposureHolder): Boolean {
        if (!pendingAnswerRecords.contains(record)) {
            return false
        }
        val message = holder.messageProvider.invoke() ?: return false
        val answerIndex = if (message.isMultiAnswer) message.selectedAnswerIndex else 0
        return message.answerStatus(answerIndex) == 2
    }

    fun reportFirstPageExposure(snapshot: MessageLayoutSnapshot, screenType: String, sessionId: Long) {
        // Each message is reported once per session.
        if (!reportedKeys.add(ReportKey(snapshot.messageId, sessionId))) {
            return
        }
        val text: SpannedString = snapshot.text
        val analysis = TextSpanAnalysis(text)
        val measuredLines = ArrayList<MeasuredLine>()
        for (line in snapshot.lines) {
            val lineText = snapshot.text
            // Each line's bounds are clamped to the text, and lines that come out empty are
            // skipped.
            val start = RangeUtils.clamp(line.start, 0, lineText.length)
            val end = RangeUtils.clamp(line.end, start, lineText.length)
            if (start == end) {
                continue
            }
            var hasVisibleChar = false
            var characterCount = 0
            for (index in start until end) {
                if (analysis.hiddenRanges.any { index >= it.start && index < it.end }) {
                    continue
                }
                val c = lineText[index]
                if (c == '\ufffc') {
                    continue
                }
                if (analysis.embeddedRanges.any { index >= it.start && index < it.end }) {
                    if (!CharClassifier.isWhitespace(c)) {
                        hasVisibleChar = true
                    }
                    continue
                }
                characterCount++
                if (!CharClassifier.isWhitespace(c)) {
                    hasVisibleChar = true
                }
            }
            // Embedded spans starting on this line that are not hidden count as three words each.
            val embeddedCount = analysis.embeddedRanges.count { range ->
                range.start in start until end &&
                    analysis.hiddenRanges.none { it.start <= range.start && it.end >= range.end }
            }
            // Lines with no visible character and no embedded span are dropped, so they count in
            // neither the rows nor the totals.
            if (embeddedCount <= 0 && !hasVisibleChar) {
                continue
            }
            // Example: 10 counted characters and 2 embedded spans give a weight of 16.
            val weight = characterCount + embeddedCount * 3
            val builder = StringBuilder(end - start)
            for (index in start until end) {
                if (analysis.hiddenRanges.any { index >= it.start && index < it.end }) {
                    continue
                }
                if (lineText[index] != '\ufffc') {
                    builder.append(lineText[index])
                }
            }
            measuredLines.add(MeasuredLine(line, weight, builder.toString().trim()))
        }

        val firstPageRect = Rect(snapshot.firstPageRect)
        // A line counts only when its bounds lie fully inside the first-page rect, so a line that
        // is cut off is excluded.
        val exposedLines = measuredLines.filter { measured ->
            val lineRect = Rect(measured.line.bounds)
            lineRect.left >= firstPageRect.left && lineRect.top >= firstPageRect.top &&
                lineRect.right <= firstPageRect.right && lineRect.bottom <= firstPageRect.bottom
        }
        val exposedWords = exposedLines.sumOf { it.characterCount }
        val totalLineWords = measuredLines.sumOf { it.characterCount }

        // Each part that overlaps the rect adds one entry; the strict comparisons mean parts that
        // only touch an edge do not count.
        val exposedComponents = ArrayList<IndexedComponent>()
        snapshot.components.forEachIndexed { index, component ->
            for (part in component.parts) {
                val partRect = Rect(part.bounds)
                if (partRect.left < firstPageRect.right && firstPageRect.left < partRect.right &&
                    partRect.top < firstPageRect.bottom && firstPageRect.top < partRect.bottom
                ) {
                    exposedComponents.add(IndexedComponent(component, index))
                }
            }
        }
        // Unlike exposedComponents, this count tests whole component bounds rather than parts.
        val exposedComponentCount = snapshot.components.count { component ->
            val componentRect = Rect(component.bounds)
            componentRect.left < firstPageRect.right && firstPageRect.left < componentRect.right &&
                componentRect.top < firstPageRect.bottom && firstPageRect.top < componentRect.bottom
        }
        val firstPageWords = exposedWords + exposedComponentCount * 3
        val totalWords = snapshot.components.size * 3 + totalLineWords
        // Example: 16 line words plus 1 exposed component gives 19 against 40 total words, a ratio
        // of 0.475; a total of 0 gives 1.0.
        val exposedRatio = if (totalWords == 0) {
            1.0
        } else {
            RangeUtils.clamp(firstPageWords.toDouble() / totalWords, 0.0, 1.0)
        }

        val viewportRect = Rect(snapshot.firstPageRect)
        // Uses the exposed component with the highest index. Its ratio is the area of bounds ∩
        // clip ∩ viewport over the area of its bounds. Example: 100x200 bounds with a 100x50
        // overlap give 0.25. Rect.intersect changes the rect in place, and the areas are computed
        // in Long to avoid Int overflow.
        val lastComponent = exposedComponents.maxByOrNull { it.index }
        val component = lastComponent?.component
        val videoExposure = if (component != null) {
            val componentRect = Rect(component.bounds)
            val clipRect = Rect(component.clipBounds)
            val width = componentRect.width()
            val height = componentRect.height()
            var ratio = 0.0
            if (width > 0 && height > 0) {
                val intersection = Rect(componentRect)
                if (intersection.intersect(clipRect) && !intersection.isEmpty &&
                    intersection.intersect(viewportRect) && !intersection.isEmpty
                ) {
                    ratio = RangeUtils.clamp(
                        (intersection.width().toLong() * intersection.height()).toDouble() / (width.toLong() * height),
                        0.0,
                        1.0
                    )
                }
            }
            ComponentExposure(component.id, ratio)
        } else {
            null
        }

        val messageId = snapshot.messageId
        val messageStatus = snapshot.messageStatus
        val exposedRows = exposedLines.size
        val strongVideoCount = exposedComponents.count { it.component.type == ComponentType.VIDEO }
        // The text of the last fully exposed line, or an empty string when no line is exposed.
        val lastRowContent = CollectionUtils.lastOrNull(exposedLines)?.displayText ?: ""
        val componentId = videoExposure?.componentId ?: ""
        val componentRatio = videoExposure?.ratio ?: 0.0
        val paramKeys: Set<String> = EventParamKeys.keys
        val params = paramsProvider.invoke()
        val json = JSONObject()
        // All params are copied first; the fixed keys after them overwrite any param of the same
        // name, and four param keys fall back to an empty string.
        for ((key, value) in params) {
            if (value != null) {
                json.put(key, value)
            }
        }
        json.put("enter_from", params["enter_from"] ?: "")
        json.put("enter_method", params["enter_method"] ?: "")
        json.put("process_id", params["process_id"] ?: "")
        json.put("tako_session_id", params["tako_session_id"] ?: "")
        json.put("message_id", messageId)
        json.put("message_status", messageStatus)
        json.put("first_page_exposed_words", firstPageWords)
        json.put("first_page_exposed_rows", exposedRows)
        json.put("first_page_exposed_ratio", exposedRatio)
        json.put("total_words", totalWords)
        json.put("strong_video_num", strongVideoCount)
        json.put("last_row_content", lastRowContent)
        json.put("last_exposed_video_component_id", componentId)
        json.put("last_exposed_video_component_ratio", componentRatio)
        json.put("screen_type", screenType)
        EventReporter.getInstance().report("tikbot_message_first_page_exposed", json)
    }

    companion object {
        @JvmStatic
        fun isPartiallyVisible(visibleRect: Rect, bounds: Rect): Boolean {
            if (!Rect.intersects(visibleRect, bounds)) {
                return false
            }
            return visibleRect.top < bounds.top || visibleRect.bottom > bounds.bottom
        }
    }
}
