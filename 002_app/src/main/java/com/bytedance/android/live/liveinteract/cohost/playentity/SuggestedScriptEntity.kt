/*
 * Edits and displays a suggested-script task. The bottom sheet opens SuggestedScriptEditDialog
 * over the parsed config and writes each confirmed edit back as JSON params. The list row takes
 * its title from the first script line. A missing config falls back to an empty
 * SuggestedScriptConfig.
 */
package com.bytedance.android.live.liveinteract.cohost.playentity

import androidx.lifecycle.LifecycleOwner
import app.ui.BasePlaybookEntity
import app.ui.FragmentManagerKey
import app.ui.FragmentNavigator2
import app.ui.GsonHolder
import app.ui.IconSourceType
import app.ui.ItemListener5
import app.ui.PlaybookTask
import app.ui.PlaybookTaskNode
import app.ui.PlaybookUtils
import app.ui.RuleConfig
import app.ui.TaskDetail2
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.pgc.SuggestedScriptEditDialog
import com.bytedance.android.livesdk.model.SuggestedScriptConfig
import com.bytedance.android.livesdk.model.SuggestedScriptItem
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import java.util.Collections
import online.lihon.tiktok.R

class SuggestedScriptEntity : BasePlaybookEntity() {
    /**
     * Same values as MatchToggleEntity's rule config except for the key.
     */
    val ruleConfig: RuleConfig =
        RuleConfig("suggested_script", 0L, 390500L, 1, Collections.singletonList("always_true"), null, 26608)

    // Bottom Sheet
    override fun onPlaybookCreateBottomSheet(
        taskNode: PlaybookTask,
        listener: ItemListener5,
        lifecycleOwner: LifecycleOwner
    ) {
        // Unlike MatchToggleEntity, a blank config is not written back with defaults before the
        // dialog opens.
        val config = PlaybookUtils.parseOrDefault(
            SuggestedScriptConfig::class.java,
            taskNode.configJson,
            SuggestedScriptConfig()
        )
        val fragmentManager = dataChannel?.get(FragmentManagerKey::class.java) ?: return
        val bottomSheet = SuggestedScriptEditDialog(config) { data ->
            val json = GsonProtectorUtils.toJson(GsonHolder.gson, data)
            listener.updateParams(taskNode.taskId, json, false)
        }

        val shown: Long = FragmentNavigator2.showDialog(
            fragmentManager,
            bottomSheet,
            ruleConfig.containerId,
            null,
            0
        )
        // A non-positive result means the sheet did not open.
        if (shown <= 0L) listener.reportError(ruleConfig.errorKey, "open sheet fail")
    }

    override fun getEntityConfig(): RuleConfig = ruleConfig

    override fun handleEntityUI(taskNode: PlaybookTaskNode, position: Int, scene: String): TaskDetail2? {
        val config = PlaybookUtils.parseOrDefault(
            SuggestedScriptConfig::class.java,
            taskNode.configJson,
            SuggestedScriptConfig()
        )
        val head: SuggestedScriptItem? = config.lines.firstOrNull()
        // Falls back to a count when the first line is missing or its title is blank: three lines
        // with a blank first title give "3 script(s)", and no lines give "0 script(s)".
        val title = head?.title?.takeIf { it.isNotBlank() }
            ?: "${config.lines.size} script(s)"

        // The arrow callback is a non-null no-op in every scene, with no scene check as in
        // MatchToggleEntity.
        val bean = TaskDetail2(
            title,
            "What to say",
            R.drawable.cky,
            0,
            null,
            null,
            position,
            IconSourceType.DRAWABLE,
            false,
            { },
            3128
        )
        return bean
    }
}
