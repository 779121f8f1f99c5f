/*
 * Reads the integer setting once, on first access, and caches it, so later changes are not seen.
 */
package app.ui

/**
 * Tako AI 视频功能的统一开关，对应配置 `tako_enable_ai_video`，值为 1 或 2 时开启。
 */
@TCC("tako_enable_ai_video")
internal object TakoAiVideoFlag {
    private val flag: Lazy<Int> = lazy { SettingsManager.getIntValue(TakoAiVideoFlag::class.java) }

    val isAiVideoEnabled: Boolean
        get() = flag.value == 1 || flag.value == 2
}
