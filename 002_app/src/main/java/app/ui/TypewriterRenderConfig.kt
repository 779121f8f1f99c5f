package app.ui

/**
 * 打字机渲染配置
 *
 * 控制流式消息的逐字渲染行为。
 */
data class TypewriterRenderConfig(
    /** 渲染间隔时间（毫秒） */
    val intervalTimeMs: Long = 100L,
    /** 字数获取方式 */
    val charCountStrategy: Int = 1,
    /** 字数策略参数列表 */
    val charCountStrategyParams: List<Int> = TypewriterDefaults.DEFAULT_CHAR_COUNT_PARAMS,
    /** 非边界对齐模式下每次渲染的字符数 */
    val charCountPerStep: Int = TypewriterDefaults.DEFAULT_CHAR_COUNT_PER_STEP,
    /** 最小每帧字符数 */
    val minCharsPerFrame: Int = 10,
    /** 是否开启边界感知 */
    val enableTextBoundaryAlign: Boolean = TypewriterDefaults.DEFAULT_ENABLE_TEXT_BOUNDARY_ALIGN,
    /** 是否优先尝试句子边界 */
    val preferSentenceBoundary: Boolean = TypewriterDefaults.DEFAULT_PREFER_SENTENCE_BOUNDARY,
    /** 边界对齐最大偏移量 */
    val maxBoundaryOffset: Int = 0,
    /** 是否开启渐隐动画 */
    val alphaAnimationEnabled: Boolean = true,
    /** 是否流式渲染 Markdown */
    val streamMarkdownEnabled: Boolean = false,
    /** 是否开启 V2 策略 */
    val enableV2Strategy: Boolean = false,
    /** 是否开启渲染源复用保护 */
    val enableSourceReuseGuard: Boolean = false,
    /** 是否缓存中间 Markdown 解析结果 */
    val cacheIntermediateMarkdown: Boolean = true
)
