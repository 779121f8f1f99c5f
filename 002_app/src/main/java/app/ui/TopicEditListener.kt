/*
 * Passes a selected topic on to the topic edit dialog, always on the main thread, whichever thread
 * reports the selection.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.pgc.TopicEditDialog

class TopicEditListener(
    private val dialog: TopicEditDialog
) : TopicSelectionListener {

    override fun onTopicSelected(topic: TopicItem) {
        ViewUtils4.runOnMainThread {
            dialog.onTopicSelected(topic)
        }
    }
}
