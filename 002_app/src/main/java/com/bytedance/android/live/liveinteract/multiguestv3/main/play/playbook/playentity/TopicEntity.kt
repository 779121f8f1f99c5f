/*
 * Runs a topic-list step of a playbook. Editing shows TopicEditDialog through a fragment manager
 * taken from the data channel and reports the result under ruleConfig.key. Returning to settings
 * posts a refresh on the main handler after the configured rotation time. rotationRunnable keeps
 * that pending post so onReset, cleanup and destroy can cancel it. The companion fills a view with
 * a title and up to three content lines.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity

import X.CohostState
import X.FragmentKey
import X.FragmentNavigator
import X.HandlerUtils
import X.MainHandler
import X.PlaybookEditListener
import X.PlaybookEntityBase
import X.PlaybookTask
import X.RuleConfig
import X.TaskDetail
import X.dp
import X.dpToPx
import X.formatLine
import X.makeVisible
import X.parseConfig
import X.resolveAttr
import X.toPixels
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.pgc.TopicEditDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.settings.PlaybookAutoRotationTimeConfig
import online.lihon.tiktok.R

class TopicEntity : PlaybookEntityBase() {
    /**
     * Returned by getEntityConfig; its name is the dialog tag and its key identifies this entity
     * to the edit listener.
     */
    val ruleConfig = RuleConfig(
        "topic",
        0L,
        40100006L,
        1,
        listOf("always_true"),
        null
    )
    /**
     * Holds the refresh last posted by onReturnToSetting; onReset sets it back to null once it has
     * been removed from the handler.
     */
    var rotationRunnable: Runnable? = null

    override fun observeLifecycle(
        cohostState: PlaybookTask,
        listener: PlaybookEditListener,
        lifecycleOwner: LifecycleOwner
    ) {
        val config = parseConfig(TopicConfig::class.java, cohostState.configJson, TopicConfig())
        val fragmentManager = dataChannel?.get(FragmentKey::class.java)
        // Without a fragment manager the method returns and the listener hears nothing.
        val result = fragmentManager?.let {
            FragmentNavigator.show(
                it,
                TopicEditDialog(config.contentList) { result -> listener.success(ruleConfig.key, result) },
                ruleConfig.name,
                null,
                0
            )
        } ?: return
        // A non-positive show result counts as failure; success only arrives through the dialog's
        // callback.
        if (result <= 0L) {
            listener.fail(ruleConfig.key, "open sheet fail")
        }
    }

    /**
     * A second call does nothing, because the field is already null.
     */
    override fun onReset() {
        rotationRunnable?.let {
            MainHandler.handler().removeCallbacks(it)
            rotationRunnable = null
        }
    }

    override fun getEntityConfig() = ruleConfig

    /**
     * Fixed placeholder text with an empty click handler; the task's config is not read.
     */
    override fun parseUiConfig(
        cohostState: CohostState,
        index: Int,
        logTag: String
    ) = TaskDetail(
        title = "TopicEntity",
        messageHint = "TopicEntity",
        selectedColorAttrId = R.attr.ddt,
        payloadColorAttrId = R.attr.ddt,
        onClickFreeSlotListener = {
        }
    )

    /**
     * For example, a timeInSecond of 5 gives a delay of 5000 ms; the Long literal makes the
     * product a Long.
     */
    override fun onReturnToSetting(cohostState: PlaybookTask) {
        val runnable = Runnable { refresh() }
        rotationRunnable = runnable
        HandlerUtils.postDelayed(
            PlaybookAutoRotationTimeConfig.timeInSecond * 1000L,
            MainHandler.handler(),
            runnable
        )
    }

    /**
     * The pending refresh is cancelled before the base cleanup runs.
     */
    override fun cleanup() {
        onReset()
        super.cleanup()
    }

    override fun destroy() {
        onReset()
        super.destroy()
    }

    companion object {
        @JvmStatic
        fun bindTopicContent(
            view: ViewGroup?,
            topicContent: TopicContent
        ) {
            // A null view is ignored.
            view ?: return
            view.findViewById<TextView>(R.id.zn1).text = topicContent.title
            topicContent.content.let { contentList ->
                contentList.getOrNull(0)?.let {
                    view.findViewById<TextView>(R.id.zmf).apply {
                        if (contentList.size > 1) {
                            text = formatLine(
                                allPadding = 4.dp.toPixels(),
                                dotColor = resolveAttr(R.attr.f4u, context),
                                dotRadius = 4.dp.toPixels(),
                                line = it
                            )
                            setPaddingRelative(4f.dpToPx().toInt(), 0, 0, 0)
                        } else {
                            text = it
                            setPaddingRelative(0, 0, 0, 0)
                        }
                        makeVisible()
                    }
                }
                // The second and third lines exist only when there are several lines, so they are
                // always formatted. Lines past index 2 are not shown, and views for missing lines
                // are left as they are.
                contentList.getOrNull(1)?.let {
                    view.findViewById<TextView>(R.id.zmh).apply {
                        text = formatLine(
                            allPadding = 4.dp.toPixels(),
                            dotColor = resolveAttr(R.attr.f4u, context),
                            dotRadius = 4.dp.toPixels(),
                            line = it
                        )
                        setPaddingRelative(4f.dpToPx().toInt(), 0, 0, 0)
                        makeVisible()
                    }
                }
                contentList.getOrNull(2)?.let {
                    view.findViewById<TextView>(R.id.zmi).apply {
                        text = formatLine(
                            allPadding = 4.dp.toPixels(),
                            dotColor = resolveAttr(R.attr.f4u, context),
                            dotRadius = 4.dp.toPixels(),
                            line = it
                        )
                        setPaddingRelative(4f.dpToPx().toInt(), 0, 0, 0)
                        makeVisible()
                    }
                }
            }
        }
    }
}
