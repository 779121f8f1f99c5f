package app.ui

import com.ss.android.ugc.aweme.ogc.news.managetopics.ManageTopicsContentVM
import java.util.concurrent.Callable
import kotlin.jvm.internal.AFwS203S0000000_30_I1
import kotlin.jvm.internal.AwS221S0300000_30_I1

class HandleProgressChangedTask(val viewModel: ManageTopicsContentVM, val item: SeekBarItem, val status: ProgressHolder) : Callable<Unit> {

    override fun call() {
        TraceLogger.begin("ManageTopicsContentVM@4b1f.handleProgressChanged\$1")

        viewModel.withState(AwS221S0300000_30_I1(viewModel, item, status, 21))

        val previousStatus = if (item.alreadyMoved) ProgressHolder.fromProgress(item.progress) else item.originStrength

        viewModel.logger
        EventReporter.onEvent(
            "manage_key_content_topic_slider_move",
            mapOf(
                "topic_id" to item.uniqueId.toString(),
                "topic_name" to item.title,
                "status_before" to (previousStatus ?: ProgressHolder.DEFAULT).serverValue.toString(),
                "status_after" to status.serverValue.toString(),
            ),
        )

        viewModel.pendingLevels[item.uniqueId] = status
        if (status.progressValue == viewModel.strengthByTopicId[item.uniqueId]?.progressValue) {
            // The topic is back at its saved level, so it no longer counts as a pending change.
            viewModel.pendingLevels.remove(item.uniqueId)
            val allAtSavedLevel = viewModel.pendingLevels.entries.all { (topicId, level) ->
                level.progressValue == viewModel.strengthByTopicId[topicId]?.progressValue
            }
            if (allAtSavedLevel) {
                viewModel.pendingLevels.clear()
                viewModel.setState(AFwS203S0000000_30_I1.`get$arr$`(308))
            } else {
                viewModel.setState(AFwS203S0000000_30_I1.`get$arr$`(314))
            }
        } else {
            viewModel.setState(AFwS203S0000000_30_I1.`get$arr$`(313))
        }

        TraceLogger.end("ManageTopicsContentVM@4b1f.handleProgressChanged\$1")
    }

}
