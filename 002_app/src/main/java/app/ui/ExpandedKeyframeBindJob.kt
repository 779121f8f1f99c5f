/*
 * Binds the keyframe images of an expanded view as a resumable suspend block. The first run loads
 * a map from points to pending bitmaps. It then walks the assem's items, pairing each with the
 * source frame at the same index, giving the view a click interceptor and awaiting that frame's
 * bitmap. When an await suspends, every local is copied into the saved fields and label becomes 1.
 * The next invokeSuspend reads them back, applies the delivered bitmap and continues the loop, so
 * the fields must be written before each await.
 */
package app.ui

import android.graphics.Bitmap
import android.widget.ImageView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.innerflowpage.SearchKeyFramePoint
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.assem.SearchIntentKeyFrameAssem
import coroutine.ContinuationImplBase

@CoroutineDebugInfo(
    c = "com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.assem.SearchIntentKeyFrameAssem\$bindExpandedContent\$5",
    f = "SearchIntentKeyFrameAssem.kt",
    l = [275],
    m = "invokeSuspend",
)
class ExpandedKeyframeBindJob(
    @JvmField val targetAssem: SearchIntentKeyFrameAssem,
    @JvmField val targetAweme: Aweme,
    @JvmField val cacheSource: CoverSource2,
    completion: ContinuationHandle<in ExpandedKeyframeBindJob>?,
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {

    // State kept across the suspension point of the loop below
    @JvmField var savedBitmapMap: Any? = null
    @JvmField var savedDuration: Any? = null
    lateinit var savedSource: CoverSource2
    lateinit var savedAssem: SearchIntentKeyFrameAssem
    lateinit var savedAweme: Aweme
    @JvmField var savedIterator: Any? = null
    @JvmField var savedView: Any? = null
    @JvmField var savedIndex: Int = 0
    /**
     * 0 means not started, 1 means resuming after an await; any other value throws when resumed.
     */
    @JvmField var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        TraceLogger.begin("SearchIntentKeyFrameAssem@ee5c.bindExpandedContent\$5")
        val suspended = SuspendIntrinsics.coroutineSuspended()
        var index: Int
        val iterator: Iterator<*>
        val aweme: Aweme
        val assem: SearchIntentKeyFrameAssem
        val source: CoverSource2
        val durationMs: Float?
        val bitmapMap: Map<SearchKeyFramePoint, *>?
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            index = savedIndex
            val view = savedView as ImageView?
            iterator = savedIterator as Iterator<*>
            aweme = savedAweme
            assem = savedAssem
            source = savedSource
            durationMs = savedDuration as Float?
            bitmapMap = savedBitmapMap as Map<SearchKeyFramePoint, *>?
            ResultFailures.throwOnFailure(result)
            // The resumed result is the bitmap awaited for the saved view; a failed result has
            // already thrown just above.
            val bitmap = result as Bitmap?
            if (bitmap != null && view != null) {
                view.setImageBitmap(bitmap)
            }
        } else {
            ResultFailures.throwOnFailure(result)
            bitmapMap = KeyframeBitmapLoader.loadBitmaps(
                targetAssem,
                targetAweme,
                (cacheSource as DisplayKeyframesAtIntentAnchor).frames,
            )
            val videoLength = targetAweme.video?.duration ?: 0
            // Same rule as elsewhere: an unknown or zero length gives null, so click handlers skip
            // the progress override.
            durationMs = if (videoLength > 0) videoLength.toFloat() else null
            assem = targetAssem
            val items = assem.items
            source = cacheSource
            aweme = targetAweme
            iterator = items.iterator()
            index = 0
        }

        while (iterator.hasNext()) {
            val item = iterator.next()
            val nextIndex = index + 1
            val view = item as ImageView?
            val frame = (source as DisplayKeyframesAtIntentAnchor).frames.getOrNull(index)
            if (frame != null) {
                if (view != null) {
                    assem.holderAbility?.bindClick(
                        view,
                        ClickHandlerEntry(2, null, IntentKeyframeClickInterceptor(view, aweme, source, index, durationMs, frame)),
                    )
                    view.isClickable = true
                    view.isFocusable = true
                    view.expandTouchArea(DpConverter.dp(4))
                }
                if (bitmapMap != null) {
                    // A null map, or a frame with no pending entry, leaves the view bound for
                    // clicks but gets no image here.
                    val deferred = bitmapMap[frame] as PendingBitmap?
                    if (deferred != null) {
                        savedBitmapMap = bitmapMap
                        savedDuration = durationMs
                        savedSource = source
                        savedAssem = assem
                        savedAweme = aweme
                        savedIterator = iterator
                        savedView = view
                        // nextIndex is saved, not index, so resuming moves on to the following
                        // item instead of repeating this one.
                        savedIndex = nextIndex
                        label = 1
                        val loaded = deferred.await(this)
                        // The suspended marker means the bitmap is not ready. The block exits and
                        // runs again later through invokeSuspend with label 1. Any other value is
                        // the bitmap, and the loop continues in this same call.
                        if (loaded === suspended) {
                            TraceLogger.end("SearchIntentKeyFrameAssem@ee5c.bindExpandedContent\$5")
                            return suspended
                        }
                        index = nextIndex
                        val bitmap = loaded as Bitmap?
                        if (bitmap != null && view != null) {
                            view.setImageBitmap(bitmap)
                        }
                        continue
                    }
                }
                index = nextIndex
                continue
            }
            index = nextIndex
        }
        TraceLogger.end("SearchIntentKeyFrameAssem@ee5c.bindExpandedContent\$5")
        return Unit
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each invoke builds a fresh instance with label 0, so every launch starts the loop from
        // the first item.
        return (create(p1, p2 as ContinuationHandle<*>) as ContinuationImplBase).invokeSuspend(Unit)
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: ContinuationHandle<*>): ContinuationHandle<Unit> {
        return ExpandedKeyframeBindJob(
            targetAssem,
            targetAweme,
            cacheSource,
            completion as ContinuationHandle<in ExpandedKeyframeBindJob>,
        ) as ContinuationHandle<Unit>
    }
}
