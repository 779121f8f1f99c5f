/*
 * Holds the recording-page dependencies and resolves SceneHelper from the DI container on demand.
 * LazyInitConfig.mode, captured at construction, picks the route: below zero a Kotlin lazy is
 * used, otherwise a nullable field is filled on the first call.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

/**
 * 持有拍摄页相关依赖，并按需获取 [SceneHelper]。
 */
class CreateTabSceneProvider(
    private val diContainer: DiContainer,
    private val hostActivity: HostActivity,
    private val sessionState: RecordControlApi,
    private val recordConfig: SceneAssemType,
    private val shortVideoContext: ShortVideoContext,
) {

    // 小于 0 时通过 lazy 获取，否则首次访问时获取并缓存
    private val initMode: Int = LazyInitConfig.mode

    // 非 lazy 模式下的缓存
    private var sceneHelper: SceneHelper? = null

    // lazy 模式下的实例
    private val lazySceneHelper: Lazy<SceneHelper?>? =
        if (initMode < 0) lazy { diContainer.find(null, SceneHelper::class.java) as SceneHelper? } else null

    companion object {
        /** 最大拍摄时长 */
        @JvmField
        val maxShootingDuration: Long =
            AVServiceLocator.get().getShortVideoConfig().maxDurationResolver.getMaxShootingDuration()
    }

    fun getSceneHelper(): SceneHelper? {
        // The lazy exists exactly when initMode is below zero, so the !! here always finds it.
        if (initMode < 0) return lazySceneHelper!!.value
        val existing = sceneHelper
        if (existing != null) return existing
        // A null lookup is stored as null too, so the next call asks the container again.
        val created = diContainer.find(null, SceneHelper::class.java) as SceneHelper?
        sceneHelper = created
        return created
    }
}
