package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.Source

/**
 * 基础旧式框架输入数据类
 *
 * @param T 业务扩展数据类型
 * @property source 输入来源
 * @property inputItems 输入列表
 * @property businessScene 业务场景标识
 * @property taskType 任务类型
 * @property reqKey 请求 key
 * @property reqJson 请求参数
 * @property prompt 输入文本
 * @property effectId 特效 id
 * @property outputCount 生成张数
 * @property extra 扩展参数（JSON 字符串）
 * @property businessExtra 业务扩展数据
 * @property algoParam 算法参数
 */
data class AIGCWorkflowLegacyBasicInput<T>(
    override val source: Source,
    val inputItems: List<AIGCWorkflowInputItem> = emptyList(),
    override val businessScene: String = "",
    val taskType: String = "",
    val reqKey: String = "",
    val reqJson: String = "",
    val prompt: String = "",
    val effectId: String = "",
    val outputCount: Int = 0,
    override val extra: String? = null,
    val businessExtra: T,
    val algoParam: String = ""
) : AsyncTaskSourceInfo<T>() {
    /**
     * addCommonParams binds location to JobTypeKey, so taskType ends up as the job type. value
     * exposes businessExtra.
     */
    override val value: T get() = businessExtra
    override val location: String get() = taskType
}
