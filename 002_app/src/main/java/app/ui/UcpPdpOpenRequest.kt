package app.ui

import android.content.Context
import android.content.Intent

/**
 * PDP页面启动的请求对象
 */
data class UcpPdpOpenRequest(
    val context: Context,                        // 触发启动的Context
    val modality: PdpDisplayMode,       // 显示模式
    val launchArgs: PdpLaunchArgs? = null, // 核心启动参数对象
    val extras: Intent? = null,                  // 额外Intent参数
    val sourcePageType: String? = null,          // 来源页面类型
    val isNewSession: Boolean? = null,           // 是否新会话
    val sessionPolicy: TrackMode? = null         // 会话策略
)
