/*
 * Keeps a per-category record of composer entries and mirrors each change to the engine from
 * engineProvider as node-path arrays, counts and extras. Mutating methods edit composersByCategory
 * first, then make one engine call. resetComposers sends the entries of every category, while add,
 * replace, swap and remove send only the entries involved.
 */
package app.ui

import com.ss.android.ugc.aweme.camera.core.api.effect.IMComposerInfo
import java.util.concurrent.CopyOnWriteArrayList

class ComposerListManager(
    private val engineProvider: EngineProvider
) : ComposerListApi {

    private val composersByCategory = HashMap<ComposerCategory, MutableList<IMComposerInfo>>(8)

    /**
     * A category already in the map gets a delta replace that names its old paths. A category not
     * yet seen triggers a full reset of every category.
     */
    override fun setComposers(composers: List<IMComposerInfo>, category: ComposerCategory) {
        if (composersByCategory.containsKey(category)) {
            replaceComposers(composers, category)
        } else {
            resetComposers(composers, category)
        }
    }

    override fun replaceComposers(
        toReset: List<IMComposerInfo>,
        category: ComposerCategory
    ) {
        val oldPaths = ArrayList<String>()
        val newPaths = ArrayList<String>()
        val newExtras = ArrayList<String>()

        // Old paths must be read before the list is cleared below. Otherwise the engine would be
        // told there is nothing to replace.
        composersByCategory.filterKeys { it == category }.values.forEach { list ->
            list.forEach { oldPaths.add(it.nodePath) }
        }

        toReset.forEach { info ->
            newPaths.add(info.nodePath)
            // A null extra is sent as an empty string, so the extras array stays the same length
            // as newPaths.
            newExtras.add(info.extra.orEmpty())
        }

        val list = composersByCategory[category]?.apply { clear() } ?: CopyOnWriteArrayList<IMComposerInfo>().also {
            composersByCategory[category] = it
        }
        list.addAll(toReset)

        engineProvider.engine().replaceComposers(
            oldPaths.toTypedArray(),
            oldPaths.size,
            newPaths.toTypedArray(),
            newPaths.size,
            newExtras.toTypedArray()
        )
    }

    override fun setComposerFloat(path: String?, key: String?, value: Float) {
        engineProvider.engine().setFloat(path, key, value)
    }

    override fun findComposerIndices(
        composer: String?,
        key: String?
    ): IntArray {
        return engineProvider.engine().getComposerIndices(composer, key)
    }

    override fun addComposers(composers: List<IMComposerInfo>, category: ComposerCategory) {
        composersByCategory[category]?.apply {
            // Removing before adding keeps one copy of each equal entry and moves re-added ones to
            // the end: [A, B] plus [A] gives [B, A].
            removeAll(composers)
            addAll(composers)
        } ?: CopyOnWriteArrayList<IMComposerInfo>().apply {
            addAll(composers)
            composersByCategory[category] = this
        }
        val nodePaths = composers.map { it.nodePath }
        val extras = composers.map { it.extra }
        engineProvider.engine().addComposers(nodePaths.size, nodePaths.toTypedArray(), extras.toTypedArray())
    }

    override fun resetComposers(composers: List<IMComposerInfo>, category: ComposerCategory) {
        val list = composersByCategory[category]?.apply { clear() } ?: CopyOnWriteArrayList<IMComposerInfo>().also {
            composersByCategory[category] = it
        }
        list.addAll(composers)

        val nodePaths = mutableListOf<String>()
        val extras = mutableListOf<String>()
        // Collects entries from every category, not only the one just set, in HashMap iteration
        // order, so the engine's reset receives the whole set.
        composersByCategory.values.forEach { list ->
            list.forEach {
                nodePaths.add(it.nodePath)
                extras.add(it.extra)
            }
        }
        engineProvider.engine().resetComposers(nodePaths.size, nodePaths.toTypedArray(), extras.toTypedArray())
    }

    override fun swapComposers(
        toBeRemoved: List<IMComposerInfo>,
        toBeAdded: List<IMComposerInfo>,
        category: ComposerCategory
    ) {
        composersByCategory[category]?.apply {
            removeAll(toBeRemoved)
            addAll(toBeAdded)
        } ?: CopyOnWriteArrayList<IMComposerInfo>().apply {
            removeAll(toBeRemoved)
            addAll(toBeAdded)
            composersByCategory[category] = this
        }
        // Removed entries are named by their shortened display path, while added ones keep their
        // full node path.
        val oldPaths = toBeRemoved.map { displayPath(it.nodePath, category) }
        val newPaths = toBeAdded.map { it.nodePath }
        val newExtras = toBeAdded.map { it.extra }

        engineProvider.engine().replaceComposers(
            oldPaths.toTypedArray(),
            oldPaths.size,
            newPaths.toTypedArray(),
            newPaths.size,
            newExtras.toTypedArray()
        )
    }

    override fun removeComposers(
        composers: List<IMComposerInfo>
    ) {
        // An empty list returns before any engine call.
        if (composers.isEmpty()) return
        val nodePaths = composers.map { it.nodePath }
        composers.forEach { composer ->
            val nodePath = composer.nodePath
            // Matches by nodePath in every category, so an entry is dropped wherever it sits, even
            // if its other fields differ.
            composersByCategory.keys.forEach { category ->
                composersByCategory[category]?.removeAll {
                    it.nodePath == nodePath
                }
            }
        }
        engineProvider.engine().removeComposers(nodePaths.size, nodePaths.toTypedArray())
    }

    companion object {
        // 滤镜取最后一段，其余取前两段
        @JvmStatic
        fun displayPath(composerNode: String, category: ComposerCategory): String {
            // split always yields at least one part, so a path without colons comes back whole.
            // For example, "a:b:c" gives "c" for FILTER and "a:b" for any other category.
            val parts = composerNode.split(":")
            return if (category == ComposerCategory.FILTER) {
                if (parts.isNotEmpty()) parts.last() else composerNode
            } else {
                if (parts.size >= 2) "${parts[0]}:${parts[1]}" else composerNode
            }
        }
    }
}
