package com.ss.android.ugc.tools.chat.experiment

import app.JsonName

/**
 * - 输入框最大字符数：默认 400
 *
 * Ai 会话配置
 */
data class AiChatSettings(
    @JsonName("input_max_length")
    val inputMaxLength: Int = 400,

    @JsonName("ai_chat_bot_id")
    val aiChatBotId: String = "YOUR_AI_CHAT_BOT_ID",

    /**
     * 引导完成标识失效时间
     * - 默认 24
     * - 单位：小时
     */
    @JsonName("onboarding_interval_hours")
    val onboardingIntervalInHours: Int = 24,

    /**
     * 重新生成按钮可见失效时间
     * - 默认 24
     * - 单位：小时
     */
    @JsonName("retry_enable_interval_hours")
    val retryEnableIntervalInHours: Int = 24,

    /**
     * 键盘引导可见失效时间
     * - 默认 24
     * - 单位：小时
     */
    @JsonName("input_interval_hours")
    val reinforceInputIntervalInHours: Int = 24,

    /**
     * waiting 状态超时时间， 指等待回复的超时时长
     * - 默认 300
     * - 单位：秒
     */
    @JsonName("waiting_for_reply_timeout_seconds")
    val waitGenerationTimeoutInSeconds: Int = 300,

    /**
     * 上传时的图片最大边长
     * - 默认 1920
     */
    @JsonName("upload_photo_max_edge")
    val uploadPhotoMaxEdge: Int = 1920,

    /**
     * 网页引导 Path 值
     * - 默认 ai-imagine-learn-more
     */
    @JsonName("learn_more_slug")
    val learnMoreSlug: String = "ai-imagine-learn-more",

    /**
     * Ai Chat 头像
     */
    @JsonName("chat_avatar")
    val aiChatAvatar: String = "#",
)
