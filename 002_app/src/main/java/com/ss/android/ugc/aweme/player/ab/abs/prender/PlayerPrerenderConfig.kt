/*
 * Holds the player's prerender settings as read-only constructor properties, each tagged with a
 * key string and given a default. An instance built without arguments keeps duplicate reset and
 * scrolling interception as their defaults and turns off the time-based triggers, the release
 * delay and the first-render delay. It also disables the limit strategy, leaves the resolution
 * unlimited and lists every scene through the single value -1.
 */
package com.ss.android.ugc.aweme.player.ab.abs.prender

import X._02u2

class PlayerPrerenderConfig(
    @_02u2("temp_reset_duplicate_switch")
    val tempResetDuplicateSwitch: Boolean = true,
    @_02u2("trigger_in_page_switch_ms")
    val triggerInPageSwitchMs: Long = 0,           //页内切换可触发预渲开关，0 为默认关
    @_02u2("release_on_pause_delay_ms")
    val releaseOnPauseDelayMs: Long = 0,           //前背景切换，在APP返回或进入后台后，延迟release预渲 player 的时间，0 为默认关
    @_02u2("enable_limit_strategy")
    val enableLimitStrategy: Boolean = false,      //否开启限制策略条件总开关
    @_02u2("limit_scene_list")
    val limitSceneList: List<Int> = listOf(-1),    //哪些场景的视频会被判定限制策略成立; -1: all
    @_02u2("limit_resolution")
    val limitResolution: Int = 0,                  //单位:P 最大的限制分数线, 0: 没有限制
    @_02u2("judge_include_next")
    val judgeIncludeNext: Boolean = false,         //是否判断下一个
    @_02u2("in_scrolling_intercept")
    val inScrollingIntercept: Boolean = false,
    @_02u2("delay_first_prerender")
    val delayFirstPrerender: Int = 0               //单位ms，0 不作处理，延迟一部分时间后再进行预渲染
)
