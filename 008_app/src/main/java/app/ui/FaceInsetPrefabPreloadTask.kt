/*
 * Builds the add-flow config for a named face inset prefab and stores it in the flow's preload
 * cache. Log lines are written under the FaceInsetResFlowImpl tag before and after the build.
 */
package app.ui

internal class FaceInsetPrefabPreloadTask(private val name: String, private val flow: FaceInsetResFlowImpl) {
    suspend fun run() {
        val builder = StringBuilderUtils.newBuilder()
        builder.append("preloadFaceInsetPrefab ")
        builder.append(name)
        builder.append(" start")
        AppLogger.info("FaceInsetResFlowImpl", StringBuilderUtils.build(builder))
        val obtainAddFlowConfigInner = flow.obtainAddFlowConfigInner(name)
        val builder2 = StringBuilderUtils.newBuilder()
        builder2.append("preloadFaceInsetPrefab ")
        builder2.append(name)
        builder2.append(" done")
        AppLogger.info("FaceInsetResFlowImpl", StringBuilderUtils.build(builder2))
        // Both writes apply only if the cache already holds an entry for this name. Otherwise the
        // built config is discarded. The prefab config is cleared first, and then the loaded
        // config is stored.
        flow.preloadCache.get(name)?.prefabConfig = null
        flow.preloadCache.get(name)?.loadedConfig = obtainAddFlowConfigInner
    }
}
