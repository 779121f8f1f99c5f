/*
 * Applies the text header configured in the task, then reports a match once the applied header
 * matches that config. startObserving parses TextHeaderConfig from the task's config JSON and
 * passes it to HeaderApplier.tryApply. When that returns false, it watches the server-side
 * applying channel for a header whose name equals headerTheme. onTaskUpdate repeats only the apply
 * step with the new task's config and adds no subscription.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playcondition

import shared.HeaderApplier
import app.ui.PlaybookConditionBase
import app.ui.PlaybookTask
import app.ui.PlaybookUtils
import shared.asBoolean

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.TextHeaderConfig
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.textheader.common.ApplyingTextHeaderFromServerSideChannel

/**
 * 房头设置完成，检查数据模型 + 订阅事件
 */
class HeaderFinishSettingCondition : PlaybookConditionBase() {

    override fun conditionName(): String {
        return "header_finish_setting"
    }

    override fun startObserving() {
        // A null task or configJson leaves config null, and that null is passed on to tryApply
        // unchanged.
        val config = task?.configJson?.let { json ->
            PlaybookUtils.parseConfig(TextHeaderConfig::class.java, json, TextHeaderConfig())
        }
        // A true result ends this method here, with no subscription and no scheduleRun.
        if (!HeaderApplier.tryApply(config, dataChannel, false, { this })) {
            dataChannel?.observe(
                lifecycleOwner,
                ApplyingTextHeaderFromServerSideChannel::class.java,
            ) { newHeaderApplying ->
                val applied = config?.let {
                    // applied stays null when config is null; otherwise it is true only when the
                    // channel's header name equals headerTheme.
                    newHeaderApplying.name == it.headerTheme
                }
                if (applied.asBoolean()) {
                    callback?.update(true, false)
                }
            }
            scheduleRun()
        }
    }

    /**
     * Only applies the new config; any subscription made in startObserving keeps comparing against
     * the config parsed there.
     */
    override fun onTaskUpdate(newTask: PlaybookTask) {
        val newConfig = newTask.configJson?.let { json ->
            PlaybookUtils.parseConfig(TextHeaderConfig::class.java, json, TextHeaderConfig())
        }
        HeaderApplier.tryApply(newConfig, dataChannel, false, { this })
    }
}
