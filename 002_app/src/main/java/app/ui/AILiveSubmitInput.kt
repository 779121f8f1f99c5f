package app.ui

import com.ss.android.ugc.aweme.aigc.migration.model.OldFrameworkInputModel

/**
 * AI Live 提交输入。
 *
 * @param creationId 创作 ID
 * @param legacyInput 旧框架入参
 * @param oldFrameworkInputModel 旧框架输入模型（可为 null）
 * @param preloadOptions 预加载选项
 */
data class AILiveSubmitInput(
    val creationId: String,
    val legacyInput: AIGCWorkflowLegacyBasicInput<AigcCreationContext<AILiveExtra>>,
    val oldFrameworkInputModel: OldFrameworkInputModel?,
    val preloadOptions: StaticWorkflowResultInfo
)
