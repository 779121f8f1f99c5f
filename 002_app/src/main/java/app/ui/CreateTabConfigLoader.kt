/*
 * Returns the create-tab activity configs. It prefers the shared preload result in
 * EditorTabModule's companion, waits on its latch while a preload is running, and otherwise loads
 * the configs through the pluggable service.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.gamora.celebration.ICreationPreloadAssetService
import com.ss.android.ugc.gamora.celebration.PreloadConfig

/**
 * 读取预加载的创作 tab 活动配置；预加载进行中时等待其完成。
 */
object CreateTabConfigLoader {

    @JvmStatic
    fun loadPreloadedConfigs(): List<PreloadConfig> =
        try {
            if (!EditorTabModule.preloadedConfigs.isNullOrEmpty()) {
                return requireNotNull(EditorTabModule.preloadedConfigs)
            }
            if (EditorTabModule.preloadStarted) {
                EditorTabModule.preloadLatch.await()
            }
            // After the wait, a non-null but empty list is returned as is. Only null falls through
            // to the service.
            EditorTabModule.preloadedConfigs
                ?: (pluggableSpi(ICreationPreloadAssetService::class.java) as? ICreationPreloadAssetService)
                    ?.loadPreloadConfigs() ?: emptyList()
        } catch (e: Exception) {
            // An interrupted wait calls interrupt() on the thread returned by
            // ViewUtils.currentThread(). Any exception yields an empty list.
            if (e is InterruptedException) run { ViewUtils.currentThread().interrupt() }
            emptyList()
        }
}
