/*
 * Runs the gift-threshold play. Entry parses GiftSettingData from task.extra and opens a
 * PlaybookGiftSettingDialog whose callbacks report the play's outcome. onReturnToSetting stops at
 * once when the panel already has a positive applierSortGiftScoreThreshold. Otherwise it registers
 * a lazily built AbilityChangeListener that stops the play on any ability change. onReset removes
 * that same listener and is called by both cleanup and destroy. shouldPlay routes entry through
 * ResponseChecker.checkBeforePlay, and the default allowance follows GiftThresholdAbility.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity

import app.ui.AbilityChangeListener
import app.ui.ActionParams
import app.ui.CohostState
import app.ui.FragmentManagerKey
import app.ui.GiftSettingData
import app.ui.GiftThresholdAbility
import app.ui.MultiGuestHolderProvider
import app.ui.PlaybookEntity
import app.ui.PlaybookEntityBase
import app.ui.PlaybookEntryListener
import app.ui.PlaybookItemDetail
import app.ui.PlaybookItemView
import app.ui.PlaybookTask
import app.ui.PropHelper
import app.ui.ResourceUtils
import app.ui.ResponseChecker
import app.ui.RuleConfig
import app.ui.showDialogSafely
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.liveinteract.multiguestv3.main.ability.LinkMicAbilityManager
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookGiftSettingDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.doOnDestroy
import com.bytedance.android.livesdk.util.onPlayFailed
import com.bytedance.android.livesdk.util.onPlayStart
import com.bytedance.android.livesdk.util.onPlayStateChanged
import online.lihon.tiktok.R

class GiftSettingEntity : PlaybookEntityBase() {

    override val config: RuleConfig = RuleConfig(
        "gift_threshold_link", 0L, 35600000L, 0, listOf("priority_gift_ongoing", "priority_gift_finished", "never"), null
    )

    /**
     * lazy keeps one listener instance, so removeListener receives the exact object addListener
     * registered. Reading value in onReset builds the listener if it was never built.
     */
    val actionLazy = lazy {
        object : AbilityChangeListener {
            override fun execute() {
                stop()
            }
        }
    }

    override fun isAllowedDefault(tag: String): Boolean {
        return GiftThresholdAbility.isEnabled()
    }

    override fun onReset() {
        LinkMicAbilityManager.getInstance()?.removeListener(actionLazy.value)
    }

    override fun cleanup() {
        onReset()
        super.cleanup()
    }

    override fun destroy() {
        onReset()
        super.destroy()
    }

    override fun onReturnToSetting(task: PlaybookTask) {
        val threshold =
            MultiGuestHolderProvider.getHolder()?.getPanelSettings()?.applierSortGiftScoreThreshold ?: 0L
        // A threshold is already set, so this play has nothing left to do
        if (threshold > 0L) {
            // For example, a threshold of 100 stops here, while a threshold of 0 continues to
            // addListener.
            stop()
            return
        }
        LinkMicAbilityManager.getInstance()?.addListener(actionLazy.value)
    }

    override fun shouldPlay(task: PlaybookTask, element: PlaybookEntryListener, originPlayback: Boolean): Boolean {
        // With no data channel the play is refused. Otherwise checkBeforePlay decides, and it gets
        // the entry as a callback with every optional argument null.
        return dataChannel?.let { channel ->
            ResponseChecker.checkBeforePlay(
                channel, {
                    onPlaybookEntry(task, element, null, null, null, null, null)
                }, originPlayback
            )
        } ?: false
    }

    override fun observeLifecycle(task: PlaybookTask, itemView: PlaybookItemView, owner: LifecycleOwner) {
        super.observeLifecycle(task, itemView, owner)
        itemView.refresh()
    }

    override fun parseUiConfig(request: CohostState, index: Int, tag: String): PlaybookItemDetail {
        return PlaybookItemDetail(
            title = ResourceUtils.getString(2131844684),
            desc = ResourceUtils.getString(2131844684),
            progressDrawableRes = R.attr.dxb,
            resIcon = R.attr.dxb,
            subDescriptionList = emptyList(),
            nextStrategyModeTagIndex = index,
            actionTo = null
        )
    }

    override fun onPlaybookEntry(
        task: PlaybookTask,
        element: PlaybookEntryListener,
        owner: LifecycleOwner?,
        reason: String?,
        scheduleType: Long?,
        buttonText: String?,
        tag: String?
    ) {
        // Shared with the callbacks below, cleared once the owner goes away
        var currentElement: PlaybookEntryListener? = element

        // After the owner is destroyed, later dialog callbacks pass a null listener on. A null
        // owner never clears it.
        owner?.doOnDestroy {
            currentElement = null
        }

        // GiftSettingData(0) is the fallback handed to PropHelper.parse. Dismiss and confirm both
        // report failure, create reports state 2 with false, and close calls stop().
        val entity = PlaybookEntity(
            data = PropHelper.parse(GiftSettingData::class.java, task.extra, GiftSettingData(0)),
            id = tag,
            onDismiss = {
                onPlayFailed(task, currentElement)
            },
            onCreate = {
                onPlayStateChanged(2, task, currentElement, false)
            },
            onClose = {
                stop()
            },
            onConfirm = {
                onPlayFailed(task, currentElement)
            },
            paramsList = null,
            categoryList = null,
            hasResource = false,
            sourceTag = entrySource,
            src = null,
            actionParams = ActionParams(reason, scheduleType, buttonText),
        )

        // Start is reported before the channel lookups, so a missing channel or fragment manager
        // leaves the play started with no dialog.
        onPlayStart(task, currentElement, owner)

        val channel = dataChannel ?: return
        channel.get(FragmentManagerKey::class.java)?.let { fragmentManager ->
            val dialog = PlaybookGiftSettingDialog(channel, entity)
            // The dialog is shown under config.key as its tag. A result of zero or less counts as
            // not shown and fails the play; otherwise state 2 is reported with true.
            if (fragmentManager.showDialogSafely(dialog, config.key, null, 0) <= 0L) {
                onPlayFailed(task, currentElement)
                return
            }
            onPlayStateChanged(2, task, currentElement, true)
        }
    }
}
