/*
 * Reports this condition as met when the AI wallpaper countdown channel switches to false. On
 * start it registers wallpaperListener.value with the link-mic ability provider and stores the
 * channel's current value in finished. If shouldRun on that stored value passes, it subscribes to
 * later channel changes; in every case it then calls scheduleRun. Release unregisters the observer
 * it gets from wallpaperListener.value and then runs the base cleanup.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playcondition

import app.ui.AIWallpaperFinishedObserver
import shared.LazyFactory
import shared.LazyValue
import shared.LinkMicAbilityProvider
import app.ui.PlaybookConditionBase
import shared.asBoolean
import shared.shouldRun

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.AigcWallpaperInCountDownChannel

/**
 * 要求 AI 壁纸已完成
 * 检查数据模型 + 订阅事件
 */
class AIWallpaperFinishedCondition : PlaybookConditionBase() {

    override fun conditionName(): String {
        return "ai_wallpaper_finished"
    }

    val wallpaperListener: LazyValue<AIWallpaperFinishedObserver> =
        LazyFactory.create { AIWallpaperFinishedObserver(this@AIWallpaperFinishedCondition) }

    var finished = false
    override fun startObserving() {
        LinkMicAbilityProvider.get()?.registerAIWallpaperFinishedObserver(wallpaperListener.value)

        // Stored in finished so the shouldRun check below uses the value read at start, not a
        // later channel update.
        finished = dataChannel?.get(AigcWallpaperInCountDownChannel::class.java)
            .asBoolean()
        if (finished.shouldRun()) {
            dataChannel?.observe(
                lifecycleOwner,
                AigcWallpaperInCountDownChannel::class.java
            ) {
                // Only a false value counts; true updates are ignored.
                if (!it.asBoolean()) {
                    callback?.update(true, false)
                }
            }
        }
        scheduleRun()
    }

    override fun release() {
        LinkMicAbilityProvider.get()?.unregisterAIWallpaperFinishedObserver(wallpaperListener.value)
        super.release()
    }
}
