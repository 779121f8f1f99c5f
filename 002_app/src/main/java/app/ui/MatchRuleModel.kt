package app.ui

import com.ss.android.ugc.aweme.ecommerce.chunk.EcomParallelChunkPreferModel

/**
 * Match 规则模型
 */
internal data class MatchRuleModel(
    val rule: EcomParallelChunkPreferModel,
    val ruleType: ChunkPriority,
    val ruleKey: String
)
