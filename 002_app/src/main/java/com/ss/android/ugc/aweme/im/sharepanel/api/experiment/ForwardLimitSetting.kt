/*
 * Answers share-forwarding limits for conversation categories 1 and 2 from a ForwardLimitConfig.
 * The config lazily resolves to DEFAULT, so every lookup returns the default values, and
 * categories other than 1 and 2 yield -1.
 */
package com.ss.android.ugc.aweme.im.sharepanel.api.experiment

import X._02u2

/**
 * 转发分享限制设置 — 实验配置
 */
object ForwardLimitSetting {

    /**
     * 实验配置项
     *
     * 字段含义：
     * - maxChatPerSessionCat1：每个会话最大消息数（类别1）
     * - maxSessionCat1：最大会话数（类别1）
     * - maxChatPerSessionCat2：每个会话最大消息数（类别2）
     * - maxSessionCat2：最大会话数（类别2）
     * - expiredDays：过期天数
     */
    class ForwardLimitConfig(
        @_02u2("max_chat_per_session_cat1")
        val maxChatPerSessionCat1: Int = 1,
        @_02u2("max_session_cat1")
        val maxSessionCat1: Int = 5,
        @_02u2("max_chat_per_session_cat2")
        val maxChatPerSessionCat2: Int = 1,
        @_02u2("max_session_cat2")
        val maxSessionCat2: Int = -1,
        @_02u2("expired_days")
        val expiredDays: Int = 30,
    )

    /**
     * 默认配置
     */
    @JvmField
    val DEFAULT = ForwardLimitConfig(
        maxChatPerSessionCat1 = 1,
        maxSessionCat1 = 5,
        maxChatPerSessionCat2 = 1,
        maxSessionCat2 = -1,
        expiredDays = 30, // 默认过期天数
    )

    /**
     * Resolves to the DEFAULT instance itself, so the limits read below always equal the DEFAULT
     * values.
     */
    private val config: ForwardLimitConfig by lazy {
        DEFAULT
    }

    /**
     * 获取指定会话类别的 maxChatPerSession
     *
     * @param category 会话类别（1 或 2）
     * @return 其他类别返回 -1
     */
    @JvmStatic
    fun maxChatPerSession(category: Int): Int {
        // For example, maxChatPerSession(1) returns 1 and maxChatPerSession(3) falls to the else
        // branch and returns -1.
        return when (category) {
            1 -> config.maxChatPerSessionCat1
            2 -> config.maxChatPerSessionCat2
            else -> -1
        }
    }

    /**
     * 获取指定会话类别的 maxSession
     *
     * @param category 会话类别（1 或 2）
     * @return 其他类别返回 -1
     */
    @JvmStatic
    fun maxSession(category: Int): Int {
        // maxSession(1) returns 5, while maxSession(2) returns -1 from DEFAULT, the same value an
        // unknown category gets, so callers cannot tell these two cases apart by value.
        return when (category) {
            1 -> config.maxSessionCat1
            2 -> config.maxSessionCat2
            else -> -1
        }
    }
}
