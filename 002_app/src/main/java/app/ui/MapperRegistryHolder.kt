/*
 * Process-wide holder that shares one MapperRegistry instance across all callers of getAllMappers.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.adaptation.creation.migration.AIGCLegacyWorkflowUpgradeMapper

object MapperRegistryHolder {
    private val registry = MapperRegistry {
        app.ui.MapperRegistry()
    }

    /**
     * 获取所有迁移 Mapper（包括内置和运行时注册的）
     */
    fun getAllMappers(): List<AIGCLegacyWorkflowUpgradeMapper> {
        return registry.getAllMappers()
    }
}
