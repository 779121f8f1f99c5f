/*
 * Runs the sticker (prop) step of a playbook: it checks whether stickers are allowed, shows a prop
 * entry, and tracks whether the task's sticker is being applied through the broadcast service's
 * host-tools status. The task's effect JSON is parsed into a RoomEffect, and its id ties every
 * step together: dialog preselection, image, apply request and the match against the applying
 * resource. Entry publishes a PlaybookEntity on PropsEffectChannel whose callbacks move the task
 * to applying or removed. When the user returns to setting, the entity stops at once if the
 * sticker is applying, or otherwise registers hostToolsCallback until onReset removes it.
 */
package com.bytedance.android.live.effect.playentity

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.ui.ApplyStatus2
import app.ui.ApplyType
import app.ui.BannerParams
import app.ui.CohostState
import app.ui.EffectSourceType
import app.ui.EntryCallback
import app.ui.FragmentManagerKey
import app.ui.HostToolsCallback
import app.ui.ImageSpec
import app.ui.ItemListener5
import app.ui.PlaybookDismissCallback
import app.ui.PlaybookEntity
import app.ui.PlaybookEntityBase
import app.ui.PlaybookEntryListener
import app.ui.PlaybookTask
import app.ui.PlaybookUtils
import app.ui.ResourceUtils
import app.ui.RoomDataKey
import app.ui.RuleConfig
import app.ui.ServiceLocator
import app.ui.TaskDetail2
import app.ui.ToggleState2
import app.ui.ToolSelectCallback
import app.ui.ToolSelectorParams
import app.ui.ViewUtils4
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.livesdk.dataChannel.LiveBanCapabilityChannel
import com.bytedance.android.livesdk.model.PropsEffectChannel
import com.bytedance.android.livesdk.model.RoomEffect
import com.bytedance.android.livesdk.util.bindEntryListener
import com.bytedance.android.livesdk.util.isPermissionCheckNeeded
import com.bytedance.android.livesdk.util.observeOwnerDestroy
import com.bytedance.android.livesdkapi.depend.model.live.AnchorLevelPermission
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import kotlin.text.b0
import online.lihon.tiktok.R
import org.json.JSONObject

class PropEffectEntity : PlaybookEntityBase() {

    /**
     * Rule configuration returned by getEntityConfig; entityName is one of the listed playbook
     * rules.
     */
    val config: RuleConfig = RuleConfig(
        entryName = "stickers",
        startTime = 0L,
        endTime = 35600000L,
        traceId = 0,
        playbookRules = listOf(
            "sticker_ongoing", "sticker_finish_setting", "sticker_finished", "never"
        ),
        entityName = "sticker_finish_setting"
    )

    /**
     * Takes only the sticker permission out of the anchor-level permissions, so the toggle check
     * below applies to stickers alone.
     */
    private val permissionMapper: (AnchorLevelPermission) -> ToggleState2 = { it.stickerPermission }

    /**
     * One shared instance, so the callback that addHostToolsCallback registers is the same object
     * that onReset later removes. It routes host-tools events back into onReturnToSetting.
     */
    private val hostToolsCallback by lazy {
        HostToolsCallback(::onReturnToSetting)
    }

    override fun getEntityConfig(): RuleConfig? = config

    /**
     * Returns true at once when a data channel exists and says no permission check is needed.
     * Otherwise a ban found on LiveBanCapabilityChannel denies the entity; a missing channel or
     * missing ban entry counts as allowed. For rooms with cppVersion 1, the room's anchor-level
     * sticker permission must also be ON, and a missing value defaults to ON.
     */
    override fun isAllowedDefault(tag: String?): Boolean {
        val cohostInputData = dataChannel
        if (cohostInputData != null) {
            if (!isPermissionCheckNeeded(cohostInputData)) return true
        }

        val mCohostChecker = cohostInputData?.get(LiveBanCapabilityChannel::class.java)
        val permissionCheck = cohostInputData == null || mCohostChecker == null || !mCohostChecker.banned
        val activeRoom = ViewUtils4.getCurrentRoom()

        if (activeRoom != null && activeRoom.cppVersion == 1) {
            // Anchor level permission only decides when the channel requires the check
            val newState = if (cohostInputData != null && !isPermissionCheckNeeded(cohostInputData))
                ToggleState2.ON
            else
                DataChannelGlobal.get(RoomDataKey::class.java)?.mRoomAuthStatus?.anchorLevelPermission
                    ?.let { permissionMapper(it) } ?: ToggleState2.ON

            // A room whose sticker toggle is anything other than ON is refused, whatever the ban
            // check gave.
            if (newState != ToggleState2.ON) return false
        }

        return permissionCheck
    }

    override fun observeLifecycle(playbookTask: PlaybookTask, sink: ItemListener5, owner: LifecycleOwner) {
        // A missing or unparsable effect JSON falls back to RoomEffect("", null), so the id is
        // empty rather than null.
        val roomEffect = PlaybookUtils.parseJson(
            RoomEffect::class.java,
            playbookTask.effectJson,
            RoomEffect("", null)
        )
        try {
            // The tool selector opens only when a fragment manager is present on the data channel,
            // and it preselects the task's effect id.
            dataChannel?.get(FragmentManagerKey::class.java)?.let {
                val effectService = ServiceLocator.get(IEffectService::class.java)
                effectService.openSingleToolSelectorDialog(
                    it,
                    ToolSelectorParams(
                        currentEffectId = roomEffect.id,
                        source = EffectSourceType.PROPS,
                        callback = ToolSelectCallback(sink, playbookTask, this)
                    )
                )
            }
        } catch (e: Exception) {
            // Any failure while opening the dialog is reported to the sink under this task id.
            sink.showError(playbookTask.taskId, "")
        }
    }

    /**
     * The rule counts as met when the task's sticker id is the active effect; the simple flag is
     * not used.
     */
    override fun isRuleReady(task: PlaybookTask, simple: Boolean): Boolean {
        val parsedJson = PlaybookUtils.parseJson(
            RoomEffect::class.java,
            task.effectJson,
            RoomEffect("", null)
        )
        val id = parsedJson.id
        return ViewUtils4.isEffectActive(id)
    }

    /**
     * Ignored unless the entity is both running and ready; the message data is read as a
     * RoomEffect.
     */
    override fun showMessage(data: String) {
        if (!isRunning()) return
        if (!isReady()) return

        val roomEffect = PlaybookUtils.parseJson(
            RoomEffect::class.java,
            data,
            RoomEffect("", null)
        )
        stopIfApplying(roomEffect)
    }

    /**
     * Returns true only when it called stop(). For a non-empty id, the sticker must be the one
     * currently applying: with id "a" and the host tools applying "b", nothing stops and it
     * returns false. A null effect or an empty id stops whatever sticker is applying.
     */
    fun stopIfApplying(roomEffect: RoomEffect?): Boolean {
        val broadcastService = ServiceLocator.get(IBroadcastService::class.java)
        val status = broadcastService.getHostToolsCurrentStatus(ApplyType.STICKER).status
        val id = broadcastService.getHostToolsCurrentStatus(ApplyType.STICKER).resourceId

        if (roomEffect != null && roomEffect.id.isNotEmpty()) {
            if (roomEffect.id != id) return false
            if (status != ApplyStatus2.APPLYING) return false
            stop()
            return true
        } else {
            if (status != ApplyStatus2.APPLYING) return false
            stop()
            return true
        }
    }

    override fun parseUiConfig(task: CohostState, order: Int, moduleId: String): TaskDetail2? {
        val parsedJson = PlaybookUtils.parseJson(
            RoomEffect::class.java,
            task.effectJson,
            RoomEffect("", null)
        )
        val id = parsedJson.id

        // Title and description use the same string resource, and icon and deeplink use the same
        // attribute.
        return TaskDetail2(
            title = ResourceUtils.getString(2131842065),
            description = ResourceUtils.getString(2131842065),
            iconRef = R.attr.d4p,
            deeplink = R.attr.d4p,
            topBlockRules = emptyList(),
            imgParams = if (!b0.LJJJJIZL(id)) {
                // The image spec uses the effect id as both its URL source and its cache key. It
                // is built only when b0.LJJJJIZL returns false for the id.
                ImageSpec(
                    urlLambda = { id },
                    cacheKey = id
                )
            } else {
                null
            },
            order = order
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
        // Kept in a var that the lambdas below read, so after the owner is destroyed they pass
        // null instead of a stale listener.
        var listener: PlaybookEntryListener? = playbookEntryListener
        if (owner != null) {
            observeOwnerDestroy(owner) {
                listener = null
            }
        }

        val roomEffect = PlaybookUtils.parseJson(
            RoomEffect::class.java,
            playbookTask.effectJson,
            RoomEffect("", null)
        )

        bindEntryListener(this, playbookTask, listener, owner)

        // Makes the first effect click the only one that calls handleApplyTabSelected; later
        // clicks do nothing.
        var flag = true

        // The entity is placed on the channel before the dialog is opened; with no data channel
        // nothing is published.
        dataChannel?.put(
            PropsEffectChannel::class.java,
            PlaybookEntity(
                props = roomEffect,
                currentScene = scene,
                effectClickListener = { _, _ ->
                    if (flag) {
                        flag = false
                        handleApplyTabSelected(playbookTask, listener)
                    }
                },
                removeCallback = { removeCallback() },
                applyListener = { _, _ -> promoteToApplying(playbookTask, listener) },
                dismissListener = PlaybookDismissCallback(this),
                removeEffectCallback = { promoteToRemoved(playbookTask, listener) },
                isPushJump = false,
                source = sourceTag
            )
        )
        // Without a fragment manager on the channel, no dialog is shown.
        dataChannel?.get(FragmentManagerKey::class.java)?.let { fragmentManager ->
            ServiceLocator.get(IBroadcastService::class.java).openStickerPropsDialog(
                scene,
                dataChannel,
                fragmentManager,
                ViewUtils4.getCurrentRoom()
            )
        }
    }

    override fun onStartEntity(
        playbookTask: PlaybookTask,
        moduleId: String,
        timeMillis: BannerParams?,
        amsSource: EntryCallback,
        scene: Context
    ) {
        val roomEffect = PlaybookUtils.parseJson(
            RoomEffect::class.java,
            playbookTask.effectJson,
            RoomEffect("", null)
        )

        // Only the liveCenter module follows apply status here. The session is set before
        // registering, so callbacks carry this task.
        if (moduleId == "liveCenter") {
            hostToolsCallback.session = playbookTask
            ServiceLocator.get(IBroadcastService::class.java).addHostToolsCallback(ApplyType.STICKER, hostToolsCallback)
        }

        // Asks the host tools to open or apply the sticker, sending the effect id (empty if
        // parsing failed) with the play_book scene.
        ServiceLocator.get(IBroadcastService::class.java).openOrApplyHostToolsAbility(
            ApplyType.STICKER,
            dataChannel,
            scene,
            JSONObject().apply {
                put("resource_id", roomEffect.id)
                put("scene", "play_book")
            }
        )
    }

    /**
     * Unregisters the sticker callback; cleanup and destroy call it before their base versions.
     */
    override fun onReset() {
        ServiceLocator.get(IBroadcastService::class.java).removeHostToolsCallback(ApplyType.STICKER, hostToolsCallback)
    }

    override fun onReturnToSetting(task: PlaybookTask) {
        val roomEffect = PlaybookUtils.parseJson(
            RoomEffect::class.java,
            task.effectJson,
            RoomEffect("", null)
        )
        // A sticker that is already applying ends the task here, with no callback registered.
        if (stopIfApplying(roomEffect)) return

        hostToolsCallback.session = task
        ServiceLocator.get(IBroadcastService::class.java).addHostToolsCallback(
            ApplyType.STICKER,
            hostToolsCallback
        )
    }

    override fun cleanup() {
        onReset()
        super.cleanup()
    }

    override fun destroy() {
        onReset()
        super.destroy()
    }
}
