/*
 * Listens to the enhance tool through a lazily built callback registered for ApplyType.ENHANCE.
 * Unlike the other finish-setting conditions, start checks no status first: it always registers
 * the callback and calls scheduleRun. release removes the callback before the base release.
 */
package com.bytedance.android.live.effect.playcondition

import app.ui.ApplyType
import common.EnhanceFinishSettingCallback
import common.LazyFactory
import app.ui.PlaybookConditionBase
import app.ui.ServiceLocator7
import com.bytedance.android.live.broadcast.api.IBroadcastService

class EnhanceFinishSettingCondition : PlaybookConditionBase() {

    private val callback by LazyFactory.create {
        EnhanceFinishSettingCallback(this)
    }

    override fun conditionName() = "enhance_finish_setting"

    override fun start() {
        // Nothing is matched up front, so any match has to come through the callback.
        ServiceLocator7.getService(IBroadcastService::class.java).addHostToolsCallback(ApplyType.ENHANCE, callback)
        scheduleRun()
    }

    override fun release() {
        ServiceLocator7.getService(IBroadcastService::class.java).removeHostToolsCallback(ApplyType.ENHANCE, callback)
        super.release()
    }
}
