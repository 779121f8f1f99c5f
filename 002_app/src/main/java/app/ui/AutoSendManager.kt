/*
 * Links auto-sent first messages to exposure reporting for the chat list. As an ExposureAbility,
 * it wires RecyclerViews and item controllers into a MessageExposureTracker. attachRecyclerView
 * registers scroll and child-attach listeners once per view, addItem and removeItem keep the weak
 * holder map current, and reportVisibleExposure reports at most one item and starts a new session.
 * Every callback does nothing while tracker is null. tryStartAutoSend records the question uuid
 * and resets the tracker when the question changes; after that, onMessage passes matching replies
 * to the tracker.
 */
package app.ui

import adapters.RecyclerScanRunnable
import Y.ScrollListenerStub
import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams
import java.lang.ref.WeakReference

class AutoSendManager : ExposureAbility {
    /**
     * Assigned from outside. While it is null, every exposure callback returns early and
     * tryStartAutoSend returns false.
     */
    var tracker: MessageExposureTracker? = null
    /**
     * Uuid of the question currently being auto-sent. onMessage ignores every message while it is
     * null.
     */
    var autoSendUuid: String? = null
    /**
     * Reply uuids already passed to onMessageAdded for the current question. The set is cleared
     * when the question changes.
     */
    val handledUuids = mutableSetOf<String>()

    /**
     * The record map is refreshed on every call, but the listeners are keyed by view, so attaching
     * the same RecyclerView again adds no duplicates. If the view already has children, a
     * RecyclerScanRunnable is posted, because no attach callbacks will fire for children that are
     * already present.
     */
    override fun attachRecyclerView(recyclerView: ExposureKey2, view: RecyclerView) {
        val tracker = tracker ?: return
        if (tracker.released) return
        tracker.recyclerRecords[view] = recyclerView
        if (!tracker.recyclerTrackers.containsKey(view)) {
            val scrollListener = ScrollListenerStub(tracker, 0)
            view.addOnScrollListener(scrollListener)
            tracker.recyclerTrackers[view] = scrollListener
        }
        if (!tracker.recyclerCallbacks.containsKey(view)) {
            val exceptionHandler = ChildAttachListener3(tracker, view)
            view.addOnChildAttachStateChangeListener(exceptionHandler)
            tracker.recyclerCallbacks[view] = exceptionHandler
        }
        if (view.childCount > 0) {
            tracker.recyclerRecords[view]?.let { recyclerViewKey ->
                HandlerHook.viewPost(view, RecyclerScanRunnable(tracker, view, recyclerViewKey, 0))
            }
        }
    }

    /**
     * Any earlier registration of this controller is dropped first, so a recycled view moves to
     * its new key. A controller without a key is only removed. A tracked uuid is also stored in
     * pendingMessages so that reportVisibleExposure includes it.
     */
    override fun addItem(itemView: Controller2) {
        val tracker = tracker ?: return
        if (tracker.released) return
        tracker.removeHolder(itemView)
        val exposureKey = itemView.currentKey() ?: return
        tracker.holders[exposureKey] = WeakReference(itemView)
        if (exposureKey.uuid in tracker.trackedUuids) {
            tracker.pendingMessages[exposureKey.uuid] = exposureKey
        }
        tracker.invalidateRecord(exposureKey)
    }

    /**
     * The visibleExposureReported guard means only the first call reports. A null or empty
     * sessionId falls back to the provider.
     */
    override fun reportVisibleExposure(sessionId: String?) {
        val tracker = tracker ?: return
        if (tracker.released || tracker.visibleExposureReported) return
        tracker.visibleExposureReported = true
        val currentSessionId = if (sessionId.isNullOrEmpty()) tracker.sessionIdProvider.invoke() else sessionId
        // Candidate keys come from pending messages and from live holders whose uuid is tracked.
        // The set merges duplicates between the two sources.
        val exposureKeys = buildSet {
            for (uuid in tracker.trackedUuids) {
                tracker.pendingMessages[uuid]?.let { add(it) }
            }
            for (key in tracker.holders.keys) {
                if (key.uuid in tracker.trackedUuids) {
                    add(key)
                }
            }
        }
        val viewport = tracker.viewportProvider.invoke()
        if (viewport != null) {
            val candidates = ArrayList<Pair<ExposureKey2, ExposureTarget>>()
            for ((key, reference) in tracker.holders) {
                if (key !in exposureKeys || !tracker.isActive(key)) continue
                val controller = reference.get() ?: continue
                val isFirstPage = tracker.shouldReportFor(key, controller)
                val view = controller.viewProvider.invoke()
                val viewRect = if (view != null) Controller2.rectOf(view) else null
                val rectInWindow = if (viewRect != null) MessageExposureTracker.intersectRect(viewRect, viewport) else false
                // Items outside the window still qualify when shouldReportFor marks them as first
                // page. Even then, the target bounds must intersect the viewport through
                // Rect.intersects.
                if (!isFirstPage && !rectInWindow) continue
                val target = controller.computeTarget(viewport, true)
                if (target != null && target.key == key && Rect.intersects(Rect(target.bounds), viewport) &&
                    (isFirstPage || MessageExposureTracker.intersectRect(Rect(target.bounds), viewport))
                ) {
                    candidates.add(Pair(key, target))
                }
            }
            // Report the visible item that reaches furthest down the viewport
            val lowest = candidates.maxByOrNull { Rect(it.second.bounds).bottom }
            // Only one exposure is reported. For example, targets with bottoms 400 and 900 give
            // the 900 one, reported under the sessionId before it is incremented.
            if (lowest != null) {
                tracker.reportFirstPageExposure(lowest.second, currentSessionId, tracker.sessionId)
            }
        }
        // These steps run even when the viewport is null. A new session begins, a pending layout
        // is flagged for the pre-draw listener, and the candidate keys lose their exposed records.
        tracker.sessionId += 1L
        tracker.hasPendingLayout = true
        tracker.exposedRecords.removeAll { it in exposureKeys }
        tracker.needsInvalidate = false
    }

    override fun removeItem(itemView: Controller2) {
        tracker?.removeHolder(itemView)
    }

    /**
     * Removes the scroll listener and child-attach listener stored by attachRecyclerView, then
     * drops the key record. For a view that was never attached, every removal finds nothing and
     * the call has no effect.
     */
    override fun detachRecyclerView(view: RecyclerView) {
        tracker?.let {
            it.recyclerTrackers.remove(view)?.let { childAttachListener ->
                view.removeOnScrollListener(childAttachListener)
            }
            it.recyclerCallbacks.remove(view)?.let { areaHelper ->
                view.removeOnChildAttachStateChangeListener(areaHelper)
            }
            it.recyclerRecords.remove(view)
        }
    }

    /**
     * Re-enables tracking after the reset, matching what tryStartAutoSend does for a new question.
     */
    override fun resetExposure() {
        tracker?.let {
            it.reset()
            it.enabled = true
        }
    }

    /**
     * Returns true repeatedly for the same question without resetting anything. Only a new uuid
     * clears handledUuids and restarts the tracker.
     */
    fun tryStartAutoSend(message: Message, params: TakoEnterParams?): Boolean {
        if (!(hasCarriedContent(params) && isAutoSendMessage(message, params))) return false
        val tracker = tracker ?: return false
        if (autoSendUuid != message.uuid) {
            autoSendUuid = message.uuid
            handledUuids.clear()
            tracker.reset()
            tracker.enabled = true
        }
        return true
    }

    /**
     * A reply matches when its replyUuid points at the current question. The first sighting of a
     * uuid triggers onMessageAdded, and every sighting, the first included, triggers
     * onMessageUpdated. Returns false when nothing matched.
     */
    fun onMessage(message: Message): Boolean {
        val autoSendUuid = autoSendUuid
        val isAutoSendReply = autoSendUuid != null && isReplyOf(autoSendUuid, message)
        val tracker = tracker
        if (autoSendUuid == null || !isAutoSendReply || tracker == null) return false
        if (handledUuids.add(message.uuid)) {
            tracker.onMessageAdded(message)
        }
        tracker.onMessageUpdated(message)
        return true
    }

    companion object {
        /**
         * Returns false if any carried list, answer content, nimble params or preset is present.
         * Without valid draw images, explicit auto-send text or valid image paths return true, but
         * only when the conversation switch is off, the entry is new, or duplicate enter data
         * forces auto-send. Otherwise the result is whether a first-viewport question id is set.
         */
        @JvmStatic
        fun hasCarriedContent(params: TakoEnterParams?): Boolean {
            if (params == null) return false
            // Nothing may have been carried over from the entrance
            if (!params.carriedPlaceholders.isNullOrEmpty()) return false
            if (params.carriedSendAnswerContent?.isNonEmpty() == true) return false
            if (!params.carriedSendAnswerVideo.isNullOrEmpty()) return false
            if (!params.carriedBingList.isNullOrEmpty()) return false
            if (!params.carriedImageList.isNullOrEmpty()) return false
            if (!params.carriedSendImageList.isNullOrEmpty()) return false
            if (!params.carriedSugList.isNullOrEmpty()) return false
            if (!params.carriedReferenceList.isNullOrEmpty()) return false
            if (params.nimbleParams != null || AutoSendChecker.hasPresetContent(params)) return false
            val drawCreateInfo = params.carriedFeedbarDrawCreateInfo
            val hasDrawImages = drawCreateInfo != null && drawCreateInfo.valid && !drawCreateInfo.imageUrls.isNullOrEmpty()
            if (!hasDrawImages) {
                if (!ConversationSwitch.isEnabled() || EntryStateManager.isNewEntry() ||
                    params.duplicateEnterData?.forceAutoSend == true
                ) {
                    if (params.autoSendMsgContent?.isNonEmpty() == true) return true
                    val imagePaths = params.autoSendImagePathList
                    if (imagePaths != null && AutoSendChecker.hasValidImagePaths(imagePaths)) return true
                }
            }
            return params.autoSendData?.firstViewportExposureQuestionId?.isNotEmpty() == true
        }

        /**
         * A missing or empty question id never matches. The message must also be the user's own
         * and not of type 3.
         */
        @JvmStatic
        fun isAutoSendMessage(message: Message, params: TakoEnterParams?): Boolean {
            val expectedUuid = params?.autoSendData?.firstViewportExposureQuestionId ?: ""
            return expectedUuid.isNotEmpty() && message.uuid == expectedUuid && message.sender.isSelf && message.msgType != 3
        }

        /**
         * A reply has a non-empty uuid, comes from the other side, points its replyUuid at the
         * question, and has type 2 or 5.
         */
        @JvmStatic
        fun isReplyOf(autoSendUuid: String, message: Message): Boolean {
            return message.uuid.isNotEmpty() && !message.sender.isSelf &&
                message.replyUuid == autoSendUuid && (message.msgType == 2 || message.msgType == 5)
        }
    }
}
