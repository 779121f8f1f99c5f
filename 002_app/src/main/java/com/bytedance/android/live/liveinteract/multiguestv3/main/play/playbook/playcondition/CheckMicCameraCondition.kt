/*
 * Reports a match when a mic and camera check trigger event on the data channel is a
 * SuccessCheckMicCameraEvent; other subtypes of that event are ignored, and scheduleRun is called
 * before subscribing.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playcondition

import app.ui.PlaybookConditionBase

/**
 * 检查麦克风、摄像头
 * 订阅事件
 */
class CheckMicCameraCondition : PlaybookConditionBase() {

    override fun conditionName(): String {
        return "check_mic_camera"
    }

    override fun startObserving() {
        scheduleRun()
        dataChannel?.observe(
            lifecycleOwner,
            CheckMicCameraConditionTriggerEvent::class.java
        ) {
            if (it is SuccessCheckMicCameraEvent) {
                callback?.update(true, false)
            }
        }
    }
}
