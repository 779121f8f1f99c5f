/*
 * Drives a text header for a playbook task through the live-interact callbacks from
 * CreationEntryProvider, keyed by the nodeId parsed from the task's configJson. The edit, normal
 * and auto-start paths each send a TextHeaderRequest with a different PlayMode and callback
 * wrapper. textHeaderId comes from ApplyingTextHeaderFromServerSideChannel in refresh and is
 * zeroed in onStop. stopPlay and onReturnToSetting read it to decide what to remove or re-apply.
 * textHeaders caches header text per nodeId; parseUiConfig fills it asynchronously and destroy
 * clears it.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity

import X.BannerParams
import X.BooleanUtils
import X.CohostState
import X.CreationEntryProvider
import X.EntryCallback
import X.FeatureFlags
import X.Logger
import X.NoticeBoardType
import X.PlayMode
import X.PlaybookEditListener
import X.PlaybookEntityBase
import X.PlaybookEntryListener
import X.PlaybookTask
import X.ResponseChecker
import X.RuleConfig
import X.TaskDetail
import X.TextHeaderPlayCallback
import X.TextHeaderRecordCallback
import X.TextHeaderRequest
import X.TextHeaderSheetCallback
import X.applyConfig
import X.isEditMode
import X.isPlaybookMode
import X.isTextHeaderEnabled
import X.parseConfig
import X.string
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.textheader.common.ApplyingTextHeaderFromServerSideChannel
import com.bytedance.android.livesdk.livesetting.linkmic.PlaybookEntitiesIterationEnabledSetting
import online.lihon.tiktok.R

class TextHeaderEntity : PlaybookEntityBase() {
    /**
     * Returned by getEntityConfig, and its name appears in the log in onStartEntity; the last
     * argument repeats the first entry of the list.
     */
    val ruleConfig = RuleConfig(
        "header",
        0L,
        44500000L,
        0,
        listOf("header_finish_setting", "header_ongoing", "header_finished", "never"),
        "header_finish_setting"
    )
    /**
     * Zero means no applied header is known; any positive value makes stopPlay remove by id
     * instead of removing the current header.
     */
    var textHeaderId = 0L
    /**
     * Maps nodeId to loaded header text; a missing, null or empty entry makes parseUiConfig
     * request it again.
     */
    val textHeaders = HashMap<String, String?>()

    /**
     * Every outcome reports through callback exactly once: removal results carry an empty message,
     * and only a missing service gives a text reason.
     */
    override fun stopPlay(callback: (Boolean, String) -> Unit) {
        // With a header already applied, that one is taken down by its id
        if (textHeaderId > 0L) {
            val service = CreationEntryProvider.getLiveInteractCallbacks()
            if (service != null) {
                service.removeTextHeader(textHeaderId, { callback(true, "") }, { callback(false, "") })
                return
            }
            callback(false, "AnchorTextHeaderService is null")
            return
        }
        // No id is known here, so whatever header is current is removed instead.
        val service = CreationEntryProvider.getLiveInteractCallbacks()
        if (service != null) {
            service.removeCurrentTextHeader({ callback(true, "") }, { callback(false, "") })
            return
        }
        callback(false, "AnchorTextHeaderService is null")
    }

    /**
     * Opens the header in edit mode; with no callbacks service nothing is sent and listener is
     * never called.
     */
    override fun observeLifecycle(
        cohostState: PlaybookTask,
        listener: PlaybookEditListener,
        lifecycleOwner: LifecycleOwner
    ) {
        CreationEntryProvider.getLiveInteractCallbacks()?.onStateChanged(
            stateUser = TextHeaderRequest(
                state = PlayMode.JUST_EDIT_TYPE,
                flags = FeatureFlags.NONE,
                nodeId = parseConfig(TextHeaderConfig::class.java, cohostState.configJson, TextHeaderConfig()).nodeId,
                position = if (isPlaybookMode()) {
                    NoticeBoardType.PLAYBOOK
                } else {
                    NoticeBoardType.PREVIEW_PLAYBOOK
                },
                callback = TextHeaderSheetCallback(listener, this)
            )
        )
    }

    /**
     * showToast is not used; readiness depends only on whether the parsed nodeId is enabled.
     */
    override fun isRuleReady(cohostState: PlaybookTask, showToast: Boolean): Boolean {
        return isTextHeaderEnabled(
            parseConfig(TextHeaderConfig::class.java, cohostState.configJson, TextHeaderConfig()).nodeId
        )
    }

    /**
     * A missing channel or missing channel data both leave the id at 0.
     */
    override fun refresh() {
        textHeaderId = dataChannel?.get(ApplyingTextHeaderFromServerSideChannel::class.java)
            ?.textHeaderId ?: 0L
    }

    override fun getEntityConfig() = ruleConfig

    /**
     * Both the iteration setting and either a passed check or edit mode are required; logTag is
     * not used.
     */
    override fun isAllowed(logTag: String?) = PlaybookEntitiesIterationEnabledSetting.getValue() &&
        BooleanUtils.isTrue(ResponseChecker.isChecked() || isEditMode())

    /**
     * Returns at once from the cache and loads the text in the background when it is missing. For
     * example, on a first call for node "n" the payload is empty and a load starts; once it stores
     * "Hi", refreshEntity(index) is asked to redraw, and the next call returns payload ["Hi"]. A
     * null or empty result is stored too, so every later call loads again.
     */
    override fun parseUiConfig(cohostState: CohostState, index: Int, logTag: String): TaskDetail {
        val config = parseConfig(TextHeaderConfig::class.java, cohostState.configJson, TextHeaderConfig())

        if (isTextHeaderEnabled(config.nodeId)) {
            if (textHeaders[config.nodeId].isNullOrEmpty()) {
                CreationEntryProvider.getLiveInteractCallbacks()
                    ?.loadTextHeader(config.nodeId, { data, _ ->
                        textHeaders[config.nodeId] = data?.textHeaderText
                        refreshEntity(index)
                    }, null)
            }
        }

        val title = string(R.string.dveasyee)
        val message = string(R.string.dveasyee)
        // The payload holds at most one entry and is empty until non-empty text is cached.
        val headers = textHeaders[config.nodeId]?.takeIf { it.isNotEmpty() } ?.let { listOf(it) } ?: emptyList()
        return TaskDetail(
            title = title,
            messageHint = message,
            selectedColorAttrId = R.attr.ea1,
            payloadColorAttrId = R.attr.ea1,
            payload = headers,
            index = index,
            isIndexShow = (isPlaybookMode() || isEditMode())
        )
    }

    /**
     * Shared by onPlaybookEntry and onEnterLegacy, so both entries start the header the same way.
     */
    fun startNormal(cohostState: PlaybookTask, listener: PlaybookEntryListener) {
        CreationEntryProvider.getLiveInteractCallbacks()?.onStateChanged(
            TextHeaderRequest(
                state = PlayMode.NORMAL_TYPE,
                flags = FeatureFlags.NONE,
                nodeId = parseConfig(TextHeaderConfig::class.java, cohostState.configJson, TextHeaderConfig()).nodeId,
                position = if (isPlaybookMode()) {
                    NoticeBoardType.PLAYBOOK
                } else {
                    NoticeBoardType.PREVIEW_PLAYBOOK
                },
                callback = TextHeaderPlayCallback(this, cohostState, listener)
            )
        )
    }

    /**
     * config is null when configJson is null. If applyConfig returns false, the channel is
     * observed under sessionHolder. A null config is then applied once the server-side id equals
     * textHeaderId and the nodeId string equals that id. For example, an id of 12 with nodeId "12"
     * applies it, but nodeId "13" does not.
     */
    override fun onReturnToSetting(cohostState: PlaybookTask) {
        val config = cohostState.configJson?.let {
            parseConfig(TextHeaderConfig::class.java, it, TextHeaderConfig())
        }
        if (!applyConfig(config, this.dataChannel, false, { _, _ -> })) {
            dataChannel?.observe(
                sessionHolder,
                ApplyingTextHeaderFromServerSideChannel::class.java
            ) { data ->
                if (data != null && data.textHeaderId == textHeaderId && config?.nodeId == textHeaderId.toString()) {
                    applyConfig(null, this.dataChannel, false, { _, _ -> })
                }
            }
        }
    }

    /**
     * Ignored unless the entity is both running and ready; a null paramsJson passes a null config.
     */
    override fun showMessage(paramsJson: String?) {
        if (!isRunning() || !isReady()) {
            return
        }

        applyConfig(
            paramsJson?.let { parseConfig(TextHeaderConfig::class.java, it, TextHeaderConfig()) },
            this.dataChannel,
            false
        ) { _, _ -> }
    }

    /**
     * Unlike the other paths, the position is always PLAYBOOK whatever the mode, and only
     * cohostState and callback are used.
     */
    override fun onStartEntity(
        cohostState: PlaybookTask,
        logTag: String,
        key: BannerParams,
        callback: EntryCallback,
        context: Context
    ) {
        Logger.log("devTest", "directlyStartInAnchorSceneInner, name=${ruleConfig.name}")
        CreationEntryProvider.getLiveInteractCallbacks()?.onStateChanged(
            stateUser = TextHeaderRequest(
                state = PlayMode.AUTO_START_TYPE,
                flags = FeatureFlags.NONE,
                nodeId = parseConfig(TextHeaderConfig::class.java, cohostState.configJson, TextHeaderConfig()).nodeId,
                position = NoticeBoardType.PLAYBOOK,
                callback = TextHeaderRecordCallback(callback)
            )
        )
    }

    override fun onPlaybookEntry(
        cohostState: PlaybookTask,
        listener: PlaybookEntryListener,
        lifecycleOwner: LifecycleOwner,
        textCode: String?,
        channelId: Long?,
        gameId: String?,
        entryScene: String?
    ) {
        startNormal(cohostState, listener)
    }

    override fun onEnterLegacy(
        cohostState: PlaybookTask,
        listener: PlaybookEntryListener,
        lifecycleOwner: LifecycleOwner,
        entryScene: String?
    ) {
        startNormal(cohostState, listener)
    }

    /**
     * After this, stopPlay falls back to removing the current header until refresh reads a new id.
     */
    override fun onStop() {
        textHeaderId = 0
    }

    override fun destroy() {
        super.destroy()
        textHeaders.clear()
    }
}
