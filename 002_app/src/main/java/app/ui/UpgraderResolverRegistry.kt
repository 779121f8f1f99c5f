/*
 * Singleton resolver, the default in TaskUpgradeTransformer, that delegates each lookup to one
 * shared SourceUpgraderResolver.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.Source

object UpgraderResolverRegistry : SourceCreationResolver {
    private val upgraderResolver = SourceUpgraderResolver {
        CreationSourceUpgraderRegistry()
    }

    override fun resolve(source: Source): SourceCreationTransform? {
        return upgraderResolver.resolve(source)
    }
}
