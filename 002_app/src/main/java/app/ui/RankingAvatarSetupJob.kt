/*
 * Loads the avatar bitmap through the ranking component on the calling dispatcher. It then runs
 * RankingAvatarBitmapPresenter on the main thread with that bitmap, the shared reference and the
 * host view.
 */
package app.ui

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicReference

class RankingAvatarSetupJob(
    private val component: FinishRankingComponent,
    private val host: AvatarAnimationView,
    private val avatarUrl: String,
    private val width: Int,
    private val height: Int,
    private val scale: Float,
    private val target: AtomicReference<Bitmap?>
) {
    suspend operator fun invoke() {
        TraceLogger.begin("RankingWeakContainerComponent@3a78.setupAvatarDelegate\$2")
        val bitmap = component.loadBitmap(host.context, avatarUrl, width, height)
        // withContext suspends until the presenter returns, so the closing trace follows it.
        withContext(Dispatchers.Main) {
            RankingAvatarBitmapPresenter(target, bitmap, host).invoke()
        }
        TraceLogger.end("RankingWeakContainerComponent@3a78.setupAvatarDelegate\$2")
    }
}
