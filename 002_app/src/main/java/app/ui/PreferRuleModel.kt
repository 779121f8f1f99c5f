package app.ui

import com.ss.android.ugc.aweme.ecommerce.chunk.EcomParallelChunkPreferModel

/**
 * Prefer 规则模型
 */
internal data class PreferRuleModel(
    val rule: EcomParallelChunkPreferModel,
    val pathSegments: Array<String>,
    val ruleKey: String
)
