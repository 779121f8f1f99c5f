/*
 * Maps a media source path to the path of its compressed copy in a Keva repository named
 * template_media_compress_cache. getRepo opens that repository once per instance, lazily or on
 * first call depending on Experiments.lazyInitMode.
 */
package app.ui

import com.bytedance.keva.Keva

class CompressCache {

    private val isUsePool = Experiments.lazyInitMode < 0
    private var repo: Keva? = null

    private val _repo: Lazy<Keva>? = if (isUsePool) lazy {
        Keva.getRepo(
            "template_media_compress_cache"
        )
    } else null

    fun getRepo(): Keva {
        return if (isUsePool) _repo!!.value else repo
            ?: Keva.getRepo("template_media_compress_cache").also { this.repo = it }
    }

    fun put(sourcePath: String, compressPath: String) {
        Logger.log(
            "TemplateMediaCompressCache put: originalPath=" + sourcePath + ", compressPath=" + compressPath
        )
        getRepo().storeString(sourcePath, compressPath)
    }
}
