/*
 * Process-wide state for key-frame bitmaps: two lazily created lock objects, a string-keyed map of
 * deferred bitmaps for each point, and a set of lifecycle owners.
 */
package app.ui

import android.graphics.Bitmap
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tako.detail.model.TakoKeyFramePoint
import kotlinx.coroutines.Deferred

/**
 * 关键帧位图缓存。
 */
object TakoKeyFrameCache {

    val frameCacheLock by lazy { Any() }
    val frameCacheGuard by lazy { Any() }
    val frameBitmapCache = HashMap<String, Map<TakoKeyFramePoint, Deferred<Bitmap?>>>()
    val lifecycleOwners = HashSet<LifecycleOwner>()
}
