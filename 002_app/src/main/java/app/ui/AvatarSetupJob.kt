/*
 * Loads the avatar bitmap through the settlement fragment on the calling dispatcher. It then runs
 * AvatarBitmapPresenter on the main thread with that bitmap, the shared bitmap reference and the
 * host view.
 */
package app.ui

import android.graphics.Bitmap
import com.bytedance.android.livesdk.broadcast.end.EndIncentiveSettlementFragmentV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicReference

class AvatarSetupJob(
    private val fragment: EndIncentiveSettlementFragmentV2,
    private val host: AvatarAnimationView,
    private val avatarUrl: String,
    private val width: Int,
    private val height: Int,
    private val scale: Float,
    private val target: AtomicReference<Bitmap?>
) {
    suspend operator fun invoke() {
        // The begin and end trace calls bracket both the load and the presentation.
        TraceLogger.begin("EndIncentiveSettlementFragmentV2@f702.setupAvatarDelegate\$2")
        val bitmap = fragment.loadBitmap(host.context, avatarUrl, width, height)
        // withContext suspends until the presenter returns, so the closing trace runs after it.
        withContext(Dispatchers.Main) {
            AvatarBitmapPresenter(target, bitmap, host).invoke()
        }
        TraceLogger.end("EndIncentiveSettlementFragmentV2@f702.setupAvatarDelegate\$2")
    }
}
