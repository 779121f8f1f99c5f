/*
 * Screens a loaded track before it is selected, and routes a null track or a load error to the
 * optional failure hook.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.internal.AVCommerceServiceImpl
import musicfilter.GsonHolder2

class MusicSelectCallback(
    private val commerceFilter: MusicEditHost,
    private val onSelected: (AVMusic) -> Unit,
    private val onFailure: (() -> Unit)?
) : MusicLoadCallback {
    override fun onMusicLoaded(music: AVMusic?) {
        if (music != null) {
            // Outside commerce-only mode this is true for any track.
            val commerceOk = !AVCommerceServiceImpl.getInstance().isCommerceOnly() || music.isCommerceMusic
            if (commerceOk && GsonHolder2.instance.isAllowed(music, commerceFilter.container)) {
                onSelected(music)
            }
            // A rejected non-null track ends here without calling onFailure.
            return
        }
        onFailure?.invoke()
    }

    override fun onError(error: Exception) {
        onFailure?.invoke()
    }
}
