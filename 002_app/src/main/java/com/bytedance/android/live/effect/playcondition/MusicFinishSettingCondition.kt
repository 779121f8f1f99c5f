/*
 * Tells whether the music tool is applying the track named by the task's MusicEntityConfig, or any
 * track when no musicId is given. start registers the callback for ApplyType.MUSIC and calls
 * scheduleRun only when the first check fails, and it gives the task to the callback beforehand.
 * onTaskUpdate reruns the check with force true. release unregisters the callback before the base
 * release.
 */
package com.bytedance.android.live.effect.playcondition

import app.ui.ApplyStatus2
import app.ui.ApplyType
import common.LazyFactory
import common.MusicFinishSettingCallback
import app.ui.PlaybookConditionBase
import app.ui.PlaybookTask
import app.ui.PlaybookUtils
import app.ui.ServiceLocator7
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.effect.playentity.MusicEntityConfig

class MusicFinishSettingCondition : PlaybookConditionBase() {

    private val callback by LazyFactory.create {
        MusicFinishSettingCallback(this)
    }

    override fun conditionName() = "music_finish_setting"

    override fun start() {
        // Parses resourceId into a MusicEntityConfig and falls back to a config whose musicId is
        // null. A null resourceId gives a null config. Both null cases end in status-only
        // matching.
        if (!isEffectApplying(task?.resourceId?.let {
                PlaybookUtils.parseOrDefault(
                    MusicEntityConfig::class.java,
                    it, MusicEntityConfig(null)
                )
            }, false)) {
            // The task is set on the callback before registration, and only when no match was
            // found.
            callback.task = task
            ServiceLocator7.getService(IBroadcastService::class.java).addHostToolsCallback(ApplyType.MUSIC, callback)
            scheduleRun()
        }
    }

    override fun release() {
        ServiceLocator7.getService(IBroadcastService::class.java).removeHostToolsCallback(ApplyType.MUSIC, callback)
        super.release()
    }

    override fun onTaskUpdate(task: PlaybookTask) {
        // force is true here, so a match found after a task update is passed to update with force
        // set.
        isEffectApplying(task.resourceId?.let {
            PlaybookUtils.parseOrDefault(
                MusicEntityConfig::class.java,
                it, MusicEntityConfig(null)
            )
        }, true)
    }

    /**
     * Matches the configured music id when there is one, otherwise only the applying status.
     */
    fun isEffectApplying(targetEffect: MusicEntityConfig?, force: Boolean): Boolean {
        val hostToolsService = ServiceLocator7.getService(IBroadcastService::class.java)
        val status = hostToolsService.getHostToolsCurrentStatus(ApplyType.MUSIC).status
        val resourceId = hostToolsService.getHostToolsCurrentStatus(ApplyType.MUSIC).resourceId
        // musicId is compared as text through toString. For example, a musicId of 123 matches a
        // resourceId of "123". A mismatch returns false with no update.
        targetEffect?.musicId?.let {
            if (status == ApplyStatus2.APPLYING && resourceId == it.toString()) {
                logConditionMatch("status == IPlayBook.DetailStatus.APPLYING && resourceId == config.musicId.toString()")
                conditionUpdater?.update(true, force)
                return true
            } else {
                return false
            }
        } ?: run {
            // Reached when the config itself or its musicId is null.
            if (status == ApplyStatus2.APPLYING) {
                logConditionMatch("only status == IPlayBook.DetailStatus.APPLYING")
                conditionUpdater?.update(true, force)
                return true
            } else
                return false
        }
    }
}
