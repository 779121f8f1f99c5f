package app.ui

import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.service.IMusicNameService

/**
 * Resolves [AVMusic] instances to a display name through [IMusicNameService].
 */
object MusicNameResolver {
    /**
     * Resolves [music] to a display name using the application context.
     * Falls back to [AVMusic.musicName] when the application, the service or a resolved name is unavailable.
     */
    @JvmStatic
    fun resolveDisplayName(
        music: AVMusic
    ): String? {
        // The model is built before the application check, so it is built even when the plain name
        // is returned.
        val model = MusicMapper.toMusicModel(music)
        val application = ServiceLocator.application ?: return music.musicName
        val service = pluggableSpi(IMusicNameService::class.java)
        // A missing service yields null here, which falls back to the stored name like an
        // unresolved one.
        val resolved: String? = service?.getDisplayName(application, model)
        return resolved ?: music.musicName
    }
}
