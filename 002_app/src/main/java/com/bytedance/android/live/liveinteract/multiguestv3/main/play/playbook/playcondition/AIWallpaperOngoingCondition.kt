/*
 * Treats a true AI wallpaper countdown channel as the ongoing state. startObserving reads the
 * current channel value first. If it is already true, it reports a match at once, with no
 * subscription and no scheduleRun. Otherwise it subscribes and waits for a later true value, then
 * calls scheduleRun. Release unregisters ongoingListener.value with the link-mic ability provider
 * and then runs the base cleanup.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playcondition

import app.ui.AIWallpaperOngoingObserver
import shared.LazyFactory
import shared.LazyValue
import shared.LinkMicAbilityProvider
import app.ui.PlaybookConditionBase
import shared.asBoolean

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.AigcWallpaperInCountDownChannel

/**
 * 要求 AI 壁纸进行中
 * 检查数据模型 + 订阅事件
 */
class AIWallpaperOngoingCondition : PlaybookConditionBase() {

    override fun conditionName(): String {
        return "ai_wallpaper_ongoing"
    }

    val ongoingListener: LazyValue<AIWallpaperOngoingObserver> =
        LazyFactory.create { AIWallpaperOngoingObserver(this@AIWallpaperOngoingCondition) }

    override fun startObserving() {
        if (dataChannel?.get(AigcWallpaperInCountDownChannel::class.java)
                .asBoolean()
        ) {
            logConditionMatch("get status")
            callback?.update(true, false)
        } else {
            dataChannel?.observe(
                lifecycleOwner,
                AigcWallpaperInCountDownChannel::class.java
            ) {
                // False updates are ignored, so only a switch to true reports the match.
                if (it.asBoolean()) {
                    callback?.update(true, false)
                }
            }
            scheduleRun()
        }
    }

    override fun release() {
        LinkMicAbilityProvider.get()?.unregisterAIWallpaperOngoingObserver(ongoingListener.value)
        super.release()
    }
}
