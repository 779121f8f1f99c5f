/*
 * Starts the shared create-tab config preload and publishes the result into EditorTabModule's
 * companion. The finally block counts down preloadLatch, so CreateTabConfigLoader callers blocked
 * on it resume even when loading throws.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.gamora.celebration.ICreationPreloadAssetService
import kotlinx.coroutines.CoroutineScope

/**
 * 预加载创作 tab 活动配置，只执行一次；
 * 加载结束后释放 [EditorTabModule.preloadLatch]，供 [CreateTabConfigLoader.loadPreloadedConfigs] 等待。
 */
internal suspend fun CoroutineScope.preloadActiveConfigs(): Unit =
    run { TraceLogger.begin("EditorTabModule\$Companion@6f13.preloadEditorActiveConfigs\$1");
        // Unlocked fast path: skips the load when one has already started or a non-empty result
        // already exists.
        if (!EditorTabModule.preloadStarted) {
            val cached = EditorTabModule.preloadedConfigs
            if (cached == null || cached.isEmpty()) {
                var shouldLoad = false
                // Re-checks both conditions under a lock on the receiving scope, so among callers
                // sharing that scope only one sets preloadStarted and loads.
                synchronized(this@preloadActiveConfigs) {
                    if (!EditorTabModule.preloadStarted) {
                        val cached2 = EditorTabModule.preloadedConfigs
                        if (cached2 == null || cached2.isEmpty()) {
                            EditorTabModule.preloadStarted = true
                            shouldLoad = true
                        }
                    }
                }
                if (shouldLoad) {
                    try {
                        EditorTabModule.preloadedConfigs = (pluggableSpi(ICreationPreloadAssetService::class.java) as? ICreationPreloadAssetService)
                            ?.loadPreloadConfigs() ?: emptyList()
                    } catch (ignored: Exception) {
                        // A failed load publishes an empty list, which loadPreloadedConfigs then
                        // returns as is.
                        EditorTabModule.preloadedConfigs = emptyList()
                    } finally {
                        EditorTabModule.preloadLatch.countDown()
                    }
                }
            }
        }
    TraceLogger.end("EditorTabModule\$Companion@6f13.preloadEditorActiveConfigs\$1");
    }
