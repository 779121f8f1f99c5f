/*
 * Loads the prefab asset library for the task's panel and emits either a success or a failed
 * result.
 */
package app.ui

suspend fun prefabCategoryLoadSuspend(task: NamedLaunchableTask, listener: Emitter4) {
    PrefabLoaderProvider.getLoader()
        ?.fetchAssetsLib(task.panel, null)
        ?.let { listener.emit(PrefabLoadResult(it, null, FetchStatus2.SUCCESS), false) }
        ?: kotlin.run {
            listener.emit(PrefabLoadResult(null, null, FetchStatus2.FAILED), false)
        }
}
