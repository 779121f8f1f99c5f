/*
 * Resolves a local music path through the music service's replacer, or returns null. A path is
 * used only when it is non-null, recognised as local, and not already a key in
 * MusicPathCache.pathMap. The replacer receives the path plus the model's shoot way, music type,
 * scene id and the URL key for that path. A missing service, a missing replacer or an empty result
 * each yield null.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.service.IMusicExternalService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

/**
 * 编辑模型中的音乐路径解析：由本地音乐路径经音乐服务的解析器得到实际使用的值。
 */
object MusicPathResolver {

    /**
     * 将本地音乐路径经音乐服务解析为最终路径。
     * 若 localPath 非本地路径或已在 MusicPathCache 中，返回 null。
     *
     * @param model 编辑页发布模型（取 shootWay、musicType、musicUrlKey）
     * @param musicKeyParam 透传给解析器的参数
     * @param localPath 待解析的本地路径；为 null 或非本地路径时返回 null
     * @return 解析后的非空结果，否则 null
     */
    fun resolveMusicLocalPath(
        model: VideoPublishEditModel,
        musicKeyParam: String?,
        localPath: String?
    ): String? {
        val path = localPath ?: return null
        // Paths already present in the cache map are skipped, so this method never resolves a
        // cached path again.
        if (!MusicPathHelper.isLocalPath(path) || MusicPathCache.pathMap.containsKey(path)) {
            return null
        }
        val musicExternal = pluggableSpi(
            IMusicExternalService::class.java
        )
        val replacer: MusicReplacer? = musicExternal?.musicReplacer
        val result: String? = if (replacer != null) {
            replacer.replace(
                path,
                -1,
                musicKeyParam,
                model.mShootWay,
                model.mMusicType,
                EditModelUtils.getSceneId(model),
                "",
                model.getMMusicUrlKey(path)
            )
        } else {
            null
        }
        // An empty replacer result is turned into null, so callers only need a null check.
        return if (StringUtils4.isNotEmpty(result)) result else null
    }
}
