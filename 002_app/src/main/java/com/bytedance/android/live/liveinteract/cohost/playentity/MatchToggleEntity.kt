/*
 * Shows and edits a match toggle task. The bottom sheet opens MatchToggleEditDialog over the
 * parsed config and writes each confirmed edit back as JSON task params. The list row renders the
 * config as an On/Off summary. Both paths fall back to MatchToggleDefaults when configJson is
 * blank.
 */
package com.bytedance.android.live.liveinteract.cohost.playentity

import androidx.lifecycle.LifecycleOwner
import app.ui.BasePlaybookEntity
import app.ui.FragmentManagerKey
import app.ui.FragmentNavigator2
import app.ui.GsonHolder
import app.ui.IconSourceType
import app.ui.ItemListener5
import app.ui.MatchToggleDefaults
import app.ui.PlaybookTask
import app.ui.PlaybookTaskNode
import app.ui.PlaybookUtils
import app.ui.RuleConfig
import app.ui.TaskDetail2
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.pgc.MatchToggleEditDialog
import com.bytedance.android.livesdk.model.MatchToggleConfig
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import java.util.Collections
import online.lihon.tiktok.R

class MatchToggleEntity : BasePlaybookEntity() {
    /**
     * Listener from the most recent bottom sheet; no other code here reads it.
     */
    var itemListener: ItemListener5? = null
    val ruleConfig: RuleConfig =
        RuleConfig("match_toggle", 0L, 390500L, 1, Collections.singletonList("always_true"), null, 26608)
    /**
     * Overwritten on every handleEntityUI call, so it holds the config of the last rendered row.
     */
    var toggleConfig: MatchToggleConfig = MatchToggleDefaults.create()

    override fun onPlaybookCreateBottomSheet(
        taskNode: PlaybookTask,
        listener: ItemListener5,
        lifecycleOwner: LifecycleOwner
    ) {
        itemListener = listener
        val config = PlaybookUtils.parseOrDefault(
            MatchToggleConfig::class.java,
            taskNode.configJson,
            MatchToggleDefaults.create()
        )

        val configJson = taskNode.configJson
        // A blank config gets the defaults written to the task first, so the task has explicit
        // params even if the sheet then fails to open.
        if (configJson.isNullOrBlank()) {
            listener.updateParams(taskNode.taskId, GsonProtectorUtils.toJson(GsonHolder.gson, MatchToggleDefaults.create()), false)
        }
        // Without a data channel or fragment manager the method returns with no error report.
        val fragmentManager = dataChannel?.get(FragmentManagerKey::class.java) ?: return
        // Each confirmation serialises the edited config and replaces the task params.
        val bottomSheet = MatchToggleEditDialog(config) { data ->
            val json = GsonProtectorUtils.toJson(GsonHolder.gson, data)
            listener.updateParams(taskNode.taskId, json, false)
        }

        val handled = FragmentNavigator2.showDialog(
            fragmentManager,
            bottomSheet,
            ruleConfig.containerId,
            null,
            0
        )
        // A non-positive result from showDialog counts as failure.
        if (handled <= 0L) listener.reportError(ruleConfig.errorKey, "open sheet fail")
    }

    override fun getEntityConfig(): RuleConfig = ruleConfig

    override fun handleEntityUI(taskNode: PlaybookTaskNode, position: Int, scene: String): TaskDetail2? {
        val configJson = taskNode.configJson
        toggleConfig = if (configJson.isNullOrBlank()) {
            MatchToggleDefaults.create()
        } else {
            PlaybookUtils.parseOrDefault(MatchToggleConfig::class.java, taskNode.configJson, MatchToggleDefaults.create())
        }
        // E.g. enabled, reminder mode 1 and gameplay option 2 give "On · in-match reminder ·
        // gameplay Ice showdown"; an unmapped option such as 5 prints as "gameplay 5"; a null
        // bizExtraInfo or option adds nothing.
        val subtitle = buildString {
            append(if (toggleConfig.enabled) "On" else "Off")

            if (toggleConfig.reminderMode() == 1L) {
                append(" · in-match reminder")
            }

            toggleConfig.bizExtraInfo?.gameplayOption?.let { g ->
                append(" · gameplay ")
                append(
                    when (g) {
                        1L -> "Specific gift"
                        2L -> "Ice showdown"
                        else -> g.toString()
                    }
                )
            }
        }

        // The arrow callback is non-null outside the editor scenes, which are "Editor" in any
        // letter case or exactly "edit_playbook".
        val shouldShowArrow =
            !scene.equals("Editor", ignoreCase = true) &&
            scene != "edit_playbook"
        val arrowClickCallback: (() -> Unit)? = if (shouldShowArrow) {
            { }
        } else {
            null
        }
        // The summary goes in the first text slot and the fixed label in the second.
        val detail = TaskDetail2(
            subtitle,
            "Match toggle",
            R.drawable.cky,
            0,
            null,
            null,
            position,
            IconSourceType.DRAWABLE,
            false,
            arrowClickCallback,
            3128
        )
        return detail
    }


}
