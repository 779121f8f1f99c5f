/*
 * Resolves a Source to the SourceCreationTransform whose supportedSource matches, built from the
 * upgraders provider. It consults resolvedCache first, then a built-in map cached through a Kotlin
 * lazy when the flag is negative, or through a nullable field otherwise.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.Source
import java.util.concurrent.ConcurrentHashMap

class SourceUpgraderResolver(
    private val upgradersProvider: () -> Collection<SourceCreationTransform>,
) : SourceCreationResolver {

    private val lazyInitMode = FeatureFlags52.lazyInitMode
    private val lazyUpgraders = if (lazyInitMode < 0) {
        lazy {
            upgradersProvider().asSequence().map { it.supportedSource to it }.toMap()
        }
    } else {
        null
    }
    private val resolvedCache = ConcurrentHashMap<Source, SourceCreationTransform>()

    /**
     * 缓存的 upgraders
     */
    private var cache: Map<Source, SourceCreationTransform>? = null

    override fun resolve(source: Source): SourceCreationTransform? {
        // Returns null when the source is found in neither map.
        return resolvedCache[source] ?: if (lazyInitMode < 0) {
            lazyUpgraders!!.value[source]
        } else (cache ?: upgradersProvider().asSequence().map { it.supportedSource to it }.toMap().also {
            cache = it
        })[source]
    }
}
