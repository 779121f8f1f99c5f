package com.ss.android.ugc.aweme.aigc.aicreation.models

import app.ui.SerializedName
import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput

/**
 * 预处理任务输出
 *
 * ImagePreprocessTask 返回的结果数据，包含：
 * - transformedPaths：转码后的文件路径列表
 * - pathMapping：原始路径 -> 转码路径的映射
 * - reusedCount：直接复用（无需转码）的数量
 * - transformedCount：执行了格式转换的数量
 * - failedCount：转码失败的数量
 * - degraded：是否发生了降级
 * - violationsSummary：违规类型和数量汇总
 */
data class ImagePreprocessTaskOutput(
    override val status: String,
    override val errorCode: Int = 0,
    override val errorMsg: String = "",
    override val errorSource: String? = null,
    @SerializedName("transformed_paths")
    val transformedPaths: List<String> = emptyList(),
    @SerializedName("path_mapping")
    val pathMapping: Map<String, String> = mapOf(),
    @SerializedName("reused_count")
    val reusedCount: Int = 0,
    @SerializedName("transformed_count")
    val transformedCount: Int = 0,
    @SerializedName("failed_count")
    val failedCount: Int = 0,
    @SerializedName("degraded")
    val degraded: Boolean = false,
    @SerializedName("violations_summary")
    val violationsSummary: Map<String, Int> = mapOf(),
) : AbsTaskOutput(status, errorCode, errorMsg, errorSource, "")
