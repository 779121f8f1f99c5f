package app.ui

import android.util.Size
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import kotlin.math.roundToInt

/**
 * Binds a local media thumbnail into a [CrashSafeImageView] at 84dp square. The load is
 * only restarted when the "{id}_{path}" key of the model changes.
 */
internal class MediaThumbnailBinder(private val model: MediaModel) : Function1<CrashSafeImageView, Unit> {
    override fun invoke(view: CrashSafeImageView) {
        val requestKey = "${model.id}_${model.filePath}"
        if (view.requestKey == requestKey) return
        // Disposes the previous load and clears the drawable so the old thumbnail does not stay
        // visible during the new load.
        view.imageRequest?.dispose()
        view.requestKey = requestKey
        view.setImageDrawable(null)
        // 84dp at density 2.625 is 220.5, which rounds to 221 px.
        val sizePx = (view.resources.displayMetrics.density * 84f).roundToInt()
        view.imageRequest = ThumbnailLoader.load(
            view,
            model,
            Size(sizePx, sizePx),
            ThumbnailLoadCallback(view),
        )
    }
}
