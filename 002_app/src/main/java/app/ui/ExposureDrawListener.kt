/*
 * Runs exposure detection before each frame for a MessageExposureTracker. It walks the tracker's
 * held controllers and reports items not yet reported in the current session.
 * reportVisibleExposure in AutoSendManager flags a pending layout and bumps sessionId before this
 * runs. Here, needsInvalidate is cleared at the end unless a retry is needed, in which case
 * another frame is requested. Every path returns true, so drawing always proceeds.
 */
package app.ui

import android.graphics.Rect
import android.view.ViewTreeObserver

class ExposureDrawListener(
    val tracker: MessageExposureTracker,
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        val tracker = tracker
        if (tracker.released || !tracker.needsInvalidate) {
            return true
        }

        // Read and reset at once, so only this frame can act on a retry request.
        val shouldInvalidate = tracker.shouldInvalidate
        tracker.shouldInvalidate = false

        // While disabled, the work is deferred by requesting another frame, with needsInvalidate
        // left set.
        if (!tracker.enabledProvider.invoke()) {
            tracker.view.postInvalidateOnAnimation()
            return true
        }

        val viewport = tracker.viewportProvider.invoke()
        if (viewport == null) {
            tracker.needsInvalidate = false
            return true
        }

        // After a new session, one frame is skipped when shouldInvalidate was set. Otherwise the
        // pending flag is cleared and the scan proceeds.
        if (tracker.hasPendingLayout) {
            if (shouldInvalidate) {
                tracker.view.postInvalidateOnAnimation()
                return true
            }
            tracker.hasPendingLayout = false
        }

        var needsInvalidate = false
        val iterator = tracker.holders.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val key = entry.key
            val controller = entry.value.get()
            // Entries whose controller was collected, or now holds another key, are dropped
            // together with their exposed record.
            if (controller == null || controller.currentKey() != key) {
                iterator.remove()
                tracker.exposedRecords.remove(key)
                continue
            }

            // Reported records are per uuid and session, so the same message can be reported again
            // once sessionId changes.
            val record = ExposureRecord(key.uuid, tracker.sessionId)
            if (tracker.isActive(key) && record !in tracker.reportedKeys) {
                val isFirstPage = tracker.shouldReportFor(key, controller)
                val view = controller.viewProvider.invoke()
                val viewRect = if (view != null) Controller2.rectOf(view) else null
                val rectInWindow = if (viewRect != null) {
                    MessageExposureTracker.intersectRect(viewRect, viewport)
                } else {
                    false
                }

                if (isFirstPage || rectInWindow) {
                    // A first-page item outside the window waits for another frame when a retry is
                    // allowed, instead of reporting now.
                    if (isFirstPage && !rectInWindow && shouldInvalidate) {
                        needsInvalidate = true
                    } else {
                        val target = controller.computeTarget(viewport, false)
                        // No target marks the key as exposed, while a target for a different key
                        // unmarks it.
                        if (target == null) {
                            tracker.exposedRecords += key
                        } else if (target.key != key) {
                            tracker.exposedRecords -= key
                        } else {
                            val inWindow = MessageExposureTracker.intersectRect(Rect(target.bounds), viewport)
                            if (isFirstPage && !inWindow && shouldInvalidate) {
                                needsInvalidate = true
                            } else if (isFirstPage || inWindow) {
                                tracker.exposedRecords -= key
                                tracker.reportFirstPageExposure(
                                    target,
                                    tracker.sessionIdProvider.invoke(),
                                    tracker.sessionId,
                                )
                            }
                        }
                    }
                }
            }
        }

        tracker.needsInvalidate = needsInvalidate
        if (needsInvalidate) {
            tracker.view.postInvalidateOnAnimation()
        }
        return true
    }
}
