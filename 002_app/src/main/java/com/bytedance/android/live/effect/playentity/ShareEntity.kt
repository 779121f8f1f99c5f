/*
 * Runs the share step of a playbook, shown only when the playbook-entities iteration setting is
 * on. Entry puts a share-panel play action on the broadcast kit's OpenSharePanelChannel: the
 * legacy path uses ShareEntityPlayActionAlt, the current path ShareEntityPlayAction. Returning to
 * setting observes ShareJoinInGoodyBag and stops the entity on the first event.
 */
package com.bytedance.android.live.effect.playentity

import androidx.lifecycle.LifecycleOwner
import app.ui.CohostState
import app.ui.ItemListener5
import app.ui.PlaybookEntityBase
import app.ui.PlaybookEntryListener
import app.ui.PlaybookTask
import app.ui.ResourceUtils
import app.ui.RuleConfig
import app.ui.ServiceLocator
import app.ui.ShareEntityPlayAction
import app.ui.ShareEntityPlayActionAlt
import app.ui.TaskDetail2
import com.bytedance.android.live.OpenSharePanelChannel
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.livesdk.dataChannel.ShareJoinInGoodyBag
import com.bytedance.android.livesdk.livesetting.linkmic.PlaybookEntitiesIterationEnabledSetting
import com.bytedance.android.livesdk.userservice.UserService
import online.lihon.tiktok.R

class ShareEntity : PlaybookEntityBase() {

    val config: RuleConfig = RuleConfig(
        entryName = "share",
        startTime = 0L,
        endTime = 44500000L,
        traceId = 0,
        playbookRules = listOf(
            "share_panel_open", "live_shared", "never"
        )
    )

    /**
     * The sink is dismissed right after the base observation is set up.
     */
    override fun observeLifecycle(playbookTask: PlaybookTask, sink: ItemListener5, owner: LifecycleOwner) {
        super.observeLifecycle(playbookTask, sink, owner)
        sink.dismiss()
    }

    override fun getEntityConfig(): RuleConfig? = config

    override fun isAllowed(tag: String?): Boolean {
        return PlaybookEntitiesIterationEnabledSetting.INSTANCE.value
    }

    override fun parseUiConfig(task: CohostState, order: Int, moduleId: String): TaskDetail2? {
        val title = ResourceUtils.getString(2131844229)
        val description = ResourceUtils.getString(2131844229)
        val ref = R.attr.cub
        val deeplink = R.attr.cub
        // Secret accounts get a fixed order
        val displayOrder = order.let {
            // Example: an order of 2 becomes 4 when the current user's secret flag equals 1.
            if (UserService.getInstance().user().getCurrentUser().secret == 1) 4 else it
        }
        // The item is focused on execution when the feature flag is on or the viewer is the host.
        val focusIfExecution = isFeatureEnabled || isHost
        return TaskDetail2(
            title = title,
            description = description,
            iconRef = ref,
            deeplink = deeplink,
            topBlockRules = emptyList(),
            order = displayOrder,
            focusIfExecution = focusIfExecution,
        )
    }

    override fun onPlaybookEntry(
        playbookTask: PlaybookTask,
        playbookEntryListener: PlaybookEntryListener,
        owner: LifecycleOwner?,
        moduleId: String?,
        timeMillis: Long?,
        amsSource: String?,
        scene: String?
    ) {
        // Uses the broadcast kit's data channel, not this entity's own; if it is null the action
        // is dropped.
        val broadcastKit = ServiceLocator.get(IBroadcastService::class.java).broadcastKit
        val openSharePanelPlayAction = ShareEntityPlayAction(this, playbookTask, playbookEntryListener)
        broadcastKit.dataChannel?.put(OpenSharePanelChannel::class.java, openSharePanelPlayAction)
    }

    override fun onReturnToSetting(playbookTask: PlaybookTask) {
        // Observation lasts as long as the session holder. Any ShareJoinInGoodyBag event stops the
        // entity, and its payload is ignored.
        dataChannel?.observe(
            getSessionHolder(),
            ShareJoinInGoodyBag::class.java
        ) {
            stop()
        }
    }

    override fun onEnterLegacy(
        playbookTask: PlaybookTask,
        playbookEntryListener: PlaybookEntryListener,
        owner: LifecycleOwner?,
        moduleId: String?
    ) {
        // Matches onPlaybookEntry except that it passes the alternate play action.
        val broadcastKit = ServiceLocator.get(IBroadcastService::class.java).broadcastKit
        val openSharePanelPlayAction = ShareEntityPlayActionAlt(this, playbookTask, playbookEntryListener)
        broadcastKit.dataChannel?.put(OpenSharePanelChannel::class.java, openSharePanelPlayAction)
    }
}
