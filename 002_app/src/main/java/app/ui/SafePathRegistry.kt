/*
 * Keeps a shared, insertion-ordered set of paths and walks a given path with a snapshot of that
 * set, unless the normalized path equals one of the app's root directories.
 */
package app.ui

object SafePathRegistry {

    @JvmField
    val paths: MutableSet<String> = LinkedHashSet()

    @JvmStatic
    fun watchPath(path: String) {
        val canonicalPath = FileDeleter.normalizePath(path)
        val noBackup = FileDeleter.normalizePath(ServiceLocator.application.filesDir.absolutePath)
        // The app's root directories themselves are never handed on
        if (canonicalPath != noBackup &&
            canonicalPath != ServiceLocator.get().getStorageService().pathService.creativeRoot &&
            canonicalPath != ServiceLocator.get().getStorageService().pathService.persistentRoot &&
            canonicalPath != ServiceLocator.get().getStorageService().pathService.getExtraRoot() &&
            canonicalPath != ServiceLocator.get().getStorageService().pathService.root
        ) {
            // The copy gives the walk a fixed view of paths; the walk receives path as it was
            // passed in, while only the comparisons above use the normalized form.
            val snapshot = PathSnapshot(LinkedHashSet(paths))
            FileUtils4.walk(path, snapshot)
        }
    }
}
