package app.ui

import android.content.Context

/** 预填充来源：上下文 + 基础结果 + 配置 */
internal data class Prefilled(
    val context: Context,
    val base: AiResult,
    val config: ForwardRequest,
) : SessionSource2
