/*
 * Loads the first page of the first prefab category, using the asset library and preload settings
 * already stored in the container, and emits a success or failed result.
 */
package app.ui

suspend fun prefabSublistLoadSuspend(container: EditModelContainerList, request: NamedLaunchableTaskWithScope, listener: Emitter4) {
    // The cast throws if the container holds no PrefabLoadResult; a null library or an empty
    // category list gives a null firstCategory.
    val firstCategory = (container.items.find { it is PrefabLoadResult } as PrefabLoadResult).assetsLibData
        ?.categories
        ?.getOrNull(0)
    val preloadConfigParams = container.items.find { it is Map<*, *> } as Map<String, WaveTaskConfigParams>
    Logger41.info(
        "PrefabSublistLoadTask",
        "firstCategory: $firstCategory, preloadConfigParams: $preloadConfigParams"
    )
    val categoryKey = firstCategory?.key
    // Page size is the count from the request's config entry, or 15 when no entry exists for that
    // key.
    val pageSize = preloadConfigParams[request.configKey]?.count ?: kotlin.run { 15 }
    categoryKey ?: kotlin.run {
        listener.emit(PrefabLoadResult(null, null, FetchStatus2.FAILED), false)
        return
    }
    PrefabLoaderProvider.getLoader()
        ?.fetchCategory(
            request.panel,
            categoryKey,
            pageNumber = 0,
            pageToken = "0",
            pageSize,
            version = null
        )
        ?.let {
            listener.emit(
                PrefabLoadResult(null, it, FetchStatus2.SUCCESS),
                false
            )
            // Returning here skips the failure emit below, which runs only when the loader or the
            // category result is null.
            return
        }
    listener.emit(
        PrefabLoadResult(null, null, FetchStatus2.FAILED),
        false
    )
}
