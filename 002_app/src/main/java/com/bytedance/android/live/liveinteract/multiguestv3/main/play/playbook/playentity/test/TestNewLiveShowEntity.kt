/*
 * Defines a test playbook entity that offers a mock new version of the live show entry. It reports
 * its rule config, is allowed whenever a live show service exists, and builds an info card from
 * the task's config. On entry it may prepare the play loader early and shows a toast if a show is
 * already running. It then passes the task to attachPlayEntity and registers a PlaybookEntity on
 * the data channel, whose callbacks forward to the base class hooks. The listener is held in a
 * local variable that the end of the lifecycle clears, so callbacks that fire later receive null.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.test

import androidx.lifecycle.LifecycleOwner

import app.ui.DebugLogger2
import app.ui.EventCodes
import app.ui.LiveShowServiceHelper
import app.ui.LiveSubTabInfo
import app.ui.PlaybookEntity
import app.ui.PlaybookEntityBase
import app.ui.PlaybookEntryListener
import app.ui.PlaybookTask
import app.ui.PlaybookUtils
import app.ui.RoomPlayManagers
import app.ui.RuleConfig
import app.ui.TaskDetail
import app.ui.ToastUtils
import app.ui.isTrue

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.bindLifecycle
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.PlayWidgetLazyLoadEnableSetting
import com.bytedance.android.livesdk.model.LiveShowConfig
import com.bytedance.android.livesdk.model.LiveShowEntryClickEvent
import com.bytedance.android.livesdk.util.attachPlayEntity

import online.lihon.tiktok.R

import webcast.data.multi_guest_play.ShowConfig

/**
 * Test entity for a mock new version of the LiveShow entry.
 */
class TestNewLiveShowEntity: PlaybookEntityBase() {

    /**
     * Rule identity for this entity; the third value is 11 * 60 * 60 * 1000 = 39,600,000, which is
     * 11 hours in milliseconds.
     */
    @JvmField
    val ruleConfig = RuleConfig(
        key = "test_liveshow_new_version",
        version = 1,
        cd = 11 * 60 * 60 * 1000L,
    )

    override fun getEntityConfig() = ruleConfig

    /**
     * The scene is not checked: any non-null live show service allows the entity.
     */
    override fun isAllowedDefault(scene: String): Boolean {
        return LiveShowServiceHelper.getLiveShowService() != null
    }

    /**
     * Asks the service again on every call with no caching, so the two checks in onPlaybookEntry
     * can give different answers.
     */
    fun isLiveShowOngoing(extra: Any?): Boolean {
        return LiveShowServiceHelper.getLiveShowService()?.isShowAllowed().isTrue()
    }

    override fun parseUiConfig(
        params: LiveSubTabInfo,
        position: Int,
        fromTab: String
    ): TaskDetail {
        val config = PlaybookUtils.parseConfig(LiveShowConfig::class.java, params.config, LiveShowConfig())
        val infoList = mutableListOf<String>().apply {
            // Integer division gives whole minutes: a durationPerGuest of 150 gives 150 / 60 =
            // 2.5, which is truncated to "2 Mins".
            add("Duration: ${(config.durationPerGuest/60).toInt()} Mins")
            add("Interval: ${config.transitionDurationOfConfig}s")
            add("Info: [This is a mock new version feature for test]")
        }
        return TaskDetail(
            title = "new Live Show",
            subTitle = "new Live Show",
            tagBackground = R.attr.e53,
            tagTextColor = R.attr.e53,
            infoList = infoList,
            tagIcon = null,
            curPosition = position
        )
    }

    override fun onPlaybookEntry(
        params: PlaybookTask,
        interf: PlaybookEntryListener?,
        lifecycleOwner: LifecycleOwner?,
        extras: String?,
        version: Long?,
        recordId: String?,
        intoMethod: String?
    ) {
        // Start loading play widget early if enabled
        if (PlayWidgetLazyLoadEnableSetting.enable()) {
            // Only the loader of the manager found for this entity's dataChannel is prepared; if
            // no manager matches, this step does nothing.
            RoomPlayManagers.find(dataChannel)?.playLoaderManager?.prepare("live_show")
        }

        // Check ongoing status
        if (isLiveShowOngoing(null)) {
            // Entry is not stopped here; the ongoing check only decides the toast and, further
            // down, whether a show config is attached.
            DebugLogger2.report(EventCodes.code(245, ruleConfig.key), "toastOnGoing", null, null)
            ToastUtils.show(R.string.publish_already_going_on0923)
        }

        // Each lambda below reads this var when it runs, not when it is created, so once the
        // lifecycle ends they pass null instead of the listener.
        var finalInterf = interf
        // Drop the listener reference when the lifecycle ends
        lifecycleOwner?.bindLifecycle {
            finalInterf = null
        }

        // Receives the listener value current at this point.
        attachPlayEntity(params, finalInterf, lifecycleOwner)

        // Register Open and Back events
        dataChannel?.wI0(
            LiveShowEntryClickEvent::class.java,
            PlaybookEntity(
                mShowConfig = if (!isLiveShowOngoing(null)) {
                    val config = PlaybookUtils.parseConfig(LiveShowConfig::class.java, params.config, LiveShowConfig())
                    ShowConfig().apply {
                        durationPerGuest = config.durationPerGuest
                        allowOpenMicFreely = config.allowOpenMicFreely
                        transitionDurationOfConfig = config.transitionDurationOfConfig
                    }
                } else null,
                mExtra = intoMethod,
                mOpenLiveShowWindow = {
                    openLiveShowWindow(params, finalInterf)
                },
                mClearPlaybookEntity = {
                    clearPlaybookEntity()
                },
                mOnBack2LiveSub = {
                    onBack2LiveSub(params, finalInterf)
                },
                mOnPlayStarted = {
                    onPlayStarted(params, finalInterf)
                },
                mOnPlayEnded = {
                    onPlayEnded(params, finalInterf)
                },
                mAutoClose = false
            )
        )
    }
}
