/*
 * Tracks composer entries grouped by an Int key and pushes changes to the object returned by
 * recorder.LJIIJ(). syncComposers is the full push: it flattens the list of every key and resets
 * the recorder with it. Clear, reset and set all end by calling it, while replace, add, swap and
 * remove send only the entries involved.
 */
package app.ui

import com.ss.android.ugc.asve.recorder.effect.composer.ComposerInfo
import com.ss.android.vesdk.VERecorder
import java.util.concurrent.CopyOnWriteArrayList

class ComposerRecorderManager(
    private val recorder: VERecorder,
) : CameraApiListener {

    private val composersByKey = HashMap<Int, MutableList<ComposerInfo>>(8)

    override fun clearComposers() {
        composersByKey.clear()
        syncComposers()
    }

    override fun replaceComposersForKey(
        toReset: List<ComposerInfo>,
        key: Int
    ) {
        val oldPaths = ArrayList<String>()
        val newPaths = ArrayList<String>()
        val newExtras = ArrayList<String>()

        // Old paths are gathered before the list is cleared below. Otherwise the replace call
        // would name nothing to remove.
        composersByKey.filterKeys { it == key }.values.forEach { list ->
            list.forEach { oldPaths.add(it.nodePath) }
        }

        toReset.forEach { info ->
            newPaths.add(info.nodePath)
            newExtras.add(info.extra.orEmpty())
        }

        val list =
            composersByKey[key]?.apply { clear() } ?: CopyOnWriteArrayList<ComposerInfo>().also {
                composersByKey[key] = it
            }
        list.addAll(toReset)

        recorder.LJIIJ().replaceComposers(
            oldPaths.toTypedArray(),
            oldPaths.size,
            newPaths.toTypedArray(),
            newPaths.size,
            newExtras.toTypedArray()
        )
    }

    override fun addComposersForKey(list: List<ComposerInfo>, key: Int) {
        composersByKey[key]?.apply {
            // Removing first keeps a single copy of each equal entry and moves it to the end of
            // the key's list.
            removeAll(list)
            addAll(list)
        } ?: CopyOnWriteArrayList<ComposerInfo>().apply {
            addAll(list)
            composersByKey[key] = this
        }
        val nodePaths = list.map { it.nodePath }
        val extras = list.map { it.extra }
        recorder.LJIIJ().addComposers(nodePaths.size, nodePaths.toTypedArray(), extras.toTypedArray())
    }

    override fun resetComposersForKey(list: List<ComposerInfo>, key: Int) {
        // Every key is dropped, not just this one. With keys 1 and 2 stored, resetting key 3
        // leaves only key 3 for the sync.
        composersByKey.clear()
        val composers = CopyOnWriteArrayList<ComposerInfo>()
        composers.addAll(list)
        composersByKey[key] = composers
        syncComposers()
    }

    /**
     * Only this key's list is replaced, but the recorder still receives the entries of all keys
     * through syncComposers.
     */
    override fun setComposersForKey(list: List<ComposerInfo>, key: Int) {
        val composers = composersByKey[key]?.apply { clear() } ?: CopyOnWriteArrayList<ComposerInfo>().also {
            composersByKey[key] = it
        }
        composers.addAll(list)
        syncComposers()
    }

    fun syncComposers() {
        val nodePaths = mutableListOf<String>()
        val extras = mutableListOf<String>()
        composersByKey.values.forEach { entries ->
            entries.forEach { info ->
                nodePaths.add(info.nodePath)
                // Null extras become empty strings, which keeps extras aligned with nodePaths.
                extras.add(info.extra.orEmpty())
            }
        }
        recorder.LJIIJ().resetComposers(nodePaths.size, nodePaths.toTypedArray(), extras.toTypedArray())
    }

    override fun swapComposersForKey(
        toBeRemoved: List<ComposerInfo>,
        toBeAdded: List<ComposerInfo>,
        key: Int
    ) {
        composersByKey[key]?.apply {
            removeAll(toBeRemoved)
            addAll(toBeAdded)
        } ?: CopyOnWriteArrayList<ComposerInfo>().apply {
            removeAll(toBeRemoved)
            addAll(toBeAdded)
            composersByKey[key] = this
        }
        // Removed entries go out as keyed paths from toKeyedPath, and added ones as full node
        // paths.
        val oldPaths = toBeRemoved.map { toKeyedPath(key, it.nodePath) }
        val newPaths = toBeAdded.map { it.nodePath }
        val newExtras = toBeAdded.map { it.extra }

        recorder.LJIIJ().replaceComposers(
            oldPaths.toTypedArray(),
            oldPaths.size,
            newPaths.toTypedArray(),
            newPaths.size,
            newExtras.toTypedArray()
        )
    }

    override fun setComposersEnabled(enabled: Boolean) {
        // The Boolean is passed as 1 or 0.
        recorder.LJIIJ().setEnabled(if (enabled) 1 else 0)
    }

    /**
     * Edits only the local map; removeComposers makes the matching recorder call.
     */
    fun removeComposerByPath(path: String) {
        composersByKey.keys.forEach { key ->
            composersByKey[key]?.removeAll {
                it.nodePath == path
            }
        }
    }

    override fun removeComposers(list: List<ComposerInfo>) {
        if (list.isEmpty()) return
        val nodePaths = mutableListOf<String>()
        list.forEach {
            nodePaths.add(it.nodePath)
            removeComposerByPath(it.nodePath)
        }
        recorder.LJIIJ().removeComposers(nodePaths.size, nodePaths.toTypedArray())
    }

    override fun newRecorderCallback(): ComposerTransition {
        // Each call builds a new RecorderCallbackImpl around this manager.
        return RecorderCallbackImpl(this)
    }

    companion object {
        // key 为 500 时取最后一段，其余取前两段
        @JvmStatic
        fun toKeyedPath(key: Int, composerNode: String): String {
            // Key 500 keeps the last colon-separated part, and other keys keep the first two. So
            // "a:b:c" gives "c" or "a:b", and shorter paths return unchanged.
            val parts = composerNode.split(":")
            return if (key == 500) {
                if (parts.isNotEmpty()) parts.last() else composerNode
            } else {
                if (parts.size >= 2) "${parts[0]}:${parts[1]}" else composerNode
            }
        }
    }
}
