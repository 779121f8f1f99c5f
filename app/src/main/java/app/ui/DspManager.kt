package app.ui

import android.content.Context
import android.content.pm.PackageManager
import com.ss.android.ugc.aweme.music.model.DspPlatform
import com.ss.android.ugc.aweme.music.model.Music

/** The music apps (DSPs) on the device, and whether a song can be added to one. */
object DspManager {
    val context: Context
        get() = AppContextHolder2.application

    val instance get() = this

    fun getInstalledPlatforms(a: Any?, b: Any?, c: Any?, d: Any?): List<DspPlatform> =
        DspPlatform.values().filter { platform ->
            platform.packageName != null && try {
                context.packageManager.getPackageInfo(platform.packageName, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }

    /** A song can be added when it has a matched full song, and, if [needInstalled], a music app is on the device. */
    fun isAvailable(music: Music?, needInstalled: Boolean): Boolean =
        music?.matchedSongInfo != null && (!needInstalled || getInstalledPlatforms(null, null, null, null).isNotEmpty())

    fun isSongAvailable(music: Music?, needInstalled: Boolean) = isAvailable(music, needInstalled)
}

/** The music apps to offer, and the one the user chose last. */
object MusicLogger {
    private const val PREFS = "music_dsp"

    fun getAvailablePlatforms(a: Any?, b: Any?, c: Any?, d: Any?) = DspManager.getInstalledPlatforms(a, b, c, d)

    fun getPreferredPlatform(a: Any?): DspPlatform =
        DspPlatform.valueOf(DspManager.context.getSharedPreferences(PREFS, 0).getString("preferred", null) ?: DspPlatform.UNKNOWN.name)

    fun setPreferredPlatform(platform: DspPlatform) =
        DspManager.context.getSharedPreferences(PREFS, 0).edit().putString("preferred", platform.name).apply()

    /** The preferred app when it is on the device, else UNKNOWN. */
    fun pickPlatform(platforms: List<DspPlatform>): DspPlatform =
        getPreferredPlatform(null).takeIf { it in platforms } ?: DspPlatform.UNKNOWN
}
