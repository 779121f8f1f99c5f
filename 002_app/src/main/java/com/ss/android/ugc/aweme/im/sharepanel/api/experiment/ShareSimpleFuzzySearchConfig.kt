package com.ss.android.ugc.aweme.im.sharepanel.api.experiment

import X._02u2

/**
 * 分享面板模糊搜索配置 — 实验参数
 *
 * 控制模糊搜索的触发阈值、关注/粉丝状态过滤、上限
 */
data class ShareSimpleFuzzySearchConfig(
    /**
     * 模糊搜索触发阈值
     */
    @_02u2("threshold")
    val threshold: Int? = null,

    /**
     * 关注状态过滤列表
     */
    @_02u2("follow_status_list")
    val followStatusList: List<Int> = emptyList(),

    /**
     * 粉丝状态过滤列表
     */
    @_02u2("follower_status_list")
    val followerStatusList: List<Int> = emptyList(),

    /**
     * 搜索上限
     */
    @_02u2("upper_limit")
    val upperLimit: Int = 500,
)
