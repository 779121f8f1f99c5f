/*
 * Gathers legacy workflow upgrade mappers keyed by oldWorkflowType and merges them with
 * runtime-registered ones. A feature flag read at construction picks where the built-in map is
 * cached: a Kotlin lazy when the flag is negative, otherwise a nullable field filled on the first
 * call.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.adaptation.creation.migration.AIGCLegacyWorkflowUpgradeMapper
import java.util.concurrent.ConcurrentHashMap

class MapperRegistry(private val mappersProvider: () -> Collection<AIGCLegacyWorkflowUpgradeMapper>) {
    private val lazyInitMode = FeatureFlags52.lazyInitMode
    private val registeredMappers = ConcurrentHashMap<String, AIGCLegacyWorkflowUpgradeMapper>()
    /**
     * Created only for a negative flag; the !! below relies on the same check.
     */
    private val lazyMappers = if (lazyInitMode < 0) {
        lazy {
            mappersProvider().asSequence().map { it.oldWorkflowType to it }.toMap()
        }
    } else {
        null
    }

    /**
     * 缓存的内置 Mappers，首次调用时计算，后续直接返回缓存值
     */
    private var cachedMappers: Map<String, AIGCLegacyWorkflowUpgradeMapper>? = null

    /**
     * 获取所有 Mappers（内置 + 注册的），带缓存优化
     */
    fun getAllMappers(): List<AIGCLegacyWorkflowUpgradeMapper> {
        if (lazyInitMode < 0) {
            // Map plus keeps the right side, so a registered mapper replaces a built-in one with
            // the same key; among built-ins, toMap keeps the last duplicate.
            return (lazyMappers!!.value + registeredMappers).values.toList()
        }
        return ((cachedMappers ?: mappersProvider().asSequence().map { it.oldWorkflowType to it }.toMap().also {
            cachedMappers = it
        }) + registeredMappers).values.toList()
    }
}
