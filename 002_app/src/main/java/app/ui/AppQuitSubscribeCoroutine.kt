/*
 * Runs the delete-downloaded-videos step on the IO dispatcher inside a named trace section, and
 * suspends the caller until that step finishes.
 */
package app.ui

import com.ss.android.ugc.aweme.api.brand.likeeffect.LikeEffectServiceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend inline fun AppQuitSubscribeCoroutine(impl: LikeEffectServiceImpl) {
    TraceLogger.beginSection("LikeEffectServiceImpl@2a22.initAppQuitDel\$subscribe\$1\$1")
    val videoHelper = impl.getVideoHelper()
    withContext(Dispatchers.IO) {
        app.ui.DelDownloadVideosCoroutine()
    }
    TraceLogger.endSection("LikeEffectServiceImpl@2a22.initAppQuitDel\$subscribe\$1\$1")
}
