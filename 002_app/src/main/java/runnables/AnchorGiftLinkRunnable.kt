/*
 * Bundles three unrelated deferred tasks behind one Runnable, and kind picks which one runs: 0
 * sends a choose_anchor event, 1 cancels a gift asset download, and 2 hands text to a URL title
 * parser. The untyped first, second, third and text slots are cast to different types for each
 * kind, so a caller must fill them to match the kind it passes. run dispatches to a companion
 * wrapper that brackets the task with TraceLogger begin and end markers. The wrapper rethrows any
 * Throwable that ExceptionFilter does not report as handled, and a rethrown error skips the end
 * marker.
 */
package runnables

import app.ui.ArticleLinkEditor
import app.ui.ArticleLinkState
import app.ui.DownloadCallback8
import app.ui.EventTracker2
import app.ui.ExceptionFilter
import app.ui.GiftAssetCleaner
import app.ui.GiftAssetGroup
import app.ui.GiftAssetResourceManager
import app.ui.ListUtils2
import app.ui.ObjectRef
import app.ui.ParamBuilder
import app.ui.TraceLogger
import com.ss.android.ugc.aweme.LiveDataObserver
import com.ss.android.ugc.aweme.shortvideo.model.AnchorPublishStruct
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.AwS456S0200000_30_I1
import kotlin.jvm.internal.AwS54S1000000_30_I1

/**
 * Runnable shared by several call sites; [kind] selects which task runs.
 */
class AnchorGiftLinkRunnable(
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField var third: Any?,
    @JvmField var text: String?,
    @JvmField val kind: Int,
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    fun sendDefaultChooseEvent() {
        // Kind 0 expects first to be a LiveDataObserver, second an optional AnchorPublishStruct,
        // third a String map and text the anchor type; a wrong type fails its cast before the
        // event is sent.
        val observer = first as LiveDataObserver
        val params = ParamBuilder()
        params.put("anchor_type", text)
        // A null anchor still sends the event, with a null anchor_entry value.
        val anchor = second as AnchorPublishStruct?
        params.put("anchor_entry", if (anchor != null) anchor.title else null)
        // The observer's params are added before the caller's map, so the map is merged last.
        observer.appendParams(params)
        params.putAll(third as Map<String, String>)
        EventTracker2.onEvent("choose_anchor", params.map)
    }

    @Suppress("UNCHECKED_CAST")
    fun cancelDownload() {
        // Kind 1 expects first to be the ArticleLinkState request, second the
        // GiftAssetResourceManager, third the optional callback to cancel and text the cancel
        // reason.
        val key = (first as ArticleLinkState).key
        val group = ((second as GiftAssetResourceManager).tasksByKey as HashMap<String?, Any?>)[key] as GiftAssetGroup?
        if (group == null) {
            return
        }
        val callbacks: List<DownloadCallback8> = group.callbacks
        // A null callback, or one that is the group's only listener, falls through to cancelling
        // the whole group below.
        val callback = third as DownloadCallback8?
        if (callback != null) {
            val callbackList = callbacks as CopyOnWriteArrayList<DownloadCallback8>
            // Example: with three callbacks waiting, this one is removed and two remain; with one
            // callback, this branch is skipped and the group is torn down.
            if (callbackList.size > 1) {
                // Other listeners still wait for this asset, so only this callback is cancelled.
                if (callbackList.remove(callback)) {
                    val request = first as ArticleLinkState
                    val errorMessage = text
                    // A new map is filled from the old extras and then given error_msg, so the
                    // request's previous extras map is replaced, not edited in place.
                    val extras = HashMap<String, String?>()
                    val oldExtras = request.extras
                    if (oldExtras != null) {
                        extras.putAll(oldExtras)
                    }
                    extras["error_msg"] = errorMessage
                    request.extras = extras
                    // onCancel fires only if remove found the callback, and either way the method
                    // returns without touching the group or the queue.
                    callback.onCancel((first as ArticleLinkState).resource)
                }
                return
            }
        }
        ((second as GiftAssetResourceManager).tasksByKey as HashMap<String?, Any?>).remove(key)
        GiftAssetCleaner.release(first as ArticleLinkState)
        (second as GiftAssetResourceManager).notifyCancel(group, first as ArticleLinkState, text)
        // The active count is lowered only when removeMatching on the pending queue returns false,
        // and only while it is above zero; for example 2 becomes 1, and 0 stays 0.
        if (!ListUtils2.removeMatching((second as GiftAssetResourceManager).pendingQueue, true, AwS54S1000000_30_I1(key, 7))) {
            val manager = second as GiftAssetResourceManager
            var count = manager.activeTaskCount
            if (count > 0) {
                count--
                manager.activeTaskCount = count
                manager.activeTaskCount = if (count < 0) 0 else count
            }
        }
        (second as GiftAssetResourceManager).drainQueue()
    }

    override fun run() {
        when (kind) {
            0 -> runSendDefaultChooseEvent(this)
            1 -> runCancelDownload(this)
            2 -> runParseUrlTitle(this)
            else -> return
        }
    }

    override fun toString(): String {
        // Prefixes the kind so that log output shows which task the instance carries, for example
        // "1_" followed by the default object string.
        return kind.toString() + "_" + super.toString()
    }

    companion object {
        @JvmStatic
        fun runSendDefaultChooseEvent(runnable: AnchorGiftLinkRunnable) {
            TraceLogger.begin("MultiAnchorPublishExtension@182f.sendDefaultChooseEvent\$1")
            try {
                runnable.sendDefaultChooseEvent()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isHandled(e)) {
                    throw e
                }
            }
            TraceLogger.end("MultiAnchorPublishExtension@182f.sendDefaultChooseEvent\$1")
        }

        @JvmStatic
        fun runCancelDownload(runnable: AnchorGiftLinkRunnable) {
            TraceLogger.begin("GiftAssetResDownloadManager@f464.cancel\$1")
            try {
                runnable.cancelDownload()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isHandled(e)) {
                    throw e
                }
            }
            TraceLogger.end("GiftAssetResDownloadManager@f464.cancel\$1")
        }

        @JvmStatic
        fun runParseUrlTitle(runnable: AnchorGiftLinkRunnable) {
            // Kind 2 expects first to be an ArticleLinkEditor, second an ObjectRef and third a
            // CountDownLatch; the last two go into the parse callback, and text is the input to
            // parse.
            TraceLogger.begin("ArticleLinkEditorVM@3843.createParseUrlTitleTask\$2\$1")
            try {
                (runnable.first as ArticleLinkEditor).titleParser.parse(
                    runnable.text,
                    AwS456S0200000_30_I1(runnable.second as ObjectRef, runnable.third as CountDownLatch, 10)
                )
            } catch (e: Throwable) {
                if (!ExceptionFilter.isHandled(e)) {
                    throw e
                }
            }
            TraceLogger.end("ArticleLinkEditorVM@3843.createParseUrlTitleTask\$2\$1")
        }
    }
}
