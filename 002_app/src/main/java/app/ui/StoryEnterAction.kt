/*
 * Runs after a permission request made before entering the story page. On grant it may start an
 * album key preload on IO. It then warms up album media unless an album warm-up is already
 * preloaded. Finally it asks the service to enter the story and open the page. On denial only
 * onFallback runs.
 */
package app.ui

import android.app.Activity
import android.os.SystemClock
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.EnterStoryParam
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StoryEnterAction(
    val warmUpEngine: BpeaPermissionService,
    val activity: Activity,
    val enterParam: EnterStoryParam,
    val startTime: Long,
    val onFallback: () -> Unit,
) : (Boolean, BpeaResult?) -> Unit {
    override fun invoke(isGranted: Boolean, result: BpeaResult?) {
        if (isGranted) {
            if (StoryAlbumFirstFrameConfigHolder.isEnabled() &&
                StoryAlbumFirstFrameConfigHolder.getConfig().enableAsyncAllAlbumKey
            ) {
                val context = AppUtils.contextOf(activity)
                val loadStartTime = SystemClock.elapsedRealtime()
                CoroutineScope(Dispatchers.IO).launch {
                    AllAlbumLoader.preload(loadStartTime, context)
                }
            }
            if (!(AlbumWarmUpSwitch.isEnabled() && AlbumPreloadState.isPreloaded)) {
                // The first-screen path resets the preloader's result and finished flag and clears
                // the thumbnail cache before storing a new task, so earlier first-screen data is
                // not reused.
                if (StoryAlbumFirstFrameConfigHolder.isWarmupFirstScreenEnabled()) {
                    val ratio = MediaRatio.WIDTH_HEIGHT_9_16
                    val itemSize = MediaGridSizeUtils.getItemSize(activity, ratio, 3)
                    var itemHeight = MediaGridSizeUtils.getItemSize(activity, ratio, 3).height
                    // Flooring the height at 1 keeps the page-size division below from dividing by
                    // zero.
                    if (itemHeight < 1) {
                        itemHeight = 1
                    }
                    // 一屏可见的行数 × 3 列，限制在 1..9 之间
                    val pageSize = ((activity.resources.displayMetrics.heightPixels + itemHeight - 1) / itemHeight * 3)
                        .coerceIn(1, 9)
                    val preloader = warmUpEngine.albumPreloader
                    preloader.warmUpResult.set(null)
                    preloader.isWarmUpFinished.set(false)
                    val thumbnailCache = ThumbnailCache.lruCache
                    synchronized(thumbnailCache) {
                        thumbnailCache.evictAll()
                    }
                    val task = WarmUpTaskFactory.create()
                    preloader.warmUpTask = task
                    CoroutineScope(Dispatchers.IO).launch {
                        preloader.warmUpFirstScreen(task, activity, false, false, itemSize, pageSize)
                    }
                } else {
                    warmUpEngine.warmUpMediaResources()
                }
            }
            // The page is launched only from inside the callback given to enterStory, and this
            // step runs whichever warm-up branch was taken.
            warmUpEngine.enterStory(enterParam) {
                StoryPageLauncher.open(activity, enterParam, startTime, result)
            }
        } else {
            onFallback()
        }
    }
}
